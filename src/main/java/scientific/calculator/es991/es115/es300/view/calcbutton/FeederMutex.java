/*
 * Keyboard button drawn as an image: command handling goes to a MultiButtonViewImpl, while this
 * class tints the drawable, shifts it down while pressed, and can size it from a text size. The
 * constructors read optional attributes, which may resize the current drawable at once.
 * refreshDrawableState reapplies tint and padding on each state change. setImage sizes a drawable
 * only when both textSize and imageHeightRatio are set, using the height of the glyph "A" times
 * the ratio as the target height for fitDrawable.
 */
package scientific.calculator.es991.es115.es300.view.calcbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;

import androidx.appcompat.content.res.AppCompatResources;
import dalvovo.host.KeyboardHost;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.keys.MultiButtonViewImpl;
import dalvovo.key.ButtonLabel;
import dalvovo.styleables.StyleableIds;
import dalvovo.util3.AppLog;

/**
 * Image button that tints its drawable and can size it relative to a text size.
 */

public class FeederMutex extends AppCompatImageView implements ButtonView {
    public MultiButtonViewImpl commandDelegate;

    /**
     * Extra top padding in pixels while pressed; null means the image never shifts.
     */
    public Integer pressedOffset = null;

    public ColorStateList tintColors;
    /**
     * Top padding recorded on the first state refresh, so the pressed offset is added to the
     * original padding rather than piling up.
     */
    public Integer restingPaddingTop =null;
    public Float textSize=null;
    public Float imageHeightRatio=null;

    /**
     * Null unless a positive text size attribute was read.
     */
    public Float getTextSize() {
        return textSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Returns a drawable whose bounds are minHeight tall, keeping the aspect ratio where it can.
     * Example: an intrinsic 100x50 drawable with minHeight 40 is not rasterized, since 50 is not
     * below 40, and gets bounds 0,0,80,40. The rasterizing branches pass minHeight to
     * Bitmap.createBitmap, which rejects a non-positive size.
     */
    public static Drawable fitDrawable(Resources res, Drawable a, int minHeight) {
        if (a.getIntrinsicHeight()!=0 && a.getIntrinsicWidth()!=0
                && a.getBounds().height()>=minHeight && a.getBounds().width()>=minHeight) {
            // Is big enough. Return it
            return a;
        }
        // Vectors are always drawn into a square bitmap of the target size, so the result has
        // bounds minHeight by minHeight.
        if (a instanceof VectorDrawable) {
            // Render the vector into a bitmap of the requested size
            Bitmap bitmap2 = Bitmap.createBitmap(minHeight, minHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap2);
            a.setBounds(new Rect(0,0,minHeight,minHeight));
            a.draw(canvas);
            a= new BitmapDrawable(res,bitmap2);
            a.setBounds(0,0,minHeight,minHeight);
            return a;
        }
        // mutate keeps the bound changes below from reaching other drawables that share the same
        // resource state.
        a = a.mutate();
        // Drawables shorter than the target are first drawn into a square bitmap of the target
        // size.
        if (a.getIntrinsicHeight()<minHeight) {
            Bitmap bitmap2 = Bitmap.createBitmap(minHeight, minHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap2);
            a.setBounds(new Rect(0,0,minHeight,minHeight));
            a.draw(canvas);
            a= new BitmapDrawable(res,bitmap2);
            a.setBounds(0,0,minHeight,minHeight);
        }
        int width2;
        // A drawable with no intrinsic size gets a square box.
        if (a.getIntrinsicHeight()==0 || a.getIntrinsicWidth()==0) {
            width2 = minHeight;
        } else {
            // Keep the aspect ratio at the requested height
            width2 = (int) (minHeight * (a.getIntrinsicWidth() * 1.0F / a.getIntrinsicHeight()));

        }
        Rect rect = new Rect(0, 0, width2, minHeight);
        a.setBounds(rect);
        return a;
    }

    public FeederMutex(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FeederMutex(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FeederMutex(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * The delegate is created here rather than in a field initializer. Without attributes nothing
     * else is configured. Each block catches and logs its own exception, so a failure in the first
     * still lets the pressed offset be read.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        commandDelegate = new MultiButtonViewImpl(this);
        if (attrs!=null) {
            try {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.imageButtonAttrs);
                // Index 1 holds the tint list; refreshDrawableState applies it at once.
                tintColors = typedArray.getColorStateList(1);
                refreshDrawableState();
                if (typedArray.hasValue(2)) {
                    imageHeightRatio = typedArray.getFloat(2,1f);
                }
                if (typedArray.hasValue(0)) {
                    float t= typedArray.getDimensionPixelSize(0,-1);
                    // A non-positive size is ignored and textSize stays null, which leaves images
                    // unscaled.
                    if (t > 0) {
                        // Specified as textSize
                        this.textSize=t;
                    }
                }
                // Resizes the drawable already set during superclass construction once both sizing
                // values are known.
                if (imageHeightRatio !=null && this.textSize!=null && getDrawable()!=null) {
                    // Apply
                    setImage(getDrawable());
                }
                typedArray.recycle();
            } catch(Exception e) {
                AppLog.debugError("FeederMutex",e);
            }
            try {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.calcButtonAttrs);
                // Index 11 of the button attribute set gives the pressed offset in pixels.
                if (typedArray.hasValue(11)) {
                    pressedOffset = typedArray.getDimensionPixelSize(11,0);
                }
                typedArray.recycle();
            } catch (Exception e) {
                AppLog.debugError("FeederMutex", e);
            }
        }
    }
    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
        if (tintColors !=null) {
            int[] attr= getDrawableState();
            int matchingColor = tintColors.getColorForState(attr, tintColors.getDefaultColor());
            // SRC_IN keeps the drawable's alpha and replaces its colors with the color for the
            // current state, falling back to the list's default color.
            clearColorFilter();
            setColorFilter(matchingColor, PorterDuff.Mode.SRC_IN);
        }
        // Recorded only once, so padding changes made here never move the baseline.
        if (this.restingPaddingTop==null) {
            restingPaddingTop = this.getPaddingTop();
        }
        if (pressedOffset!=null) {
            if (isPressed()) {
                setPadding(getPaddingLeft(),restingPaddingTop +pressedOffset,getPaddingRight(),getPaddingBottom());
            } else {
                setPadding(getPaddingLeft(),restingPaddingTop,getPaddingRight(),getPaddingBottom());
            }
        }
    }
    @Override
    public void selectMode(ButtonMode modes) {
        commandDelegate.selectMode(modes);
    }

