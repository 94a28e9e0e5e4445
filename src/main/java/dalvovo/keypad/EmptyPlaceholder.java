/*
 * Holds a static CalcHelper slot shared by all instances and instance fields that the empty
 * no-argument constructor leaves at their defaults; both methods return null whatever arguments
 * they receive, so callers get no list or time value back.
 */
package dalvovo.keypad;

import java.io.CharArrayReader;
import java.io.FileFilter;
import java.math.RoundingMode;
import java.nio.ByteOrder;
import java.time.ZonedDateTime;
import java.util.ArrayList;

import dalvovo.helper.CalcHelper;
import dalvovo.text.ContentPresenter;

final class EmptyPlaceholder
{static CalcHelper calcHelper;
    public StringBuilder buffer;
    private ContentPresenter sourceRef;
    private ByteOrder byteOrder;
    private Cloneable payload;
    private StringBuilder scratch;

    public ArrayList listForByte(Byte value) {
        return null;
    }
    public EmptyPlaceholder() {
    }

    public ZonedDateTime resolveZonedTime(RoundingMode roundingMode, CharArrayReader reader, FileFilter fileFilter) {
        return null;
    }
}
