/*
 * Displays a laid-out math expression in an Android view, placing it by an alignment offset and
 * shrinking it to fit if needed, then draws a text cursor after the token at the cursor index.
 * displayExpression copies the number-format settings into the shared layout context and builds
 * node views from the token list. It wraps them in a HorizontalBox and hands that to setFormula,
 * which measures and lays the tree out at its natural size. onMeasure sizes the view from that
 * tree, with a minimum of one space wide and one line high. drawContent translates and scales the
 * canvas, draws the tree, and then draws the cursor, whose position findCursorRect finds by
 * walking the tree recursively.
 */
package scientific.calculator.es991.es115.es300.view.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.layout.BuildFlag;
import dalvovo.layout.MathListBuilder;
import dalvovo.expression5.ExpressionList;
import dalvovo.editor.ExpressionCursor;
import dalvovo.drawing.CanvasWrapper;
import dalvovo.drawing.PathWrapper;
import dalvovo.graphics.DrawPaint;
import dalvovo.layout3.LayoutPlacer;
import dalvovo.layout3.MeasureUtils;
import dalvovo.layout3.HorizontalBox;
import dalvovo.layout3.View2;
import dalvovo.layout3.ViewGroup2;
import dalvovo.graphics.DrawPaint;
import dalvovo.numeric.Radix;
import dalvovo.layout2.FormulaLayoutContext;
import dalvovo.layout2.DefaultLayoutCache;
import dalvovo.layout2.ExpressionFormatSettings;
import dalvovo.report.ErrorReporter;
import dalvovo.view.ScrollTarget;
import dalvovo.operator.OperatorType;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;

public class DeterminerResequencerPartitionSubstitutor extends BaseExpressionView {
    /**
     * Root of the laid-out expression, placed at (0, 0) in its own coordinates. It is null when
     * nothing is displayed, and every method here checks for that before using it.
     */
    public ViewGroup2 formula = null;

    public DeterminerResequencerPartitionSubstitutor(Context context) {
        super(context);
    }

    public DeterminerResequencerPartitionSubstitutor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeterminerResequencerPartitionSubstitutor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The displayed tokens: the expression field of the base view under the name used here. */
    private final ExpressionList tokens = expression;
    /**
     * Clears the tree's cached drawing and redraws without re-measuring, so it suits changes such
     * as error highlights that keep sizes the same.
     */
    @Override
    public void refreshFormula() {
        if (formula != null) {
            formula.invalidateCache();
            invalidate();
        }
    }

    /**
     * Drops the token list and the tree; the layout request makes onMeasure fall back to its
     * one-space, one-line minimum size.
     */
    @Override
    public void reset() {
        super.reset();
        tokens.clear();
        formula = null;
        requestLayout();
        invalidate();
    }
    /**
     * Draws the tree inside the padding, shrunk to fit when autoSize is set, then draws the cursor
     * in the same transformed coordinates so both stay aligned.
     */
    @Override
    public void drawContent(Canvas canvas) {
        int saved = canvas.save();
        int pLeft = getPaddingLeft();
        int pTop = getPaddingTop();
        int pRight = getPaddingRight();
        int pBottom = getPaddingBottom();
        int cw = getWidth();
        int ch = getHeight();

        try {
            // 1) Kích thước formula
            int fw = formula != null ? formula.getMeasuredWidth()  : 0;
            int fh = formula != null ? formula.getMeasuredHeight() : 0;

            int availW = cw - pLeft - pRight;
            int availH = ch - pTop  - pBottom;

            // 2) Scale
            float scale = 1f;
            // The smaller ratio keeps both sides inside the space. Example: 400x50 content in a
            // 200x100 area gives min(0.5, 2.0) = 0.5, so the drawn size is 200x25.
            if (autoSize && (fw > availW || fh > availH)) {
                // tìm tỷ lệ nhỏ nhất giữa rộng và cao để không tràn
                scale = Math.min(availW * 1.0f / fw,
                        availH * 1.0f / fh);
            }
            int scaledW  = (int)(fw * scale);
            int scaledH  = (int)(fh * scale);

            // 3) Căn lề theo chiều ngang và chiều dọc
            float leftPos = alignOffset(repeatCount,
                    availW - scaledW);
            // With centered gravity in the example above, topPos = (100 - 25) / 2 = 37.5. A
            // negative spare, when the content is larger than the area, produces a negative
            // offset.
            float topPos  = alignOffset(lineSpacingMode,
                    availH - scaledH);

            // 4) Tổng offset, bỏ qua nếu <= 0
            float tdx = pLeft + leftPos;
            float tdy = pTop  + topPos;
            // Only positive offsets are applied, so content larger than the area stays anchored at
            // the padding edge and is not pushed up or left.
            if (tdx > 0) canvas.translate(tdx, 0);
            if (tdy > 0) canvas.translate(0,  tdy);

            // 5) Scale vào TRƯỚC vẽ formula
            if (scale > 0 && scale != 1f) {
                // Scaling comes after translation, so the offsets stay in unscaled pixels while
                // the formula and cursor are drawn scaled.
                canvas.scale(scale, scale);
            }

            // 6) Vẽ formula
            CanvasWrapper cw2 = new CanvasWrapper(canvas);
            if (formula != null) {
                try{
                    formula.draw(cw2);
                }catch (StackOverflowError e){
                    // A deeply nested expression can exhaust the stack while drawing, so the user
                    // gets a resource message instead of a crash.
                    UiUtils.showToastResource(getContext(), R.string.message_not_enough_resource,  Toast.LENGTH_LONG);
                    return;
                }
            }

            // 7) Vẽ cursor
            drawCursor(cw2);

        }catch (Exception e){
            // Any other drawing failure is only logged, and the canvas is still restored below.
            AppLog.debugError("DeterminerResequencerPartitionSubstitutor", e);
        }
        // 8) Khôi phục canvas
        canvas.restoreToCount(saved);
    }

