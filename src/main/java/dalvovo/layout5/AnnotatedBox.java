/*
 * Stacks three boxes into one: a first box, a label drawn turned a quarter turn, and an optional
 * second box separated by a gap. The label and second box go above the first when vertical and
 * below it otherwise. The constructor folds the label's width and the second box's full size into
 * height or depth to match, and draw places each part accordingly.
 */
package dalvovo.layout5;

import dalvovo.geometry2.CanvasTransform;
import dalvovo.graphics.DrawContext;

public class AnnotatedBox extends Box {
    public final Box first;
    public final Box label;
    public final Box second;
    public final float gap;
    public final boolean vertical;

    public AnnotatedBox(Box f, Box l, Box s, float gp, boolean vert) {
        first = f;
        label = l;
        second = s;
        gap = gp;
        vertical = vert;
        width = f.getWidth();
        // Example, vertical, with first height 10, label width 4, second height 3 and depth 1, gap
        // 0.5: height is 10 + 4 + 3 + 1 + 0.5 = 18.5, while depth stays at the first box's depth.
        height = first.height + (vert ? label.getWidth() : 0) + (vert && second != null ? second.height + second.depth + gap : 0);
        depth = first.depth + (vert ? 0 : label.getWidth()) + (!vert && second != null ? second.height + second.depth + gap : 0);
    }

    @Override
    public void draw(DrawContext context, float x, float y) {
        drawFrame(context, x, y);
        first.draw(context, x, y);
        float verticalDependence = y - first.height - label.getWidth();
        label.setAscent(label.getHeight() + label.getDepth());
        label.setLeftOffset(0);
        if (vertical) {
            // The label is drawn turned by a quarter turn.
            double labelX = x + .75 * (label.height + label.depth);
            CanvasTransform t = context.save();
            context.translate(labelX, verticalDependence);
            context.rotate(Math.PI / 2);
            label.draw(context, 0, 0);
            // Restoring the saved transform keeps the rotation off the second box drawn next.
            context.restore(t);
            if (second != null) {
                second.draw(context, x, verticalDependence - gap - second.depth);
            }
        }
        float labelVert = y + first.depth;
        if (!vertical) {
            double labelX = x + .75 * (label.getHeight() + label.depth);
            CanvasTransform t = context.save();
            context.translate(labelX, labelVert);
            context.rotate(Math.PI / 2);
            label.draw(context, 0, 0);
            context.restore(t);
            labelVert += label.getWidth();
            if (second != null) {
                second.draw(context, x, labelVert + gap + second.height);
            }
        }
    }

    @Override
    public int getBaseline() {
        return first.getBaseline();
    }
}
