/*
 * Renders one formula token as a view, either as a text string or as a vector symbol such as a
 * bracket, operator sign, summation, product, integral or placeholder block. The constructors set
 * the text, element and type. initPaint, also reached through invalidateCache, picks paints,
 * stroke width, padding and fixed sizes from the layout context for that type. onMeasure sizes the
 * view from the text, padding and min/max limits. draw rebuilds the padded bounds and dispatches
 * on the type to a helper, and the helpers share the scratch path, the bounds rectangles and the
 * two paints. textPaint and strokePaint are only assigned in applyFontSize, so initPaint must have
 * run before measuring or drawing.
 */
package dalvovo.layout3;

import dalvovo.constant.NumberToken;
import dalvovo.evaluation.Constant;
import dalvovo.expression.Token;
import dalvovo.graphics.BoundsRectF;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.DrawPath;
import dalvovo.graphics.DrawTextPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.layout.MathListBuilder;
import dalvovo.layout2.FormulaLayoutContext;

public class FormulaTextView extends View2 implements LayoutPlacer {
    private final static String TAG = "FormulaTextView";
    /**
     * Shared scratch path reused by the shape helpers, which reset or rewind it before building a
     * new outline.
     */
    private final DrawPath path = PaintFactory.BoxFactory.createPath();
    /**
     * Padded content rectangle, recomputed at the start of every draw; the parenthesis helpers
     * shift it in place, which is harmless because the next draw rebuilds it.
     */
    private final BoundsRectF bounds = new BoundsRectF();
    /**
     * Scratch oval for the arcs in drawIntegral, overwritten before each arcTo.
     */
    private final BoundsRectF tempBounds = new BoundsRectF();

    /**
     * Default: TEXT
     */
    private TokenType type = TokenType.TEXT;
    /**
     * Measured in onMeasure and drawn only by the TEXT and BLOCK_AND_TEXT branches; it starts as
     * an empty string, so an unset text measures as padding alone.
     */
    private String text;
    /**
     * Each measured size is clamped as max(min(natural, max), min), so setting min and max equal
     * forces that size; for example, natural 20 with both limits at 6 gives min(20,6)=6, then
     * max(6,6)=6.
     */
    private int maxHeight = Integer.MAX_VALUE;
    private int minHeight = 0;
    private int maxWidth = Integer.MAX_VALUE;
    private int minWidth = 0;
    private DrawPaint strokePaint;
    private DrawTextPaint textPaint;
    /**
     * Taken from the context for the base offset in applyTypeSize; most symbol geometry and the
     * fixed sizes are multiples of it.
     */
    private int strokeWidth = 0;
    /**
     * Null means getBaseline computes the value from the measured height and padding.
     */
    private Integer baseline;
    private boolean showTopLine = false;
    /**
     * May be null; when present it supplies the text and decides whether the constant or error
     * paints are used.
     */
    private Token element;

    /**
     * @param context The Context this view is inside.
     */
    public FormulaTextView(FormulaLayoutContext context) {
        super(context);
        text = "";
    }

    /**
     * @param context The Context this view is inside.
     * @param type type
     */
    public FormulaTextView(FormulaLayoutContext context, TokenType type) {
        super(context);
        text = "";
        setType(type);
    }

    /**
     * @param context The Context this view is inside.
     * @param element the expression node (if available)
     */
    public FormulaTextView(FormulaLayoutContext context, Token element) {
        super(context);
        text = "";
        this.element = element;
        // Number tokens are formatted through MathListBuilder with this context, and any other
        // token uses its own describe() text.
        if (element != null) {
            if (element instanceof NumberToken) {
                setText(MathListBuilder.formatNumberNode(((NumberToken) element), context));
            } else
                setText(element.describe());
        }
        // The type is always TEXT for element views, so draw renders the string.
        setType(TokenType.TEXT);
    }

    /**
     * Clamps padding plus the layout cache's value for textPaint into [minHeight, maxHeight] and
     * then floors the result by getLeftOffset(); with paddings 2 and 2, a cache value of 20 and no
     * limits, this gives 24 unless getLeftOffset() is larger.
     */
    private int computeHeight() {
        return Math.max(Math.max(Math.min(getTopPadding() + getBottomPadding() + mContext.getLayoutCache().getWidth(textPaint), maxHeight), minHeight), getLeftOffset());
    }

