/*
 * Turns a tree of layout views (View2) into a LaTeX string. toTex checks the runtime class of a
 * view and hands it to one private method per box kind. Each of these methods picks child views at
 * fixed positions and recurses through toTex or joinTerms. Leaf tokens reach symbol, which looks
 * them up in the tables filled by the constructor and otherwise falls back to \text or
 * \operatorname markup. Numbers pass through formatNumber, which formats them with MathListBuilder
 * and the view context's FormatSettings. The tables are public, non-final fields, so changes made
 * after construction affect every later conversion.
 */
package dalvovo.latex2;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;
import java.util.TreeMap;
import java.util.function.Function;

import dalvovo.mathnames.OutputNames;
import dalvovo.statistics.VariableFactory;
import dalvovo.operator.OperatorType;
import dalvovo.brackets.BracketToken;
import dalvovo.evaluation.Constant;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluation.Valued;
import dalvovo.evaluation.BaseExpression;
import dalvovo.builtin.SyntaxStrings;
import dalvovo.errors.ExtendedException;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.constant.DigitToken;
import dalvovo.constant.NumberToken;
import dalvovo.layout.MathListBuilder;
import dalvovo.layout2.FormatSettings;
import dalvovo.layout3.AbsBlock;
import dalvovo.layout3.Alignment;
import dalvovo.layout3.NumericDerivativeBox;
import dalvovo.layout3.FormulaTextView;
import dalvovo.layout3.FractionBox;
import dalvovo.layout3.ConditionalExpressionBox;
import dalvovo.layout3.IntegralBlock;
import dalvovo.layout3.LimitBox;
import dalvovo.layout3.MixedFractionBox;
import dalvovo.layout3.LoopView;
import dalvovo.layout3.MatrixView;
import dalvovo.layout3.RadicalBox;
import dalvovo.layout3.PiecewiseView;
import dalvovo.layout3.PrefixBox;
import dalvovo.layout3.RepeatDecimal;
import dalvovo.layout3.RowBox;
import dalvovo.layout3.Sqrt;
import dalvovo.layout3.Superscript;
import dalvovo.layout3.DerivativeBox;
import dalvovo.layout3.TermView;
import dalvovo.layout3.HorizontalBox;
import dalvovo.layout3.View2;
import dalvovo.layout3.ViewGroup2;
import dalvovo.latex4.ExportConfig;
import dalvovo.latex4.LatexEscaper;
import dalvovo.math.BaseOperator;
import dalvovo.util3.AppLog;
import dalvovo.vectors.NamedVector;
import dalvovo.vectors.VectorToken;

/**
 * Helps to convert View2 into LaTeX code
 */
public class TexFormatter {
  /**
   * Escapes user-visible names before they are put inside \text{} or \operatorname{} in symbol,
   * formatVariable, operator and formatNamedVariable.
   */
  protected final LatexEscaper escaper;
  /**
   * Keyed by operator type and checked first for ParsedFunction tokens; conditional also reads its
   * FUNC_CONDITIONAL_EXPRESSION entry as the command prefix.
   */
  public Map<OperatorType, String> functionNames;
  /**
   * Case-insensitive map keyed by the token's describe() text, so "SINH" and "sinh" both resolve
   * to \sinh; it is consulted only after functionNames misses.
   */
  public Map<String, String> namedFunctions;
  public Map<OperatorType, String> constants;
  /**
   * Case-insensitive map keyed by Constant.getName(), consulted in formatVariable after the
   * constants table.
   */
  public Map<String, String> sets;
  /**
   * Case-insensitive map keyed by symbolName(); keys differing only in case share one entry, and a
   * later put replaces the earlier value.
   */
  public Map<String, String> variableNames;
  public Map<OperatorType, String> bracketSymbols;
  public Map<OperatorType, String> operatorSymbols;
  public Map<OperatorType, String> miscSymbols;
  public Map<String, String> specialNames;
  private Map<Class<? extends View2>, Function<? extends View2, String>> handlers;
  /**
   * Supplies the exporter whose decimal separator is stored in miscSymbols.
   */
  private final ExportConfig settings;

