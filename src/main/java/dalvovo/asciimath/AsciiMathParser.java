/*
 * Turns an AsciiMath-style text into a token list. normalizeInput rewrites the raw text with regex
 * rules, tokenize splits it into tokens by longest-key lookup, and a recursive-descent parser
 * (parseExpression → parseTerm → parseFactor and its helpers) rebuilds the tokens into an
 * ExpressionList. Every parse method shares the position cursor into tokens and consumes input by
 * advancing it; parseMatrix and parseDelimited move it back when they give up. A ParseContext,
 * usually cloned, carries mode flags and stop delimiters down the recursion. render runs the steps
 * in order: normalize, tokenize, parse, postProcess, then an optional AstParser conversion with
 * two fallbacks. A null from a parse step means failure and is passed up.
 */
package dalvovo.asciimath;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalvovo.brackets.BracketToken;
import dalvovo.constant.DigitToken;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluator.ValueUtils;
import dalvovo.expr.BracketTokenUtil;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.ParsedFunction;
import dalvovo.latex.DerivativePrefixLatexOperator;
import dalvovo.latex.LatexPrefixOperator;
import dalvovo.latex.LimPrefixLatexOperator;
import dalvovo.latex.LogPrefixLatexOperator;
import dalvovo.latex.LoopPrefixLatexOperator;
import dalvovo.math.BaseOperator;
import dalvovo.math.OperatorFactory2;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.util.MessageUtil;
import dalvovo.parser2.AstParser;
import dalvovo.tokens.Atom;
import dalvovo.operator.OperatorType;
import dalvovo.util3.AppLog;

public class AsciiMathParser extends TokenizerBase {
  public static boolean debugEnabled = true;
  /**
   * Priority given to every prefix operator this parser builds: loop, limit, log, derivative and
   * function prefixes.
   */
  private static final int DEFAULT_PRIORITY = 154;
  /**
   * Tag used when simplifyResult logs a swallowed exception.
   */
  private static final String LEXER_NAME = "AsciiMathExpressionLexer";
  /**
   * Never changed, so each getNormalizedInput call starts again from the raw text; it is also the
   * value reported in parse errors.
   */
  private final String originalInput;
  /**
   * Index into tokens shared by all parse methods; tokenize resets it to 0 and peekToken may
   * advance it past space tokens.
   */
  private int position;
  private final TokenList<Token> tokens = new TokenList<>();
  /**
   * Working text, replaced by normalizeInput and then rewritten in place by
   * replaceSpecialCharacters during tokenize.
   */
  private String input;
  private ParserOptions options;

  /**
   * Uses '.' as the decimal separator.
   */
  public AsciiMathParser(String i) { this(i, '.'); }
  public AsciiMathParser(String i, char decSep)
  { originalInput = i; input = i; options = new ParserOptions(); options.setDecimalSeparator(decSep); }

