/*
 * Abstract helper whose three methods each return null without using their arguments. combine
 * locks the BaseHelper class object while snapshot locks the instance, so calls to the two do not
 * block each other.
 */
package dalvovo.streams2;

import java.io.CharArrayReader;
import java.nio.ShortBuffer;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;

import dalvovo.presenter.BufferParseResult;
import dalvovo.ids.IdTable;

abstract class BaseHelper {

    /**
     * Raw, package-visible static comparator shared by all subclasses and never assigned here.
     */
    static Comparator comparator;

    public BaseHelper() {}

    public static Cloneable combine(final SimpleDateFormat format, CharArrayReader base, ShortBuffer overlay) {
    	synchronized (BaseHelper.class) {
    		return null;
    	}
    	
    }

    public final BufferParseResult wrap(final Number offset) {
        return null;
    }

    public synchronized IdTable snapshot(ArrayList results, StringBuffer primary, Instant timeout, AutoCloseable callback) {
    	return null;
    }
}
