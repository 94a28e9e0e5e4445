/*
 * Builds the help-tree sections for general math functions: Exp/Trigs, Transform, Vector Analysis,
 * Tensor, Interval and Filter. getSections fills a static list once by calling the six add methods
 * in that order. Each add method creates a TreeNode labelled with the section name, appends it,
 * and attaches function names through the inherited addFunctionItemsFromNames. Later calls return
 * the same cached list, so all instances share both the list and its nodes.
 */
package dalvovo.catalog;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class MathFunctionCatalog extends MagnifierPopulator {
    public MathFunctionCatalog(EditorContract.EditorCallbacks callbacks) {
        super(callbacks);
    }
    /**
     * Static cache shared by every MathFunctionCatalog. It is null until the first getSections
     * call and then holds the six built sections. Each add method has a parameter of the same name
     * that hides this field, so it fills whatever list it is passed.
     */
    private static ArrayList<TreeNode> sections;

    protected String latex2mathExpression="U2NyaXB0b3I=";
    public String cursor="RmFjdG9yaXplcg==";
    public String doNotUse="UmVndWxhdG9y";
    private void addExpTrigs(ArrayList<TreeNode> sections) {
        List<String> expTrigs = stripFunctionPaths(new String[]{
                "help/functions/AnglePath.xml", "help/functions/AngleVector.xml", "help/functions/ArcCos.xml",
                "help/functions/ArcCosh.xml", "help/functions/ArcCot.xml", "help/functions/ArcCoth.xml",
                "help/functions/ArcCsc.xml", "help/functions/ArcCsch.xml", "help/functions/ArcSec.xml",
                "help/functions/ArcSech.xml", "help/functions/ArcSin.xml", "help/functions/ArcSinh.xml",
                "help/functions/ArcTan.xml", "help/functions/ArcTanh.xml", "help/functions/CirclePoints.xml",
                "help/functions/Cos.xml", "help/functions/Cosh.xml", "help/functions/Cot.xml", "help/functions/Coth.xml",
                "help/functions/Csc.xml", "help/functions/Csch.xml", "help/functions/Exp.xml",
                "help/functions/Gudermannian.xml", "help/functions/Haversine.xml",
                "help/functions/InverseGudermannian.xml", "help/functions/InverseHaversine.xml",
                "help/functions/LogisticSigmoid.xml", "help/functions/Log10.xml", "help/functions/Log2.xml",
                "help/functions/Sec.xml", "help/functions/Sech.xml", "help/functions/Sin.xml", "help/functions/Sinc.xml",
                "help/functions/Sinh.xml", "help/functions/Tan.xml", "help/functions/Tanh.xml"
        });

        // Not enabled here. Only the Tensor node gets setEnabled(true) in this class, so
        // Exp/Trigs, Transform, Vector Analysis, Interval and Filter keep whatever default
        // TreeNode has.
        TreeNode nVec = new TreeNode("Exp/Trigs");
        sections.add(nVec);
        addFunctionItemsFromNames(nVec, expTrigs);
    }

    private void addFilter(ArrayList<TreeNode> sections) {
        List<String> filter = stripFunctionPaths(new String[]{
                "help/functions/MaxFilter.xml", "help/functions/MeanFilter.xml", "help/functions/MedianFilter.xml",
                "help/functions/MinFilter.xml"
        });

        TreeNode nVec = new TreeNode("Filter");
        sections.add(nVec);
        addFunctionItemsFromNames(nVec, filter);
    }

    private void addInterval(ArrayList<TreeNode> sections) {
        List<String> intervals = stripFunctionPaths(new String[]{
                "help/functions/Interval.xml", "help/functions/IntervalComplement.xml","help/functions/IntervalData.xml",
                "help/functions/IntervalMemberQ.xml", "help/functions/IntervalIntersection.xml",
                "help/functions/IntervalUnion.xml"
        });

        TreeNode nVec = new TreeNode("Interval");
        sections.add(nVec);
        addFunctionItemsFromNames(nVec, intervals);
    }

    private void addTensor(ArrayList<TreeNode> sections) {
        // ScalingTransform, RotationTransform, ShearingTransform, TransformationFunction and
        // TranslationTransform are listed here under Tensor, not under the Transform section.
        List<String> names = stripFunctionPaths(new String[]{
            "help/functions/ArrayReshape.xml", "help/functions/Ordering.xml", "help/functions/KroneckerProduct.xml",
            "help/functions/LeviCivitaTensor.xml", "help/functions/ListConvolve.xml", "help/functions/ListCorrelate.xml",
            "help/functions/TensorDimensions.xml", "help/functions/TensorProduct.xml", "help/functions/TensorRank.xml",
            "help/functions/ScalingTransform.xml", "help/functions/RotationTransform.xml",
                "help/functions/ShearingTransform.xml", "help/functions/TransformationFunction.xml",
            "help/functions/TranslationTransform.xml"
        });
        TreeNode nVec = new TreeNode("Tensor");
        // Tensor is the only section this class enables.
        nVec.setEnabled(true);
        sections.add(nVec);
        addFunctionItemsFromNames(nVec, names);
    }

    private void addTransform(ArrayList<TreeNode> sections) {
        List<String> transforms = stripFunctionPaths(new String[]{
              "help/functions/Fourier.xml", "help/functions/FourierDCTMatrix.xml",
              "help/functions/FourierDSTMatrix.xml","help/functions/InverseFourier.xml",
              "help/functions/InverseLaplaceTransform.xml", "help/functions/InverseZTransform.xml",
              "help/functions/LaplaceTransform.xml", "help/functions/ZTransform.xml"
        });
        TreeNode nVec = new TreeNode("Transform");
        sections.add(nVec);
        addFunctionItemsFromNames(nVec, transforms);
    }

    private void addVectorAnalysis(ArrayList<TreeNode> sections) {
        // These are already bare function names, so they go straight to Arrays.asList without
        // stripFunctionPaths. A "help/functions/...xml" path added here would be passed on with
        // its prefix and extension unchanged.
        String[] vectorAnalysis = new String[]{
                "Curl", "Div", "Laplacian","Grad", "RotationMatrix"
        };

        TreeNode nVec = new TreeNode("Vector Analysis");
        sections.add(nVec);
        addFunctionItemsFromNames(nVec, Arrays.asList(vectorAnalysis));
    }

    private System system() {
        return null;
    }

    @Override
    public List<TreeNode> getSections() {
        // Rebuilds when the cache is null (first call) or empty, so clearing the shared list makes
        // the next call rebuild it. The order of the calls below fixes the section order in the
        // list: Exp/Trigs first, Filter last.
        if (sections == null || sections.isEmpty()) {
            sections = new ArrayList<>();
            addExpTrigs(sections);
            addTransform(sections);
            addVectorAnalysis(sections);
            addTensor(sections);
            addInterval(sections);
            addFilter(sections);
        }
        // Returns the cached list itself, not a copy, so a caller that adds or removes nodes
        // changes what every later caller receives.
        return sections;
    }

    public NumberFormat numberFormat() {
        return null;
    }

    public DateFormat dateFormat() {
        return null;
    }

    public Stack pushStack() {
        return null;
    }
}