  /**
   * Dispatches on the current token: special functions go to their own helpers, and function or
   * prefix tokens go to parseFunctionCall. An opening leaf token first tries a matrix and
   * otherwise becomes a bracketed group. Symbols, digits, operators and separators go to
   * parseSymbols. It returns an empty list at end of input and null on failure or for a token no
   * branch accepts.
   */
  private ExpressionList parseFactor(ParseContext ctx) {
    if (!hasMoreTokens()) return new ExpressionList();
    ExpressionList result = null;
    Token ct = peekToken();
    OperatorType op = ct.getType();
    switch (op) {
    case FUN_SQRT: case FUN_I_SURD: result = parseRoot(ctx.clone()); break;
    case FUN_LIMIT: result = parseLimit(ctx.clone()); break;
    case FUN_DEFINED_INTEGRATE: result = parseIntegral(ctx.clone()); break;
    case FUN_SUM: case FUN_PRODUCT: result = parseSumOrProduct(ct, ctx.clone()); break;
    case FUN_LOG10: result = parseLogarithm(ctx.clone()); break; default: {
     if (ct instanceof ParsedFunction || ct instanceof LatexPrefixOperator) {
      result = parseFunctionCall(ctx.clone()); break;
     } if (ct.isLeaf()) {
      // Inside a matrix no nested matrix is tried, so an inner opener is read as an ordinary
      // group.
      result = !ctx.inMatrix ? parseMatrix(ctx.clone()) : null;
      if (result != null) break; Token ot = peekToken();
      // Consumes the opener. inGroup is set for list and term openers and stays set once an outer
      // level has it, which keeps commas as term separators in parseSymbols.
      position++; ParseContext nc = ctx.clone();
      nc.absMode = ot.getType() == OperatorType.B_ABS_OPEN;
      nc.inMatrix = ctx.inMatrix;
      nc.inGroup = ctx.inGroup || ot.getType() == OperatorType.B_LIST_OPEN || ot.getType() == OperatorType.B_TERM_OPEN;
      ExpressionList content = parseExpression(nc);
      if (content == null) return null; Token ct2 = peekToken();
      // A group also ends when input runs out (type NONE from peekToken); in that case no closer
      // token is emitted.
      if (nc.isCloser(ct2) || ct2.getType() == OperatorType.NONE) {
       // For an absolute-value group the opener itself is dropped and Abs() is emitted with the
       // content between two bracket tokens.
       position++; result = new ExpressionList(); if (nc.absMode) {
        result.add(FunctionFactory.Abs());
        result.add(dalvovo.brackets.TokenFactory.newBracketClose());
        result.addAll(content); result.add(dalvovo.brackets.TokenFactory.newBracketOpen());
       } else {
        result.add(ot); result.addAll(content);
        if (ct2.getType() != OperatorType.NONE) result.add(ct2);
       } break;
      }
      // A "{" group that ends at ":}" is emitted between node and term-node tokens. A group ending
      // at any other token leaves result null, so the factor fails.
      if (ot.getType() == OperatorType.B_LIST_OPEN && ct2.describe().equals(":}")) {
       position++; result = new ExpressionList(); result.add(dalvovo.brackets.TokenFactory.newNode(true));
       result.addAll(content); result.add(dalvovo.brackets.TokenFactory.newTermNode(true)); break;
      } break;
     }
     // Of the remaining token kinds, only term separators and semicolons are handled; anything
     // else leaves result null.
     if (!(ct instanceof BaseExpression) && !(ct instanceof DigitToken) && !(ct instanceof BaseOperator)) {
      if (ct instanceof TokenFactory.TermSeparatorToken) {
       result = parseSymbols(ctx); break;
      }
      if (ct instanceof TokenFactory.SemicolonToken) { result = parseSymbols(ctx); break; }
     } else { result = parseSymbols(ctx); break; }
    } }
    if (result != null) return result;
    return null;
  }

  /**
   * Returns null when no subscript marker is next. Otherwise it consumes the marker and reads
   * exactly one factor. With inGroup cleared, a comma read directly at this level becomes a
   * decimal separator.
   */
  private ExpressionList parseSubscript(ParseContext ctx) {
    if (peekToken() instanceof TokenizerBase.SubscriptToken) {
     position++; ParseContext nc = ctx.clone();
     nc.inGroup = false;
     return simplifyResult(parseFactor(nc));
    }
    return null;
  }

  /**
   * Consumes the sum or product token; a lower bound must come before an upper one, and each bound
   * is null when absent. The summand is not read here and stays in the stream for the caller.
   */
  private ExpressionList parseSumOrProduct(Token ct, ParseContext ctx) {
    position++; ExpressionList lower = peekToken() instanceof TokenizerBase.SubscriptToken ? parseSubscript(ctx) : null; ExpressionList upper = peekToken() instanceof TokenizerBase.SuperscriptToken ? parseSuperscript(ctx) : null;
    LoopPrefixLatexOperator loop = new LoopPrefixLatexOperator(ct, lower, upper, DEFAULT_PRIORITY);
    return new ExpressionList(new Token[]{loop}); }

  private ExpressionList parseSuperscript(ParseContext ctx) {
    if (peekToken() instanceof TokenizerBase.SuperscriptToken) {
     position++; ParseContext nc = ctx.clone();
     nc.inGroup = false; return simplifyResult(parseFactor(nc));
    }
    return null;
  }

