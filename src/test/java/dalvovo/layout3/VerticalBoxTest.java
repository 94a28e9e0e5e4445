package dalvovo.layout3;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import dalvovo.layout2.FormulaLayoutContext;

/**
 * The fraction rule (FractionBox stacks numerator, bar and denominator in a VerticalBox, centred,
 * baseline on the bar): the group is as wide as the wider term, the bar spans it, each term is
 * centred, and the group's baseline is the bar's.
 */
public class VerticalBoxTest {

    /** A box of a given size that takes an exact size when it is given one. */
    static class FixedView extends View2 {
        private final int w;
        private final int h;

        FixedView(FormulaLayoutContext context, int w, int h) {
            super(context);
            this.w = w;
            this.h = h;
        }

        @Override
        public void onMeasure(int widthSpec, int heightSpec) {
            int width = MeasureUtils.MeasureSpec.getMode(widthSpec) == MeasureUtils.MeasureSpec.EXACTLY
                    ? MeasureUtils.MeasureSpec.getSize(widthSpec) : w;
            int height = MeasureUtils.MeasureSpec.getMode(heightSpec) == MeasureUtils.MeasureSpec.EXACTLY
                    ? MeasureUtils.MeasureSpec.getSize(heightSpec) : h;
            setMeasuredDimension(width, height);
        }

        @Override
        public int getBaseline() {
            return getMeasuredHeight() / 2;
        }
    }

    @Test
    public void fractionIsCentredAndBarSpansTheWiderTerm() {
        FormulaLayoutContext context = new FormulaLayoutContext(dip -> dip);
        FixedView numerator = new FixedView(context, 30, 10);
        FixedView bar = new FixedView(context, 5, 2);
        bar.setLayoutParams(new LayoutParams.Dimension(-1, -2));
        FixedView denominator = new FixedView(context, 50, 12);

        VerticalBox fraction = new VerticalBox(context);
        fraction.addView(numerator);
        fraction.addView(bar);
        fraction.addView(denominator);
        fraction.setGravity(Gravity.CENTER_HORIZONTAL);
        fraction.setBaselineAlignedChild(1);

        int unspecified = MeasureUtils.MeasureSpec.makeMeasureSpec(0, MeasureUtils.MeasureSpec.UNSPECIFIED);
        fraction.measure(unspecified, unspecified);
        fraction.layout(0, 0, fraction.getMeasuredWidth(), fraction.getMeasuredHeight());

        assertEquals(50, fraction.getMeasuredWidth());
        assertEquals(24, fraction.getMeasuredHeight());
        assertEquals(10, numerator.getLeft());
        assertEquals(0, numerator.getTop());
        assertEquals(50, bar.getWidth());
        assertEquals(10, bar.getTop());
        assertEquals(0, denominator.getLeft());
        assertEquals(12, denominator.getTop());
        // bar top 10 plus the bar's own baseline 1
        assertEquals(11, fraction.getBaseline());
    }

    @Test
    public void baselineOfABottomAlignedGroupIsItsChildsBaseline() {
        FormulaLayoutContext context = new FormulaLayoutContext(dip -> dip);
        FixedView numerator = new FixedView(context, 30, 10);
        FixedView bar = new FixedView(context, 30, 2);

        VerticalBox group = new VerticalBox(context);
        group.addView(numerator);
        group.addView(bar);
        group.setPadding(3, 3, 3, 3);
        group.setGravity(Gravity.BOTTOM);
        group.setBaselineAlignedChild(1);

        int unspecified = MeasureUtils.MeasureSpec.makeMeasureSpec(0, MeasureUtils.MeasureSpec.UNSPECIFIED);
        group.measure(unspecified, unspecified);
        group.layout(0, 0, group.getMeasuredWidth(), group.getMeasuredHeight());

        assertEquals(13, bar.getTop());
        // bar top 13 plus the bar's own baseline 1
        assertEquals(14, group.getBaseline());
    }
}
