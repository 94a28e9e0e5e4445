/*
 * Creates the views for single tokens, plus one compound view. createNode picks the view class and
 * displayed text from the token's type and class. It hands variable tokens to createVariableNode,
 * which may draw an assigned value in a framed box, and uses the square bracket factories for term
 * brackets with text. Separators, the decimal point and the division and multiplication signs take
 * their text from the context's FormatSettings. addIntegralNode and createVariableNode call back
 * into MathListBuilder.buildNodes for nested token lists.
 */
package dalvovo.layout;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import dalvovo.operator.OperatorType;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Constant;
import dalvovo.expr.BracketTokenUtil;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.layout2.FormulaLayoutContext;
import dalvovo.layout3.Alignment;
import dalvovo.layout3.VerticalBox;
import dalvovo.layout3.FormulaTextView;
import dalvovo.layout3.LayoutParams;
import dalvovo.layout3.TermView;
import dalvovo.layout3.HorizontalBox;
import dalvovo.layout3.View2;
import dalvovo.math.BaseOperator;
import dalvovo.graphics.BoundsRectF;

public class NodeFactory {

    /**
     * Used for EMPTY_BLOCK tokens: the text □ picks the empty block kind and ■ the filled kind,
     * while any other text is shown as is with the block-and-text kind.
     */
    private static FormulaTextView createBlockNode(FormulaLayoutContext context, Token token) {
        FormulaTextView node = new FormulaTextView(context, token);
        if (token.describe().equals("□")) {
            node.setType(FormulaTextView.TokenType.EMPTY_BLOCK);
            node.setText("8");
        } else if (token.describe().equals("■")) {
            node.setType(FormulaTextView.TokenType.FILL_BLOCK);
            node.setText("8");
        } else {
            node.setType(FormulaTextView.TokenType.BLOCK_AND_TEXT);
            node.setText(token.describe());
        }
        return node;
    }

    public static FormulaTextView createHorizontalLine(FormulaLayoutContext context) {
        FormulaTextView node = new FormulaTextView(context);
        node.setType(FormulaTextView.TokenType.HORIZONTAL_LINE);
        node.setLayoutParams(new LayoutParams.Dimension(-1, -2));
        return node;
    }

    public static View2 createLeftCurlyBrace(FormulaLayoutContext context, Token token) {
        FormulaTextView node = new FormulaTextView(context, token);
        node.setType(FormulaTextView.TokenType.LEFT_CURLY_BRACE);
        node.setLayoutParams(new LayoutParams.Dimension(-2, -1));
        node.setText("{");
        return node;
    }

    /**
     * The parenthesis and square bracket views get view id 150, which the curly brace views do
     * not.
     */
    public static FormulaTextView createLeftParenthesis(FormulaLayoutContext context, Token token) {
        FormulaTextView node = new FormulaTextView(context, token);
        node.setType(FormulaTextView.TokenType.LEFT_PARENTHESES);
        node.setLayoutParams(new LayoutParams.Dimension(-2, -1));
        node.setText("(");
        node.setViewId(150);
        return node;
    }

    public static FormulaTextView createLeftBracket(FormulaLayoutContext context, Token token) {
        FormulaTextView node = new FormulaTextView(context, token);
        node.setType(FormulaTextView.TokenType.LEFT_SQR_BRACKET);
        node.setLayoutParams(new LayoutParams.Dimension(-2, -1));
        node.setText("[");
        node.setViewId(150);
        return node;
    }

    public static FormulaTextView createNullSign(FormulaLayoutContext context) {
        FormulaTextView node = new FormulaTextView(context);
        node.setLayoutParams(new LayoutParams.Dimension(-2, -2));
        node.setText("∅");
        node.setType(FormulaTextView.TokenType.NULL_SIGN);
        return node;
    }

    public static View2 createRightCurlyBrace(FormulaLayoutContext context, Token token) {
        FormulaTextView node = new FormulaTextView(context, token);
        node.setType(FormulaTextView.TokenType.RIGHT_CURLY_BRACE);
        node.setLayoutParams(new LayoutParams.Dimension(-2, -1));
        node.setText("}");
        return node;
    }

    public static FormulaTextView createRightParenthesis(FormulaLayoutContext context, Token token) {
        FormulaTextView node = new FormulaTextView(context, token);
        node.setType(FormulaTextView.TokenType.RIGHT_PARENTHESES);
        node.setLayoutParams(new LayoutParams.Dimension(-2, -1));
        node.setText(")");
        node.setViewId(150);
        return node;
    }

