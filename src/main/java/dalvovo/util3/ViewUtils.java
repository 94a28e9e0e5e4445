/*
 * Renders views to bitmaps, resolves the display text color from the theme, and shows two kinds of
 * dialog for a FragmentActivity. captureView has a separate path for
 * AdministerTransportMedicatorReverser views, drawing their JLatexMathDrawable at its intrinsic
 * size over a background. Other views are drawn at their laid-out size. Dialogs go through
 * AutoCloseDialogHandler or a DialogHost.
 */
package dalvovo.util3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import java.io.FileWriter;
import java.nio.DoubleBuffer;
import java.text.DateFormatSymbols;

import ru.noties.jlatexmath.JLatexMathDrawable;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.AdministerTransportMedicatorReverser;

import dalvovo.dialog.DialogHost;
import dalvovo.popup.AutoCloseDialogHandler;

public class ViewUtils {

	protected FileWriter writer;
	public CharSequence text;
	public Double value;
	protected DoubleBuffer doubleBuffer;

	// Renders the latex drawable over the given background, or a contrasting one when none is given
	private static Bitmap renderDrawable(AdministerTransportMedicatorReverser scrollable, Drawable background) {
		final int textNightModeColor = Color.WHITE;
		final int textColor = Color.BLACK;

		// With no background given, it picks the opposite of the text: light text gets a black
		// fill and dark text a white one, so the rendered formula stays readable.
		if(background == null) {
			int textCol = scrollable.getTextColor();
			int c = dalvovo.colors.ColorUtils.isLight(textCol)?textColor:textNightModeColor;
			background = new ColorDrawable(c);
		}
		final JLatexMathDrawable latex = scrollable.getDrawable();
		Bitmap canvasLatex = null;
		if(latex != null) {
			int height = latex.getIntrinsicHeight();
			int width = latex.getIntrinsicWidth();
			// Returns null when there is no drawable or its intrinsic size is not positive, since
			// a bitmap cannot be created at that size.
			if (height > 0 && width > 0) {
				canvasLatex = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(canvasLatex);
				background.setBounds(0, 0, width, height);
				background.draw(canvas);
				latex.draw(canvas);
			}
		}
		return canvasLatex;
	}
    public static Bitmap captureView(View view, Drawable background) {
    	Bitmap bitmap;
    	// This path uses the drawable's intrinsic size rather than the view's width and height,
    	// and may return null.
    	if(view instanceof AdministerTransportMedicatorReverser)
			bitmap = renderDrawable((AdministerTransportMedicatorReverser) view, background);
    	else {
			// Bitmap.createBitmap throws for a zero width or height, so the view must already be
			// laid out; a null background leaves the area behind the view transparent.
			bitmap =
					Bitmap.createBitmap(
							view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			if (background != null) {
				background.setBounds(0, 0, view.getWidth(), view.getHeight());
				background.draw(canvas);
			}
			view.draw(canvas);
		}
        return bitmap;
    }

	private DateFormatSymbols getDateFormatSymbols() {
		return null;
	}

    public static int getTextColor(Context context) {
		try {
			// Resolve ?attr/displayTextStyle
			TypedValue tv = new TypedValue();
			Resources.Theme theme;
			theme = context.getTheme();
			// displayTextStyle resolves to a style resource; that style's textColor is read and
			// its default color is returned.
			if (theme.resolveAttribute(R.attr.displayTextStyle, tv, true)) {
				TypedArray a = theme.obtainStyledAttributes(tv.resourceId, new int[]{android.R.attr.textColor});
				ColorStateList colorStateList = a.getColorStateList(0);
				a.recycle();

				if (colorStateList != null) {
					return colorStateList.getDefaultColor();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Falls back to textColorPrimary when the attribute does not resolve, has no color, or the
		// lookup throws.
		return UiUtils.getThemeColor(context, android.R.attr.textColorPrimary);
	}
    public static void showOkCancelDialog(androidx.fragment.app.FragmentActivity activity,
										  String title, String message,
										  Runnable okAction, Runnable cancelAction) {
		androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(activity);
		b.setTitle(title);
		b.setMessage(message);
		// The dialog is dismissed before okAction runs, and Cancel runs cancelAction only when it
		// is non-null.
		b.setPositiveButton(R.string.ok, (dialog, which) -> { dialog.dismiss(); okAction.run(); });
		b.setNegativeButton(R.string.button_cancel, (dialog, which) -> {
			dialog.cancel();
			if (cancelAction != null)
				cancelAction.run();
		});
		new AutoCloseDialogHandler(activity).showDialog(b);
	}

	public static boolean showDialogWithView(androidx.fragment.app.FragmentActivity parentActivity,
											 DialogHost dlg, View view) {

		if(parentActivity == null)
			return false;

		// Shows through the DialogHost only while the activity is not finishing; the return value
		// reports whether it was shown.
		if(!parentActivity.isFinishing()) {
			dlg.showIn(parentActivity, view);
			return true;
		}
		return false;
	}
}
