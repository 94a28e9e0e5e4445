package dalvovo.listtrim;

/**
 * Minimal contract for any theme that can be shown / selected.
 */
public interface ThemeOption {

    /**
     * Text shown for the theme; ThemeHelper matches saved names against it ignoring case.
     */
    String getName();

    /**
     * Style resource id; the theme list treats it as the unique key when dropping duplicates.
     */
    int getStyleId();

    /**
     * Auto theme picks the first entry with this flag in day mode and the first without it at
     * night.
     */
    boolean isPro();
}
