package dalvovo.uistate;

import java.util.Locale;

/**
 * A web address: text starting with http://, https:// or www., holding no white space.
 */
public final class LinkUiState implements UiState {
    public final String url;

    public LinkUiState(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toBarcodeText() {
        return url;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public LinkUiState parse(String text) {
            if (text == null) {
                return null;
            }
            String trimmed = text.trim();
            String lower = trimmed.toLowerCase(Locale.ROOT);
            boolean scheme = lower.startsWith("http://") || lower.startsWith("https://");
            if (!scheme && !lower.startsWith("www.")) {
                return null;
            }
            int hostStart = scheme ? lower.indexOf("://") + 3 : 0;
            if (trimmed.length() <= hostStart || trimmed.matches("(?s).*\\s.*")) {
                return null;
            }
            return new LinkUiState(scheme ? trimmed : "http://" + trimmed);
        }
    }
}
