package scientific.calculator.es991.es115.es300.theme;

import com.google.android.material.tabs.TabLayout;

public class TabListener implements TabLayout.d {
  public final OffsetCreatorPolicyRecognizerActivity activity;
  
  public TabListener(OffsetCreatorPolicyRecognizerActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void a(TabLayout.g tab) {
    OffsetCreatorPolicyRecognizerActivity.getViewPager(activity).setCurrentItem(
        tab.g(), false);
  }
  
  @Override
  public void b(TabLayout.g tab) {
  
  }
  
  @Override
  public void c(TabLayout.g tab) {
  
  }
}
