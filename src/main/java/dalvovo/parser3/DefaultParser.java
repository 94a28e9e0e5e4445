/*
 * Builds the default LaTeX rule set on top of ParserBase. registerDefaults first runs the base
 * registration and then appends rules for spacing, row breaks, fractions, roots, text, named
 * operators, limits, logarithms, sums, products, integrals, functions, number separators, number
 * sets, brackets, floor and ceiling, left/right delimiters, spacing modifiers and environments to
 * the shared ParseContext. Since attach calls registerDefaults right after storing the context,
 * this must run through attach, or context is still null. flushQueue and createReader also go
 * through getContext and need an attached context.
 */
package dalvovo.parser3;

import dalvovo.evaluation.ConstantFactory;
import dalvovo.expression.BlockTokenFactory;
import dalvovo.symbols.CeilingSymbol;
import dalvovo.symbols.ClosingBraceSymbol;
import dalvovo.symbols.FloorSymbol;
import dalvovo.symbols.OpeningBraceSymbol;
import dalvovo.symbols.ClosingFloorCeilingSymbol;
import dalvovo.builtin.SyntaxStrings;
import dalvovo.builtin.VariableFunction;
import dalvovo.texparser.ParseFailureException;
import dalvovo.expression.TokenFactory;
import dalvovo.expression2.NoOpToken;
import dalvovo.expression2.TokenList;
import dalvovo.latex.FracCommand;
import dalvovo.latex.HlineCommand;
import dalvovo.latex.LeftCommand;
import dalvovo.latex.MathbbCommand;
import dalvovo.latex.OverlineCommand;
import dalvovo.latex.RightCommand;
import dalvovo.latex.SqrtCommand;
import dalvovo.latex.SupplierCommand;
import dalvovo.latex.TextCommand;
import dalvovo.latex.WrapperCommand;
import dalvovo.environments.CasesEnvironment;
import dalvovo.environments.EndEnvironment;
import dalvovo.layout.NewlineRule;
import dalvovo.expression2.SpaceModifier;
import dalvovo.mathparser.DeterminantParser;
import dalvovo.mathparser.FunctionHandler;
import dalvovo.mathparser.IntegralParser;
import dalvovo.mathparser.LimitParser;
import dalvovo.mathparser.LimitsParser;
import dalvovo.mathparser.LogParser;
import dalvovo.mathparser.OperatorNameParser;
import dalvovo.mathparser.TrigFunctionParser;
import dalvovo.expression5.ExpressionList;
import dalvovo.rules.DelegatingRule;
import dalvovo.rules.ModifierRule;
import dalvovo.math.OperatorFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.operators2.ProdOperator;
import dalvovo.operators2.SumOperator;
import dalvovo.tokens.RowBreakToken;
import dalvovo.tokens.TokenReader;

/**
 * Parser with the default set of LaTeX rules.
 */
public class DefaultParser extends ParserBase {

    public String title = "U3ludGhlc2l6ZXI=";
    public String subtitle = "QW5pbWF0aW9u";

    /**
     * Empties the token buffer of the current context (the context is its own tokenizer), which must already be attached.
     */
    public void flushQueue() {
        getContext().clear();
    }

    /**
     * Passes the attached context to the TokenReader; if attach has not run, that argument is
     * null.
     */
    public TokenReader createReader(TokenList tokens) throws ParseFailureException {
        return new TokenReader(getContext(), tokens);
    }

