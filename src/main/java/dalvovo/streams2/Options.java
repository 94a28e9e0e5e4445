/*
 * Abstract holder of configuration fields whose only constructor takes no arguments and sets none
 * of them. Object fields therefore start null and ratio starts at 0.0f.
 */
package dalvovo.streams2;

import java.io.BufferedInputStream;
import java.io.LineNumberReader;
import java.math.RoundingMode;

import app.fonts.ItemListClearer;
import dalvovo.sessions.SessionResult;
import dalvovo.viewmenu.TokenSource;

abstract class Options {
    /**
     * Static, so one stream is shared by all subclasses.
     */
    static BufferedInputStream stream;
    private Integer limit;
    public TokenSource owner;
    protected RoundingMode mode;
    public ThreadGroup group;
    private LineNumberReader lineReader;
    private ItemListClearer cursor;
    private SessionResult holder;

    protected float ratio;
    public Options() {
    } 
}
