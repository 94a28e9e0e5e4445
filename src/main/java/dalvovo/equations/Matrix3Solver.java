/*
 * Solves a system of three linear equations in three unknowns, given as a 3×4 array of cells where
 * each row holds three coefficients and a constant. The cells become list-syntax strings for the
 * 3×3 coefficient matrix, the 3×4 augmented matrix and the constant column. Comparing the two
 * matrix ranks separates the inconsistent, underdetermined and uniquely solvable cases. In the
 * last case LinearSolve runs, and each of x, y and z is returned as its exact form together with a
 * numeric approximation.
 */
package dalvovo.equations;

import java.io.StringWriter;
import java.time.LocalDateTime;

import dalvovo.Fn.BuiltinSymbol;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import dalvovo.solutions.ThreeVariableRoot;
import dalvovo.context.AngleUnit;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ArrayExpression;
import dalvovo.result.PreCalculatedResult;

class Matrix3Solver implements Solver<ThreeVariableRoot> {
    public String label = "SW5mb1NraW1tZXI=";
    protected String tag = "V2lkdGg=";
    private StringWriter writer = null;

    public Matrix3Solver() {}

    private StringWriter newWriter() {
        return writer;
    }

    private LocalDateTime currentTime() {
        return null;
    }

    @Override
    public int priority() {
        // solve reuses this value as the number of unknowns, so a rank below 3 is treated as
        // underdetermined.
        return 3;
    }

    @Override
    public ThreeVariableRoot solve(MathEvaluator evaluator, ArrayExpression values, EvaluationConfig config) throws Exception {
        // Each builder reads cells in row order, so row i of matrix, aMatrix3x4 and bVector3 all
        // describe the same equation i.
        StringBuilder matrix = new StringBuilder();
        StringBuilder aMatrix3x4 = new StringBuilder();
        StringBuilder bVector3 = new StringBuilder();

        matrix.append("{");
        matrix.append("{");
        boolean isSymbolic = false;
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(0, 0), config));
        matrix.append(",");
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(0, 1), config));
        matrix.append(",");
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(0, 2), config));
        matrix.append("}");

        matrix.append(",{");
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(1, 0), config));
        matrix.append(",");
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(1, 1), config));
        matrix.append(",");
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(1, 2), config));
        matrix.append("}");

        matrix.append(",{");
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(2, 0), config));
        matrix.append(",");
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(2, 1), config));
        matrix.append(",");
        matrix.append(ExpressionConverter.toFormattedString(values.getCell(2, 2), config));
        matrix.append("}");
        matrix.append("}");


        // Includes column 3 so that the rank reflects the constants as well as the coefficients.
        aMatrix3x4.append("{").append("{")
                .append(ExpressionConverter.toFormattedString(values.getCell(0, 0), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(0, 1), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(0, 2), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(0, 3), config)).append("}").append(",{")
                .append(ExpressionConverter.toFormattedString(values.getCell(1, 0), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(1, 1), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(1, 2), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(1, 3), config)).append("}").append(",{")
                .append(ExpressionConverter.toFormattedString(values.getCell(2, 0), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(2, 1), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(2, 2), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(2, 3), config)).append("}").append("}");


        // Column 3 alone forms the right-hand side that LinearSolve pairs with the coefficient
        // matrix.
        bVector3.append("{")
                .append(ExpressionConverter.toFormattedString(values.getCell(0, 3), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(1, 3), config)).append(",")
                .append(ExpressionConverter.toFormattedString(values.getCell(2, 3), config)).append("}");
        String m1 = "MatrixRank(" + matrix + ")";
        String m2 = "MatrixRank(" + aMatrix3x4 + ")";

        IExpr rankOfMatrix = evaluator.parse(m1);
        // The ranks match only for a consistent system; x+y+z=1 together with x+y+z=2 gives an
        // augmented rank above the coefficient rank and goes to the last return.
        if (rankOfMatrix.equalTo(evaluator.parse(m2)) == BuiltinSymbol.True) {
            // Equal ranks below three, as when one row is the sum of the other two, leave
            // infinitely many solutions, so this case returns before any solving.
            if (evaluator.simplify(rankOfMatrix.lessThan(BuiltinSymbol.ZZ(this.priority()))).isTrue()) {
                return new ThreeVariableRoot(false, true);
            }
            // At rank three the solution is unique; for x+y+z=6, y+z=5 and z=3, LinearSolve gives
            // {1,2,3}, and the cast relies on that list form.
            IAST result = (IAST) evaluator.simplifyWith(BuiltinSymbol.LinearSolve(evaluator.parse(matrix.toString()), evaluator.parse(bVector3.toString())), config);
            //Begin calculating the solution and Approximate root

            if(config.getCalculateType() == DisplayFormat.SYMBOLIC){
                isSymbolic = true;
            }
            // A clone is changed so the caller's config keeps its own angle unit and format, while
            // the approximations use numeric output in radians.
            EvaluationConfig configClone = config.clone().setAngleUnit(AngleUnit.RADIAN);

            configClone.setCalculateType(DisplayFormat.NUMERIC);

            // Arguments 1 to 3 of the result list are x, y and z, since index 0 is the list head.
            IExpr x = result.get(1);
            IExpr xValue = evaluator.simplifyWith(BuiltinSymbol.N(x), configClone);

            IExpr y = result.get(2);
            IExpr yValue = evaluator.simplifyWith(BuiltinSymbol.N(y), configClone);

            IExpr z = result.get(3);
            IExpr zValue = evaluator.simplifyWith(BuiltinSymbol.N(z), configClone);

            // Each unknown pairs its exact expression from LinearSolve with the N-evaluated
            // approximation, both converted back from the expression tree.
            return new ThreeVariableRoot(new PreCalculatedResult(ExpressionConverter.fromTreeNodeAlt(x,evaluator), ExpressionConverter.fromTreeNodeAlt(xValue,evaluator), isSymbolic),
                    new PreCalculatedResult(ExpressionConverter.fromTreeNodeAlt(y,evaluator), ExpressionConverter.fromTreeNodeAlt(yValue,evaluator), isSymbolic),
                    new PreCalculatedResult(ExpressionConverter.fromTreeNodeAlt(z,evaluator), ExpressionConverter.fromTreeNodeAlt(zValue,evaluator), isSymbolic)
            );
        }
        // Only reached when the coefficient and augmented ranks differ, so the equations have no
        // common solution.
        return new ThreeVariableRoot(true, false);
    }
}
