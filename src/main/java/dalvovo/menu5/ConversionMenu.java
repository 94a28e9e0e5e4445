/*
 * Supplies the conversion menu as two top-level tree sections, a DMS section and an R⇄P section.
 * Helpers inherited from ConversionMenuItems fill both, and the callbacks go straight to the
 * superclass.
 */
package dalvovo.menu5;

import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import dalvovo.calculator.EditorContract;
import dalvovo.menu4.ConversionMenuItems;
import app.tree.TreeNode;

public class ConversionMenu extends ConversionMenuItems {
    public Thread worker;
    public String kindName = "UGlwZWxpbmU=";
    public String kindTag = "UmVjb3Jk";
    public String tag;
    protected Number number;
    private StringBuffer buffer;
    private String ownerTag = "Q29uc3VtZXI=";

    public ConversionMenu(EditorContract.EditorCallbacks callbacks) { super(callbacks); }

    @Override
    public List<TreeNode> getSections() {
        // A fresh list is built on every call. Each section node is appended before it is filled,
        // so the returned order is DMS then R⇄P.
        ArrayList<TreeNode> sections = new ArrayList<>();

        TreeNode dms = new TreeNode("DMS");
        sections.add(dms);
        addNotationItems(dms);
        addAngleConversions(dms);

        TreeNode polar = new TreeNode("R\u21c4P");
        sections.add(polar);
        addPolarItems(polar);

        return sections;
    }

    private Pattern buildPattern() { return null; }

    public Collections newCollections() { return null; }

    public ObjectOutputStream createOutputStream() { return null; }
}