    public static FormulaTextView createRightBracket(FormulaLayoutContext context, Token token) {
        FormulaTextView node = new FormulaTextView(context, token);
        node.setType(FormulaTextView.TokenType.RIGHT_SQR_BRACKET);
        node.setLayoutParams(new LayoutParams.Dimension(-2, -1));
        node.setText("]");
        node.setViewId(150);
        return node;
    }

    /**
     * Chooses among three looks by the value stored under the symbol name in the context and by
     * the flags. With no value, or an empty one, it is a plain text view. With a value but neither
     * display flag it is a plain view, filled when highlighting is asked for. Otherwise the value
     * itself is laid out in a framed vertical box, with the name added below it only for
     * DISPLAY_VARIABLE_VALUE_WITH_VARNAME.
     */
    private static View2 createVariableNode (BaseExpression element, FormulaLayoutContext context, EnumSet<BuildFlag> flags) {
        // A null set is read as no flags; without this the contains calls below would throw.
        if (flags == null) {
            flags = MathListBuilder.noFlags;
        }
        String text = element.symbolName();
        ExpressionList assignedValue = context.getVariables().get(text);
        if (assignedValue == null || assignedValue.isEmpty()) {
            FormulaTextView node = new FormulaTextView(context, element);
            // █ picks the filled block kind only on this unassigned path.
            if (element.describe().equals("█")) {
                node.setType(FormulaTextView.TokenType.FILL_BLOCK);
            }
            if (element.getAttrs().isDrawOverline()) {
                node.setShowTopLine(true);
            }
            return node;
        } else {
            if (!flags.contains(BuildFlag.DISPLAY_VARIABLE_VALUE_WITH_VARNAME) && !flags.contains(BuildFlag.DISPLAY_VARIABLE_VALUE_NO_VARNAME)) {
                FormulaTextView node = new FormulaTextView(context, element);
                if (flags.contains(BuildFlag.HIGHLIGHT_ASSIGNED_VARIABLE)) {
                    node.setShowFill(true);
                }
                if (element.getAttrs().isDrawOverline()) {
                    node.setShowTopLine(true);
                }
                return node;
            }
            // The value is laid out with no flags, so variables inside it are shown by name and
            // never expanded in turn. This also keeps a value that names its own variable from
            // recursing.
            HorizontalBox stackBox = new HorizontalBox(context, MathListBuilder.buildNodes(context, assignedValue, MathListBuilder.noFlags));
            List<View2> refs = new ArrayList<>();
            refs.add(stackBox);
            if (flags.contains(BuildFlag.DISPLAY_VARIABLE_VALUE_WITH_VARNAME)) {
                FormulaTextView fte = new FormulaTextView(context, element);
                fte.setExtraOffset(2);
                fte.setShowFill(true);
                refs.add(fte);
            }
            VerticalBox filledStack = new VerticalBox(context, refs);
            // Frame sizes follow the stroke width that the context resolves for the view's base
            // offset, so they are set in the listener. With a stroke width of 2, the padding is 6
            // left, right and bottom and 0 on top, and the insets are 2, -2, 2, 2.
            filledStack.addListener((v) -> {
                int strokeWidth = filledStack.getContext().resolveDimension(FormulaLayoutContext.Key.STROKE_WIDTH, v.getBaseOffset());
                int wNsh = 3*strokeWidth;
                filledStack.setPadding(wNsh, 0, wNsh, wNsh);
                filledStack.setInsets(new BoundsRectF(strokeWidth, -strokeWidth, strokeWidth, strokeWidth));
            });
            // Child 0 is the value row, so the box's baseline comes from the value rather than
            // from the name.
            filledStack.setBaselineAlignedChild(0);
            filledStack.setGravity(1);
            filledStack.setSourceExpression(element);
            filledStack.setShowFill(true);
            filledStack.setShowStroke(true);
            filledStack.setExtraOffset(2);
            return filledStack;
        }

    }