  public TexFormatter(ExportConfig settings) {
    escaper = new LatexEscaper();
    functionNames = new HashMap<>();
    namedFunctions = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    constants = new HashMap<>();
    sets = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    variableNames = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    bracketSymbols = new HashMap<>();
    operatorSymbols = new HashMap<>();
    miscSymbols = new HashMap<>();
    specialNames = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    handlers = new HashMap<>();
    this.settings = settings;
    // Most command strings are padded with spaces so that a following letter cannot merge into the
    // control word, as in "\sin x" versus "\sinx".
    functionNames.put(OperatorType.FUN_SIN, " \\sin ");
    functionNames.put(OperatorType.FUN_COS, " \\cos ");
    functionNames.put(OperatorType.FUN_TAN, " \\tan ");
    functionNames.put(OperatorType.FUN_COT, " \\cot ");
    functionNames.put(OperatorType.FUN_SEC, " \\sec ");
    functionNames.put(OperatorType.FUN_CSC, " \\csc ");
    functionNames.put(OperatorType.FUN_ARCSIN, " \\arcsin ");
    functionNames.put(OperatorType.FUN_ARCCOS, " \\arccos ");
    functionNames.put(OperatorType.FUN_ARCTAN, " \\arctan ");
    functionNames.put(OperatorType.FUN_ARCCOT, " \\arccot ");
    functionNames.put(OperatorType.FUN_ARG, " \\arg ");
    functionNames.put(OperatorType.FUN_LOG10, " \\log ");
    functionNames.put(OperatorType.FUN_LIST, "\\operatorname{List} ");
    functionNames.put(
        OperatorType.FUNC_CONDITIONAL_EXPRESSION, "\\operatorname{conditionalexpression} ");

    namedFunctions.put("sinh", " \\sinh ");
    namedFunctions.put("cosh", " \\cosh ");
    namedFunctions.put("tanh", " \\tanh ");
    namedFunctions.put("coth", " \\coth ");
    namedFunctions.put("det", " \\det ");
    namedFunctions.put("min", " \\min ");
    namedFunctions.put("max", " \\max ");
    namedFunctions.put("ln", " \\ln ");
    namedFunctions.put(OutputNames.RelationName.randomReal, "\\operatorname{RandomReal} ");

    // Looked up by token type in formatVariable before sets and names, so a constant of these
    // types always prints as its symbol.
    constants.put(OperatorType.CONST_PI, " \\pi ");
    constants.put(OperatorType.CONST_INFINITY, " \\infty ");
    constants.put(OperatorType.CONST_I, " i ");
    constants.put(OperatorType.CONST_E, " e ");

    sets.put("Reals", "\\mathbb{R} ");
    sets.put("Integers", "\\mathbb{Z} ");
    sets.put("Complexes", "\\mathbb{C} ");


    // The variables e and i get a command built from SyntaxStrings.variable, which keeps them
    // apart from the constants e and i that print as plain letters.
    variableNames.put("e", " \\" + SyntaxStrings.variable + " {e}");
    variableNames.put("varE", " E ");
    variableNames.put("i", " \\" + SyntaxStrings.variable + " {i}");
    variableNames.put("varI", " I ");
    variableNames.put(VariableFactory.getMeanX().symbolName(), " \\overline{x}");
    variableNames.put(VariableFactory.getSumX().symbolName(), " \\sum{x}");
    variableNames.put(VariableFactory.getSumXSquare().symbolName(), " \\sum{x^2}");
    variableNames.put(VariableFactory.getSx().symbolName(), " \\text{Sx}");
    variableNames.put(VariableFactory.getStdDevX().symbolName(), " \\sigma\\text{x}");
    variableNames.put(VariableFactory.getSx1().symbolName(), " \\text{Sx1}");
    variableNames.put(VariableFactory.getSxp().symbolName(), " \\text{Sxp}");
    variableNames.put(VariableFactory.getItemCount().symbolName(), " \\text{n}");
    variableNames.put(VariableFactory.getMeanY().symbolName(), " \\overline{y}");
    variableNames.put(VariableFactory.getSumY().symbolName(), " \\sum{y}");
    variableNames.put(VariableFactory.getSumYSquare().symbolName(), " \\sum{y^2}");
    // This is the sample standard deviation measure for y
    variableNames.put(VariableFactory.getSampleStdDevY().symbolName(), " \\text{Sy}");
    variableNames.put(VariableFactory.getStdDevY().symbolName(), " \\sigma\\text{y}");
    variableNames.put(VariableFactory.getSumXY().symbolName(), " \\sum{xy}");
    variableNames.put(VariableFactory.getFirstQuartile().symbolName(), " Q_1");
    variableNames.put(VariableFactory.getMedian().symbolName(), " \\text{Med}");
    variableNames.put(VariableFactory.getThirdQuartile().symbolName(), " Q_3");
    variableNames.put(VariableFactory.getMinX().symbolName(), " \\text{minX}");
    variableNames.put(VariableFactory.getMaxX().symbolName(), " \\text{maxX}");
    variableNames.put(VariableFactory.getMinY().symbolName(), " \\text{minY}");
    variableNames.put(VariableFactory.getMaxY().symbolName(), " \\text{maxY}");

    variableNames.put(Symbols.createTheta().symbolName(), " \\theta");
    variableNames.put("varA", " \\text{varA}");
    variableNames.put("varB", " \\text{varB}");
    variableNames.put("varC", " \\text{varC}");
    variableNames.put("varD", " \\text{varD}");
    variableNames.put("varP", " \\text{varP}");
    variableNames.put("varepsilon", " \\varepsilon");

    variableNames.put("sProp1", " \\hat{p}_1 ");
    variableNames.put("sProp2", " \\hat{p}_2 ");
    variableNames.put(
        "varSquare",
        " \\square ");
    variableNames.put(
        "varblock",
        " \\block ");
    variableNames.put("vardelta", " \\Delta ");

    // Labels are mapped to themselves plus a space; a label equal to an earlier key, ignoring
    // case, replaces that entry.
    for (String symbol : VariableFactory.getLabels()) {
      variableNames.put(symbol, symbol+" ");
    }

    bracketSymbols.put(OperatorType.B_PARENTHESES_OPEN, " ( ");
    bracketSymbols.put(OperatorType.B_PARENTHESES_CLOSE, " ) ");
    bracketSymbols.put(OperatorType.B_LIST_OPEN, " \\left\\{ ");
    bracketSymbols.put(OperatorType.B_LIST_CLOSE, " \\right\\} ");
    bracketSymbols.put(OperatorType.B_ABS_OPEN, " \\left| ");
    bracketSymbols.put(OperatorType.B_ABS_CLOSE, " \\right| ");
    // Term, integral, superscript and square-root brackets map to a single space, so these
    // structural brackets leave no visible glyph in the output.
    bracketSymbols.put(OperatorType.B_TERM_OPEN, " ");
    bracketSymbols.put(OperatorType.B_TERM_CLOSE, " ");
    bracketSymbols.put(OperatorType.B_INT_OPEN, " ");
    bracketSymbols.put(OperatorType.B_INT_CLOSE, " ");
    bracketSymbols.put(OperatorType.B_SUPERSCRIPT_OPEN, " ");
    bracketSymbols.put(OperatorType.B_SUPERSCRIPT_CLOSE, " ");
    bracketSymbols.put(OperatorType.B_SQRT_OPEN, " ");
    bracketSymbols.put(OperatorType.B_SQRT_CLOSE, " ");

    operatorSymbols.put(OperatorType.OPERATOR_PLUS, " + ");
    operatorSymbols.put(OperatorType.OPERATOR_SUBTRACT, " - ");
    operatorSymbols.put(OperatorType.OPERATOR_MUL, " \\times ");
    operatorSymbols.put(
        OperatorType.OPERATOR_DIV, " \\div ");
    // Division and fraction operators both render as \div; real stacked fractions come from
    // FractionBox through fraction().
    operatorSymbols.put(
        OperatorType.OPERATOR_FRACTION, " \\div ");
    operatorSymbols.put(OperatorType.OPERATOR_MOD, "\\mod ");
    operatorSymbols.put(OperatorType.OPERATOR_POLAR, "\\angle ");
    operatorSymbols.put(OperatorType.OPERATOR_PERMUTATION, " P ");
    operatorSymbols.put(OperatorType.OPERATOR_COMBINATION, " C ");
    operatorSymbols.put(OperatorType.OPERATOR_GREATER, " > ");
    operatorSymbols.put(OperatorType.OPERATOR_GREATER_EQUAL, " \\geq ");
    operatorSymbols.put(OperatorType.OPERATOR_LESS, " < ");
    operatorSymbols.put(OperatorType.OPERATOR_LESS_EQUAL, " \\leq ");
    operatorSymbols.put(OperatorType.OPERATOR_EQUAL, " = ");
    operatorSymbols.put(OperatorType.OPERATOR_UNEQUAL, "\\neq ");
    operatorSymbols.put(OperatorType.OPERATOR_APPROX, "\\approx ");
    operatorSymbols.put(OperatorType.OPERATOR_QUOTIENT, "\\" + SyntaxStrings.quotient + " ");
    operatorSymbols.put(OperatorType.OPERATOR_NEGATIVE, " - ");
    operatorSymbols.put(OperatorType.OPERATOR_FACTORIAL, " ! ");
    operatorSymbols.put(OperatorType.OPERATOR_PERCENT, " \\% ");
    operatorSymbols.put(OperatorType.OPERATOR_RULE, " \\rightarrow ");
    // An empty string means a power operator token contributes no text of its own.
    operatorSymbols.put(OperatorType.OPERATOR_POWER, "");
    operatorSymbols.put(OperatorType.OPERATOR_INFIX_D, "\\prime ");
    operatorSymbols.put(OperatorType.OPERATOR_POSTFIX_D, "\\prime ");
    operatorSymbols.put(OperatorType.OPERATOR_DOT_PRODUCT, "\\cdot ");
    operatorSymbols.put(OperatorType.OPERATOR_DEGREE, "^{\\circ} ");
    operatorSymbols.put(OperatorType.OPERATOR_LOGIC_NOT, " ! ");
    operatorSymbols.put(OperatorType.OPERATOR_REPLACE_ALL, "\\"+SyntaxStrings.opReplaceAll+" ");
    operatorSymbols.put(OperatorType.OPERATOR_LOGIC_OR, "\\lor ");
    operatorSymbols.put(OperatorType.OPERATOR_LOGIC_AND, "\\land ");
    operatorSymbols.put(OperatorType.OPERATOR_LOGIC_XOR, " \\oplus ");
    operatorSymbols.put(OperatorType.OPERATOR_SET_DELAYED, "\\" + SyntaxStrings.opSetDelayed + " ");
    operatorSymbols.put(OperatorType.OPERATOR_ELEMENT, " \\in ");
    operatorSymbols.put(OperatorType.OPERATOR_PLUS_MINUS, " \\pm ");
    operatorSymbols.put(OperatorType.OPERATOR_MUL_DOT_AUTO, " \\cdot ");
    operatorSymbols.put(OperatorType.OPERATOR_SQRT, " \\surd ");

    miscSymbols.put(OperatorType.DEGREE, "^{\\circ} ");
    miscSymbols.put(OperatorType.MINUTE, "' ");
    miscSymbols.put(OperatorType.SECOND, "\" ");
    miscSymbols.put(OperatorType.TERM_SEPARATOR, "\\" + SyntaxStrings.termSeparator + " ");
    miscSymbols.put(OperatorType.OUT_POLAR, "\\" + SyntaxStrings.outPolar + " ");
    miscSymbols.put(OperatorType.OUT_COMPLEX, "\\" + SyntaxStrings.outComplex + " ");

    miscSymbols.put(OperatorType.POW_TEN_NOTATION, "E");
    // The decimal separator follows the export configuration and is used by symbol for
    // DECIMAL_SEPARATOR digit tokens.
    miscSymbols.put(OperatorType.DECIMAL_SEPARATOR, settings.getExporter().getDecimalSeparator());
    miscSymbols.put(OperatorType.SEMICOLON, ";");

    specialNames.put("theta", "\\theta");
  }