    /**
     * Maps a gravity code to a start offset. defaultValue gives 0, cursorStep gives half the spare
     * space, and any other value gives all of it. For a spare of 80 that is 0, 40 or 80.
     */
    public final float alignOffset(int gravityPart, float spare){
        if (defaultValue == gravityPart)  return 0;
        if (cursorStep == gravityPart)  return spare / 2;
        return spare;
    }

    /**
     * Lays out the tree at its natural size with its top-left corner at the origin; drawContent
     * handles all placement and scaling later.
     */
    public final void layoutFormula(ViewGroup2 formula) {
        if(formula == null){
            return;
        }
        try {
            formula.setBaseOffset(0);
            formula.updateBaseOffset();
            formula.initPaint();
            // An UNSPECIFIED spec with a large size lets every node take the room it asks for, so
            // the measured size is the content size.
            int l = MeasureUtils.MeasureSpec.makeMeasureSpec(100000, MeasureSpec.UNSPECIFIED);
            formula.measure(l, l);
            formula.layout(0, 0, formula.getMeasuredWidth(), formula.getMeasuredHeight());
        }catch(StackOverflowError e){
            UiUtils.showToastResource(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
        }
    }
    /**
     * Gets the formula ViewGroup. May be null if no expression is displayed.
     */
    public ViewGroup2 getFormulaView() {
        return this.formula;
    }

    /**
     * Draws the cursor only when it is enabled and visible. It is drawn as a vertical line from
     * the cursor's (x, y) down by its height, using the stroke style for its base offset.
     */
    public final void drawCursor(CanvasWrapper canvas) {

        ExpressionCursor rc = null;
        if (cursor.isEnabled() && cursor.isVisible()) {
            // Tokens are renumbered first, because findCursorRect compares each token's index with
            // the cursor index.
            TermLists.reindexNodes(tokens);
            adjustCursorForToken(false);
            rc = findCursorRect(formula, 0, 0, 0);
            ExpressionCursor cursor = this.getCursor();
            if (rc != null) {
                // Update the calculated cursor position
                cursor.setPosition(rc.getX(), rc.getY());
                cursor.setHeight(rc.getHeight());
                cursor.setBaseOffset(rc.getBaseOffset());
            }
            // When no rectangle is found, the cursor keeps its last stored position and is drawn
            // there.
            path.reset();
            path.moveTo(cursor.getX(), cursor.getY());
            path.lineTo(cursor.getX(), cursor.getY() + cursor.getHeight());
            DrawPaint fontPaint = this.fontRenderer.getLayoutCache().getStrokeStyle(cursor.getBaseOffset());
            canvas.drawPath(new PathWrapper(path), fontPaint);
        }
    }

    /**
     * Returns the cursor rectangle in the root's coordinates, with left and top being the offsets
     * accumulated so far. An empty view or a missing tree puts it at the origin, and a pending
     * cursor action takes priority over the search.
     */
    public final ExpressionCursor findCursorRect(ViewGroup2 root, int left, int top, int baseline) {
        if (root == null || tokens.isEmpty())
            return new ExpressionCursor(0, 0, fontRenderer.getLayoutCache().getBaseWidth());
        if (this.pendingCursorAction != null) {
            return this.pendingCursorAction;
        }
        // Index 0 puts the cursor before everything, centered on the root baseline with a height
        // of one base width.
        if (cursorIndex == 0) {
            int size = fontRenderer.getLayoutCache().getBaseWidth();
            return new ExpressionCursor(left, root.getBaseline() - size / 2, size);
        }
        LayoutPlacer child;
        // Walks the children in order and recurses into groups, returning the first match, so the
        // leftmost matching token wins.
        for (int childIndex = 0; childIndex < root.getChildCount(); childIndex++) {
            View2 v = root.getChildAt(childIndex);
            if (v instanceof LayoutPlacer && (child = (LayoutPlacer) v).getElement() != null) {
                Token cur = child.getElement();
                // The cursor sits right after a token, so index + 1 must equal the cursor index.
                // Example: a cursor index of 3 matches the token with index 2, and x becomes that
                // node's right edge.
                if (cur != null && (cur.getIndex() + 1) == this.getCursorIndex()) {
                    // After a closing superscript, the cursor takes the base-width height and is
                    // centered on the parent's baseline, so it sits at base level rather than at
                    // the height of the raised node.
                    if(cur.getType() == OperatorType.B_SUPERSCRIPT_CLOSE){
                        ViewGroup2 pt = root.getParent();
                        int base = pt != null ? pt.getBaseline() : 0;
                        int s = fontRenderer.getLayoutCache().getBaseWidth();
                        return new ExpressionCursor(left + v.getRight(), baseline + base - s / 2, s, v.getBaseOffset());
                    }
                    int size = v.getMeasuredHeight();
                    return new ExpressionCursor(left + v.getRight(), top + v.getTop(), size, v.getBaseOffset());
                }
            } else if (v instanceof ViewGroup2) {
                ViewGroup2 subRoot = (ViewGroup2) v;
                // The child's left and top are added so that nested positions end up in root
                // coordinates; the current top is passed as the baseline argument.
                ExpressionCursor ri = findCursorRect(subRoot, v.getLeft() + left, v.getTop() + top, top);
                if (ri != null) return ri;
            }
        }
        // Null means the cursor index is not in this subtree, and the caller continues with the
        // next sibling.
        return null;
    }

    /**
     * If an exception occurs before setFormula, the previous tree stays displayed; the error is
     * logged, reported and shown as a toast.
     */
    @Override
    public void displayExpression(ExpressionList expressionInput, EnumSet<BuildFlag> cursorFlags, Map<String, ExpressionList> externalStore) {

        try {
            this.setExpression(expressionInput);
            FormulaLayoutContext c = this.fontRenderer;
            // A missing store becomes an empty map, so variable lookups in the layout context
            // always have a map to read.
            if (externalStore == null) externalStore = new HashMap<>();
            c.setVariableStore(externalStore);
            // Copy the display settings into the formatter
            final ExpressionFormatSettings formatter = c.getFormatSettings();
            formatter.setDecimalPoint(String.valueOf(fontSettings.getDecimalSeparatorChar()));
            formatter.setGroupSeparator(fontSettings.getThousandSeparator());
            formatter.setGroupSize(fontSettings.getDigitGrouping(Radix.DECIMAL));
            formatter.setNumberFormat((fontSettings.getDecimalFormatType() == null) ? null : fontSettings.getDecimalFormatType().toString());
            formatter.setAngleUnit((fontSettings.getAngleUnit() == null) ? null : fontSettings.getAngleUnit().toString());
            formatter.setFractionMode(contextMenuOptions.getFractionMode());
            formatter.setDecimalGrouping(fontSettings.getDigitGrouping(Radix.DECIMAL));
            formatter.setBinaryGrouping(fontSettings.getDigitGrouping(Radix.BINARY));
            formatter.setOctalGrouping(fontSettings.getDigitGrouping(Radix.OCTAL));
            formatter.setHexGrouping(fontSettings.getDigitGrouping(Radix.HEXADECIMAL));

            // The nodes are built from the expression that was just set, using the formatter
            // values copied above, so the settings must be copied first.
            final ArrayList<View2> layout = MathListBuilder.buildNodes(c, getExpression(), cursorFlags);
            final HorizontalBox root = new HorizontalBox(c, layout);
            root.setBaseOffset(0);
            root.updateBaseOffset();
            root.initPaint();
            // setFormula also measures and lays out the new tree, so its size is known before the
            // layout request below.
            this.setFormula(root);
            if (isCursorEnabled()) {
                // Restart cursor blinking
                cancelCursorBlink();
                this.scheduleCursorBlink();

                this.setNeedsScrollToCursor();
            }

            // Recalculate display
            this.requestLayout();
            this.invalidate();
        }catch (Exception e){
            AppLog.debugWithThrowable( "DeterminerResequencerPartitionSubstitutor", "display: ", e);
            ErrorReporter.report(e);
            UiUtils.showToastResource(getContext(), R.string.unexpected_error,  Toast.LENGTH_LONG);
        }

    }

    /**
     * Resets and re-lays out the existing tree after a font change, then asks for a new measure
     * and a redraw of the view itself.
     */
    public final void relayout() {
        if (formula != null) {

            try {
                formula.setBaseOffset(0);
                formula.updateBaseOffset();
                formula.initPaint();
                layoutFormula(formula);
            }catch (StackOverflowError error){
                UiUtils.showToastResource(getContext(), R.string.message_not_enough_resource, Toast.LENGTH_LONG);
            }
        }
        this.requestLayout();
        this.invalidate();
    }

    /**
     * Marks every displayed token whose temporary id matches any token in the array, including
     * duplicates. A null array only triggers the redraw.
     */
    @Override
    public void highlightElements(Token[] array) {
        if (array != null) {
            for (Token token : array) {
                for (Token cur : tokens) {
                    if (cur.getTemporaryId() == token.getTemporaryId()) {
                        cur.setError(true);
                    }
                }
            }
        }
        this.refreshFormula();
    }


    /**
     * The tree is laid out first, so its measured size is current before it is compared with the
     * minimum size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long currTime = System.currentTimeMillis();

        layoutFormula(formula);
        // Minimum size: one space wide and one line high
        final FormulaLayoutContext c = this.fontRenderer;
        final DefaultLayoutCache d = c.getLayoutCache();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        // The minimum width is the width of one space in the default style, and the minimum height
        // is one base width.
        int w = (int) d.getDefaultBox().measureText(" ");
        int h = d.getBaseWidth();
        if (formula != null) {
            w = Math.max(formula.getMeasuredWidth(), w);
        }
        if (formula != null) {
            h = Math.max(formula.getMeasuredHeight(), h);
        }
        // Padding is added only when the parent does not fix the size, and AT_MOST clamps the
        // result. Example: 300 + 10 + 10 = 320 under AT_MOST 250 gives 250.
        if (widthMode != MeasureSpec.EXACTLY) {
            w += paddingLeft + paddingRight;
            if (widthMode == MeasureSpec.AT_MOST) {
                w = Math.min(w, widthSize);
            }
        } else {
            w = widthSize;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            h += paddingTop + paddingBottom;
            if (heightMode == MeasureSpec.AT_MOST) {
                h = Math.min(h, heightSize);
            }
        } else {
            h = heightSize;
        }
        setMeasuredDimension(w, h);
        currTime = System.currentTimeMillis();
    }

    @Override
    public void displayInput(ExpressionList input) {
        this.displayExpression(input, MathListBuilder.noFlags, null);
    }

    /**
     * Changes the number radix and rebuilds the display from a new list made from the current
     * expression, without cursor flags or a variable store.
     */
    @Override
    public void setBase(Radix base) {
        fontRenderer.getFormatSettings().setNumberStyle(base);
        this.displayInput(new ExpressionList(this.getExpression()));
    }

    /**
     * Gestures, scroll targets and zoom are not handled by this view, and these calls have no
     * effect.
     */
    @Override
    public void setEnableGestureDetector(boolean gesture) {

    }

    @Override
    public void setScrollView(ScrollTarget scrollView) {

    }
    /**
     * Storing a tree also lays it out immediately, so its measured size is ready for onMeasure and
     * drawContent.
     */
    public void setFormula(ViewGroup2 formula){
        this.formula = formula;
        layoutFormula(formula);
    }
    @Override
    public String toString() {
        if (formula != null)
            return formula.toString();
        return super.toString();
    }
    /**
     * Text size and typeface change the measured node sizes, so both trigger relayout.
     */
    @Override
    public void setTextSize(float size) {

        super.setTextSize(size);
        relayout();
    }
    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(typeface);
        relayout();
    }
    @Override
    public void setZoomEnable(boolean enabled) {}
}