  /**
   * Fixes up the parsed list in place: it recurses into matrix cells, may wrap lists, may trim
   * both ends, may drop empty matrix rows, then normalizes the list. Which steps run depends on
   * the ParserOptions flags.
   */
  private void postProcess(ExpressionList result) {
    int i = 0;
    while (i < result.size()) {
     Token t = result.get(i);
     if (t instanceof AbstractMatrixToken) {
      ArrayExpression mv = ((AbstractMatrixToken) t).getValue();
      for (int r = 0; r < mv.getRowCount(); r++)
       for (int c = 0; c < mv.getColumnCount(); c++) {
        ExpressionList en = mv.getCell(r, c);
        postProcess(en);
        mv.setCell(r, c, en);
       }
     }
     // With autoListWrap, a list opener at the start or after a non-function token gets List()
     // inserted before it, e.g. "{1,2}" becomes List{1,2}. Because the insert shifts the opener to
     // i+1, the i += 1 below lands on it again.
     if (options.isAutoListWrap() && t.getType() == OperatorType.B_LIST_OPEN && (i == 0 || !result.get(i - 1).isFunction())) result.add(i, FunctionFactory.List());
     i += 1;
    }
    while (true) {
     // keep trimming both ends until a pass removes nothing
     boolean flag = true;
     while (flag && !result.isEmpty()) {
      // Leading symbolic tokens are dropped unless they are special tokens, and trailing ones
      // unless they are operators.
      flag = false; if (options.isTrimEmptyFactors()) {
       if (result.hasItems() && result.first().isSymbolic() && !result.first().isSpecialToken()) {
        result.pollFirst(); flag = true;
       }
       if (result.hasItems() && result.last().isSymbolic() && !result.last().isOperator()) {
        result.removeLastItem(); flag = true;
       }
      } if (options.isTrimOperatorEnds()) {
       if (result.hasItems() && (result.first() instanceof TokenFactory.TermSeparatorToken || result.first() instanceof TokenFactory.SemicolonToken)) {
        result.pollFirst(); flag = true;
       }
       if (result.hasItems() && (result.last() instanceof TokenFactory.TermSeparatorToken || result.last() instanceof TokenFactory.SemicolonToken)) {
        result.removeLastItem(); flag = true;
       }
      }
     } if (options.isDropEmptyRows())
      for (int i0 = 0; i0 < result.size(); i0++) {
       Token t0 = result.get(i0);
       if (t0 instanceof AbstractMatrixToken) {
        ArrayExpression mv = ((AbstractMatrixToken) t0).getValue();
        // Rows are walked from last to first so removeRow does not shift rows that are still to be
        // checked.
        for (int r = mv.getRowCount() - 1; r >= 0; r--) {
         boolean rowEm = true;
         for (int c = 0; c < mv.getColumnCount(); c++) {
          if (mv.getCell(r, c).hasItems()) { rowEm = false; break; }
         }
         if (rowEm) mv.removeRow(r);
        }
       }
      }
     // Runs once; the outer loop always exits through this return.
     ValueUtils.normalizeList(result, true);
     return;
    }
  }

  /**
   * Rewrites vulgar fractions as parenthesised quotients, superscript digits as powers and the
   * ellipsis as three dots, e.g. "x²" becomes "x^2". It runs at the start of tokenize, after
   * normalizeInput.
   */
  private void replaceSpecialCharacters() {
    input = input
    .replace("½", "(1)/(2)")
    .replace("⅓", "(1)/(3)")
    .replace("⅔", "(2)/(3)")
    .replace("…", "...")
    .replace("²", "^2")
    .replace("³", "^3")
    .replace("⁴", "^4")
    .replace("⁵", "^5");
  }

  /**
   * Applies text-level rewrites before tokenizing and returns the result without changing fields.
   */
  private String normalizeInput(String text)
  { String trimmed = text.trim();
    // Drops a leading single capital letter and "=", e.g. "A=x+1" becomes "x+1".
    if (trimmed.matches("^[A-Z]=.*")) trimmed = trimmed.substring(2);
    String cleanup = trimmed;
    if (cleanup.matches("^[FGH]\\([xyz]\\)=")) cleanup = cleanup.substring(5);
    // An unclosed trailing "{[..],[..]" gets ":}" appended, e.g. "{[1,2],[3,4]" becomes
    // "{[1,2],[3,4]:}", which render then treats as list mode.
    cleanup = cleanup.replaceAll("(\\{\\[[^\\]]*\\](?:,\\[[^\\]]*\\])*)$", "$1:}");
    // A bare sequence of flat rows such as "[1,2],[3,4]" is wrapped to "[[1,2],[3,4]]" so it
    // parses as a matrix.
    if (cleanup.matches("^\\[[^\\[\\]]*\\](,\\[[^\\[\\]]*\\])*$")) cleanup = "[" + cleanup + "]";
    // Strips one leading and one trailing comma. It rewrites a mixed number such as "2(1)/(3)" as
    // "MixedFraction(2,1,3)" and replaces each quoted string with a space. Since "½" is expanded
    // only later, in tokenize, a text like "2½" is not matched by the mixed-number rule.
    return cleanup
    .replaceAll("f\\(x\\)=\\(", "f(x)={")
    .replaceAll("g\\(x\\)=\\(", "g(x)={")
    .replaceAll("^,", "")
    .replaceAll(",$", "")
    .replaceAll("([0-9]+)\\(([0-9]+)\\)/\\(([0-9]+)\\)", "MixedFraction($1,$2,$3)")
    .replaceAll("(\\\".*?\\\")", " "); }

