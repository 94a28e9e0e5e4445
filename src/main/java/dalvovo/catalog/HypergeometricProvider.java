/*
 * Supplies a single Hypergeometric section. createHypergeometric builds an enabled node filled
 * with a fixed array of special-function names, and getSections wraps a newly built node in a new
 * list on each call.
 */
package dalvovo.catalog;

import java.io.BufferedWriter;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class HypergeometricProvider extends MagnifierPopulator {

  private String label = "VGhyZXNob2xk";

  private Comparable comparable;

  protected String groupLabel = "SXRlbWl6ZXI=";

  public String displayLabel = "SGFuZGxlcg==";

  public HypergeometricProvider(EditorContract.EditorCallbacks callbacks) {
    super(callbacks);
  }

  private ObjectOutputStream openWriter() { return null;
  }

  /**
   * Public and static, so it can be called without a provider; each call builds a separate node.
   */
  public static TreeNode createHypergeometric() {
    String[] names = new String[] {"CosIntegral", "CoshIntegral", "ExpIntegralE", "ExpIntegralEi", "GegenbauerC", "Hypergeometric0F1",
        "Hypergeometric1F1", "Hypergeometric2F1", "HypergeometricPFQ", "LogIntegral", "SinIntegral", "SinhIntegral", "WhittakerM", "WhittakerW"};
    TreeNode hypergeometric = new TreeNode("Hypergeometric");
    hypergeometric.setEnabled(true);

    // Arrays.asList wraps the local array without copying it; the names are used as written, with
    // no path stripping.
    addFunctionItemsFromNames(hypergeometric, Arrays.asList(names));
    return hypergeometric;
  }

  @Override
  public List<TreeNode> getSections() {
    ArrayList<TreeNode> nodes = new ArrayList<>();
    nodes.add(createHypergeometric());
    return nodes;
  }

  public BufferedWriter getWriter() { return null;
  }

  public StringBuffer getBuffer() { return null;
  }

}