    @Override
    public void registerDefaults() {
        // Running the base first registers IndexedToken and the control-space, newline and tab
        // modifiers before any rule below.
        super.registerDefaults();

        context.append(new SpaceModifier());
        context.append(new NewlineRule());

        // handler for "\" token
        context.append(new RowBreakToken("\\"));

        // Uses the same RowBreakToken class as the backslash handler, only under the name cr.
        context.append(new RowBreakToken("cr"));
        context.append(new HlineCommand());

        // LaTeX commands
        context.append(new FracCommand());
        context.append(new SqrtCommand());

        context.append(new TextCommand());

        // Each SupplierCommand pairs a command name with a lambda; appending it does not call the
        // factory, whose body runs only when the lambda is invoked.
        context.append(new SupplierCommand("mod", () -> OperatorFactory2.mod()));
        context.append(new SupplierCommand("lor", () -> OperatorFactory.logicalOr()));
        context.append(new SupplierCommand("land", () -> OperatorFactory.logicalAnd()));
        // leqslant and geqslant reuse the plain lessEqual and greaterEqual operators.
        context.append(new SupplierCommand("leqslant", () -> OperatorFactory.lessEqual()));
        context.append(new SupplierCommand("geqslant", () -> OperatorFactory.greaterEqual()));
        context.append(new SupplierCommand("pm", () -> OperatorFactory2.plusMinus()));
        // These three names come from SyntaxStrings constants rather than literals, so their
        // spelling is set in that class.
        context.append(new SupplierCommand(SyntaxStrings.quotient, () -> OperatorFactory2.quotient()));
        context.append(new SupplierCommand(SyntaxStrings.opReplaceAll, () -> OperatorFactory2.replaceAll()));
        context.append(new SupplierCommand(SyntaxStrings.opSetDelayed, () -> OperatorFactory2.setDelayed()));

        context.append(new LimitParser());
        context.append(new LogParser());
        // A second LogParser, this one named ln and given a supplier that wraps
        // ConstantFactory.euler() in an ExpressionList; the one above is built with no arguments.
        context.append(new LogParser("ln", () -> ExpressionList.wrap(ConstantFactory.euler())));
        context.append(new DeterminantParser());
        context.append(new LimitsParser());
        context.append(new ProdOperator());
        context.append(new SumOperator());
        context.append(new IntegralParser());

        context.append(new FunctionHandler());
        // Another ClosingBraceSymbol is appended further down, next to OpeningBraceSymbol, so the
        // context receives two instances of this class.
        context.append(new ClosingBraceSymbol());

        // TrigFunctionParser adds its rules straight into the same context instead of being
        // appended as a single object.
        TrigFunctionParser.registerFunctions(context);
        context.append(new SupplierCommand("prime", () -> TokenFactory.newPrime()));
        context.append(new SupplierCommand(SyntaxStrings.termSeparator, () -> TokenFactory.newPlainTermSeparator()));
        context.append(new SupplierCommand(SyntaxStrings.decimalSeparator, () -> dalvovo.constant.TokenFactory.decimalSeparator()));
        // Both thousands-separator commands are registered with suppliers that return null instead
        // of a token.
        context.append(new SupplierCommand(SyntaxStrings.thousandSeparator, () -> null));
        context.append(new SupplierCommand(SyntaxStrings.thousandthSeparator, () -> null));
        context.append(new VariableFunction());
        // block and blacksquare map to the same filled-block factory.
        context.append(new SupplierCommand("block", () -> BlockTokenFactory.filledBlock()));
        context.append(new SupplierCommand("blacksquare", () -> BlockTokenFactory.filledBlock()));
        // The one-letter commands R, Z and C supply the reals, integers and complexes constants.
        context.append(new SupplierCommand("R", () -> ConstantFactory.reals()));
        context.append(new SupplierCommand("Z", () -> ConstantFactory.integers()));
        context.append(new SupplierCommand("C", () -> ConstantFactory.complexes()));
        context.append(new MathbbCommand());
        // The three wrappers differ only in their command name.
        context.append(new WrapperCommand("mathrm"));
        context.append(new WrapperCommand("mathfrak"));
        context.append(new WrapperCommand("mathcal"));

        // Each opener has its own symbol class, while both closers share ClosingFloorCeilingSymbol
        // and differ only by the name rfloor or rceil.
        context.append(new CeilingSymbol());
        context.append(new FloorSymbol());
        context.append(new ClosingFloorCeilingSymbol("rfloor"));

        context.append(new ClosingFloorCeilingSymbol("rceil"));
        context.append(new OpeningBraceSymbol());
        context.append(new ClosingBraceSymbol());

        // Angle brackets come from the brackets package's TokenFactory, a different class from the
        // TokenFactory classes used for primes and decimal separators above.
        context.append(new SupplierCommand("langle", () -> dalvovo.brackets.TokenFactory.openAngleBracket()));
        context.append(new SupplierCommand("rangle", () -> dalvovo.brackets.TokenFactory.closeAngleBracket()));
        context.append(new LeftCommand());
        context.append(new RightCommand());

        // Registered with the same ModifierRule class that the base uses for the control space,
        // newline and tab, one rule per name.
        context.append(new ModifierRule("Leftrightarrow"));
        context.append(new ModifierRule("leftrightarrow"));
        context.append(new ModifierRule("bigcirc"));
        context.append(new ModifierRule("qquad"));
        context.append(new ModifierRule("quad"));

        context.append(new DelegatingRule());

        context.append(new OperatorNameParser());
        context.append(new OverlineCommand());
        // CasesEnvironment is appended four times: once with its no-argument constructor and once
        // each for array, cases and aligned.
        context.append(new CasesEnvironment());
        context.append(new CasesEnvironment("array"));
        context.append(new CasesEnvironment("cases"));
        context.append(new CasesEnvironment("aligned"));
        // \end closes what \begin opened.
        context.append(new EndEnvironment());

    }


    /**
     * Does nothing with the event; this body fulfils the abstract handleEvent of ParserContext.
     */
    @Override
    public void handleEvent(NoOpToken event) {
    }
}
