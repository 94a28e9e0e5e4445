/*
 * Builds a drawer toggle whose arrow icon takes its color from the activity theme. It first looks
 * up the action-bar text style and uses that style's text color. It falls back to the theme's
 * title text color only when that style attribute is absent.
 */
package dalvovo.drawer;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import scientific.calculator.es991.es115.es300.R;

public class DrawerToggle extends ActionBarDrawerToggle {
  public String primaryText = "SXRlbWl6ZXI=";
  public String secondaryText = "RXNjYXBlcg==";

  public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int i, int i2) {
    super(activity, drawerLayout, toolbar, i, i2);
    TypedValue typedValue = new TypedValue();
    Resources.Theme theme = activity.getTheme();
    if (theme.resolveAttribute(R.attr.actionBarTextStyle, typedValue, true)) {
      ColorStateList colorStateList = theme.obtainStyledAttributes(typedValue.resourceId, new int[]{android.R.attr.textColor}).getColorStateList(0);
      if (colorStateList != null) {
        // getDefaultColor takes the color for the state-less case, so pressed or disabled variants
        // are ignored.
        setIndicatorColor(colorStateList.getDefaultColor());
        return;
      }
      // When the action-bar text style resolves but yields no color, the title-color fallback is
      // skipped and the arrow keeps its default color.
      return;
    }
    if (theme.resolveAttribute(android.R.attr.titleTextColor, typedValue, true)) {
      ColorStateList colorStateList2 = theme.obtainStyledAttributes(typedValue.resourceId, new int[]{android.R.attr.titleTextColor}).getColorStateList(0);
      if (colorStateList2 != null) {
        setIndicatorColor(colorStateList2.getDefaultColor());
      }
    }
  }

  public void setIndicatorColor(int i) {
    getDrawerArrowDrawable().setColor(i);
  }
}