  private String absoluteValue(AbsBlock fb) {
    // Bars are literal, not \left|/\right|; subscript adds _{...} when the block is aligned below
    // the previous element.
    return " | " + subscript(fb) + " | ";
  }

  /**
   * Builds a flat string from siblings, attaching each top- or below-aligned group to the previous
   * term. Example: terms "x" and " ", then a group rendering "_{1}" aligned below; the blank " "
   * is popped and dropped, "x" is popped, and "{x}_{1}" is pushed. If no earlier term exists, the
   * aligned group's text is discarded.
   */
  private String joinTerms(List<View2> elements) {
    Stack<String> terms = new Stack<>();

    for (View2 child : elements) {
      String term = toTex(child);
      if (child instanceof ViewGroup2) {
        Alignment alignment = ((ViewGroup2) child).getAlignment();
        if (alignment == Alignment.TOP_OF_PREVIOUS || alignment == Alignment.BELOW_THE_PREVIOUS) {
          if (terms.size() > 0) {
            String top = terms.pop();
            // In case we're trying to put below an empty element
            while (top.trim().isEmpty() && terms.size() > 0) {
              top = terms.pop();
            }
            terms.push("{" + top + "}" + term);
          }
        } else {
          terms.add(term);
        }
      } else {
        terms.add(term);
      }
    }
    // The stack is joined bottom-to-top, which keeps the original left-to-right order.
    return String.join("", terms);
  }