  // drops an outer bracket pair when it encloses the whole list
  private ExpressionList simplifyResult(ExpressionList exprs) {
    // The list is changed in place and the same instance is returned. Trimming happens only when
    // it has at least two tokens, starts with an operator node, ends with a unary operator, and
    // the bracket that opens at index 0 closes at the last index. So "(a)+(b)" keeps its brackets.
    // Any exception is logged and the list is returned unchanged.
    if (exprs == null) return null;
    ExpressionList result = exprs;
    if (exprs.size() < 2 || !Atom.isOperatorNode(exprs.first())
      || !Atom.isUnaryOperator(exprs.last())) return result;
    try {
     OperatorType ot = exprs.first().getType();
     OperatorType interp = BracketToken.getMatchingClose(ot);
     if (interp != null && BracketTokenUtil.extractForward(exprs, 0, ot, interp).size() == exprs.size()) {
      result.pollFirst(); result.removeLastItem(); return result;
     }
    } catch (Exception e) { AppLog.warn(LEXER_NAME, e.getMessage()); } return result;
  }

  private static boolean isNull(Object obj) { return obj == null; }

  private ExpressionList parseUnsupported(ExpressionList exprs) {
    throw new UnsupportedOperationException();
  }

  private ExpressionList parseNothing(ParseContext ctx) { return null; }

  /**
   * Reads open, then cells separated by sep, then close. Each cell is parsed with a fresh context
   * whose only delimiter is sep, so the caller's flags are not inherited. It returns null if the
   * current text is not open or a cell fails. If the cells do not end at close, it also moves
   * position back to start. Cells may be empty.
   */
  private TokenList<ExpressionList> parseDelimited(String open, String sep, String close, boolean inMatrix) {
    int start = position;
    TokenList<ExpressionList> results = new TokenList<>();
    String text = peekToken().describe();
    if (text.equals(open)) {
      // The first pass needs the opener; later passes continue only while the current text is the
      // separator.
      for (boolean isStart = true; position < tokens.size() && (text.equals(sep) || (isStart && text.equals(open))); text = peekToken().describe()) {
        position++;
        ParseContext ctx = new ParseContext();
        ctx.inMatrix = inMatrix;
        ctx.delimiters.push(sep);
        isStart = false;
        ctx.inGroup = false;
        ExpressionList content = parseExpression(ctx);
        if (isNull(content)) return null;
        results.push(content);
      }
      if (!text.equals(close)) { position = start; return null; }
      position++;
      return results;
    }
    return null;
  }

  private ExpressionList parseUnused(ParseContext ctx) { ExpressionList content = null;
      return content; }

  private boolean hasMoreTokens() { return position < tokens.count(); }

  /**
   * Consumes one expression or operator token, a whole run of digits, or one separator. On a stop
   * text it returns an empty list without consuming anything.
   */
  private ExpressionList parseSymbols(ParseContext pc) {
    ExpressionList exprs = new ExpressionList();
    Token ct = peekToken();
    if (pc.isStopText(ct.describe())) return exprs;
    if ((ct instanceof BaseExpression) || (ct instanceof BaseOperator)) { exprs.add(ct); ++position; }
    else if (ct instanceof DigitToken) {
     while (ct instanceof DigitToken) { exprs.add(ct); ++position; ct = peekToken(); }
    }  else if (ct instanceof TokenFactory.TermSeparatorToken) {
     // A comma stays a term separator inside a group and otherwise becomes a decimal-separator
     // token, so "3,5" outside brackets reads as a decimal number.
     if (pc.inGroup) exprs.add(ct);
     else exprs.add(dalvovo.constant.TokenFactory.decimalSeparator());
     ++position;
    }
    else if (ct instanceof TokenFactory.SemicolonToken) {
     // A semicolon always becomes a term separator.
     exprs.add(TokenFactory.newTermSeparator()); ++position;
    }
    return exprs;
  }

  /**
   * Recognises Leibniz notation: the numerator starts with d or del, and the denominator is
   * exactly d followed by a symbol. "dy/dx" gives the derivative operator on x followed by (y);
   * "d/dx" empties the numerator and gives the bare operator. The numerator list is modified by
   * pollFirst. Any other pair goes to ExpressionBuilder.buildIntegral.
   */
  private ExpressionList buildFraction(ExpressionList n, ExpressionList d) {
    java.util.function.Predicate<Token> isDPrefix = new java.util.function.Predicate<Token>()
    { @Override
      public boolean test(Token obj)
      { if (!(obj instanceof BaseExpression)) return false;
        String sn = ((BaseExpression) obj).symbolName();
        return sn.equals("d") || sn.equals("del"); } };
    if (!n.isEmpty() && isDPrefix.test(n.first())
      && d.size() == 2 && isDPrefix.test(d.first()) && d.last() instanceof BaseExpression) {
     BaseExpression dv = (BaseExpression) d.last(); n.pollFirst();
     if (!n.isEmpty()) { ExpressionList rs = ExpressionList.wrap(new DerivativePrefixLatexOperator(dv, DEFAULT_PRIORITY))
       ; rs.add(dalvovo.brackets.TokenFactory.newGroupOpen()); rs.addAll(n);
       rs.add(dalvovo.brackets.TokenFactory.newGroupClose()); return rs; }
     else { return ExpressionList.wrap(new DerivativePrefixLatexOperator(dv, DEFAULT_PRIORITY)); }
    }
    return ExpressionBuilder.buildIntegral(n, d);
  }

