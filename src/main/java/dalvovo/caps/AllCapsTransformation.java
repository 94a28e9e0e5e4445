/*
 * Shows text upper-cased through a TransformationMethod while the stored text stays unchanged; the
 * locale is read once, at construction.
 */
package dalvovo.caps;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformation implements TransformationMethod {
  public Locale locale;

  public AllCapsTransformation(Context context) {
    this.locale = context.getResources().getConfiguration().locale;
  }

  @Override
  public void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
  }

  @Override
  public CharSequence getTransformation(CharSequence charSequence, View view) {
    if (charSequence != null) {
      // toString drops any spans, so styled text is shown plain, and case rules follow the stored
      // locale.
      return charSequence.toString().toUpperCase(this.locale);
    }
    return null;
  }
}
