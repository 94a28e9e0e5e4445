/*
 * Parses a \begin{...}...\end{...} block: it reads the environment name, evaluates the body
 * through the term registered under that name, and wraps the result in a matrix function followed
 * by an open token. The closing \end must be the next significant term after the body; evaluating
 * it appends the close token and ends the parser environment opened here. When the name is
 * "cases", the matrix is expanded and rebuilt as a piecewise expression from its two columns. Any
 * other name returns the wrapped list as it stands.
 */
package dalvovo.environments;

import java.util.ArrayList;
import java.util.List;

import dalvovo.brackets.TokenFactory;
import dalvovo.errors.ParseFailure;
import dalvovo.texparser.ParseFailureException;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expr.TermLists;
import dalvovo.expression2.Expandable;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.Term;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.functions.MatrixFunction;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.operator.OperatorType;

public class CasesEnvironment extends ModifierBase implements Expandable {
    /**
     * Compared with the parsed name, ignoring case; only a match turns the matrix into a piecewise
     * expression.
     */
    public String environmentName = "cases";

    public String firstKey = "Q29sbGVjdGlvbg==", secondKey = "UmVwcmVzc29y";
    public String thirdKey = "Q29udGV4dA==";

    public CasesEnvironment() {
        this("begin");
    }

    public CasesEnvironment(String name) {
        super(name);
    }
    private ExpressionList buildCases(ParseContext pc, TokenList nl) throws ParseFailureException {
        Term t = nl.evaluateOne(pc);
        String name = t.format(pc);
        // The term registered under the environment name parses the body; beginEnvironment must
        // come first so the matching \end can close it.
        Term tt = pc.getParserContext().lookupOrCreate(name);
        pc.beginEnvironment();
        ExpressionList mt = new ExpressionList();
        mt.add(new MatrixFunction(-1, -1));
        mt.add(TokenFactory.openToken());
        mt.addAll(tt.evaluate(pc, nl));
        // peekSignificant leaves the \end in place, so nextOperand can then evaluate it, which
        // appends the close token and calls endEnvironment.
        Term endTerm = nl.peekSignificant();
        if (!(endTerm instanceof EndEnvironment)) {
            throw new ParseFailure("Expected \\end{"+name+"} but found " + endTerm);
        } else {
            mt.addAll(nl.nextOperand(pc).evaluate(pc, nl));
        }
        if (name.equalsIgnoreCase(environmentName) && mt.hasItems() &&
        mt.first().getOperatorType() == OperatorType.FUN_MATRIX) {
            // expandMatrixFunctions must collapse the whole list into exactly one matrix token;
            // any other result means the body was not a plain matrix.
            ExpressionList x = TermLists.expandMatrixFunctions(mt, false);
            if (x.size() != 1 || !(x.first() instanceof AbstractMatrixToken)) {
                // It didn't work as we expected so throw an error
                throw new ParseFailure("Invalid syntax of cases environment");
            }
            AbstractMatrixToken mtt = (AbstractMatrixToken) x.first();
            if (mtt.columnCount() != 2) {
                throw new ParseFailure("Expected 2 columns in cases environment");
            }
            // OK - so now we can build a piecewise function
            List<ExpressionList> nll = new ArrayList<>();
            // Cells are read row by row, column 0 then column 1, so nll alternates the two
            // columns; a 3-row matrix gives 6 entries and constantFunction(3).
            for (int i = 0; i < mtt.rowCount(); ++i) {
                nll.add(mtt.getValue().getCell(i, 0));
                nll.add(mtt.getValue().getCell(i, 1));
            }

            return ExpressionBuilder.buildPiecewise(FunctionFactory.constantFunction(nll.size() / 2), nll);
        }
        // Names other than "cases" return the wrapped matrix list unchanged.
        return mt;
    }
    @Override
    public ExpressionList evaluate(ParseContext expressions, TokenList nextId) throws ParseFailureException {
        return buildCases(expressions, nextId);
    }

    @Override
    public TokenList expand(ParseContext expressions) {
        return null;
    }

    @Override
    public Object clone() {
        // Only the token name is carried over; environmentName and the other fields return to
        // their defaults.
        return new CasesEnvironment(getName());
    }

    @Override
    public TokenList expandWith(ParseContext expressions, TokenList hint) {
        return null;
    }

    @Override
    public ExpressionList evaluateAll(ParseContext expressions) throws ParseFailureException {
        // The context serves as both the parse context and the token source.
        return evaluate(expressions, expressions);
    }
}