  private String subscript(ViewGroup2 parent) {
    // Only below-aligned groups are wrapped here; top-aligned groups get their ^{...} from
    // power().
    if (parent.getAlignment() == Alignment.BELOW_THE_PREVIOUS) {
      return "_{" + joinTerms(parent.getChildList()) + "}";
    }
    return joinTerms(parent.getChildList());
  }

  private String conditional(ConditionalExpressionBox il) {
    // Child 0 is the condition and child 2 the term; child 1 sits between them and is skipped.
    View2 condition = il.getChildAt(0);
    View2 term = il.getChildAt(2);
    return functionNames.get(OperatorType.FUNC_CONDITIONAL_EXPRESSION)
        + "\\left("
        + toTex(condition)
        + miscSymbols.get(OperatorType.TERM_SEPARATOR)
        + toTex(term)
        + "\\right)";
  }

  private String derivative(DerivativeBox tb) {
    ViewGroup2 derivative = (ViewGroup2) tb.getChildAt(0);
    // Skip first element which is parenthesis
    ViewGroup2 denominator = (ViewGroup2) derivative.getChildAt(2);
    List<View2> tail = denominator.getChildList().subList(1, denominator.getChildCount());
    View2 term = tb.getChildAt(2);

    return "\\frac{d}{d " + joinTerms(tail) + "} \\left(" + toTex(term) + " \\right)";
  }

