/*
 * Builds one combined Catalog section out of every subject provider. The first getSections call
 * creates each provider with the same host callbacks and collects all their sections. It then
 * moves every unselected direct child into one list sorted by lowercased title and places that
 * list under a checked, enabled Catalog node. The result sits in a static field, so later calls
 * from any instance return that same list without rebuilding.
 */
package dalvovo.catalog;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.StringWriter;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class CatalogProvider extends MagnifierPopulator {

  /**
   * Shared by all instances; null until the first getSections call fills it, after which it is
   * returned as is.
   */
  private static List<TreeNode> catalogCategories;
  public FileInputStream sourceStream;

  private Short priority;

  public ZoneOffset offset;

  protected StringWriter writer;

  protected String groupLabel = "U29ydGVy";

  public String displayLabel = "Q2F0ZWdvcml6ZXI=";

  public CatalogProvider(EditorContract.EditorCallbacks callbacks) {
    super(callbacks);
  }

  @Override
  public List<TreeNode> getSections() {
    if (catalogCategories == null) {
      ArrayList<TreeNode> listCategories = new ArrayList<>();
      // One callbacks object is reused for every provider below, so all of them report to the same
      // host.
      final EditorContract.EditorCallbacks session = getHost();
      listCategories.addAll(new PredicateCategory(session).getSections());
      listCategories.addAll(new ConstantsCategory(session).getSections());
      listCategories.addAll(new ClusteringCategory(session).getSections());

      {
        listCategories.addAll(new NumberTheoryProvider(session).getSections());
        listCategories.addAll(new ArithmeticCatalog(session).getSections());
        listCategories.addAll(new PolynomialProvider(session).getSections());
        listCategories.addAll(new DomainCategories(session).getSections());
        listCategories.addAll(new CombinatoricsProvider(session).getSections());
        listCategories.addAll(new LinearAlgebraGroups(session).getSections());
        listCategories.addAll(new BooleanProvider(session).getSections());
        listCategories.addAll(new ListProvider(session).getSections());
        listCategories.addAll(new HypergeometricProvider(session).getSections());
        listCategories.addAll(new AlgebraCategories(session).getSections());
        listCategories.addAll(new RandomCategories(session).getSections());
        listCategories.addAll(new EllipticCategories(session).getSections());
        listCategories.addAll(new StatisticsCatalog(session).getSections());
        listCategories.addAll(new SolverCategories(session).getSections());

        listCategories.addAll(new SpecialCategories(session).getSections());
        listCategories.addAll(new BesselGroups(session).getSections());
        listCategories.addAll(new MathFunctionCatalog(session).getSections());
        listCategories.addAll(new CalculusGroups(session).getSections());
      }
      // Flatten all sections into one alphabetically sorted list of their unselected children
      ArrayList<TreeNode> childList = new ArrayList<>();
      // Only one level is flattened: grandchildren stay under their child node, and the section
      // nodes themselves are dropped.
      for (TreeNode category : listCategories)
        for (TreeNode treeNode : category.getChildren()) {
          if (!treeNode.isSelected())
            childList.add(treeNode);
        }
      // Lowercasing with Locale.US keeps the order independent of the default locale. List.sort is
      // stable, so titles that are equal ignoring case keep the order their providers were added
      // in, and none of them are removed.
      childList.sort(Comparator.comparing(item -> item.getTitle().toString().toLowerCase(Locale.US)));

      TreeNode category;

      category = new TreeNode("Catalog");
      category.setChecked(true);
      category.addChildren(childList);
      category.setEnabled(true);

      // singletonList is immutable, so callers cannot add or remove sections from the cached
      // result.
      catalogCategories = Collections.singletonList(category);
    }
    return catalogCategories;
  }

  public BufferedOutputStream getOutputStream() { return null;
  }

}
