/*
 * A custom View that works as a five-way key. On touch down it records the start point. On move it
 * sorts the offset into a direction and highlights that direction. On release it reports the final
 * direction to the DragListener as an insert, then performs a click. The direction-to-symbol map
 * drives both drawing and notification, so a direction with no entry in the map is neither drawn
 * nor reported. selectedDirection is shared by the touch handling and onDraw, and every change to
 * it invalidates the view.
 */
package scientific.calculator.es991.es115.es300.view.dragbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;

import dalvovo.drag.DragDirection;
import dalvovo.drag.DragListener;

/**
 * A key with five symbols: a tap gives the middle one, a drag up, down, left or right gives the
 * one drawn on that side. The symbol of the direction in use is drawn in the accent colour.
 */
public class ExporterLinkerMapTrimmer extends View {
    /**
     * setDirectionTextMap replaces the whole map, and the getter returns this same map. Changes
     * made through the getter only appear after the next invalidate.
     */
    private HashMap<DragDirection, String> directionTextMap = new HashMap<>();
    private DragListener dragListener;
    private DragDirection selectedDirection = DragDirection.CENTER;
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor;
    private final int accentColor;
    /**
     * The distance a touch must travel, 12sp, before it counts as a drag. Shorter movements keep
     * the direction at CENTER.
     */
    private final float dragThreshold;
    /**
     * directionOf measures its offsets from this touch-down point.
     */
    private float downX;
    private float downY;

    public ExporterLinkerMapTrimmer(Context context) {
        this(context, null);
    }

    public ExporterLinkerMapTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colours are read from the theme once, at construction. Black and blue are used when
        // an attribute is missing.
        TypedArray a = context.obtainStyledAttributes(
                new int[]{android.R.attr.textColorPrimary, android.R.attr.colorAccent});
        textColor = a.getColor(0, Color.BLACK);
        accentColor = a.getColor(1, Color.BLUE);
        a.recycle();
        // One sp in pixels. Both text sizes and the drag threshold are multiples of it, so they
        // all follow the user's font scale.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1,
                getResources().getDisplayMetrics());
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(18 * sp);
        sidePaint.setTextAlign(Paint.Align.CENTER);
        sidePaint.setTextSize(11 * sp);
        dragThreshold = 12 * sp;
        setClickable(true);
    }

    public void setDirectionTextMap(HashMap<DragDirection, String> directionTextMap) {
        this.directionTextMap = directionTextMap;
        invalidate();
    }

    public HashMap<DragDirection, String> getDirectionTextMap() {
        return directionTextMap;
    }

    public void setOnDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    /** Marks the direction drawn in the accent colour. */
    public void setSelectedDirection(DragDirection direction) {
        selectedDirection = direction;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                setSelectedDirection(DragDirection.CENTER);
                // Touch down reports CENTER with drawHint set and insert clear, so the listener
                // can preview the middle symbol before the finger moves.
                notifyListener(DragDirection.CENTER, false, true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                DragDirection direction = directionOf(event);
                // Only a change of direction is reported. Holding still, or moving within one
                // sector, sends nothing more.
                if (direction != selectedDirection) {
                    setSelectedDirection(direction);
                    notifyListener(direction, false, false);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // The direction is worked out again from the release point rather than read from
                // selectedDirection, so it is correct even when no move event came before the
                // release.
                DragDirection direction = directionOf(event);
                // The highlight goes back to CENTER before the listener is told, so the key is
                // drawn plain after release.
                setSelectedDirection(DragDirection.CENTER);
                notifyListener(direction, true, false);
                performClick();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only clears the highlight. No insert is reported and no
                // click is performed.
                setSelectedDirection(DragDirection.CENTER);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The threshold is tested on the larger axis, so the dead zone is a square, not a circle. With
     * a 12px threshold, an offset of (20, -8) gives RIGHT and (5, -10) gives CENTER. When |dx|
     * equals |dy| the vertical axis wins, so (15, 15) gives DOWN.
     */
    private DragDirection directionOf(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (Math.max(Math.abs(dx), Math.abs(dy)) < dragThreshold) {
            return DragDirection.CENTER;
        }
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? DragDirection.RIGHT : DragDirection.LEFT;
        }
        return dy > 0 ? DragDirection.DOWN : DragDirection.UP;
    }

    /**
     * A direction with no symbol is skipped without a report, although the move handling still
     * changes the highlight for it.
     */
    private void notifyListener(DragDirection direction, boolean insert, boolean drawHint) {
        String text = directionTextMap.get(direction);
        if (dragListener != null && text != null) {
            dragListener.onDrag(this, direction, text, insert, drawHint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred square side is three times the centre text size: 54sp for the 18sp centre
        // text. resolveSize then fits that to the parent's limits.
        int size = (int) (centerPaint.getTextSize() * 3);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float side = sidePaint.getTextSize();
        // drawText's y is the baseline, so each symbol is shifted down by a third of its text size
        // to sit near the middle. The side symbols are placed one side-text-size in from the top,
        // left and right edges, and a third of that size up from the bottom edge.
        drawText(canvas, DragDirection.CENTER, centerPaint, w / 2, h / 2 + centerPaint.getTextSize() / 3);
        drawText(canvas, DragDirection.UP, sidePaint, w / 2, side);
        drawText(canvas, DragDirection.DOWN, sidePaint, w / 2, h - side / 3);
        drawText(canvas, DragDirection.LEFT, sidePaint, side, h / 2 + side / 3);
        drawText(canvas, DragDirection.RIGHT, sidePaint, w - side, h / 2 + side / 3);
    }

    private void drawText(Canvas canvas, DragDirection direction, Paint paint, float x, float y) {
        String text = directionTextMap.get(direction);
        if (text == null) {
            return;
        }
        // Only the symbol that matches selectedDirection gets the accent colour. The paint's
        // colour is set on every call because the two paints are shared by all five symbols.
        paint.setColor(direction == selectedDirection ? accentColor : textColor);
        canvas.drawText(text, x, y, paint);
    }
}