  // Handle general fractions
  private String fraction(FractionBox fractionBox) {
    // There are parentheses on both ends
    ViewGroup2 fractionOperator = (ViewGroup2) fractionBox.getChildAt(1);
    View2 numerator = fractionOperator.getChildAt(0);
    View2 denominator = fractionOperator.getChildAt(2);
    return "\\frac{" + toTex(numerator) + "}{" + toTex(denominator) + "}";
  }

  private String limit(LimitBox lb) {
    // The style token decides one-sided limits. Example: x approaching 0 from above gives "\lim_{x
    // \to 0^{+}} \left(... \right)".
    Token limitApproachesToken = lb.getStyle2();
    // Ignore parenthesis first and last
    ViewGroup2 limitVariableAndV = (ViewGroup2) lb.getChildAt(1);
    ViewGroup2 expression = (ViewGroup2) lb.getChildAt(2);
    // The variable and the target value are children 0 and 2, with the arrow between them.
    ViewGroup2 variableAndValue = (ViewGroup2) limitVariableAndV.getChildAt(1);
    View2 variable = variableAndValue.getChildAt(0);
    View2 limit = variableAndValue.getChildAt(2);
    String limitStr = toTex(limit);
    if (limitApproachesToken.getType() == OperatorType.FUN_LIM_FROM_ABOVE) {
      limitStr += "^{+}";
    } else if (limitApproachesToken.getType() == OperatorType.FUN_LIM_FROM_BELOW) {
      limitStr += "^{-}";
    }
    return "\\lim_{" + toTex(variable) + " \\to " + limitStr + "} \\left(" + toTex(expression) + " \\right)";
  }

  // Handle logarithm with a base
  private String logarithm(PrefixBox pb) {
    // Locate base
    ViewGroup2 base = (ViewGroup2) pb.getChildAt(2);
    // Find the parenthesis
    View2 p = pb.getChildAt(3);
    return "\\log_{" + joinTerms(base.getChildList()) + "} \\left(" + toTex(p) + " \\right)";
  }
  // Handles sum (not subtract), big pi and integration
  private String bigOperator(LoopView lv) {
    LoopView.LoopType loopType = lv.getLoopType();
    // This is not the op itself but the loop
    ViewGroup2 loop = (ViewGroup2) lv.getChildAt(1);
    // Child 0 of the loop group is the upper bound and child 2 the lower bound, so they are
    // emitted as _{from}^{to}.
    View2 to = loop.getChildAt(0);
    View2 from = loop.getChildAt(2);
    View2 fn = lv.getChildAt(2);

    StringBuilder latex = new StringBuilder();
    switch (loopType) {
      case SUMMATION:
        latex.append("\\sum");
        break;
      case PRODUCT:
        latex.append("\\prod");
        break;
      case INTEGRAL:
        latex.append("\\int");
        break;
      default:
        break;
    }
    latex.append("_{");
    latex.append(toTex(from));
    latex.append("}");
    latex.append("^{");
    latex.append(toTex(to));
    latex.append("}");
    latex.append("\\left( ");
    latex.append(toTex(fn));
    latex.append("\\right) ");
    // Integrals also get their differential
    if (loopType == LoopView.LoopType.INTEGRAL) {
      // For integrals, child 4 of the LoopView holds the differential variable, appended after " d
      // ".
      View2 differential = lv.getChildAt(4);
      latex.append(" d ");
      latex.append(toTex(differential));
    }

    return latex.toString();
  }

