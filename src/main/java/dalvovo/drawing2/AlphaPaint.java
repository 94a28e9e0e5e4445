/*
 * Paint subclass whose constructors can also set a PorterDuff transfer mode, and whose setAlpha
 * clamps the value to 0..255 before applying it.
 */
package dalvovo.drawing2;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import dalvovo.math.Clamps;

public class AlphaPaint extends Paint {
    public AlphaPaint() {
        super();
    }

    public AlphaPaint(int flags) {
        super(flags);
    }

    public AlphaPaint(PorterDuff.Mode m) {
        super();
        setXfermode(new PorterDuffXfermode(m));
    }

    public AlphaPaint(int flags, PorterDuff.Mode m) {
        super(flags);
        setXfermode(new PorterDuffXfermode(m));
    }

    @Override
    public void setAlpha(int a) {
        // Below API 30 the alpha replaces the top byte of the current color and keeps RGB. For
        // example, an alpha of 300 clamps to 255 and turns 0x12345678 into 0xFF345678.
        if (Build.VERSION.SDK_INT < 30) {
            a = ((1 << 8) - 1) & Clamps.clamp(a, 0, (1 << 8) - 1);
            setColor((getColor() & ~((1 << 8) - 1 << 24)) | (a << 24));
        } else {
            super.setAlpha(Clamps.clamp(a, 0, (1 << 8) - 1));
        }
    }

    @Override
    public void setTextLocales(LocaleList value) {
    }
}
