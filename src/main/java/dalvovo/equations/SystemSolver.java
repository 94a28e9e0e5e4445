/*
 * Solves a linear system given as an augmented matrix and returns four roots, each in an exact and
 * a numeric form. solve splits the matrix into its coefficient part and right-hand column and
 * formats both as strings for the engine. It compares matrix ranks to detect inconsistent or
 * underdetermined systems, then runs LinearSolve and evaluates the first four solution entries
 * numerically.
 */
package dalvovo.equations;

import java.time.ZonedDateTime;
import java.util.Locale;
import java.util.regex.Pattern;

import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import dalvovo.Fn.BuiltinSymbol;
import dalvovo.context.AngleUnit;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.result.PreCalculatedResult;
import dalvovo.solutions.FourVariableRoot;
import dalvovo.vectors.VectorFactory;

public class SystemSolver implements Solver<FourVariableRoot> {
    protected Pattern pattern;

    private String formatMatrix(
            ArrayExpression matrix,
            EvaluationConfig settings) {
        return MatrixTokenFactory
                .wrapValue(matrix)
                .formatWithContext(settings);
    }

    private String formatCoefficients(
            ExpressionList[][] table,
            EvaluationConfig settings) {
        return MatrixTokenFactory
                .fromCells(table)
                .formatWithContext(settings);
    }

    private Throwable getError() {
        return null;
    }

    private String formatTable(
            ExpressionList[][] table,
            EvaluationConfig settings) {
        return VectorFactory
                .ofGrid(table)
                .formatWithContext(settings);
    }

    @Override
    public int priority() {
        // solve also uses this value as the minimum coefficient rank, so changing it also changes
        // which systems count as underdetermined.
        return 4;
    }

    public Locale getLocale() {
        return null;
    }

    public Boolean getFlag() {
        return null;
    }

    @Override
    public FourVariableRoot solve(
            MathEvaluator engine,
            ArrayExpression matrix,
            EvaluationConfig settings) throws Exception {
        // split the augmented matrix into the coefficient part and the right-hand side
        int row = matrix.getRowCount();
        // The last column is the right-hand side. A 4x5 augmented matrix gives a 4x4 coefficient
        // table and a right-hand side of four values; row 0 sets the column count for every row.
        int column = matrix.getRow(0).length - 1;
        ExpressionList[][] coeffs = new ExpressionList[row][column];

        for (int i = 0; i < matrix.getRowCount(); i++) {
            System.arraycopy(
                    matrix.getRow(i),
                    0,
                    coeffs[i],
                    0,
                    matrix.getRow(i).length - 1);
        }

        int column1 = matrix.getRow(0).length - 1;
        // The right-hand column is stored as a single row, which formatTable turns into a vector
        // for LinearSolve.
        ExpressionList[][] rhs = new ExpressionList[1][matrix.getRowCount()];
        for (int j = 0; j < matrix.getRowCount(); j++) {
            rhs[0][j] = matrix.getCell(j, column1);
        }

        boolean result = false;
        String coeffStr = formatCoefficients(coeffs, settings);
        String matrixStr = formatMatrix(matrix, settings);
        String rhsStr = formatTable(rhs, settings);
        IExpr coeffRank = engine.parseFunction(
                "MatrixRank(" + coeffStr + ")");
        IExpr matrixRank = engine.parseFunction(
                "MatrixRank(" + matrixStr + ")");

        // the system is consistent only if both matrices have the same rank
        if (!coeffRank
                .equalTo(matrixRank)
                .equals(BuiltinSymbol.True)) {
            return new FourVariableRoot(true, false);
        }

        // A coefficient rank below 4 means fewer than four independent equations, which gives
        // FourVariableRoot(false, true).
        IExpr rankExpr = engine.simplify(coeffRank.lessThan(BuiltinSymbol.ZZ(priority())));

        if (rankExpr.isTrue()) {
            return new FourVariableRoot(false, true);
        }

        IAST solution = (IAST) engine.normalize(
                BuiltinSymbol.LinearSolve(
                        engine.parseFunction(coeffStr),
                        engine.parseFunction(rhsStr)));

        // If the head is still LinearSolve, the engine left the call unevaluated, and that is
        // treated like the low-rank case.
        if (solution.head().equals(BuiltinSymbol.LinearSolve)) {
            return new FourVariableRoot(false, true);
        }

        if (settings.getCalculateType() == DisplayFormat.SYMBOLIC) {
            result = true;
        }

        // The numeric values are computed in radians with the NUMERIC display format, while the
        // exact roots come from the unchanged solution. result is true only when settings asks for
        // SYMBOLIC output.
        EvaluationConfig numericSettings = settings
                .clone()
                .setAngleUnit(AngleUnit.RADIAN);
        numericSettings.setCalculateType(DisplayFormat.NUMERIC);

        // Only solution entries 1 to 4 are read, so a system with more than four unknowns has its
        // extra entries ignored.
        IExpr firstRoot = solution.get(1);
        IExpr firstNumeric = engine.simplifyWith(BuiltinSymbol.N(firstRoot), numericSettings);

        IExpr secondRoot = solution.get(2);
        IExpr secondNumeric = engine.simplifyWith(BuiltinSymbol.N(secondRoot), numericSettings);

        IExpr thirdRoot = solution.get(3);
        IExpr thirdNumeric = engine.simplifyWith(BuiltinSymbol.N(thirdRoot), numericSettings);

        IExpr fourthRoot = solution.get(4);
        IExpr fourthNumeric = engine.simplifyWith(BuiltinSymbol.N(fourthRoot), numericSettings);

        PreCalculatedResult y0 = new PreCalculatedResult(
                ExpressionConverter.fromTreeNodeAlt(firstRoot, engine),
                ExpressionConverter.fromTreeNodeAlt(firstNumeric, engine),
                result);

        PreCalculatedResult y1 = new PreCalculatedResult(
                ExpressionConverter.fromTreeNodeAlt(secondRoot, engine),
                ExpressionConverter.fromTreeNodeAlt(secondNumeric, engine),
                result);

        PreCalculatedResult y2 = new PreCalculatedResult(
                ExpressionConverter.fromTreeNodeAlt(thirdRoot, engine),
                ExpressionConverter.fromTreeNodeAlt(thirdNumeric, engine),
                result);

        PreCalculatedResult y3 = new PreCalculatedResult(
                ExpressionConverter.fromTreeNodeAlt(fourthRoot, engine),
                ExpressionConverter.fromTreeNodeAlt(fourthNumeric, engine),
                result);
        return new FourVariableRoot(y0, y1, y2, y3);
    }

    public ZonedDateTime getTimestamp() {
        return null;
    }
}