  /**
   * Consumes the function token, and returns null if it is not a ParsedFunction.
   */
  private ExpressionList parseFunctionCall(ParseContext ctx) {
    Token ct = peekToken();
    ++position;
    if (!(ct instanceof ParsedFunction)) return null;
    ExpressionList result;
    if (peekToken() instanceof TokenizerBase.SuperscriptToken) {
     ExpressionList exprs = parseSuperscript(ctx.clone());
     if (exprs == null) return null;
     exprs = simplifyResult(exprs);
     // An exponent that reads as -1 turns the call into an "Arc" prefix, e.g. sin^-1 becomes
     // Arcsin. The argument is not read in this branch.
     if (ExpressionConverter.toDecimalString(exprs).equalsIgnoreCase("-1")) return ExpressionList.wrap(new LatexPrefixOperator("Arc" + ct.getDisplayName(), DEFAULT_PRIORITY));
     LatexPrefixOperator prefixOperator = new LatexPrefixOperator(ct.getDisplayName(), DEFAULT_PRIORITY);
     // A lone postfix derivative mark as exponent makes the operator derivative-only; any other
     // exponent becomes its argument.
     if (exprs.size() == 1 && exprs.first().getType() == OperatorType.OPERATOR_POSTFIX_D)
      prefixOperator.setDerivativeOnly(true);
      else prefixOperator.setArgument(exprs);
     return ExpressionList.wrap(prefixOperator);
    }
    ParseContext pc = ctx.clone();
    // The argument is read as one factor with a reset context: inGroup is on and all other modes
    // and delimiters are off, so commas inside it stay separators.
    pc.inGroup = true; pc.absMode = false; pc.inMatrix = false; pc.listMode = false; pc.delimiters.clear();
    ExpressionList exprs = parseFactor(pc);
    result = new ExpressionList();
    result.add(ct);
    // A null argument is not treated as failure here; only the function token is returned.
    if (exprs != null) {
      // The argument is wrapped in group brackets unless it starts with a leaf token and ends with
      // a binary token.
      if (!exprs.hasItems() || !exprs.first().isLeaf() || !exprs.last().isBinary()) {
        result.add(dalvovo.brackets.TokenFactory.newGroupOpen()); result.addAll(exprs); result.add(dalvovo.brackets.TokenFactory.newGroupClose());
      } else result.addAll(exprs);
    }
    return result;
  }

  /**
   * Consumes the integral sign and optional bounds; a lower bound selects the definite form.
   * Output is the integrate function applied to (body, variable), plus lower and upper bounds only
   * when both are present.
   */
  private ExpressionList parseIntegral(ParseContext ctx) {
    ++position;
    ExpressionList result = new ExpressionList();
    ExpressionList lower = peekToken() instanceof TokenizerBase.SubscriptToken ? parseSubscript(ctx) : null; ExpressionList upper = peekToken() instanceof TokenizerBase.SuperscriptToken ? parseSuperscript(ctx) : null;
    if (lower != null) result.add(FunctionFactory.DIntegrate());
    else result.add(FunctionFactory.UndefinedIntegrate());
    result.add(dalvovo.brackets.TokenFactory.newGroupOpen());
    ParseContext nc = ctx.clone();
    nc.inIntegral = true;
    // The body stops at "d" or "=", so a trailing "d x" is left for the check below.
    nc.delimiters.push("d");
    nc.delimiters.push("=");
    ExpressionList expr = parseExpression(nc);
    if (expr == null) return null;
    Token v = null;
    if (peekToken().describe().equals("d")) {
     ++position; Token vt = peekToken();
     if (vt instanceof BaseExpression) { v = vt; ++position; }
    }
    // an inner "d<var>" pair names the integration variable
    for (int i = 0; i < expr.size(); i++) {
     Token t = expr.get(i);
     if (t.isUnary() && t.describe().equals("d")) {
      Token nm = i + 1 < expr.size() ? expr.get(i+1) : null;
      if (nm instanceof BaseExpression) {
       // After the d and variable are removed, a 1 is inserted if a leaf token is now directly
       // followed by a binary token, so that token keeps an operand.
       expr.remove(i+1); expr.remove(i);
       if (i-1 >= 0 && i < expr.size() && expr.get(i-1).isLeaf() && expr.get(i).isBinary())
        expr.add(i, dalvovo.constant.TokenFactory.digit1());
       v = nm; break;
      }
     }
    }
    // With no variable found, a placeholder stands in; an empty body becomes 1, and a dangling
    // multiplication left before the "d" is removed.
    if (null == v) v = Symbols.placeholderI();
    if (expr.isEmpty()) expr.add(dalvovo.constant.TokenFactory.digit1());
    if (expr.last().getType() == OperatorType.OPERATOR_MUL) expr.removeLastItem();
    result.addAll(expr);
    result.add(TokenFactory.newPlainTermSeparator());
    result.add(v);
    if (lower != null && upper != null) {
     result.add(TokenFactory.newPlainTermSeparator());
     result.addAll(lower);
     result.add(TokenFactory.newPlainTermSeparator());
     result.addAll(upper);
    }
    result.add(dalvovo.brackets.TokenFactory.newGroupClose());
    return result;
  }

