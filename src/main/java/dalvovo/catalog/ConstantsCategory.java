package dalvovo.catalog;

import java.nio.CharBuffer;
import java.nio.DoubleBuffer;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class ConstantsCategory extends MagnifierPopulator {
    private Locale enumValueDialog;
    public ConstantsCategory(EditorContract.EditorCallbacks callbacks) {
        super(callbacks);
    }
    protected String printClassLabel2 ="SW52b2NhdG9y";
    public String injector="Q2VydGlmaWVy";
    /**
     * Static, so it can use only static inherited helpers. The full help-file paths go through
     * stripFunctionPaths, and the result goes to addFunctionItemsSimple rather than the
     * addFunctionItemsFromNames that several other categories use.
     */
    private static void addConstants(TreeNode constants) {
        addFunctionItemsSimple(constants, stripFunctionPaths(new String[]{
                "help/functions/Catalan.xml", "help/functions/ComplexInfinity.xml",
                "help/functions/DirectedInfinity.xml", "help/functions/E.xml",
                "help/functions/EulerGamma.xml", "help/functions/False.xml",
                "help/functions/Glaisher.xml", "help/functions/GoldenAngle.xml",
                "help/functions/GoldenRatio.xml", "help/functions/I.xml",
                "help/functions/Indeterminate.xml", "help/functions/Infinity.xml",
                "help/functions/Khinchin.xml", "help/functions/Pi.xml",
                "help/functions/True.xml"}));
    }

    public LocalTime time;
    public SimpleDateFormat dateFormat() {
        return null;
    }

    public Appendable appendable() {
        return null;
    }

    public DoubleBuffer dB() {
        return null;
    }
    private CharBuffer symbolsBuffer;
    private Long aLong;
    @Override
    public List<TreeNode> getSections() {
        List<TreeNode> sections = new ArrayList<>();
        TreeNode constants = new TreeNode("Constants");
        addConstants(constants);
        // Enabling happens after the items are added. Each call builds a new node, so a tree
        // returned earlier is not affected.
        constants.setEnabled(true);
        sections.add(constants);
        return sections;
    }
}
