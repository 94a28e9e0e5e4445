/*
 * Field-only holder with one private instance field and two static fields shared by every
 * instance.
 */
package app.streams;

import java.io.OutputStream;

import dalvovo.display4.ButtonPanel;
import app.resultlist.ResultBuffer;

public class StreamHolder {
    private ButtonPanel handle;
    static ResultBuffer sharedHandler;
    static OutputStream sharedStream;
}
