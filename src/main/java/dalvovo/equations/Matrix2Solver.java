/*
 * Solves a system of two linear equations in two unknowns, given as a 2×3 array of cells where
 * each row holds two coefficients and a constant. It turns the cells into list-syntax strings and
 * compares the rank of the coefficient matrix with the rank of the augmented matrix. Only when the
 * ranks match and equal two does it call LinearSolve, then returns each unknown both as the exact
 * expression and as a numeric approximation.
 */
package dalvovo.equations;

import java.io.FileDescriptor;
import java.io.FileFilter;

import dalvovo.Fn.BuiltinSymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import dalvovo.solutions.TwoVariableRoot;
import dalvovo.context.AngleUnit;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ArrayExpression;
import dalvovo.result.PreCalculatedResult;

class Matrix2Solver implements Solver<TwoVariableRoot> {
    public String marker = "UGVybWlzc2lvbg==";
    protected FileFilter filter;
    private FileDescriptor descriptor;

    public Matrix2Solver() {}

    @Override
    public int priority() {
        // solve also uses this value as the number of unknowns, and a rank below it marks an
        // underdetermined system, so changing it changes that test.
        return 2;
    }

    @Override
    public TwoVariableRoot solve(MathEvaluator evaluator, ArrayExpression values, EvaluationConfig config) throws Exception {
        // matrix gets the 2×2 coefficient block, aMatrix2x3 gets the whole augmented array and
        // bVector2 gets column 2, the constants.
        StringBuilder matrix = new StringBuilder();
        StringBuilder aMatrix2x3 = new StringBuilder();
        StringBuilder bVector2 = new StringBuilder();

        matrix.append("{");
        matrix.append("{");
        boolean isSymbolic = false;
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(0, 0), config));
        matrix.append(",");
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(0, 1), config));
        matrix.append("}");

        matrix.append(",{");
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(1, 0), config));
        matrix.append(",");
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(1, 1), config));
        matrix.append("}");
        matrix.append("}");

        aMatrix2x3.append("{").append("{")
                .append(ExpressionConverter.toFormattedString(values.getCell(0, 0), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(0, 1), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(0, 2), config)).append("}").append(",{")
                .append(ExpressionConverter.toFormattedString(values.getCell(1, 0), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(1, 1), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(1, 2), config)).append("}").append("}");


        bVector2.append("{")
                .append(ExpressionConverter.toFormattedString(values.getCell(0, 2), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(1, 2), config)).append("}");
        String m1 = String.format("MatrixRank(%s)",matrix);
        String m2 = String.format("MatrixRank(%s)",aMatrix2x3);

        IExpr rankOfMatrix = evaluator.parse(m1);
        // Equal ranks mean the system is consistent; for x+y=2 and x+y=3 the coefficient rank is 1
        // but the augmented rank is 2, so control drops to the last return.
        if (rankOfMatrix.equalTo(evaluator.parse(m2)).isTrue()) {
            // A consistent system with rank below two, such as x+y=2 and 2x+2y=4 where both ranks
            // are 1, has no unique solution, so no values are computed.
            if (evaluator.simplify(rankOfMatrix.lessThan(BuiltinSymbol.ZZ(this.priority()))).isTrue()) {
                return new TwoVariableRoot(false, true);
            }
            // With full rank the solution is unique; for x+y=3 and x-y=1, LinearSolve gives {2,1},
            // the list that the cast to IAST expects.
            IAST result = (IAST) evaluator.simplifyWith(BuiltinSymbol.LinearSolve(evaluator.parse(matrix.toString()), evaluator.parse(bVector2.toString())), config);
            //Begin calculating the solution and Approximate root
            if(config.getCalculateType() == DisplayFormat.SYMBOLIC){
                isSymbolic = true;
            }
            // Only the clone is changed, so the caller's config keeps its angle unit and format
            // while the approximations are forced to numeric in radians.
            EvaluationConfig configClone = config.clone().setAngleUnit(AngleUnit.RADIAN);

            configClone.setCalculateType(DisplayFormat.NUMERIC);

            // IAST arguments start at 1 because index 0 holds the list head.
            IExpr x = result.get(1);
            IExpr xValue = evaluator.simplifyWith(BuiltinSymbol.N(x), configClone);

            IExpr y = result.get(2);
            IExpr yValue = evaluator.simplifyWith(BuiltinSymbol.N(y), configClone);

            return new TwoVariableRoot(new PreCalculatedResult(ExpressionConverter.fromTreeNodeAlt(x,evaluator), ExpressionConverter.fromTreeNodeAlt(xValue,evaluator), isSymbolic),
                    new PreCalculatedResult(ExpressionConverter.fromTreeNodeAlt(y,evaluator), ExpressionConverter.fromTreeNodeAlt(yValue,evaluator), isSymbolic));
        }
        // Reached only when the two ranks differ, meaning the equations contradict each other.
        return new TwoVariableRoot(true, false);
    }
}
