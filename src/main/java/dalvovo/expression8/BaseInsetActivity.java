package dalvovo.expression8;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.FileFilter;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

import dalvovo.graphics.BoundsRect;
import dalvovo.res.R;
import dalvovo.util3.AppLog;
import dalvovo.util3.DeviceUtil;
import dalvovo.util3.WindowUtils;

/**
 * A base activity that draws its content up to the screen edges, pads views by the
 * window insets and routes back presses to {@link #exitActivity}.
 */
public abstract class BaseInsetActivity extends AppCompatActivity {
  private static final String LOG_TAG = "DirectoryRealizerMethodizerExcepterActivity";
  /**
   * Runs at the very start of onCreate, before super.onCreate, so it can adjust the activity
   * before the framework creates it. The default does nothing.
   */
  public static Consumer<AppCompatActivity> preCreateListener = activity -> { };
  /**
   * Applied in attachBaseContext, before any resource is read through the context. The default
   * returns the context unchanged.
   */
  public static Function<Context, Context> contextWrapper = context -> context;
  public static Function<AppCompatActivity, Boolean> nightModeCheck = activity -> DeviceUtil.readBooleanAttr(activity);
  protected Reader reader;
  /**
   * Wraps the base context with {@link #contextWrapper} before attaching it.
   *
   * {@inheritDoc}
   */
  @Override
  public void attachBaseContext(Context base) {
    super.attachBaseContext(contextWrapper.apply(base));
  }
  public void setupToolbar() {
    // The toolbar is optional: a layout without R.id.toolbar keeps its default action bar and this
    // does nothing.
    Toolbar mToolbar = findViewById(R.id.toolbar);
    if (mToolbar != null) {
      setSupportActionBar(mToolbar);
      // Once a toolbar is set, a missing support action bar throws here instead of failing later
      // with a null.
      ActionBar actionBar= Objects.requireNonNull(getSupportActionBar());
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }
  public void applyInsetPaddingDefault(int viewId) { applyInsetPadding(viewId, false); }
  public void applyInsetPadding(
      int viewId, boolean ignoreBottom) {
    // -1 means there is no view to pad; the insets only count as handled.
    if (viewId == -1) {
      insetsApplied = true;
      return;
    }
    ViewGroup targetView= findViewById(viewId);
    if (targetView == null) return;
    // The padding is captured once, so every inset pass adds to the layout's own padding instead
    // of stacking. With a top padding of 16 and a top inset of 24, each pass sets 40, never 64.
    BoundsRect pads= new BoundsRect(
        targetView.getPaddingLeft(),
        targetView.getPaddingTop(),
        targetView.getPaddingRight(),
        targetView.getPaddingBottom()
    );
    ViewCompat.setOnApplyWindowInsetsListener(targetView, (v, insets) -> {
      int i = WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout();
      // With ignoreBottom set, the bottom inset is left out and the view keeps its original bottom
      // padding.
      if (!ignoreBottom) i |= WindowInsetsCompat.Type.navigationBars();
      Insets mp = insets.getInsets(i);
      targetView.setPadding(pads.left+mp.left, pads.top+mp.top, pads.right+mp.right, pads.bottom+mp.bottom);
      return WindowInsetsCompat.CONSUMED;
    });
    insetsApplied = true;
  }
  // Hands the theme's window background to the window utilities; if even the resource
  // fallback fails, nothing is applied.
  public void applyWindowBackground() {
    TypedArray a= obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
    Drawable drawable;
    try {
      drawable = a.getDrawable(0);
    }
    catch (Exception ex) {
      try {
        AppLog.debugError(LOG_TAG, ex);
        int resourceID = a.getResourceId(0, -1);
        drawable = resourceID != -1 ? ContextCompat.getDrawable(this, resourceID) : null;
      }
      catch (Exception fatalEx) {
        // The TypedArray is recycled on every exit path, including this early return.
        a.recycle();
        return;
      }
    }
    try {
      WindowUtils.applyDrawableToNavBar(this, drawable);
    }
    catch (Exception fatalEx) {
      // Ignore--it's not that big of a deal.
    }
    a.recycle();
  }
  private boolean insetsApplied = false;
  public String encodedNameOne = "TGF0Y2hlcg==";
  private String encodedNameTwo = "U3RhY2tlcg==";
  public String encodedNameThree = "UGVybWlzc2lvbg==";
  public AutoCloseable createCloseable() {
    return null;
  }
  private ByteBuffer createByteBuffer() { return null; }
  public StringBuilder createLogBuilder() { return null; }
  public FileFilter createFileFilter() { return null; }
  private boolean systemBarsStyled = false;
  /**
   * Enables edge-to-edge drawing with system bar styles that depend on {@link #isNightMode}.
   */
  public void applySystemBarStyle() {
    // Night mode takes both colours below; otherwise a single colour is given.
    // (The bar styles of a later androidx activity: auto(white 50, black 100) resolves to the dark
    // scrim in night mode, dark(black 50) otherwise.)
    int barStyle;
    if (isNightMode())
      barStyle= ColorUtils.setAlphaComponent(Color.BLACK, 100);
    else {
      barStyle= ColorUtils.setAlphaComponent(Color.BLACK, 50);
    }
    // Leave the navigation bar contrast to the chosen style instead of the system.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      Window window = getWindow();
      if (window != null) {
        window.setNavigationBarContrastEnforced(false);
      }
    }
    // Edge to edge: draw behind both bars, which take the scrim colour.
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    getWindow().setStatusBarColor(barStyle);
    getWindow().setNavigationBarColor(barStyle);
    systemBarsStyled = true;
  }

  /**
   * Whether the activity uses night-mode styling. Subclasses can override this,
   * but it's generally easier to change {@link #nightModeCheck}.
   *
   * @return If night-mode is a desired setting to being using for the activity.
   */
  public boolean isNightMode() {
    // By default this reads a boolean attribute through DeviceUtil. Replacing nightModeCheck
    // changes every activity that doesn't override this method.
    return nightModeCheck.apply(this);
  }

  /**
   * {@inheritDoc}
   */
  @Deprecated
  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  /**
   * Used to determine where the activity will go when the back press is activated. The default
   * behavior simply ends the activity. This behavior can be changed by modifying this method.
   */
  public void exitActivity() {
    finish();
  }

  /**
   * Runs {@link #preCreateListener} and registers a back press callback that calls
   * {@link #exitActivity}.
   *
   * {@inheritDoc}
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    preCreateListener.accept(this);
    super.onCreate(savedInstanceState);
    // The callback is built with true, and its d() sends back presses to exitActivity, so
    // subclasses change back behaviour there.
    getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        exitActivity();
      }
    });
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onResume() {
    super.onResume();
  }
}