    /**
     * Pins the height by setting both limits, so computeHeight returns f unless getLeftOffset() is
     * larger.
     */
    private void setFixedHeight(int f) {
        minHeight = f;
        maxHeight = f;
    }

    /**
     * Chooses one of four paint pairs: a Constant element in error or not, then any other element
     * in error or not. A null element fails the instanceof test and the null check, so it gets the
     * normal pair. Error cases use an error box for the text and the ERROR style for strokes.
     */
    private void applyFontSize(int textSizePixels) {
        if (element instanceof Constant) {
            if (element.isError()) {
                textPaint = PaintFactory.BoxFactory.createExtendedState(mContext.getLayoutCache().getErrorBox(textSizePixels, FormulaLayoutContext.Weight.CONSTANT));
                strokePaint = mContext.getLayoutCache().getStyle(FormulaLayoutContext.Weight.ERROR);
            } else {
                textPaint = PaintFactory.BoxFactory.createExtendedState(mContext.getLayoutCache().getSizedBox(textSizePixels, FormulaLayoutContext.Weight.CONSTANT));
                strokePaint = mContext.getLayoutCache().getStyle(FormulaLayoutContext.Weight.NORMAL);
            }
            return;
        }
        if (element != null && element.isError()) {
            textPaint = PaintFactory.BoxFactory.createExtendedState(mContext.getLayoutCache().getErrorBox(textSizePixels, FormulaLayoutContext.Weight.NORMAL));
            strokePaint = mContext.getLayoutCache().getStyle(FormulaLayoutContext.Weight.ERROR);
        } else {
            textPaint = PaintFactory.BoxFactory.createExtendedState(mContext.getLayoutCache().getSizedBox(textSizePixels, FormulaLayoutContext.Weight.NORMAL));
            strokePaint = mContext.getLayoutCache().getStyle(FormulaLayoutContext.Weight.NORMAL);
        }
    }

    /**
     * Sets the font size first, because the HAFT_SPACE branch below measures a space with the new
     * textPaint. Summation, product and integral use the BIG_SYMBOL_SIZE spacing, and every other
     * type uses the text spacing.
     */
    private void applyTypeSize(int baseOffset) {
        switch (type) {
            case SUMMATION:
            case PRODUCT:
            case INTEGRAL:
                applyFontSize(
                        mContext.getLayoutCache()
                                .computeSpacing(FormulaLayoutContext.Key.BIG_SYMBOL_SIZE, baseOffset));
                break;
            default:
                applyFontSize(mContext.getLayoutCache().getTextSpacing(baseOffset));
                break;
        }
        strokeWidth = mContext.getStrokeWidth(baseOffset);
        // EMPTY, TEXT, SUMMATION and PRODUCT leave the padding and size limits untouched.
        switch (type) {
            case EMPTY:
            case TEXT:
                break;
            case LEFT_PARENTHESES:
            case RIGHT_PARENTHESES:
            case LEFT_SQR_BRACKET://same as parentheses
            case RIGHT_SQR_BRACKET:
            case LEFT_CURLY_BRACE:
            case RIGHT_CURLY_BRACE: {
                int horizontalOffset =
                        mContext.computeSpacing(FormulaLayoutContext.Key.HOR_BRACKET_PADDING, getBaseOffset());
                // Brackets and braces get zero padding so their strokes span the full view; this
                // also keeps the padded bounds centered, which drawRightCurlyBrace's mirroring
                // relies on.
                setPadding(0, 0, 0, 0);
            }
            break;
            case SLASH:
                setPadding(0, 0, 0, 0);
                break;
            case HORIZONTAL_LINE: {
                setPadding(0, 0, 0, 0);
                // The line's box is three strokes tall; for example, strokeWidth 2 gives a fixed
                // height of 6 px.
                setFixedHeight(strokeWidth * 3);
            }
            break;
            case HAFT_SPACE:
                // Width is half the measured width of one space in the current text paint,
                // truncated to int.
                setFixedWidth((int) (textPaint.measureText(" ") / 2));
                break;
            case SUMMATION:
            case PRODUCT:
                break;
            case INTEGRAL: {
                int horizontalOffset =
                        mContext.computeSpacing(FormulaLayoutContext.Key.HOR_SYMBOL_PADDING, getBaseOffset());
                // The integral box is a fixed multiple of the stroke; for example, strokeWidth 2
                // gives 40 px by 52 px before the horizontal padding is added.
                setFixedWidth(strokeWidth * 20);
                setFixedHeight(strokeWidth * 26);
                setPadding(horizontalOffset, 0, horizontalOffset, 0);
            }
            break;
            // PLUS, MINUS, MULTIPLY, DOT, VERTICAL_LINE, RIGHT_ARROW, SLASH_DOT, the three block
            // types and NULL_SIGN end here, with equal left and right HOR_SYMBOL_PADDING.
            default: {
                int horizontalOffset =
                        mContext.computeSpacing(FormulaLayoutContext.Key.HOR_SYMBOL_PADDING, getBaseOffset());
                setPadding(horizontalOffset, 0, horizontalOffset, 0);
            }
            break;
        }
    }