  /**
   * Reads one factor and then any number of subscripts and superscripts. When the term starts with
   * one of these markers, the base is empty.
   */
  private ExpressionList parseTerm(ParseContext ctx) {
    ExpressionList result = null;
    if (!(peekToken() instanceof TokenizerBase.SubscriptToken) && !(peekToken() instanceof TokenizerBase.SuperscriptToken)) result = parseFactor(ctx.clone());
    else result = new ExpressionList();
    if (result == null) return null;
    while (hasMoreTokens() && !ctx.isCloser(peekToken()) && !peekToken().describe().equals(":}") && !ctx.isStopText(peekToken().describe()))
      if (peekToken() instanceof TokenizerBase.SubscriptToken) {
        ExpressionList index = parseSubscript(ctx.clone());
        if (index == null) return null;
        // A subscript that is one grouping token is appended as is.
        if (!result.isEmpty() && index.size() == 1 && index.get(0).isGrouping())
          result.addAll(simplifyResult(index));
        else if (!result.isEmpty() && result.last() instanceof BaseExpression) {
          // A subscript on a symbol merges into a new variable: the symbol's string form followed
          // by the subscript text with characters other than letters, digits and underscore
          // removed. An empty subscript adds nothing.
          var sim = simplifyResult(index);
          if (!sim.isEmpty()) {  var st = ExpressionConverter.toDecimalString(sim);
           st = st.replaceAll("[^A-Za-z0-9_]", ""); result.add(Symbols.variable(((BaseExpression) result.removeLastItem()) + st)); }
        } else result.addAll(index);
      } else if (peekToken() instanceof TokenizerBase.SuperscriptToken) {
        ExpressionList exponent = parseSuperscript(ctx.clone());
        if (exponent == null) return null;
        exponent = simplifyResult(exponent);
        // A lone postfix derivative mark is appended as is. Any other exponent becomes the power
        // operator with the exponent between power brackets.
        if (exponent.size() == 1 && exponent.first().getType() == OperatorType.OPERATOR_POSTFIX_D)
         result.addAll(exponent);
        else {
          result.add(OperatorFactory2.power());
          result.add(dalvovo.brackets.TokenFactory.newPowerOpen()); result.addAll(exponent);
          result.add(dalvovo.brackets.TokenFactory.newPowerClose());
        }
      } else break;
    return result;
  }

  /**
   * Consumes the limit token and requires a subscript. The subscript is split at the first rule
   * token, so lim_(x->0) gives from = x and ind = 0. Without a rule token the whole subscript is
   * the target and the variable is a placeholder. The limit body is left in the stream.
   */
  private ExpressionList parseLimit(ParseContext ctx) {
    ++position;
    ExpressionList ind = parseSubscript(ctx);
    if (ind == null) return null;
    int pi = ind.indexOfMatch(new java.util.function.Predicate<Token>()
    { @Override
      public boolean test(Token t) { return t.getType() == OperatorType.OPERATOR_RULE; } }); ExpressionList from; if (pi >= 0) {
     from = ind.sublist(0, pi); ind = ind.sublist(pi+1, ind.size());
    } else from = ExpressionList.wrap(Symbols.placeholderI()); LimPrefixLatexOperator lp =
     new LimPrefixLatexOperator(FunctionFactory.Limit(), from, ind, DEFAULT_PRIORITY); return
     new ExpressionList(new Token[]{lp});
  }

  /**
   * Consumes the log token; the base comes from a subscript, or defaults to 10 as digit tokens 1
   * and 0. The argument is left in the stream.
   */
  private ExpressionList parseLogarithm(ParseContext ctx) {
    ++position;
    LogPrefixLatexOperator lo = new LogPrefixLatexOperator(DEFAULT_PRIORITY);
    if (peekToken() instanceof TokenizerBase.SubscriptToken)
      lo.setBase(parseSubscript(ctx.clone()));
    else lo.setBase(ExpressionList.listOf(dalvovo.constant.TokenFactory.digit1(), dalvovo.constant.TokenFactory.digit0()));
    return ExpressionList.wrap(lo);
  }