  // Handles vectors and matrices
  private String listOrMatrix(MatrixView lv) {
    // Ignore parentheses
    ViewGroup2 content = (ViewGroup2) lv.getChildAt(1);
    // Vectors are written as a brace-enclosed list of the first row
    if (lv.getElement() instanceof VectorToken) {
      StringBuilder latex = new StringBuilder();
      latex.append("\\{");
      boolean first = true;
      for (View2 row : content.getChildList()) {
        for (View2 entry : ((ViewGroup2) row).getChildList()) {
          if (!first) {
            latex.append(", ");
          }
          latex.append(toTex(entry));
          first = false;
        }
        break;
      }
      latex.append("\\}");
      return latex.toString();
    } else {
      StringBuilder latex = new StringBuilder();
      // Rows are separated by " \\ " and entries by "&". Example: a 2×2 matrix gives
      // "\begin{bmatrix}a&b \\ c&d\end{bmatrix}".
      latex.append("\\begin{bmatrix}");
      boolean rowStart = true;
      for (View2 row : content.getChildList()) {
        if (!rowStart) {
          latex.append(" \\\\ ");
        }
        boolean entryStart = true;
        for (View2 entry : ((ViewGroup2) row).getChildList()) {
          if (!entryStart) {
            latex.append("&");
          }
          latex.append(toTex(entry));
          entryStart = false;
        }
        rowStart = false;
      }
      latex.append("\\end{bmatrix}");
      return latex.toString();
    }
  }

  private String derivativeAt(NumericDerivativeBox bv) {
    ViewGroup2 derivative = (ViewGroup2) bv.getChildAt(0);
    // Skip first element which is parenthesis
    ViewGroup2 denominator = (ViewGroup2) derivative.getChildAt(2);
    // Same child layout as derivative(); child 3 holds the evaluation point. Example output:
    // "\left. \frac{d}{d x} \left(f \right)\right|_{x=2}".
    List<View2> tail = denominator.getChildList().subList(1, denominator.getChildCount());
    View2 term = bv.getChildAt(2);
    ViewGroup2 valueAt = (ViewGroup2) bv.getChildAt(3);

    return "\\left. \\frac{d}{d "
        + joinTerms(tail)
        + "} \\left("
        + toTex(term)
        + " \\right)\\right|_{"
            + joinTerms(valueAt.getChildList()) + "}";
  }

  private String piecewise(PiecewiseView fv) {
    boolean rowStart = true;
    // Ignore parentheses
    ViewGroup2 content = (ViewGroup2) fv.getChildAt(1);
    StringBuilder latex = new StringBuilder();
    latex.append("\\begin{cases}");
    for (View2 row : content.getChildList()) {
      if (!rowStart) {
        latex.append(" \\\\ ");
      }
      List<View2> entries = ((ViewGroup2) row).getChildList();
      // Each row holds the value at child 0 and its condition at child 2, written as
      // "value&condition" inside a cases environment.
      View2 value = entries.get(0);
      View2 condition = entries.get(2);
      latex.append(toTex(value));
      latex.append("&");
      latex.append(toTex(condition));
      rowStart = false;
    }
    latex.append("\\end{cases}");
    return latex.toString();
  }

  private String power(Superscript superscript) {
    // parentheses are left invisible (but they are present)
    return "^{" + subscript(superscript) + "}";
  }

  private String squareRoot(Sqrt rootBox) {
    List<View2> tail = rootBox.getChildList();
    // The first child is dropped and the rest are joined; an empty child list makes subList(1, 0)
    // throw.
    return "\\sqrt{" + joinTerms(tail.subList(1, tail.size())) + "}";
  }

  private String nthRoot(RadicalBox rootBox) {
    // Child 2 is the root index and child 3 the radicand.
    View2 n = rootBox.getChildAt(2);
    View2 element = rootBox.getChildAt(3);
    return "\\sqrt[" + toTex(n) + "]{" + toTex(element) + "}";
  }

