package com.dalmefen.calculator.material.view;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import dalvovo.app.ExpressionChars;

/**
 * Maps keyboard operators to display symbols and drops operator input that would break the
 * expression.
 */
public class OperatorFilteringEditable extends SpannableStringBuilder {
    public static final char[] asciiOperators = new char[] {'-', '*', '/'};
    public static final char[] unicodeOperators = new char[] {'\u2212', '\u00d7', '\u00f7'}; // The subtraction sign is different than the keyboard's minus sign

    public boolean replacing = false;

    public OperatorFilteringEditable(CharSequence text) {
        super(text);
    }

    /**
     * Lets a TextView build its text buffer as this class.
     */
    public static class EditableFactory extends android.text.Editable.Factory {
        @Override
        public Editable newEditable(CharSequence source) {
            return new OperatorFilteringEditable(source);
        }
    }

    public final SpannableStringBuilder replaceFiltered(int start, int end, String tb) {
        // Replace the keyboard operators by their display symbols
        for(int i = asciiOperators.length - 1 ; i >= 0 ; i--)
            tb = tb.replace(asciiOperators[i], unicodeOperators[i]);

        // Only single-character input is filtered. Longer text gets the operator mapping only.
        if(tb.length() == 1) {
            char c = tb.charAt(0);
            // Skip any input of two points if the last in the same "block" has already a point
            if(c == '.') {
                // Walks back over digits. If a point comes before them, the number already has
                // one, so "3.14" followed by "." is dropped.
                int index = start - 1;
                while(index >= 0 && ExpressionChars.isDigit(charAt(index))) {
                    index--;
                }
                if(index >= 0 && charAt(index) == '.')
                    return super.replace(start, end, "");
            }

            // Skip a second minus sign
            char lastC = start > 0 ? charAt(start - 1) : '\0';
            if(c == '\u2212' && lastC == '\u2212') {
                return super.replace(start, end, "");
            }

            // Skip a leading operator other than the minus sign
            else if(start == 0 && ExpressionChars.isOperator(c) && c != '\u2212') {
                return super.replace(start, end, "");
            }

            // Replace the operators right before a new operator
            if(ExpressionChars.isOperator(c) && c != '\u2212')
                while(ExpressionChars.isOperator(lastC)) {
                    if(start == 1) {
                        return super.replace(start, end, "");
                    } else {
                        start--;
                        lastC = start > 0 ? charAt(start - 1) : '\0';
                    }
                }
        }

        SpannableStringBuilder sb = super.replace(start, end, tb);
        return sb;
    }

    @Override
    public SpannableStringBuilder replace(int start, int end, CharSequence tb, int tbstart, int tbend) {
        // super.replace comes back through this override. The flag lets those inner calls through
        // unfiltered, and finally resets it even if they throw.
        if(replacing) {
            return super.replace(start, end, tb, tbstart, tbend);
        }
        replacing = true;
        try {
            String tb2 = tb.subSequence(tbstart, tbend).toString();
            return replaceFiltered(start, end, tb2);
        } finally {
            replacing = false;
        }
    }
}