  /**
   * A square root reads one factor as its argument. Any other root reads two factors, first the
   * index and then the radicand, e.g. "root 3 x" gives index 3 and radicand x. An empty radicand
   * is replaced by a variable block.
   */
  private ExpressionList parseRoot(ParseContext ctx) {
    ExpressionList argResult;
    if (peekToken().getType() == OperatorType.FUN_SQRT) {
     ++position; ParseContext nc = ctx.clone();
     nc.inGroup = false;
     argResult = simplifyResult(parseFactor(nc));
     if (argResult == null) return null;
     return ExpressionBuilder.buildAlgebraicGroup(argResult);
    }
    ++position;
    ParseContext nc = ctx.clone();
    nc.inGroup = false;
    ExpressionList exponent = simplifyResult(parseFactor(nc));
    if (isNull(exponent)) return null;
    nc = ctx.clone();
    nc.inGroup = false;
    ExpressionList base = simplifyResult(parseFactor(nc));
    if (base == null) return null;
    if (base.isEmpty())
     base = Symbols.createVarBlock().asList();
    return ExpressionBuilder.buildPairTerm(exponent, base);
  }

  /**
   * Resets input from originalInput, so replacements made by an earlier tokenize are discarded.
   */
  public String getNormalizedInput() { input = normalizeInput(originalInput);
      return input; }

  @Override
  public ExpressionList render(boolean b) {
    getNormalizedInput(); tokenize(); ParseContext ctx = new ParseContext();
    // List mode is set when the normalized text is wrapped in "{" and ":}", which normalizeInput
    // may have produced by appending ":}".
    ctx.listMode = input.startsWith("{") && input.endsWith(":}");
    ExpressionList list = parseExpression(ctx); if (list == null)
      throw new ParsingException(ParserErrorType.PARSER_INVALID_ASCII_MATH_TEXT, MessageUtil.mapOf("input", originalInput)); postProcess(list);
    // With b set, conversion is tried three times: directly, then after cleanupTerms, then after
    // also expanding matrix functions. An exception from the third attempt propagates. With b
    // clear, the post-processed list is returned unconverted.
    ExpressionList asc; if (b) { try {
        asc = AstParser.convert(new ExpressionList(list)); TokenProcessor.simplify(asc);
      } catch (Exception e) { try {
        asc = new ExpressionList(list); TokenProcessor.cleanupTerms(asc); asc = AstParser.convert(asc); TokenProcessor.simplify(asc);
      } catch (Exception ex) {  asc = TokenProcessor.expandMatrixFunctions(new ExpressionList(list));
        TokenProcessor.cleanupTerms(asc); asc = AstParser.convert(asc); TokenProcessor.simplify(asc); } }
      return asc;
    }
    return list;
  }
  @Override
  public ExpressionList renderPlain() {
    return render(true);
  }
  public TokenList<Token> getTokens() { return tokens; }

  /**
   * Each call reapplies the character replacements, clears tokens and resets position. At each
   * offset the longest known key wins; its factory may return null, in which case the key is
   * skipped without a token.
   */
  public void tokenize() {
    replaceSpecialCharacters();
    tokens.clear();
    position = 0;
    int offs = 0;
    while (offs < input.length()) {
      var entry = TokenizerBase.findLongestKey(input, offs);
      if (null != entry) {
       var key = entry.getKey();
       var func = entry.getValue();
       var token = func.apply(key);
       if (null != token) tokens.add(token);
       offs += key.length();
      } else { Pattern fd = Pattern.compile("^([A-Z]+)\\(");
        Matcher md = fd.matcher(input.substring(offs));
        if (md.find()) { int flen = md.end(1); String fname = md.group(1);
          offs += flen; tokens.add(FunctionFactory.function(fname)); }
        else { String s = String.valueOf(input.charAt(offs));
         if (!Atom.isLetter(s))
          throw new ParsingException(ParserErrorType.PARSER_UNSUPPORTED_CHARACTER, MessageUtil.mapOf("char", Character.valueOf(input.charAt(offs))));
         var token = ConstantFactory.named(s);
         tokens.add(token);
         offs += s.length();
       }
      }
    }
  }

  /**
   * Past the end, a sentinel with empty text and type NONE is returned, so callers can test the
   * type without bounds checks. Space tokens are skipped by moving position, so peeking can
   * consume input.
   */
  public Token peekToken() {
    if (tokens.count() <= position) return new Token("", OperatorType.NONE);
    else {
     Token token = (tokens.get(position));
     if (token.describe().equals(" ")) { ++position; return peekToken(); }
     return token;
    }
  }

