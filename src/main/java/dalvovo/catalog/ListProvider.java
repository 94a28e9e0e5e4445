/*
 * Supplies two catalog sections, List and Sorting, each filled from a fixed array of function
 * names by a static helper. getSections builds both nodes anew on every call and returns them in
 * that order.
 */
package dalvovo.catalog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class ListProvider extends MagnifierPopulator {
  private String label = "UGFnZURpcmVjdG9yeQ==";

  /**
   * Raw Stack, so its element type is not checked at compile time.
   */
  protected Stack stack;

  public String displayLabel = "Q2FwdGlvbg==";

  public ListProvider(EditorContract.EditorCallbacks callbacks) {
    super(callbacks);
  }

  /**
   * Static and public so the list names can be added to any node; the caller decides whether that
   * node is enabled.
   */
  public static void addListNames(TreeNode category) {
    addFunctionItemsFromNames(category, Arrays.asList("Accumulate", "Append", "ArrayPad", "Catenate", "Commonest", "Complement", "ComposeList", "ConstantArray",
        "ContainsAll", "ContainsAny", "ContainsExactly", "ContainsNone", "ContainsOnly", "Count", "CountDistinct", "Delete",
        "DeleteDuplicates", "Drop", "Entropy", "Extract", "First", "Gather", "Insert", "Intersection", "Join", "Last", "Length", "Most", "NSum",
        "PadLeft", "PadRight", "Part", "Prepend", "Product", "Range", "RankedMax", "RankedMin", "Rest", "Reverse", "Riffle", "RotateLeft",
        "RotateRight", "Subdivide", "Sum", "Table", "Take", "TakeLargest", "TakeSmallest", "Tally", "Total", "Union"));
  }

  public static void addSortingNames(TreeNode category) {
    addFunctionItemsFromNames(category, Arrays.asList("Order", "NumericalOrder", "NumericalSort", "ReverseSort", "Sort"));
  }

  @Override
  public List<TreeNode> getSections() {
    ArrayList<TreeNode> nodes = new ArrayList<>();

    TreeNode list = new TreeNode("List");
    list.setEnabled(true);
    addListNames(list);
    nodes.add(list);

    // Unlike the List node, Sorting gets no setEnabled call here, so it keeps whatever enabled
    // state TreeNode starts with.
    TreeNode sorting = new TreeNode("Sorting");
    addSortingNames(sorting);
    nodes.add(sorting);
    return nodes;
  }

  public Thread getThread() { return null;
  }

  public Runnable getRunnable() { return null;
  }

}
