/*
 * Builds the statistics-distribution branch of a help menu tree as TreeNode items, each pairing a
 * call syntax, a short description, a help file path and a callback. addDistributionEntries fills
 * one "TI DISTR" node and appends it to a caller's list. getSections lazily fills a static list,
 * first with that node and then with the nodes StatisticsCatalog adds, enables every top-level
 * node, and returns the same list to every instance afterwards. The fields and the three small
 * accessor methods are not read by the menu-building code.
 */
package dalvovo.catalog3;

import java.time.OffsetDateTime;
import java.util.Stack;

import dalvovo.calculator.EditorContract;
import dalvovo.catalog.StatisticsCatalog;
import dalvovo.functions.FunctionFactory;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class DistributionMenu extends MagnifierPopulator
{
    /**
     * Static, so one list serves every DistributionMenu; it stays null until the first getSections
     * call.
     */
    private static java.util.ArrayList<TreeNode> statEntries;
    public java.lang.String secondaryLabel;

    protected java.lang.String registryLabel;

    public java.lang.Short shortCode;

    public java.lang.String label;

  public DistributionMenu(EditorContract.EditorCallbacks status)
  {
    super(status);
// Both labels are set per instance, but getSections and addDistributionEntries never read them.
secondaryLabel = "QmFsYW5jZXI=";
registryLabel = "UmVnaXN0cnk=";
  }

    private Number unusedNumber() {
        return null;
    }

    private Stack emptyStack() {
        return null;
    }

    public OffsetDateTime currentOffsetTime() {
        return null;
    }

    public static void addDistributionEntries(java.util.ArrayList<TreeNode> res)
    {
        // Every item below is attached to this one node, and the caller's list only gains the node
        // itself, at the end.
        TreeNode sub = new TreeNode("TI DISTR");
        sub.setEnabled(true);
        // Square brackets in the syntax string mark optional arguments. Each callback looks up the
        // function object by name, passes it to isVisibleFor and returns false.
        MagnifierPopulator.addHelpItem(sub,"normalpdf(x[,mean,sigma])", "nn probability density function", "help/tihelp/statistics/normalpdf.md",
                (m,v)-> {
            m.isVisibleFor(FunctionFactory.function("normalpdf"));
            return false;
        });
        MagnifierPopulator.addHelpItem(sub,"normalcdf(lowerbound,upperbound[, mean, sigma])", "nn cumulative distribution function","help/tihelp/statistics/normalcdf.md",
                (m,v)-> {
            m.isVisibleFor(FunctionFactory.function("normalcdf"));
            return false;
        });
        MagnifierPopulator.addHelpItem(sub,"invNorm(area[,mean,sigma])", "Inverse cumulative normal distribution", "help/tihelp/statistics/invNorm.md",
                (m,v)-> {
            m.isVisibleFor(FunctionFactory.function("invNorm"));
            return false;
        });
        // From here the t, chi-square and F entries use addExpandedHelpItem, while the normal,
        // binomial and Poisson entries use addHelpItem.
        MagnifierPopulator.addExpandedHelpItem(sub,"invT(area,df)", "Inverse cumulative Student-t distribution", "help/tihelp/statistics/invT.md",
                (m,v)-> {
            m.isVisibleFor(FunctionFactory.function("invt"));
            return false;
        });
        MagnifierPopulator.addExpandedHelpItem(sub, "tpdf(x,df)", "Student-t probability density",       "help/tihelp/statistics/tpdf.md",
                (m,v)-> {
            m.isVisibleFor(FunctionFactory.function("tpdf"));
            return false;
        });
        MagnifierPopulator.addExpandedHelpItem(sub,"tcdf(lowerbound,upperbound,df)", "Student-t distribution probability", "help/tihelp/statistics/tcdf.md",
                (m,v)-> {
            m.isVisibleFor(FunctionFactory.function("tcdf"));
            return false;
        });
        // The label uses Greek chi plus superscript two, and functionWithAlias also registers the
        // ASCII name "chisquarepdf", so the function can be typed without those characters.
        MagnifierPopulator.addExpandedHelpItem(sub,"\u03c7\u00b2pdf(x,df)", "Chi-square probability density", "help/tihelp/statistics/chi2pdf.md",
                (m,v)-> {
            m.isVisibleFor(FunctionFactory.functionWithAlias("\u03c7\u00b2pdf", "chisquarepdf"));
            return false;
        });
        MagnifierPopulator.addExpandedHelpItem(sub,"\u03c7\u00b2cdf(lowerbound, upperbound, df)", "Chi-square distribution probability", "help/tihelp/statistics/chi2cdf.md",
                (m,v)-> {
            m.isVisibleFor(FunctionFactory.functionWithAlias("\u03c7\u00b2cdf", "chisquarecdf"));
            return false;
        });
        MagnifierPopulator.addExpandedHelpItem(sub,"Fpdf(x, numerator df, denominator df)", "F probability density", "help/tihelp/statistics/Fpdf.md"
                ,(m,v)-> {
            m.isVisibleFor(FunctionFactory.function("Fpdf"));
            return false;
        });
        MagnifierPopulator.addExpandedHelpItem(sub,"Fcdf(lowerbound, upperbound, numerator df, denominator df)", "F distribution probability", "help/tihelp/statistics/Fcdf.md"
                , (m, v) -> {
                  m.isVisibleFor(FunctionFactory.function("Fcdf"));

                  // Boolean.valueOf(false) returns the same boxed value as the plain false used in
                  // the earlier callbacks.
                  return Boolean.valueOf(false);
                });
          MagnifierPopulator.addHelpItem(sub, "binompdf(numtrials,p[,x])", "Binomial probability", "help/tihelp/statistics/binompdf.md"
                                             , (m, v) -> {
                m.isVisibleFor( FunctionFactory.function("binompdf"));

                return Boolean.valueOf(false);
          });

          MagnifierPopulator.addHelpItem(sub, "binomcdf(numtrials,p[,x])", "Binomial cumulative density", "help/tihelp/statistics/binomcdf.md"
                                             , (m, v) -> {
            m.isVisibleFor( FunctionFactory.function("binomcdf"));

            return Boolean.valueOf(false);
          });

          MagnifierPopulator.addHelpItem(sub, "poissonpdf(mean,x)", "Poisson probability", "help/tihelp/statistics/poissonpdf.md"
                                             , (m, v) -> {
            m.isVisibleFor( FunctionFactory.function("poissonpdf"));

            return Boolean.valueOf(false);
          });

          MagnifierPopulator.addHelpItem(sub, "poissoncdf(mean,x)", "Poisson cumulative density", "help/tihelp/statistics/poissoncdf.md"
                                             , (m, v) -> {
            m.isVisibleFor( FunctionFactory.function("poissoncdf"));

            return Boolean.valueOf(false);
          });

          MagnifierPopulator.addExpandedHelpItem(sub, "geometpdf(p,x)", "Geometric probability", "help/tihelp/statistics/geometpdf.md"
                                             , (m, v) -> {
            m.isVisibleFor( FunctionFactory.function("geometpdf"));

            return Boolean.valueOf(false);
          });

          MagnifierPopulator.addExpandedHelpItem(sub, "geometcdf(p,x)", "Geometric cumulative density", "help/tihelp/statistics/geometcdf.md"
                                             , (m, v) -> {
            m.isVisibleFor(FunctionFactory.function("geometcdf"));

            return Boolean.valueOf(false);
          });
        // The node is added only after all sixteen items are attached, so res receives one
        // finished node.
        res.add(sub);
    }

    @Override
    public java.util.List<TreeNode> getSections()
    {
        // built once and shared by all instances
        if ((statEntries == null) || (statEntries.isEmpty()))
        {
            // The cache is rebuilt both when it is null and when it is empty. Clearing the shared
            // list from outside therefore causes the next call to build it again instead of
            // returning nothing.
            statEntries = new java.util.ArrayList<TreeNode>();
            addDistributionEntries(statEntries);
            // Order matters: the TI DISTR node comes first, followed by whatever StatisticsCatalog
            // appends to the same list.
            StatisticsCatalog.addDistributionFunctions(statEntries);
            // Only top-level nodes are enabled here. This covers the catalog's nodes too, but not
            // children, so the TI DISTR items keep whatever state addHelpItem gave them.
            for(TreeNode n: statEntries) {
                n.setEnabled(true);
            }
        }
        // The shared list itself is returned, not a copy, so a change made by one caller is seen
        // by all instances.
        return statEntries;
    }
}
