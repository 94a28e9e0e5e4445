/*
 * Shows a Menu as a drop-down list inside a popup tied to the host activity. The constructor sizes
 * the popup and builds its content once, copying only the visible items into two lists whose
 * positions line up with the adapter rows, so a row position maps straight to its MenuItem. Each
 * row reflects its item's enabled state and, when icon tinting is on, its tinted icon. Selecting
 * an enabled item dismisses the popup and then passes the item to the click listener.
 */
package dalvovo.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.DataInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.util3.UiUtils;

/**
 * Custom drop-down popup that renders a {@link Menu} as an icon + text
 * list. Honors {@code enabled}, {@code visible}, and per-item icons: when
 * {@link #isIconTintEnabled()} is {@code true}, icons are tinted to match the
 * row&rsquo;s text color.
 */
public class MenuPopup extends AutoClosePopupWindow {
  private CharSequence title;
  private PopupMenu.OnMenuItemClickListener itemClickListener;
  private BigDecimal amount;
  protected CharSequence description;
  private boolean iconsEnabled = false;
  private String menuTag = "SW5kZXhlcg==";
  public String menuLabel = "VGVzdA==";
  protected String menuKey = "UHJvdG9jb2w=";

  /**
   * Constructs a menu popup bound to {@code activity} showing the visible
   * items of {@code items}.
   *
   * @param activity the host activity
   * @param items    the menu to display
   */
  public MenuPopup(FragmentActivity activity, Menu items) {
    super(activity);
    // Width is fixed at 250 dp, converted to pixels for this activity; height follows the list
    // content.
    setWidth(UiUtils.dpToPx(activity, 250.0F));
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    // The popup is touchable and focusable so the list takes taps;
    // AutoClosePopupWindow.showAsDropDown turns these off while showing and restores them
    // afterwards.
    setOutsideTouchable(false);
    setTouchable(true);
    setFocusable(true);


    // The content is built once, so the caption and rows reflect the title and menu as they are
    // during construction.
    setContentView(createContentView(activity, items));
  }

  private View createContentView(Context context, Menu menu) {
    View contentView = LayoutInflater.from(context).inflate(R.layout.popup_menu, null);

    TextView title = contentView.findViewById(R.id.caption_monitor_info_request_value);
    final CharSequence caption = this.title;
    // A null title hides the caption view entirely instead of showing an empty line.
    if (caption == null) {
      title.setVisibility(View.GONE);
    } else {
      title.setVisibility(View.VISIBLE);
      title.setText(this.title);
    }
    ListView listView = contentView.findViewById(R.id.protector_request_camera_channeler);

    List<CharSequence> titles = new ArrayList<>();
    List<MenuItem> items = new ArrayList<>();
    // Hidden items are skipped in both lists together to keep indices aligned: for items A
    // (visible), B (hidden), C (visible), row 1 maps to C.
    for (int i = 0; i < menu.size(); ++i) {
      MenuItem menuItem = menu.getItem(i);
      if (menuItem.isVisible()) {
        items.add(menuItem);
        titles.add(menuItem.getTitle());
      }
    }
    ArrayAdapter adapter =
        new ArrayAdapter<CharSequence>(context, R.layout.invocator_feedback_response_response_hub_response_inspector, titles) {
          @Override
          public View getView(int position, View convertView, ViewGroup parent) {
            View row = super.getView(position, convertView, parent);
            TextView textView = row.findViewById(android.R.id.text1);
            MenuItem item = items.get(position);
            textView.setEnabled(item.isEnabled());
            Drawable icon = item.getIcon();
            // The flag is read each time a row is bound, so setIconsEnabled affects rows bound
            // after the call.
            if (isIconTintEnabled() && icon != null) {
              // mutate() keeps the tint from changing the drawable state shared with other users
              // of the same icon.
              icon = icon.mutate();
              DrawableCompat.setTint(icon, textView.getCurrentTextColor());
              int sizePx = UiUtils.dpToPx(row.getContext(), 20.0F);
              int padPx = UiUtils.dpToPx(row.getContext(), 8.0F);
              // setCompoundDrawables draws using the drawable's own bounds, so they must be set
              // here: a 20 dp square with an 8 dp gap to the text.
              icon.setBounds(0, 0, sizePx, sizePx);
              textView.setCompoundDrawables(icon, null, null, null);
              textView.setCompoundDrawablePadding(padPx);
            }  else {
              // Clearing is needed because a recycled row may still carry an icon from an earlier
              // binding.
              textView.setCompoundDrawables(null, null, null, null);
            }
            return row;
          }
        };
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuItem item = items.get(position);
        // Taps on disabled items, or with no listener set, are ignored and the popup stays open.
        if (item.isEnabled()) {
          if (itemClickListener != null) {
            // The popup is dismissed before the callback runs, so the listener sees it already
            // closed.
            MenuPopup.this.dismiss();
            itemClickListener.onMenuItemClick(item);
          }
        }
      }
    });
    return contentView;
  }

  private Collections getCollections() {
    return null;
  }

  private Runnable getPendingTask() {
    return null;
  }

  public DataInputStream getInputStream() {
    return null;
  }

  /** Whether item icons are shown, tinted to the row's text color. */
  public boolean isIconTintEnabled() {
    return iconsEnabled;
  }

  /**
   * Sets the listener invoked when the user selects an enabled menu item.
   *
   * @param listener the per-item click callback
   */
  public void setItemClickListener(PopupMenu.OnMenuItemClickListener listener) {
    itemClickListener = listener;
  }
  public void setIconsEnabled(boolean enabled) {
    // Defaults to false, which makes every row show text only.
    iconsEnabled = enabled;
  }
}
