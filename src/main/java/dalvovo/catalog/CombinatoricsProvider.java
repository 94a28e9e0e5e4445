/*
 * Supplies the Combinatorics section. The first getSections call builds one enabled node from a
 * fixed list of function names and keeps it in a static list that every instance returns
 * afterwards.
 */
package dalvovo.catalog;

import java.io.File;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class CombinatoricsProvider extends MagnifierPopulator {

  private static ArrayList<TreeNode> cachedCategories;

  private DecimalFormat formatter;
  public String primaryLabel = "U3Vic3RpdHV0b3I=";
  public String secondaryLabel = "TWltZQ==";

  public CombinatoricsProvider(EditorContract.EditorCallbacks callbacks) {
    super(callbacks);
  }

  /**
   * Unlike the Boolean and number-theory lists, these names are passed as written, without going
   * through stripFunctionPaths.
   */
  private static void addFunctionNames(TreeNode category) {
    addFunctionItemsFromNames(category, Arrays.asList("BernoulliB", "Binomial", "CartesianProduct", "Cycles", "DiceDissimilarity",
        "FindPermutation", "IntegerPartitions", "Intersection", "JaccardDissimilarity", "MatchingDissimilarity", "Multinomial",
        "Partition", "PartitionsP", "PartitionsQ", "PermutationCycles", "PermutationCyclesQ", "PermutationList", "PermutationListQ",
        "Permutations", "PermutationReplace", "Permute", "PolygonalNumber", "PrincipleComponents", "RogersTanimotoDissimilarity",
        "Signature", "Subsets", "RussellRaoDissimilarity", "SokalSneathDissimilarity", "Tuples", "Union", "YuleDissimilarity"));
  }

  private File getCacheFile() { return null;
  }

  private InputStreamReader getCacheReader() { return null;
  }

  @Override
  public List<TreeNode> getSections() {
    // The cache is reused only when it is non-null and non-empty, so a list that a caller empties
    // is rebuilt on the next call. The same mutable list is returned each time, so any change a
    // caller makes is seen by every other caller.
    if (cachedCategories != null && !cachedCategories.isEmpty())
      return cachedCategories;
    cachedCategories = new ArrayList<>();

    TreeNode category = new TreeNode("Combinatorics");
    category.setEnabled(true);
    CombinatoricsProvider.addFunctionNames(category);

    cachedCategories.add(category);
    return cachedCategories;
  }

  public Runnable getTask() { return null;
  }

  public ThreadLocal getThreadState() { return null;
  }
}
