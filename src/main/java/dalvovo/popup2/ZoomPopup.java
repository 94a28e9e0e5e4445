/*
 * Shows a small popup with a larger entry and a smaller entry that rescale the font size stored in
 * the given AppPreferences. Each then calls Callback2.onChanged so the owner can redraw. The
 * content is measured at its natural size, and the popup takes exactly that size, with no margin.
 */
package dalvovo.popup2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.popup.AutoClosePopupWindow;
import dalvovo.settings2.AppPreferences;

public class ZoomPopup extends AutoClosePopupWindow {
    public final Callback2 listener;
    public final AppPreferences settings;
    public String firstText = "U3VydmV5b3I=";
    public String secondText = "U2NyaXB0b3I=";

    public ZoomPopup(FragmentActivity activity, Callback2 listener, AppPreferences appPreferences) {
        super(activity);
        this.listener = listener;
        this.settings = appPreferences;

        // Set up the popup window properties
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);

        // Create and set the content view
        View contentView = createContentView(activity);
        // A measure spec of 0 means UNSPECIFIED, so the view reports its natural size before the
        // width and height are read.
        contentView.measure(0, 0);
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        setWidth(contentView.getMeasuredWidth());
        setHeight(contentView.getMeasuredHeight());
        setContentView(contentView);
    }

    public final View createContentView(FragmentActivity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.parameter_scroller_property_contender_formatter_obstructor, null);

        View rootItem = contentView.findViewById(R.id.regulator_tasker_actuator_brokerage);
        if (rootItem != null) {
            rootItem.setOnClickListener(v -> {
                // Scales the value read from getFontSize by 1.1 and stores it through
                // setFontSize, truncating toward zero, and by at least 1. For example, 20 becomes
                // 22 and 9 becomes 10.
                settings.setFontSize(Math.max(settings.getFontSize() + 1, (int) (settings.getFontSize() * 1.1f)));
                notifyListener();
            });
        }

        View smallerItem = contentView.findViewById(R.id.state_simulator_supervisor_node);
        if (smallerItem != null) {
            smallerItem.setOnClickListener(v -> {
                // Multiplies by 0.9 and truncates, with no lower bound, so 20 becomes 18 and 9
                // becomes 8. The two steps are not inverses: 20 goes up to 22 and back down to 19.
                settings.setFontSize((int) (settings.getFontSize() * 0.9f));
                notifyListener();
            });
        }

        return contentView;
    }

    public final void notifyListener() {
        // Called after each store, so the listener reads the new size.
        listener.onChanged();
    }

    /**
     * Has a single method, so a lambda can serve as the listener.
     */
    public interface Callback2 {
        void onChanged();
    }
}
