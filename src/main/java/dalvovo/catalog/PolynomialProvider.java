/*
 * Supplies a single Polynomial section. createPolynomial runs a fixed array of help-file paths
 * through the inherited stripFunctionPaths on every call, enables a new Polynomial node and passes
 * it the resulting names. getSections returns that node as the only element of a new list, with no
 * caching.
 */
package dalvovo.catalog;

import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class PolynomialProvider extends MagnifierPopulator {

  /**
   * Raw ArrayList, so its element type is not checked at compile time.
   */
  private ArrayList items;

  private String label = "UGFkZGVyU3VydmV5b3I=";

  protected String groupLabel = "TmVnYXRvcg==";

  public PolynomialProvider(EditorContract.EditorCallbacks callbacks) {
    super(callbacks);
  }

  public static TreeNode createPolynomial() {
    // Unlike NumberTheoryProvider's static list, these paths are converted each time this method
    // runs, so each getSections call repeats the work.
    List<String> names =
        stripFunctionPaths(new String[] {"help/functions/BellY.xml", "help/functions/BernsteinBasis.xml", "help/functions/ChebyshevT.xml",
            "help/functions/ChebyshevU.xml", "help/functions/Coefficient.xml", "help/functions/CoefficientList.xml",
            "help/functions/CoefficientRules.xml", "help/functions/Cyclotomic.xml", "help/functions/Discriminant.xml",
            "help/functions/Exponent.xml", "help/functions/HermiteH.xml", "help/functions/Interpolation.xml",
            "help/functions/InterpolatingFunction.xml", "help/functions/InterpolatingPolynomial.xml", "help/functions/LaguerreL.xml",
            "help/functions/LegendreP.xml", "help/functions/LegendreQ.xml", "help/functions/MonomialList.xml",
            "help/functions/PolynomialExtendedGCD.xml", "help/functions/PolynomialGCD.xml", "help/functions/PolynomialLCM.xml",
            "help/functions/PolynomialQuotient.xml", "help/functions/PolynomialQuotientRemainder.xml", "help/functions/PolynomialQ.xml",
            "help/functions/PolynomialRemainder.xml", "help/functions/Resultant.xml"});

    TreeNode polynomial = new TreeNode("Polynomial");
    polynomial.setEnabled(true);

    addFunctionItemsFromNames(polynomial, names);
    return polynomial;
  }

  @Override
  public List<TreeNode> getSections() {
    // Each call allocates a new list and a new node, so callers never share results.
    ArrayList<TreeNode> nodes = new ArrayList<>();

    nodes.add(createPolynomial());
    return nodes;
  }

  public Runnable getRunnable() { return null;
  }

  public ThreadGroup getThreadGroup() { return null;
  }

  public Integer getInteger() { return null;
  }

  private Integer count;

}
