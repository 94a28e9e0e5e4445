package dalvovo.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.Objects;

import dalvovo.base.BaseActivity;
import dalvovo.ids2.ResourceIds;
import dalvovo.util3.AppLog;
import dalvovo.util3.WindowUtils;

/**
 * Base activity class for applying consistent theming across the application.
 * This class extends {@link BaseActivity} and provides common setup
 * functionalities such as setting up the toolbar and applying window background
 * themes.
 */
public abstract class ThemedActivity extends BaseActivity {
   public String encodedTag = "Q2hhbm5lbGVy";

   public ThemedActivity() {
      super();
   }

   @Override
   public void applyWindowBackground() {
      // The styled-attribute array must be recycled on every exit path, including the early return
      // in the fallback.
      final TypedArray themeAttrs = this.obtainStyledAttributes(new int[] {
         android.R.attr.windowBackground } );

      Drawable d;
      try {
         // Reading the drawable can throw on some themes; the resource id is then used instead.
         d = themeAttrs.getDrawable(0);
      } catch (Exception ex) {
         // Fall back to loading the background by its resource id
         try {
            AppLog.debugError("PtBaseActivity", ex);

            final int decorResId = themeAttrs.getResourceId(0, -1);
            // An unresolved id leaves the background null rather than failing.
            d = decorResId != -1 ? ContextCompat.getDrawable(this, decorResId) : null;
         } catch (Exception fallbackEx) {
            themeAttrs.recycle();
            return;
         }
      }

      try {
         // Failures setting the background are ignored so the activity still starts.
         WindowUtils.applyDrawableToNavBar(this, d);
      } catch (Exception ignored) {
      }
      themeAttrs.recycle();
   }

   @Override
   public void setupToolbar() {
      Toolbar toolbar = findViewById(ResourceIds.toolbar);
      if (toolbar != null) {
         setSupportActionBar(toolbar);
         // Throws if no action bar exists after setting the toolbar.
         Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
      }
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         // The home button is consumed here instead of going to the superclass.
         getOnBackPressedDispatcher().onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }
}
