/*
 * Supplies key labels by view id; labelAt is the only method an implementation must provide. The
 * other methods build placeholder expression lists. Several of them read the cursor-style
 * preference on every call and return a filled block when the style is BLOCK, and a symbol
 * placeholder otherwise.
 */
package dalvovo.key;

import dalvovo.filetype.CursorStyle;
import dalvovo.evaluation.Symbols;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression.BlockTokenFactory;
import dalvovo.expression5.ExpressionList;
import dalvovo.settings2.AppPreferences;

public interface ButtonSource {

    // Label for the button with the given view id.
    ButtonLabel labelAt(int id);

    /**
     * Returns placeholder A unless the cursor style is BLOCK. It differs from secondaryLabel only
     * in that placeholder.
     */
    default ExpressionList defaultLabel() {
        if (AppPreferences.getInstance().getCursorStyle() == CursorStyle.BLOCK) {
            return ExpressionList.wrap(BlockTokenFactory.filledBlock());
        } else {
            return ExpressionList.wrap(Symbols.placeholderA());
        }
    }

    default ExpressionList withLabel(ExpressionList label) {
        // Passes null as the first argument and the given list as the subscript.
        return ExpressionBuilder.buildSubscripted(null, label);
    }

    default ExpressionList block() {
        // Ignores the cursor-style preference and always returns a filled block.
        return ExpressionList.wrap(BlockTokenFactory.filledBlock());
    }

    default ExpressionList secondaryLabel() {
        if (AppPreferences.getInstance().getCursorStyle() == CursorStyle.BLOCK) {
            return ExpressionList.wrap(BlockTokenFactory.filledBlock());
        } else {
            return ExpressionList.wrap(Symbols.placeholderB());
        }
    }

    default ExpressionList shiftLabel() {
        // Always returns placeholder B, even in BLOCK style, unlike secondaryLabel.
        return ExpressionList.wrap(Symbols.placeholderB());
    }

    default ExpressionList alphaLabel() {
        if (AppPreferences.getInstance().getCursorStyle() == CursorStyle.BLOCK) {
            return ExpressionList.wrap(BlockTokenFactory.filledBlock());
        } else {
            // Placeholder M is used only when the cursor style is not BLOCK.
            return ExpressionList.wrap(Symbols.placeholderM());
        }
    }
}
