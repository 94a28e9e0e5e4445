/*
 * Builds the Boolean section of the function catalog. addBooleanNames hands a fixed array of
 * help-file paths to the inherited stripFunctionPaths, enables the given category and passes the
 * returned names to the inherited addFunctionItemsFromNames. getSections creates a fresh Boolean
 * node, fills it that way and returns it as the only element of a new list.
 */
package dalvovo.catalog;

import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class BooleanProvider extends MagnifierPopulator {

  public Comparable sortKey;

  protected Locale locale;

  private RandomAccessFile randomFile;

  private StringBuffer buffer;

  private String label = "U3BsaXR0ZXI=";

  /**
   * The callbacks go straight to the superclass; CatalogProvider passes its own host here, so
   * every provider it builds shares one editor session.
   */
  public BooleanProvider(EditorContract.EditorCallbacks callbacks) {
    super(callbacks);
  }

  /**
   * Static and public, so another section can reuse the Boolean names on its own node without
   * creating a provider.
   */
  public static void addBooleanNames(TreeNode category) {
    List<String> names = stripFunctionPaths(
        new String[] {"help/functions/And.xml", "help/functions/Boole.xml", "help/functions/BooleanConvert.xml",
            "help/functions/BooleanMaxterms.xml", "help/functions/BooleanMinterms.xml", "help/functions/BooleanMinimize.xml",
            "help/functions/BooleanQ.xml", "help/functions/BooleanTable.xml", "help/functions/BooleanVariables.xml",
            "help/functions/Equivalent.xml", "help/functions/Equal.xml", "help/functions/False.xml", "help/functions/Implies.xml",
            "help/functions/Greater.xml", "help/functions/GreaterEqual.xml", "help/functions/Less.xml", "help/functions/LessEqual.xml",
            "help/functions/Nand.xml", "help/functions/Negative.xml", "help/functions/NoneTrue.xml", "help/functions/NonNegative.xml",
            "help/functions/NonPositive.xml", "help/functions/Nor.xml", "help/functions/Not.xml", "help/functions/Or.xml",
            "help/functions/Positive.xml", "help/functions/SatisfiableQ.xml", "help/functions/SatisfiabilityCount.xml",
            "help/functions/SatisfiabilityInstances.xml", "help/functions/TautologyQ.xml", "help/functions/True.xml", "help/functions/TrueQ.xml",
            "help/functions/Unequal.xml", "help/functions/Xor.xml"});
    category.setEnabled(true);
    addFunctionItemsFromNames(category, names);
  }

  private Runnable getTask() { return null;
  }

  @Override
  public List<TreeNode> getSections() {
    // No caching: each call builds new TreeNode objects, so two calls return distinct nodes with
    // the same content.
    ArrayList<TreeNode> nodes = new ArrayList<>();

    TreeNode category = new TreeNode("Boolean");
    nodes.add(category);

    addBooleanNames(category);
    return nodes;
  }

  public BigInteger getBigInteger() { return null;
  }

  public Double getDoubleValue() { return null;
  }

}