  /**
   * Reads terms until end of input, a closer, ":}" or a stop text. The left term of each step is
   * parsed with delimiters cleared, but a term after "/" keeps the caller's delimiters. For "a/b",
   * a is read, the "/" consumed and b read, and both go to buildFraction.
   */
  public ExpressionList parseExpression(ParseContext ctx) {
    ExpressionList result = new ExpressionList();
    while (position < tokens.size() && !ctx.isCloser(peekToken()) && !peekToken().describe().equals(":}") && !ctx.isStopText(peekToken().describe())) {
      ParseContext nc = ctx.clone();
      nc.delimiters.clear();
      ExpressionList term = parseTerm(nc);
      if (term == null) return null;
      if (peekToken().getType() == OperatorType.OPERATOR_FRACTION) {
       ++position; term = simplifyResult(term);
      } else { result.addAll(term); continue; }
      ExpressionList rterm = parseTerm(ctx.clone());
      ExpressionList f; if (rterm == null) {
       // With allowEmptyFraction, a missing or empty right side keeps only the numerator, and the
       // "/" is dropped.
       if (options.isAllowEmptyFraction()) {
        result.addAll(term); continue; } else return null;
      } rterm = simplifyResult(rterm);
      if (rterm.isEmpty() && options.isAllowEmptyFraction()) { result.addAll(term); continue; }
       else f = buildFraction(term, rterm);
      result.addAll(f);
    } return result;
  }

  // reads rows of bracketed lists; a matrix without empty cells becomes a matrix token, otherwise nested lists
  private ExpressionList parseMatrix(ParseContext ctx) {
    // Consumes the opening leaf token, then reads "[...]" rows separated by term separators. A
    // matrix is built only when a binary token follows the last row, and that token is consumed
    // too. Any other ending gives null with position restored.
    int start = position;
    ArrayExpression matrixValue = null;
    if (peekToken().isLeaf()) {
      position++;
      TokenList<TokenList<ExpressionList>> rows = new TokenList<>();
      boolean firstRow = true;
      boolean hasRows = true;
      while (hasRows) {
        if (!firstRow) {
          Token ct = peekToken();
          if (ct.getType() == OperatorType.TERM_SEPARATOR) position++;
          else if (ct.isBinary()) { position++;
           // The column count is the widest row, e.g. rows [1,2] and [3] give a 2×2 matrix.
           int rs = rows.size(); int cs = 0; for (int i = 0; i < rows.size(); ++i)
                 cs = Math.max(cs, rows.get(i).size());
           matrixValue = new ArrayExpression(rs, cs);
           for (int i = 0; i < rows.size(); ++i)
              for (int j = 0; j < rows.get(i).size(); ++j)
                 matrixValue.setCell(i, j, rows.get(i).get(j)); break;
          } else break;
        }
        // In list mode the separator "ignored" is used. If no token reads as "ignored", each row
        // ends after its first cell.
        TokenList<ExpressionList> rowList = parseDelimited("[", ctx.listMode ? "ignored" : ",", "]", true);
        if (rowList != null) {
          rows.push(rowList); firstRow = false;
        } else hasRows = false;
      }
    }
    if (matrixValue == null) {
      position = start;
      return null;
    }
    // One empty cell sends the whole matrix to the nested-list form below; e.g. "[[1,],[3,4]]"
    // becomes List{List{1},List{3,4}}.
    boolean isComplete = true;
    for (int i = 0; i < matrixValue.getRowCount(); i++)
      for (int j = 0; j < matrixValue.getColumnCount(); j++) {
        if (matrixValue.getCell(i, j).isEmpty()) {
          isComplete = false; break;
        }
      }
    if (isComplete) {
      return new ExpressionList(new Token[]{MatrixTokenFactory.wrapValue(matrixValue)});
    }
    ExpressionList expressionList = new ExpressionList();
    expressionList.add(FunctionFactory.List()); expressionList.add(dalvovo.brackets.TokenFactory.newBraceOpen());
    boolean isFirstRow = true;
    for (int i = 0; i < matrixValue.getRowCount(); i++) {
      if (!isFirstRow) expressionList.add(TokenFactory.newTermSeparator());
      isFirstRow = false;
      expressionList.add(FunctionFactory.List()); expressionList.add(dalvovo.brackets.TokenFactory.newBraceOpen());
      boolean isFirstColumn = true;
      for (int j = 0; j < matrixValue.getColumnCount(); j++) {
        CopyOnWriteArrayList<Token> cellTokens = matrixValue.getCell(i, j);
        if (!cellTokens.isEmpty()) {
          // Separators go only between non-empty cells, so empty cells vanish from the list form.
          if (!isFirstColumn) expressionList.add(TokenFactory.newTermSeparator());
          isFirstColumn = false;
          expressionList.addAll(cellTokens);
        }
      }
      expressionList.add(dalvovo.brackets.TokenFactory.newBraceClose());
    }
    expressionList.add(dalvovo.brackets.TokenFactory.newBraceClose());
    return expressionList;
  }
}