  /**
   * The order of the instanceof checks decides the output when a token matches more than one type.
   */
  private String symbol(FormulaTextView tv) {
    Token token = tv.getElement();
    if (token == null) {
      return "";
    }
    // A function is tried by type, then by case-insensitive description, then as \operatorname
    // with its escaped display name; an empty description raises ExtendedException instead.
    if (token instanceof ParsedFunction) {
      OperatorType functionType = token.getType();
      String fn = functionNames.get(functionType);
      if (fn != null) {
        return fn;
      }
      fn = namedFunctions.get(token.describe());
      if (fn != null) {
        return fn;
      }
      if (token.describe().isEmpty()) {
        throw new ExtendedException("Missing implement for " + token.getType());
      }
      return "\\operatorname{" + escaper.escape(((ParsedFunction) token).getDisplayName2()) + "}";
    }
    if (token instanceof Constant) {
      return formatVariable(tv, (Constant) token);
    }
    if (token instanceof BaseExpression) {
      return formatNamedVariable(token, (BaseExpression) token);
    }
    if (token instanceof NamedVector) {
      return formatNamedVariable(token, (NamedVector) token);
    }
    if (token instanceof StringToken) {
      return "\\text{" + escaper.escape(token.describe()) + "}";
    }
    // A bracket type with no table entry falls through to the misc table and then to the \text
    // fallback.
    if (token instanceof BracketToken) {
      String symbol = bracketSymbols.get(token.getType());
      if (symbol != null) {
        return symbol;
      }
    }
    if (token instanceof DigitToken) {
      // Only the decimal separator is remapped; other digits print their description unchanged.
      if (token.getType() == OperatorType.DECIMAL_SEPARATOR) {
        String symbol = miscSymbols.get(OperatorType.DECIMAL_SEPARATOR);
        if (symbol != null) {
          return symbol;
        }
      }
      return token.describe();
    }
    if (token instanceof NumberToken) {
      // Formatting uses the settings of the view's own context, so the same token can render
      // differently in different contexts.
      return formatNumber(
          (NumberToken) token, tv.getContext().getFormatSettings());
    }
    if (token instanceof TokenFactory.DigitsGroupingToken) {
      return token.describe();
    }


    // Tokens of any remaining type are first matched by type against miscSymbols, such as degree
    // or minute marks.
    String misc = miscSymbols.get(token.getType());
    if (misc != null) {
      return misc;
    }
    // Fallback
    return "\\text{" + token.describe() + "}";
  }

  private String integral(IntegralBlock ib) {
    // Child 2 is the integrand and child 4 the differential, with no limits emitted.
    View2 body = ib.getChildAt(2);
    View2 differential =  ib.getChildAt(4);
    return "\\int " + toTex(body)  + " d " + toTex(differential);
  }

  public String formatNumber(NumberToken nt, FormatSettings formatSettings) {
    String value = nt.describe();
    int radix = nt.getDisplayRadix();
    // Scientific notation is split only in radix 10, because in hex an E is a digit. Example:
    // "1.5E3" becomes "(" + fmt("1.5") + " \times 10^{" + fmt("3") + "})". A value ending in E has
    // no exponent part, so parts[1] throws.
    if (radix == 10 && (value.contains("E") || value.contains("e"))) {
      String[] parts = value.split("[Ee]");
      String scientificPart = parts[0];
      String exponentPart = parts[1];
      return "("
          + MathListBuilder.formatNumber(
              scientificPart, radix, formatSettings)
          + operatorSymbols.get(OperatorType.OPERATOR_MUL)
          + "10^{"
              + MathListBuilder.formatNumber(exponentPart, radix, formatSettings)
          + "})";
    }
    String formatted =
        MathListBuilder.formatNumber(
            value, radix, formatSettings);
    // Other radices get the radix as a subscript. Example: hex FF gives "(FF)_{16}", with the
    // digits as formatted by MathListBuilder.
    return (radix == 10) ? formatted : "(" + formatted + ")_{" + radix + "}";
  }

  public String toTex(View2 v) {
    // AbsBlock is matched with instanceof, so its subclasses go here too; every other kind is
    // matched by exact class, and a subclass falls through to the exception.
    if (v instanceof AbsBlock) {
      return absoluteValue((AbsBlock) v);
    }
    // A null view throws NullPointerException here, since instanceof is simply false for null.
    final Class<? extends View2> viewType = v.getClass();
    if (viewType == FormulaTextView.class) {
      return symbol((FormulaTextView) v);
    }
    if (viewType == TermView.class) {
      return operator((TermView) v);
    }
    if (viewType == HorizontalBox.class) {
      return subscript((HorizontalBox) v);
    }
    if (viewType == RowBox.class) {
      return subscript((RowBox) v);
    }
    if (viewType == Sqrt.class) {
      return squareRoot((Sqrt) v);
    }
    if (viewType == Superscript.class) {
      return power((Superscript) v);
    }
    if (viewType == LoopView.class) {
      return bigOperator((LoopView) v);
    }
    if (viewType == IntegralBlock.class) {
      return integral((IntegralBlock) v);
    }
    if (viewType == DerivativeBox.class) {
      return derivative((DerivativeBox) v);
    }
    if (viewType == FractionBox.class) {
      return fraction((FractionBox) v);
    }
    if (viewType == RadicalBox.class) {
      return nthRoot((RadicalBox) v);
    }
    if (viewType == PrefixBox.class) {
      return logarithm((PrefixBox) v);
    }
    if (viewType == LimitBox.class) {
      return limit((LimitBox) v);
    }
    if (viewType == MatrixView.class) {
      return listOrMatrix((MatrixView) v);
    }
    if (viewType == NumericDerivativeBox.class) {
      return derivativeAt((NumericDerivativeBox) v);
    }
    if (viewType == MixedFractionBox.class) {
      return mixedNumber((MixedFractionBox) v);
    }
    if (viewType == PiecewiseView.class) {
      return piecewise((PiecewiseView) v);
    }
    if (viewType == ConditionalExpressionBox.class) {
      return conditional((ConditionalExpressionBox) v);
    }
    if (viewType == RepeatDecimal.class) {
      return overline((RepeatDecimal) v);
    }
    throw new UnsupportedOperationException(viewType.getSimpleName() + " is not implemented");
  }

