/*
 * Picasso callback that hides one image's progress bar when loading finishes, on success and on
 * error alike.
 */
package dalvovo.formula;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

class ImageLoadCallback implements Callback {
    final FormulaImageLoader loader;
    final ProgressBar bar;

    public ImageLoadCallback(FormulaImageLoader loader, ProgressBar bar) {
        this.loader = loader;
        this.bar = bar;
    }

    @Override
    public void onSuccess() {
        bar.setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        bar.setVisibility(View.GONE);
    }
}
