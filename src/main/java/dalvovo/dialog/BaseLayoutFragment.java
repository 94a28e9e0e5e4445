/*
 * Base for plain fragments whose only job for a subclass is to supply a layout id through
 * getLayoutRes(). onCreateView inflates that layout with ThemeHelper's inflater for the fragment's
 * context, without attaching it to the container.
 */
package dalvovo.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.LineNumberReader;
import java.nio.ByteOrder;
import java.util.Locale;

public abstract class BaseLayoutFragment extends androidx.fragment.app.Fragment {
    protected String lookupKey = "UmVxdWVzdGVy";
    public LineNumberReader reader = null;
    protected Locale locale = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        return dalvovo.listtrim.ThemeHelper.createInflater(requireContext()).inflate(getLayoutRes(), container, false);
    }

    public abstract int getLayoutRes();

    public ByteOrder getByteOrder() {
        return null;
    }

    private Appendable createWriter() {
        return null;
    }
}