    @Override
    public ArrayList<ButtonDescriptor> getCommands() {
        return commandDelegate.getCommands();
    }
    @Override
    public void clear2() {
        commandDelegate.clear2();
    }

    @Override
    public boolean evaluate(KeyboardHost calcView) throws Exception {
        return commandDelegate.evaluate(calcView);
    }

    @Override
    public void setCommands(ArrayList<ButtonDescriptor> commands) {
        commandDelegate.setCommands(commands);
    }

    @Override
    public void setLabel(ButtonLabel label) {
        commandDelegate.setLabel(label);
    }

    /**
     * Image size comes from textSize and imageHeightRatio, so label scaling has no effect here.
     */
    @Override
    public void setTextSizeScale(float scale) {
        // no op
    }

    @Override
    public void addCommands(ButtonDescriptor... newCommands) {
        commandDelegate.addCommands(newCommands);
    }

    public void setTextColor(int color) {
        // One color for every state, so pressed and resting states look the same.
        this.tintColors= ColorStateList.valueOf(color);
        this.refreshDrawableState();
    }

    public void setImage(int id) {
        Drawable loaded = AppCompatResources.getDrawable(getContext(), id);
        // A missing resource clears the image, whereas setImage(Drawable) with null keeps the
        // current one.
        if (loaded == null) {
            this.setImageDrawable(null);
        } else {
            this.setImage(loaded);
        }
    }
    public void setImage(Drawable loaded) {
        if (loaded == null) {
            return;
        }
        // Without a text size the drawable is shown at its own size, and the ratio is ignored.
        if (this.textSize == null) {
            this.setImageDrawable(loaded);
        } else {
            if (this.imageHeightRatio != null) {
                int ratioSize;
                {
                    TextPaint drawable = new TextPaint();
                    drawable.setTextSize(this.textSize);
                    Rect bottomUpright = new Rect();
                    drawable.getTextBounds("A", 0, 1, bottomUpright);
                    // Target height is the pixel height of "A" at textSize times the ratio; with a
                    // glyph 29 px tall and a ratio of 1.5 this gives 43.
                    ratioSize = (int) (bottomUpright.height() * this.imageHeightRatio);
                }
                loaded = fitDrawable(getResources(), loaded, ratioSize);
            }
            this.setImageDrawable(loaded);
        }
    }

    /**
     * Only stores the ratio; it takes effect on the next setImage call.
     */
    public void setResizeImageHeightRelativeToTextSize(Float ratio) {
        this.imageHeightRatio = ratio;
    }
}