    /**
     * These four wrappers return the view's padding unchanged and are used by the measuring code.
     */
    private int getBottomPadding() {
        return getPaddingBottom();
    }

    private int getLeftPadding() {
        return getPaddingLeft();
    }

    private int getRightPadding() {
        return getPaddingRight();
    }

    private int getTopPadding() {
        return getPaddingTop();
    }

    public FormulaTextView.TokenType getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    /**
     * Draws the symbol of this view's type into its padded bounds.
     *
     * @param canvas The canvas to draw into
     */
    @Override
    public void draw(Canvas2 canvas) {
        super.draw(canvas);
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // A negative view alpha leaves both paints at their current alpha; otherwise both take the
        // view's alpha.
        if (getViewAlpha() >= 0) {
            strokePaint.setAlpha(getViewAlpha());
            textPaint.setAlpha(getViewAlpha());
        }
        // Style and width are reapplied on every draw because drawDot, drawIntegral, drawProduct,
        // drawSummation and the block helpers change them on the shared stroke paint.
        strokePaint.setStyle(DrawPaint.Alignment.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        if (showTopLine) {
            canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.top, strokePaint);
        }
        // EMPTY and HAFT_SPACE have no case, so they draw nothing except the optional top line.
        switch (type) {
            case TEXT:
                drawText(canvas);
                break;
            case LEFT_PARENTHESES:
                drawLeftParenthesis(canvas);
                break;
            case RIGHT_PARENTHESES:
                drawRightParenthesis(canvas);
                break;
            case LEFT_SQR_BRACKET:
                drawLeftSquareBracket(canvas);
                break;
            case RIGHT_SQR_BRACKET:
                drawRightSquareBracket(canvas);
                break;
            case LEFT_CURLY_BRACE:
                drawCurlyBrace(canvas);
                break;
            case RIGHT_CURLY_BRACE:
                drawRightCurlyBrace(canvas);
                break;
            case PLUS:
                drawPlusSign(canvas);
                break;
            case MINUS:
                drawMinusSign(canvas);
                break;
            case MULTIPLY:
                drawMultiplySign(canvas);
                break;
            case DOT:
                drawDot(canvas);
                break;
            case SLASH:
                drawSlash(canvas);
                break;
            case SLASH_DOT:
                drawSlashDot(canvas);
                break;
            case HORIZONTAL_LINE:
                drawHorizontalLine(canvas);
                break;
            case VERTICAL_LINE:
                drawVerticalLine(canvas);
                break;
            case EMPTY_BLOCK:
                drawEmptyBlock(canvas);
                break;
            case FILL_BLOCK:
                drawFilledBlock(canvas);
                break;
            case BLOCK_AND_TEXT:
                drawBlockAndText(canvas);
                break;
            case SUMMATION:
                drawSummation(canvas);
                break;
            case PRODUCT:
                drawProduct(canvas);
                break;
            case INTEGRAL:
                drawIntegral(canvas);
                break;
            case RIGHT_ARROW:
                drawRightArrow(canvas);
                break;
            case NULL_SIGN:
                drawNullSign(canvas);
                break;
        }
        drawOverlay(canvas);
    }

    private void drawOverlay(Canvas2 canvas) {
    }

    /**
     * Draws the text at alpha 150 and then restores the text paint's earlier alpha, whereas the
     * stroke paint keeps alpha 150 while the rectangle outlining the bounds is drawn.
     */
    private void drawBlockAndText(Canvas2 canvas) {
        int largeTextAlpha = textPaint.getAlpha();
        textPaint.setAlpha(150);
        drawText(canvas);
        textPaint.setAlpha(largeTextAlpha);
        strokePaint.setAlpha(150);
        strokePaint.setStyle(DrawPaint.Alignment.STROKE);
        canvas.drawRectF(bounds, strokePaint);
    }