  /**
   * The lookup order is constant type, then set name, then special name, then an exact constant as
   * escaped text. Any other constant has its display name parsed back into a NumberToken and
   * formatted as a number.
   */
  public String formatVariable(FormulaTextView tv, Constant bv) {
    String formatted = constants.get(bv.getType());
    if (formatted != null) {
      return formatted;
    }
    // Set names are case-insensitive, so "reals" also gives \mathbb{R}.
    formatted = sets.get(bv.getName());
    if (formatted != null) {
      return formatted;
    }
    String text = bv.describe();
    String latex = specialNames.get(text);
    if (latex != null) {
      return latex;
    }
    if (bv.isExact()) {
      return "\\text{" + escaper.escape(bv.getDisplayName()) + "}";
    }
    String displayText = bv.getDisplayName();
    return formatNumber(new NumberToken(displayText), tv.getContext().getFormatSettings());
  }

  public String mixedNumber(MixedFractionBox tv) {
    // The index view gives the whole part, the lower view the numerator and the upper view the
    // denominator. Example: 2, 1, 3 give "\left( 2 + \frac{1}{3} \right)".
    String whole = toTex(tv.getIndexView());
    String numerator = toTex(tv.getLowerView());
    String denominator = toTex(tv.getUpperView());

    return String.format(
        Locale.US, "\\left( %s + \\frac{%s}{%s} \\right)", whole, numerator, denominator);
  }

  public String operator(TermView tv) {
    // The element must be a BaseOperator, or the cast throws ClassCastException; the assert only
    // runs when assertions are enabled.
    BaseOperator operator = (BaseOperator) tv.getElement();
    assert operator != null;
    String symbol = operatorSymbols.get(operator.getType());
    if (symbol != null) {
      return symbol;
    }
    // A missing symbol is logged for any type other than the generic OPERATOR, but rendering
    // continues with the operator's escaped symbol in \text{}.
    if (operator.getType() != OperatorType.OPERATOR) {
      AppLog.traceError(new ExtendedException("Missing tex symbol for operator: " + operator.getType()));
    }
    String text = operator.getSymbol();
    return "\\text{"+escaper.escape(text)+"}";
  }

  public String overline(RepeatDecimal ov) {
    // Child 1 of the box is a container whose child 1 is the repeating digit group placed under
    // the bar. Example: a group rendering "3" gives "\overline{3}".
    ViewGroup2 container = (ViewGroup2) ov.getChildAt(1);
    ViewGroup2 repeating = (ViewGroup2) container.getChildAt(1);
    return "\\overline{" + toTex(repeating) + "}";
  }

  // Additional variable names to TeX
  public String formatNamedVariable(Token token, Valued<?> bv) {
    // Special names are matched on describe(), before the variable table, which is keyed by
    // symbolName().
    String text = token.describe();
    String latex = specialNames.get(text);
    if (latex != null) {
      return latex;
    }
    String name = bv.symbolName();
    String variable = variableNames.get(name);
    if (variable != null) {
      return variable;
    }
    // A single-letter name is returned bare so that TeX sets it in math italic, as in x.
    if (name.length() == 1 && Character.isLetter(name.charAt(0))) {
      return name;
    }
    // When the displayed text differs from the symbol name, the text is shown in escaped \text{}
    // and the miss is traced; otherwise the escaped symbol name is used.
    if (!text.isEmpty() && !text.equals(name)) {
      variable = variableNames.get(name);
      if (variable != null) {
        return variable;
      }
      AppLog.trace("Missing variableNameToTex for " + name);
      return "\\text{" + escaper.escape(text) + "}";
    }
    return "\\text{" + escaper.escape(bv.symbolName()) + "}";
  }
}
