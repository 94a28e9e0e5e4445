/*
 * A NamedBase subclass with a weight, a label string and a callback; the constructor sets only the
 * name, and createReader returns null.
 */
package dalvovo.named;

import java.io.StringReader;

public class TextItem extends NamedBase {
    
    protected Float weight;
    protected String label = "RXhwYW5kZXI=";
    private Runnable callback;

    public TextItem(String name) {
        super(name);
    }
    
    private StringReader createReader() { return null; }
}