    /**
     * Widens the stroke to four strokes so the single point shows as a dot; strokeWidth 2 gives an
     * 8 px point at the center.
     */
    private void drawDot(Canvas2 canvas) {
        strokePaint.setStrokeWidth(strokeWidth * 4);
        canvas.drawPoint(bounds.exactCenterX(), bounds.exactCenterY(), strokePaint);
    }

    /**
     * A translucent rectangle outline inset vertically by two strokes; for example, stroke 2
     * leaves a 4 px gap above and below.
     */
    private void drawEmptyBlock(Canvas2 canvas) {
        int padding = mContext.getStrokeWidth(getBaseOffset()) * 2;
        strokePaint.setAlpha(150);
        strokePaint.setStyle(DrawPaint.Alignment.STROKE);
        path.reset();
        path.moveTo(bounds.left, bounds.top + padding);
        path.lineTo(bounds.right, bounds.top + padding);
        path.lineTo(bounds.right, bounds.bottom - padding);
        path.lineTo(bounds.left, bounds.bottom - padding);
        path.close();
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Fills a rounded rectangle inset vertically by two strokes, with the corner radius equal to
     * one stroke.
     */
    private void drawFilledBlock(Canvas2 canvas) {
        int horizontalOffset = mContext.getStrokeWidth(getBaseOffset());
        int verticalOffset = 2 * horizontalOffset;
        float cornerRadius = horizontalOffset;
        strokePaint.setStyle(DrawPaint.Alignment.FILL);
        canvas.drawRoundRect(bounds.left, bounds.top + verticalOffset, bounds.right, bounds.bottom - verticalOffset, cornerRadius, cornerRadius, strokePaint);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Draws a stroke across the full width at the vertical center of the fixed three-stroke-high
     * box.
     */
    private void drawHorizontalLine(Canvas2 canvas) {
        strokePaint.setStrokeWidth(strokeWidth);
        path.reset();
        path.moveTo(bounds.left, bounds.exactCenterY());
        path.lineTo(bounds.right, bounds.exactCenterY());
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Fills a closed outline built on a unit of one tenth of the width. The upper half runs from
     * the center up to an arc, loops around a small hook oval near the top right and returns, and
     * the lower half mirrors this to a hook at the bottom left. With width 40, unit is 4 and
     * distRight is 20, so rightEdge lands on bounds.right. Stroke width 0 with FILL means only the
     * fill is painted.
     */
    private void drawIntegral(Canvas2 canvas) {
        float sWidth = strokeWidth;
        float unit = bounds.width() / 10f;
        strokePaint.setStrokeWidth(0);
        strokePaint.setStyle(DrawPaint.Alignment.FILL);
        path.reset();
        float distRight = unit * 5;
        float rightEdge = bounds.exactCenterX() + distRight;
        path.moveTo(bounds.exactCenterX() - 1.5f * sWidth, bounds.exactCenterY());
        path.lineTo(bounds.exactCenterX(), bounds.top + 4 * unit);
        tempBounds.set(bounds.exactCenterX() - 0.05f * sWidth, bounds.top, rightEdge + 1.2f * sWidth, bounds.top + 10 * unit);
        path.arcTo(tempBounds, 200, 115);
        tempBounds.set(rightEdge - 2 * unit, bounds.top + 0.9f * unit, rightEdge, bounds.top + 3 * unit);
        path.arcTo(tempBounds, 0, 359);
        tempBounds.set(bounds.exactCenterX() + 3 * sWidth, bounds.top + sWidth, rightEdge - 0 * sWidth, bounds.top + 5 * unit);
        path.arcTo(tempBounds, -30, -140);
        path.lineTo(bounds.exactCenterX() + 1.5f * sWidth, bounds.exactCenterY());
        float leftEdge = bounds.exactCenterX() - distRight;
        path.lineTo(bounds.exactCenterX(), bounds.bottom - 4 * unit);
        tempBounds.set(leftEdge - 1.2f * sWidth, bounds.bottom - 10 * unit, bounds.exactCenterX() + 0.05f * sWidth, bounds.bottom);
        path.arcTo(tempBounds, 20, 115);
        tempBounds.set(leftEdge, bounds.bottom - 3 * unit, leftEdge + 2 * unit, bounds.bottom - .9f * unit);
        path.arcTo(tempBounds, 180, 359);
        tempBounds.set(leftEdge + 0 * sWidth, bounds.bottom - 5 * unit, bounds.exactCenterX() - 3 * sWidth, bounds.bottom - sWidth);
        path.arcTo(tempBounds, 150, -140);
        path.close();
        canvas.drawPath(path, strokePaint);
    }

    private void drawCurlyBrace(Canvas2 canvas) {
        // Each quarter arc has a radius of half the width; for example, width 10 gives radius 5
        // and diameter 10. Because forceMoveTo is false, each arc is joined to the current point
        // with a straight line, so the five pieces form one stroke.
        path.rewind();
        float circRad, circDiam;
        path.arcTo(new BoundsRectF(bounds.right - (circRad = bounds.width() / 2f),
                bounds.top,
                bounds.right + circRad,
                bounds.top + (circDiam = 2 * circRad)),
                (float) Math.toDegrees(Math.PI * 3 / 2),//270
                -90,
                false);
        // The first arc curves from the top edge toward the center column, and the straight run
        // ends one radius above the midline, where the two arcs around the left edge form the
        // central point.
        path.lineTo(bounds.exactCenterX(), bounds.exactCenterY() - circRad);
        path.arcTo(new BoundsRectF(bounds.left - circRad,
                bounds.exactCenterY() - circDiam,
                bounds.left + circRad,
                bounds.exactCenterY()),
                0,
                90,
                false);
        path.arcTo(new BoundsRectF(bounds.left - circRad,
                bounds.exactCenterY(),
                bounds.left + circRad,
                bounds.exactCenterY() + circDiam),
                (float) Math.toDegrees(Math.PI * 3 / 2),//270
                90,
                false);
        // The lower straight run stops one radius above the bottom, where the last arc curves back
        // to the right edge.
        path.lineTo(bounds.exactCenterX(), bounds.bottom - circRad);
        path.arcTo(new BoundsRectF(bounds.right - circRad,
                bounds.bottom - circDiam,
                bounds.right + circRad,
                bounds.bottom),
                180,
                -90,
                false);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Shifts the bounds right by 30% of the width, then draws the left half of the oval from 90°
     * through 180° to 270°; width 10 gives a 3 px shift. This changes the shared bounds, which the
     * next draw recomputes.
     */
    private void drawLeftParenthesis(Canvas2 canvas) {
        bounds.offset(0.3f * bounds.width(), 0);
        canvas.drawArc(bounds, 90, 180, false, strokePaint);
    }

    private void drawLeftSquareBracket(Canvas2 canvas) {
        // The vertical bar sits at the horizontal center, and the serifs run from there to the
        // right edge.
        canvas.drawLine(bounds.exactCenterX(), bounds.top, bounds.exactCenterX(), bounds.bottom, strokePaint);
        canvas.drawLine(bounds.exactCenterX(), bounds.top, bounds.right, bounds.top, strokePaint);
        canvas.drawLine(bounds.exactCenterX(), bounds.bottom, bounds.right, bounds.bottom, strokePaint);
    }

    private void drawMinusSign(Canvas2 canvas) {
        canvas.drawLine(bounds.left, bounds.exactCenterY(), bounds.right, bounds.exactCenterY(), strokePaint);
    }

    /**
     * The arm ends are half the smaller side above and below the center but span the full width,
     * so wide bounds give a flatter cross; in 20×10 bounds, halfSize is 5 and each line drops 10
     * px across 20 px.
     */
    private void drawMultiplySign(Canvas2 canvas) {
        float halfSize = Math.min(bounds.width(), bounds.height()) / 2f;
        path.reset();
        path.moveTo(bounds.left, bounds.exactCenterY() - halfSize);
        path.lineTo(bounds.right, bounds.exactCenterY() + halfSize);
        path.moveTo(bounds.right, bounds.exactCenterY() - halfSize);
        path.lineTo(bounds.left, bounds.exactCenterY() + halfSize);
        canvas.drawPath(path, strokePaint);
    }

    private void drawNullSign(Canvas2 canvas) {
        path.reset();
        // The circle's radius is half the smaller side, and the slash goes from the top-right to
        // the bottom-left corner, so in non-square bounds it extends past the circle.
        path.addCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, DrawPath.PathDirection.CW);
        path.moveTo(bounds.right, bounds.top);
        path.lineTo(bounds.left, bounds.bottom);
        canvas.drawPath(path, strokePaint);
    }

    private void drawPlusSign(Canvas2 canvas) {
        // Both arms use half the width, so the vertical arm's length equals the width whatever the
        // bounds' height is.
        float halfWidth = bounds.width() / 2f;
        canvas.drawLine(bounds.exactCenterX() - halfWidth, bounds.exactCenterY(), bounds.exactCenterX() + halfWidth, bounds.exactCenterY(), strokePaint);
        canvas.drawLine(bounds.exactCenterX(), bounds.exactCenterY() - halfWidth, bounds.exactCenterX(), bounds.exactCenterY() + halfWidth, strokePaint);
    }

    private void drawProduct(Canvas2 canvas) {
        // Fills the outline of two legs and a top bar: each leg is two strokes thick, set in by
        // one stroke, and its foot flares out to five strokes; with stroke 2 the left leg spans
        // x+2 to x+6 and its foot reaches x+10.
        int strokeWidth3 = strokeWidth * 3;
        int strokeWidth5 = strokeWidth * 5;
        strokePaint.setStrokeWidth(0);
        strokePaint.setStyle(DrawPaint.Alignment.FILL_AND_STROKE);
        path.reset();
        path.moveTo(bounds.left, bounds.top);
        path.lineTo(bounds.left + strokeWidth, bounds.top + strokeWidth);
        path.lineTo(bounds.left + strokeWidth, bounds.bottom - strokeWidth);
        path.lineTo(bounds.left, bounds.bottom);
        path.lineTo(bounds.left + strokeWidth5, bounds.bottom);
        path.lineTo(bounds.left + strokeWidth3, bounds.bottom - strokeWidth);
        path.lineTo(bounds.left + strokeWidth3, bounds.top + strokeWidth);
        path.lineTo(bounds.right - strokeWidth3, bounds.top + strokeWidth);
        path.lineTo(bounds.right - strokeWidth3, bounds.bottom - strokeWidth);
        path.lineTo(bounds.right - strokeWidth5, bounds.bottom);
        path.lineTo(bounds.right, bounds.bottom);
        path.lineTo(bounds.right - strokeWidth, bounds.bottom - strokeWidth);
        path.lineTo(bounds.right - strokeWidth, bounds.top + strokeWidth);
        path.lineTo(bounds.right, bounds.top);
        path.close();
        canvas.drawPath(path, strokePaint);
    }

    private void drawRightArrow(Canvas2 canvas) {
        // The arrowhead arms run back a quarter of the width at 45°; width 40 gives 10 px arms
        // above and below the shaft.
        float rightOffset = bounds.width() / 4f;
        path.reset();
        path.moveTo(bounds.left, bounds.exactCenterY());
        path.lineTo(bounds.right, bounds.exactCenterY());
        path.moveTo(bounds.right - rightOffset, bounds.exactCenterY() - rightOffset);
        path.lineTo(bounds.right, bounds.exactCenterY());
        path.lineTo(bounds.right - rightOffset, bounds.exactCenterY() + rightOffset);
        canvas.drawPath(path, strokePaint);
    }

    // the right brace is the left brace mirrored horizontally
    private void drawRightCurlyBrace(Canvas2 canvas) {
        canvas.save();
        transformCanvas(canvas);
        drawCurlyBrace(canvas);
        canvas.restore();
    }

    private void transformCanvas(Canvas2 canvas) {
        // Mirrors around the whole view's center rather than the padded bounds; because brackets
        // have zero padding, the bounds map onto themselves.
        canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
    }

    private void drawRightParenthesis(Canvas2 canvas) {
        // Shifts the bounds left by 30% of the width and draws the right half of the oval,
        // sweeping 180° from the top (−90°).
        bounds.offset(-0.3f * bounds.width(), 0);
        canvas.drawArc(bounds, -90, 180, false, strokePaint);
    }

    private void drawRightSquareBracket(Canvas2 canvas) {
        // Same as the left bracket, but the serifs run from the center to the left edge.
        canvas.drawLine(bounds.exactCenterX(), bounds.top, bounds.exactCenterX(), bounds.bottom, strokePaint);
        canvas.drawLine(bounds.exactCenterX(), bounds.top, bounds.left, bounds.top, strokePaint);
        canvas.drawLine(bounds.exactCenterX(), bounds.bottom, bounds.left, bounds.bottom, strokePaint);
    }

    private void drawSlash(Canvas2 canvas) {
        // Insets both ends by one stroke so the round or square stroke ends stay inside the
        // bounds.
        canvas.drawLine(bounds.left + strokeWidth, bounds.bottom - strokeWidth, bounds.right - strokeWidth, bounds.top + strokeWidth, strokePaint);
    }

    private void drawSlashDot(Canvas2 canvas) {
        // The line rises from near the bottom right by the font's bottom-minus-top span to the
        // left side at the text baseline height; a filled dot of radius one stroke then sits at
        // the line's right x, half a stroke above that baseline.
        DrawPaint.FontMetricsData mMetrics = mContext.getLayoutCache().getMetrics(textPaint);
        float lineStartX = bounds.right;
        float lineStartY = bounds.bottom;
        float rightOffset = strokeWidth;
        lineStartX -= rightOffset;
        canvas.drawLine(lineStartX, lineStartY - (mMetrics.bottom - mMetrics.top), bounds.left + rightOffset, lineStartY - mMetrics.bottom, strokePaint);
        strokePaint.setStyle(DrawPaint.Alignment.FILL);
        canvas.drawCircle(lineStartX, lineStartY - mMetrics.bottom - strokeWidth / 2f, strokeWidth, strokePaint);
    }

    private void drawSummation(Canvas2 canvas) {
        // Despite their names, these hold one, half, two and three stroke widths respectively, and
        // the sigma outline is measured in them.
        int strokeWidth2 = strokeWidth;
        float strokeWidthH2 = strokeWidth2 / 2f;
        int strokeWidth4 = strokeWidth * 2;
        int strokeWidth6 = strokeWidth * 3;
        strokePaint.setStrokeWidth(0);
        strokePaint.setStyle(DrawPaint.Alignment.FILL_AND_STROKE);
        path.reset();

        // The outer edge runs from the top-left corner down to the center point and back to the
        // bottom-left, then along the bottom to the lower right serif, which rises four strokes.
        path.moveTo(bounds.left, bounds.top);
        path.lineTo(bounds.left, bounds.top + strokeWidth2);
        path.lineTo(bounds.exactCenterX(), bounds.exactCenterY());
        path.lineTo(bounds.left, bounds.bottom - strokeWidth2);
        path.lineTo(bounds.left, bounds.bottom);
        path.lineTo(bounds.right - strokeWidth2, bounds.bottom);

        path.lineTo(bounds.right, bounds.bottom - 4 * strokeWidth);
        path.lineTo(bounds.right - strokeWidthH2, bounds.bottom - 4 * strokeWidth - strokeWidthH2);
        // The inner edge returns along the bottom bar two strokes up, climbs to just right of and
        // above the center, and goes to the top bar one stroke down.
        path.lineTo(bounds.right - strokeWidth4, bounds.bottom - strokeWidth4);
        path.lineTo(bounds.left + strokeWidth4 + strokeWidthH2, bounds.bottom - strokeWidth4);
        path.lineTo(bounds.exactCenterX() + strokeWidth4, bounds.exactCenterY() - strokeWidth2);

        path.lineTo(bounds.left + strokeWidth6, bounds.top + strokeWidth2);
        path.lineTo(bounds.right - strokeWidth6, bounds.top + strokeWidth2);
        // The top-right serif drops four strokes, and closing the path returns to the top-left
        // corner.
        path.lineTo(bounds.right - strokeWidthH2, bounds.top + 4 * strokeWidth + strokeWidthH2);

        path.lineTo(bounds.right, bounds.top + 4 * strokeWidth);
        path.lineTo(bounds.right - strokeWidth2, bounds.top);
        path.close();
        canvas.drawPath(path, strokePaint);
    }

    private void drawText(Canvas2 canvas) {
        // The baseline is placed so the font's bottom metric lands on the bounds' bottom, keeping
        // descenders inside; the text starts at the left padding.
        DrawPaint.FontMetricsData mMetrics = mContext.getLayoutCache().getMetrics(textPaint);
        float baseY = bounds.bottom - mMetrics.bottom;
        canvas.drawText(text, 0, text.length(), bounds.left, baseY, textPaint);
    }

    private void drawVerticalLine(Canvas2 canvas) {
        path.reset();
        path.moveTo(bounds.exactCenterX(), bounds.top);
        path.lineTo(bounds.exactCenterX(), bounds.bottom);
        canvas.drawPath(path, strokePaint);
    }

    /**
     * Only stores the value, so the paint, padding and fixed sizes for a new type take effect on
     * the next initPaint. It is final because a constructor calls it.
     */
    public final void setType(TokenType type) {
        this.type = type;
    }

    /**
     * Passing null switches back to the computed baseline.
     */
    public void setBaseline(Integer baseline) {
        this.baseline = baseline;
    }

    /**
     * Measures the view from its text, paddings and fixed size limits and stores the result with
     * {@link #setMeasuredDimension(int, int)}.
     *
     * @param widthMeasureSpec  horizontal space requirements as imposed by the parent
     * @param heightMeasureSpec vertical space requirements as imposed by the parent
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureUtils.MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureUtils.MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureUtils.MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureUtils.MeasureSpec.getSize(heightMeasureSpec);
        int width;
        int height;

        // 1073741824: exact size, Integer.MIN_VALUE: at most the given size
        if (wMode == 1073741824) {
            width = wSize;
        } else {
            // Compute the width
            width = Math.max(Math.max(Math.min((int) textPaint.measureText(text, 0, text.length()) + getLeftPadding() + getRightPadding(), maxWidth), minWidth), getTopOffset());
            if (wMode == Integer.MIN_VALUE) {
                width = Math.min(wSize, width);
            }
        }

        if (hMode == 1073741824) {
            height = hSize;
        } else {
            // For an AT_MOST spec, the natural size is capped by the parent's size; for an
            // unspecified mode it is used as computed.
            height = computeHeight();
            if (hMode == Integer.MIN_VALUE) {
                height = Math.min(height, hSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setShowTopLine(boolean value) {
        showTopLine = value;
    }

    public void setText(String txt) {
        text = txt;
    }

    /**
     * force set both minWidth and maxWidth
     *
     * @param width Width in px
     */
    public void setFixedWidth(int width) {
        minWidth = width;
        maxWidth = width;
    }

    /**
     * Invalidate any cache
     */
    @Override
    public void invalidateCache() {
        // Rebuilding the paints after the cache is cleared reapplies the type's sizes and padding.
        super.invalidateCache();
        initPaint();
    }

    @Override
    public void initPaint() {
        super.initPaint();
        // mBaseOffset sets the font size, stroke width and padding for the current type.
        applyTypeSize(mBaseOffset);
    }

    @Override
    public Token getElement() {
        return element;
    }

    @Override
    public int getBaseline() {
        if (baseline != null) {
            return baseline;
        }
        // This is the vertical middle of the padded area, (paddingTop + measuredHeight −
        // paddingBottom) / 2; for height 40 with padding 4 on top and 2 at the bottom it gives (40
        // − 2 + 4) / 2 = 21.
        return (getMeasuredHeight() - getPaddingBottom() + getPaddingTop()) / 2;
    }

    @Override
    public String toString() {
        if (element != null) {
            // Element details are added only when an element exists, so the element's getType is
            // never called on null.
            return super.toString() + " type=" + type + " text=" + text + " " + element + " " + element.getType();
        }
        return super.toString() + " type=" + type + " text=" + text;
    }

    /**
     * Pre-defined categories for different views
     */
    public enum TokenType {
        // @formatter:off
        EMPTY,              // 0x0
        /**
         * TEXT is the default type and the one forced for element views; it draws the string.
         */
        TEXT,               // 0x1
        LEFT_PARENTHESES,   // 0x2
        LEFT_SQR_BRACKET,   // 0x3
        LEFT_CURLY_BRACE,   // 0x4
        RIGHT_CURLY_BRACE,  // 0x5
        RIGHT_PARENTHESES,  // 0x6
        RIGHT_SQR_BRACKET,  // 0x7
        PLUS,               // 0x8
        MINUS,              // 0x9
        MULTIPLY,           // 0xa
        DOT,                // 0xb
        SLASH,              // 0xc
        HORIZONTAL_LINE,    // 0xd
        VERTICAL_LINE,      // 0xe
        /**
         * Reserves half a space of width in the current font and draws nothing.
         */
        HAFT_SPACE,         // 0xf
        SUMMATION,          // 0x10
        PRODUCT,            // 0x11
        RIGHT_ARROW,        // 0x12
        SLASH_DOT,          // 0x13
        EMPTY_BLOCK,        // 0x14
        FILL_BLOCK,         // 0x15
        BLOCK_AND_TEXT,     // 0x16
        /**
         * Gets a fixed stroke-based size plus symbol padding in applyTypeSize and a big-symbol
         * font size.
         */
        INTEGRAL,           // 0x17
        NULL_SIGN,          // 0x18
        // @formatter:on
    }
}
