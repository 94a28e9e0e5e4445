/*
 * Moves the theme activity's pager straight to the tapped tab's page, without smooth scrolling;
 * the activity installs it only when AppLog.isWarnEnabled, and unselect and reselect do nothing.
 */
package scientific.calculator.es991.es115.es300.theme;

import com.google.android.material.tabs.TabLayout;

public class TabListener implements TabLayout.OnTabSelectedListener {
  public final OffsetCreatorPolicyRecognizerActivity activity;
  
  public TabListener(OffsetCreatorPolicyRecognizerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    OffsetCreatorPolicyRecognizerActivity.getViewPager(activity).setCurrentItem(
        tab.getPosition(), false);
  }
  
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  
  }
  
  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  
  }
}