    /**
     * Checks run in order: empty blocks, repeating-decimal brackets, term brackets with text, then
     * the token's class. Last comes its type, for symbols whose drawing or text is fixed here.
     */
    public static View2 createNode(FormulaLayoutContext context, Token token, EnumSet<BuildFlag> flags) {
        if (token.getType() == OperatorType.EMPTY_BLOCK) {
            return NodeFactory.createBlockNode(context, token);
        }
        switch (token.getType()) {
            // The repeating-decimal brackets show no text of their own; the close becomes the
            // HAFT_SPACE kind.
            case B_REPEAT_DECIMAL_OPEN: {
                FormulaTextView node = new FormulaTextView(context, token);
                node.setType(FormulaTextView.TokenType.EMPTY);
                node.setText("");
                return node;
            }
            case B_REPEAT_DECIMAL_CLOSE: {
                FormulaTextView node = new FormulaTextView(context, token);
                node.setType(FormulaTextView.TokenType.HAFT_SPACE);
                node.setText("");
                return node;
            }
            default: {
                // Term brackets with empty text fall through and become ordinary views.
                if (token.getType() == OperatorType.B_TERM_OPEN && !token.describe().isEmpty()) {
                    return createLeftBracket(context, token);
                } else if(token.getType() == OperatorType.B_TERM_CLOSE && !token.describe().isEmpty()) {
                    return createRightBracket(context, token);
                }
                FormulaTextView node;
                if (token instanceof BaseOperator) {
                    node = new TermView(context, token);
                } else {
                    node = new FormulaTextView(context, token);
                    if (token instanceof Constant) {
                        // Constants get right padding equal to the context's horizontal symbol
                        // padding, keeping the other three sides.
                        node.addListener((thiz) -> {
                            int hor = thiz.getContext().resolveDimension(FormulaLayoutContext.Key.HOR_SYMBOL_PADDING, thiz.getBaseOffset());
                            thiz.setPadding(thiz.getPaddingLeft(), thiz.getPaddingTop(), hor, thiz.getPaddingBottom());
                        });
                    } else if (token instanceof BaseExpression) {
                        // Returns at once, so the type switch below never applies to variable
                        // tokens.
                        return createVariableNode((BaseExpression) token, context, flags);
                    }
                }
                // Applies to operator views and plain views alike; types not listed return the
                // view with its text left as built.
                switch (token.getType()) {
                    case B_ABS_OPEN:
                    case B_ABS_CLOSE:
                        node.setLayoutParams(new LayoutParams.Dimension(-2, -1));
                        node.setType(FormulaTextView.TokenType.VERTICAL_LINE);
                        node.setText(".");
                        return node;
                    case OPERATOR_DOT_PRODUCT:
                        node.setType(FormulaTextView.TokenType.DOT);
                        node.setText("M");
                        return node;
                    case OPERATOR_RULE:
                    case OPERATOR_STORE:
                        node.setType(FormulaTextView.TokenType.RIGHT_ARROW);
                        node.setText("->");
                        return node;
                    case OPERATOR_REPLACE_ALL:
                        node.setType(FormulaTextView.TokenType.SLASH_DOT);
                        node.setText("/");
                        return node;
                    case TERM_SEPARATOR:
                        node.setText(", ");
                        return node;
                    // The decimal point comes from the same FormatSettings getter that
                    // formatNumber uses.
                    case DECIMAL_SEPARATOR:
                        node.setText(context.getFormatSettings().getDecimalSeparator());
                        return node;
                    case OPERATOR_DIV:
                        node.setText(context.getFormatSettings().getDivideSymbol());
                        return node;
                    case OPERATOR_MUL:
                        node.setText(context.getFormatSettings().getMultiplySymbol());
                        return node;
                }
                return node;
            }
        }
    }

    /**
     * Builds the view for a FUNC_C token. It takes the tokens bracketed by B_INT_OPEN and
     * B_INT_CLOSE after the token. From position 1 of those it takes the group bracketed by
     * B_TERM_OPEN and B_TERM_CLOSE and lays it out recursively with the same flags. That group
     * goes below the operator's view, all in one horizontal box.
     */
    public static int addIntegralNode (FormulaLayoutContext context2, ExpressionList expressions, ArrayList<View2> nodes, Token currentToken, int idx, EnumSet<BuildFlag> flags) {
        ExpressionList procedure = BracketTokenUtil.extractForward(expressions, idx+1, OperatorType.B_INT_OPEN, OperatorType.B_INT_CLOSE);
        ExpressionList termList = BracketTokenUtil.extractForward(procedure, 1, OperatorType.B_TERM_OPEN, OperatorType.B_TERM_CLOSE);

        List<View2> items = new ArrayList<>(4);
        FormulaTextView operatorNode = new FormulaTextView(context2, currentToken);
        items.add(operatorNode);

        HorizontalBox padded = new HorizontalBox(context2, MathListBuilder.buildNodes(context2, termList, flags));
        padded.setAlignment(Alignment.BELOW_THE_PREVIOUS);
        padded.setExtraOffset(3);
        items.add(padded);

        HorizontalBox n = new HorizontalBox(context2, items);
        nodes.add(n);
        // buildNodes adds one to this, so with idx 3 and a five-token group, reading resumes at
        // index 9.
        return idx + procedure.size();
    }

}
