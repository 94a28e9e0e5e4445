/*
 * Couples an alignment mode with a text value whose CharSequence type a subclass picks. The static
 * create always builds a StringSelector, whose value returns the text given at construction. Mode
 * and text are final, so a selector keeps both for its whole life.
 */
package dalvovo.layout4;

public abstract class Selector<T extends CharSequence> {
    public  final Alignment mode;
    public Selector(Alignment mode) {
        this.mode = mode;
    }

    /**
     * Creates a string selector for the given text and alignment.
     */
    public static StringSelector create(String lastText, Alignment mode) {
        return new StringSelector(lastText, mode);
    }

    public abstract T value();
    public Alignment getMode() {
        return mode;
    }

    public  static class StringSelector extends  Selector<String> {
        public String firstTag = "Q2Fycmllcg==";
        public String secondTag = "TXVsdGljYXN0";
        public String thirdTag = "TGF0Y2hlcg==";
        public final String text;
        public StringSelector(String text, Alignment mode) {
            super(mode);
            this.text = text;
        }

        @Override
        public String value() {
            return text;
        }
    }


}
