/*
 * Carries reader, filter, buffer and stream fields plus string constants; the constructor stores
 * its tag in the label field inherited from Node2.
 */
package dalvovo.source;

import java.io.DataInputStream;
import java.io.FileFilter;
import java.io.InputStreamReader;
import java.nio.CharBuffer;

import dalvovo.tokens.Node2;

public class TextSource extends Node2 {
    protected String encodedLabel = "TGF0Y2hlcg==";
    private String encodedTag = "U2NyaXB0b3I=";
    protected CharBuffer charBuffer;
    public InputStreamReader reader;
    public FileFilter filter;
    private DataInputStream input;

    public TextSource(String tag) {
        this.label = tag;
    }
}
