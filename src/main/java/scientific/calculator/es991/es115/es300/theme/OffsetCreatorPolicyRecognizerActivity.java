/*
 * Shows the calculator's themes as pages in a ViewPager, with tabs and a floating button that
 * applies the theme on the current page. onCreate builds the theme list, sets up the pager, may
 * load an ad and decides whether an auto-theme checkbox appears. A button click goes through
 * applyThemeAt. That either saves the theme and finishes, possibly only after an ad is dismissed,
 * or shows the upgrade dialog for a locked theme when the user is not premium. onPageSelected
 * swaps the button icon as the user scrolls.
 */
package scientific.calculator.es991.es115.es300.theme;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.adcallback.AdDismissListener;
import dalvovo.adconfig.AdConfig;
import dalvovo.calculator.PackageChecker;
import androidx.core.content.res.ResourcesCompat;
import dalvovo.encoding.ByteString;
import dalvovo.listtrim.ThemeHelper;
import dalvovo.listtrim.ThemeOption;
import dalvovo.listtrim.ThemePagerAdapter;
import dalvovo.navigation.StartupIntentChecker;
import dalvovo.premium.PremiumChecker;
import dalvovo.styleables.HostActivity;
import dalvovo.settings2.AppPreferences;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;
import dalvovo.validation.TrimmableList;

/**
 * The Theme View Page.
 */
