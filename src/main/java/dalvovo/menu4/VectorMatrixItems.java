/*
 * Adds vector and matrix help entries to a given TreeNode: one static method adds the vector
 * operations, and each matrix operation has its own instance method. describeDimensions formats
 * the size of a named matrix variable. Callbacks pass FunctionFactory or MatrixFunctions function
 * objects to the KeyboardHost and return false, and they differ mainly in the add variant used for
 * help paths. The exceptions are norm, which calls checkPermissions with an argument-name list,
 * and abs, which returns the result of insertAbs directly.
 */
package dalvovo.menu4;

import android.view.View;

import java.util.Collections;

import dalvovo.calculator.EditorContract;
import dalvovo.functions.FunctionFactory;
import dalvovo.matrixtoken.MatrixFunctions;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.statistics.VariableFactory;
import dalvovo.host.KeyboardHost;
import app.tree.TreeNode;
import dalvovo.help2.MagnifierPopulator;

public abstract class VectorMatrixItems extends MagnifierPopulator {
    protected String encodedLabel;
    private String encodedTag;

    {
        // The instance initializer stores two fixed encoded literals before any constructor body
        // runs.
        encodedTag = "UmVzY3VlckdyYWRlcg==";
        encodedLabel = "QWxpZ25lcg==";
    }

    public VectorMatrixItems(EditorContract.EditorCallbacks c_) {
        super(c_);
    }

    public static void addVectorItems(TreeNode a_) {
        addHelpItem(a_, "DotP(vector1,vector2)", "Dot product", "help/functions/Dot.xml",
                (KeyboardHost k, View v) ->
                {
                    // DotP and CrossP are shown names paired with the aliases Dot and Cross, which
                    // match their help files Dot.xml and Cross.xml.
                    k.isVisibleFor(FunctionFactory.functionWithAlias("DotP", "Dot"));
                    return false;
                });
        addHelpItem(a_, "CrossP(vector1,vector2)", "Cross product", "help/functions/Cross.xml",
                (KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.functionWithAlias("CrossP", "Cross"));
                    return false;
                });
        addHelpItem(a_, "norm(vector)", "norm magnitude", "help/functions/Norm.xml", (KeyboardHost k, View v) ->
        {
            // norm alone uses checkPermissions, passing an immutable one-element list that holds
            // the argument name vector next to the function.
            k.checkPermissions(FunctionFactory.functionWithAlias("norm", "Norm"), Collections.singletonList("vector"));
            return false;
        });
        addHelpItem(a_, "Angle(vectorA,vectorB)", "Return angle between two vectors", "help/functions/VectorAngle.xml",
                (KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.function("VectorAngle"));
                    return false;
                });
        addHelpItem(a_, "Normalize(vector)", "Calculates the normalized vector (or unit vector)", "help/functions/Normalize.xml",
                (KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.function("Normalize"));
                    return false;
                });
        addHelpItem(a_, "Projection(vector1, vector2)", "Find the orthogonal projection of vector1 onto another vector2", "help/functions/Projection.xml",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.function("Projection"));
                    return false;
                });
    }

    /**
     * Matrix items are instance methods, so adding them needs an instance of a concrete subclass,
     * unlike the static vector items.
     */
    public void addDetItem(TreeNode a_) {
        addHelpItem(a_, "det(matrix)", "Calculates the determinant.", "help/tihelp/matrix/calc84_det.md",
                (final KeyboardHost k, View v) ->
                {
                    // The function name Det is capitalized, unlike the det label.
                    k.isVisibleFor(FunctionFactory.function("Det"));
                    return false;
                });
    }

    public void addIdentityItem(TreeNode a_) {
        // Identity, inverse and transpose use addHelpItemWithFiles with a one-path array and no
        // highlight argument.
        addHelpItemWithFiles(a_, "identity(dimension)", "Returns the identity matrix.", new String[]{
                "help/functions/IdentityMatrix.xml"}, (final KeyboardHost k, View v) ->
        {
            k.isVisibleFor(FunctionFactory.function("IdentityMatrix"));
            return false;
        });
    }

    public void addInverseItem(TreeNode a_) {
        addHelpItemWithFiles(a_, "Inverse(matrix)", "Computes the inverse of the matrix", new String[]{
                "help/functions/Inverse.xml"}, (final KeyboardHost k, View v) ->
        {
            // Inverse is the only entry here whose function comes from MatrixFunctions rather than
            // FunctionFactory.
            k.isVisibleFor(MatrixFunctions.inverseFunction());
            return false;
        });
    }

    public void addAbsItem(TreeNode a_) {
        addHelpItem(a_, "abs(matrix)", "Returns a matrix containing the absolute value of each element of matrix",
                "help/tihelp/matrix/calc84_abs_matrix.md",
                (final KeyboardHost k, View v) -> k.insertAbs());
    }

    public void addRankItem(TreeNode a_) {
        // Rank, ref and rref use addHelpItemDetailed with a one-path array and the flag set to
        // true.
        addHelpItemDetailed(a_, "MatrixRank(matrix)", "returns the rank of `matrix`",
                new String[]{"help/functions/MatrixRank.xml"}, true,
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.function("MatrixRank"));
                    return false;
                });
    }

    public void addRandomItem(TreeNode a_) {
        addHelpItem(a_, "randM(rows,columns)", "Returns a random matrix.",
                "help/tihelp/matrix/calc84_randM.md",
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.function("RandM"));
                    return false;
                });
    }

    public void addRefItem(TreeNode a_) {
        addHelpItemDetailed(a_, "ref(matrix)", "Returns the row-echelon form of a real matrix",
                new String[]{"help/tihelp/matrix/ti_ref.md"}, true,
                (final KeyboardHost k, View v) ->
                {
                    k.isVisibleFor(FunctionFactory.function("ref"));
                    return false;
                });
    }

    public void addRrefItem(TreeNode a_) {
        addHelpItemDetailed(a_, "rref(matrix)", "Returns the reduced row-echelon form.",
                new String[]{"help/tihelp/matrix/ti_rref.md"}, true,
                (final KeyboardHost k, View v) ->
                {
                    // The function name RREF is upper case, unlike the rref label and its help
                    // path.
                    k.isVisibleFor(FunctionFactory.function("RREF"));
                    return false;
                });
    }

    public void addTransposeItem(TreeNode a_) {
        addHelpItemWithFiles(a_, "Transpose(matrix)", "Transposes the matrix.", new String[]{
                "help/functions/Transpose.xml"}, (final KeyboardHost k, View v) ->
        {
            k.isVisibleFor(FunctionFactory.function("Transpose"));
            return false;
        });
    }

    /**
     * Looks up the matrix variable by name and builds text from rowCount and columnCount, such as
     * A [2×3] for a matrix with 2 rows and 3 columns. If the lookup returns null, the dereference
     * throws NullPointerException.
     */
    public final CharSequence describeDimensions(String name_) {
        AbstractMatrixToken l_ = VariableFactory.lookupMatrix(name_);
        return name_ + " [" + l_.rowCount() + "×" + l_.columnCount() + "]";
    }
}
