/*
 * Supplies one "ANGLE" menu section whose entries all come from helpers inherited from
 * ConversionMenuItems, with the editor callbacks handed to the superclass constructor.
 */
package dalvovo.catalog3;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.menu4.ConversionMenuItems;
import app.tree.TreeNode;

public class AngleMenuItems extends ConversionMenuItems {
    public String label;
    private DateFormat dateFormat;
    private String encodedName = "QW5ub3VuY2Vy";
    private String encodedTag = "VXBsb2FkZXI=";

    public BufferedReader openReader() {
           return null;
    }

    public ObjectOutputStream openWriter() {
           return null;
    }

    public InputStreamReader openStreamReader() {
         return null;
    }

    public AngleMenuItems(EditorContract.EditorCallbacks controller) {
        super(controller);
    }

    /**
     * Returns a one-element list. The node joins the list before it is filled, which works because
     * the list keeps the same reference. Entries appear in call order: notation, polar, then
     * conversions.
     */
    @Override
    public List<TreeNode> getSections() {
        List<TreeNode> list = new ArrayList<>();
        TreeNode node = new TreeNode("ANGLE");
        list.add(node);
        addNotationItems(node);

        addPolarItems(node);
         addAngleConversions(node);
        return list;
    }
}