public class OffsetCreatorPolicyRecognizerActivity extends HostActivity
    implements ThemePagerAdapter.ThemeChangeListener, ViewPager.OnPageChangeListener,
    View.OnClickListener {
  public static final ByteString logTag = new ByteString(new byte[]{79, 103,
      115, 69, 65, 81, 89, 118, 65, 66, 85, 70, 70, 81, 99, 88, 71, 65, 61, 61,
      10});
  /**
   * Assigned in setupPager; TabListener reaches it through the static getViewPager.
   */
  public ViewPager viewPager;
  /**
   * Read by pager index in applyThemeAt, so position N of the pager picks element N of this list.
   */
  public List<ThemeOption> themes;
  /**
   * Assigned in onCreate before setupPager runs, because setupPager attaches the click listener to
   * it.
   */
  public ExtendedFloatingActionButton actionButton;
  
  public static ViewPager getViewPager(OffsetCreatorPolicyRecognizerActivity activity) {
    return activity.viewPager;
  }
  
  /**
   * Saves the chosen theme's name and sets result code 31201 for the caller. If an ad is available
   * and showAd reports it was shown, finishing is left to the ad's dismiss callback. Otherwise the
   * activity finishes at once, so each path finishes one time.
   */
  @Override
  public void registerListener(ThemeOption themeOption) {
    ThemeHelper.saveThemeName(this, themeOption.getName());
    setResult(31201);
    if (getAdManager().isAdAvailable(this)) {
      AdDismissListener dismissListener = new AdDismissListener() {
        @Override
        public void onDismissed() {
          OffsetCreatorPolicyRecognizerActivity.this.finish();
        }
      };
      boolean isAdShown = getAdManager().showAd(this, dismissListener);
      // Returning here keeps the screen open under the ad; a false result from showAd falls
      // through to the immediate finish.
      if (isAdShown) return;
    }
    finish();
  }
  
  /**
   * Reached only from applyThemeAt for a locked theme without premium.
   */
  @Override
  public void clearListeners() {
    showUpgradeDialog();
  }
  
  /**
   * Unlocked themes apply directly and locked themes apply only for premium users. A locked theme
   * without premium opens the upgrade dialog instead.
   */
  public final void applyThemeAt(int position) {
    if (ThemeHelper.isThemeLocked(position, this)) {
      if (PremiumChecker.isPremium(this)) {
        registerListener(themes.get(position));
      } else {
        clearListeners();
      }
    } else {
      registerListener(themes.get(position));
    }
  }
  
  /**
   * The 32 dp side padding, with clipToPadding off, lets the neighbouring pages show at the edges.
   * The negative margin of the same size pulls them inward over that padding.
   */
  public final void setupPager() {
    viewPager = findViewById(R.id.buffer_instruction_propagator_remapper);
    int offset = UiUtils.dpToPx(this, 32f);
    viewPager.setClipToPadding(false);
    viewPager.setPadding(offset, 0, offset, 0);
    viewPager.setPageTransformer(true, new ScaleTransformer());
    viewPager.setPageMargin(-1 * offset);
    viewPager.addOnPageChangeListener(this);
    viewPager.setOffscreenPageLimit(1);
    
    // The tabs, adapter and starting page are attached 100 ms later, while the button listener
    // below is set at once.
    viewPager.postDelayed(() -> {
      //setup tab layout with viewpager
      TabLayout tabLayout = findViewById(R.id.destructor_host_directive_splitter);
      tabLayout.setupWithViewPager(viewPager);
      
      // When this flag is on, the default tab listeners are replaced by TabListener, which jumps
      // pages without animation. The smooth flag passed to setCurrentItem is the negation of the
      // same flag, so the first page is also shown without animation.
      if (AppLog.isWarnEnabled()) {
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabListener(this));
      }
  
      viewPager.setAdapter(new ThemePagerAdapter(this, getSupportFragmentManager()));
      viewPager.setCurrentItem(ThemeHelper.getCurrentThemeIndex(
          this), !AppLog.isWarnEnabled());
    }, 100);
    actionButton.setOnClickListener(this);
  }
  
  @Override
  public String getScreenName() {
    return "calculator_theme";
  }
  
  @Override
  public void onClick(View v) {
    // Only the floating action button applies a theme; it always uses the page currently centred.
    if (v.getId() == R.id.extender_accumulator_magnifier) {
      applyThemeAt(viewPager.getCurrentItem());
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    prepareTheme();
    super.onCreate(savedInstanceState);
    themes = new TrimmableList<>(getPackageName(), ThemeHelper.getThemes(
        this)).trimRandomly();
    // The layout and toolbar are set only when StartupIntentChecker accepts the launching intent
    // and package manager.
    if (StartupIntentChecker.isStartedNormally(getIntent(),
        getPackageManager())) {
      setContentView(R.layout.detector_challenger_kernel_priority_assignment_spawner);
      setupToolbar(R.id.retriever_formulator_negator_optimizer);
    }
    applyWindowBackground();
    setTitle(R.string.theme);
    actionButton = findViewById(R.id.extender_accumulator_magnifier);
    setupPager();
    
    // Ads are prepared only for non-premium users and only if AdConfig enables them. A failed load
    // is logged, not rethrown, so the screen still opens.
    boolean isPremium = PremiumChecker.isPremium(this);
    if (!isPremium) {
      AdConfig.init();
      boolean isAdEnabled = AdConfig.isAdEnabled(this);
      if (isAdEnabled) {
        try {
          getAdManager().loadAd(this);
        } catch (Exception e) {
          AppLog.debugErrorFor(logTag, e);
        }
      }
    }
    
    AppPreferences preferences = AppPreferences.create(this);
    CheckBox checkBox = findViewById(R.id.recaster_filterer_binding_mirror);
    // The auto-theme checkbox is shown only for these packages and on API 29 or higher. In every
    // other case it is hidden. Its state is stored under "theme.auto_theme", defaulting to true.
    // While it is checked, the apply button stays disabled, both at start and on every toggle.
    if (PackageChecker.isInternalPackage(this) || PackageChecker.isTrustedPackage(this)) {
      if (Build.VERSION.SDK_INT >= 29) {
        if (checkBox != null) {
          checkBox.setVisibility(View.VISIBLE);
          checkBox.setChecked(preferences.getBoolean("theme.auto_theme", true));
          actionButton.setEnabled(!checkBox.isChecked());
          checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            preferences.putBoolean2("theme.auto_theme", isChecked);
            actionButton.setEnabled(!isChecked);
          });
        }
      } else {
        if (checkBox != null) {
          checkBox.setVisibility(View.GONE);
        }
      }
    } else {
      if (checkBox != null) {
        checkBox.setVisibility(View.GONE);
      }
    }
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset,
                             int positionOffsetPixels) {
  }
  
  @Override
  public void onPageSelected(int position) {
    Resources res = getResources();
    // The first drawable is used only when the page's theme is locked and PremiumChecker reports
    // the user as restricted; the second is used otherwise.
    if (ThemeHelper.isThemeLocked(position, this) && PremiumChecker.isRestricted(this)) {
      actionButton.setIcon(ResourcesCompat.getDrawable(
          res, R.drawable.catalog_protocol_codec_cluster_initializer_tokenizer_registrar,
          getTheme()));
    } else {
      actionButton.setIcon(ResourcesCompat.getDrawable(res,
          R.drawable.viewport_reinforcer_analysis_group_commander_text_tasker,
          getTheme()));
    }
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {
  }
  
  /**
   * Shrinks pages by their distance from the centre, so the selected page is full size and its
   * neighbours are smaller.
   */
  public static class ScaleTransformer
      implements ViewPager.PageTransformer {
    public java.lang.String labelFirst = "RmFjaWxpdGF0b3I=";
    
    public java.lang.String labelThird = "SGFzaERlc2NyaXB0b3I=";
    
    public java.lang.String labelSecond = "RGlzcGF0Y2hlcg==";
    
    public ScaleTransformer() {
    }
    
    @Override
    public void transformPage(View page, float position) {
      final float r;
      // Clamping to [-1, 1] keeps pages more than one slot away at the minimum scale instead of
      // shrinking further.
      if (position < -1f) {
        position = -1f;
      }
      if (position > 1f) {
        position = 1f;
      }
      // t is 1 for the centred page and falls to 0 one page away
      final float t;
      if (position < 0f) {
        t = 1 + position;
      } else {
        t = 1 - position;
      }
      // A centred page (position 0, t = 1) scales to about 1.0. Half a page off (±0.5, t = 0.5)
      // gives 0.9, and one page or more away (t = 0) gives 0.8.
      r = 0.8f + t * 0.19999999f;
      page.setScaleX(r);
      page.setScaleY(r);
    }
  }
}
