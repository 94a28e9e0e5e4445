package dalvovo.uistate;

/**
 * Content of no known kind: the raw text, kept as it is.
 */
public final class EmptyUiState implements UiState {
    public final String text;

    public EmptyUiState(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toBarcodeText() {
        return text;
    }
}
