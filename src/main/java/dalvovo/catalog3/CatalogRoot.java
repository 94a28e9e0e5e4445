/*
 * Merges the function sections of many menu providers into one alphabetical "Catalog" list.
 * getSections builds each provider with the same host and gathers their top-level sections. It
 * lifts out the direct children of each section and drops those whose isSelected() returns true.
 * It then sorts the rest by title without regard to case and hangs them under a single enabled,
 * checked root.
 */
package dalvovo.catalog3;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.menu4.CachedMenuProvider;
import app.tree.TreeNode;

public class CatalogRoot extends MagnifierPopulator {
    private ArrayList items;
    protected Reader reader;
    public CatalogRoot(EditorContract.EditorCallbacks entry) {
        super(entry);
    }
    public Thread getWorker() { return null; }
    @Override
    public List<TreeNode> getSections() {
        // Providers are created fresh on each call, so every call rebuilds the whole tree.
        // Hyperbolic functions are added first by an inherited helper, but that position is lost
        // after the sort.
        ArrayList<TreeNode> flatCatalog = new ArrayList<>();
        addHyperbolicFunctions(flatCatalog);
        AngleMenuItems angle = new AngleMenuItems(getHost());
        flatCatalog.addAll(angle.getSections());
        FinanceMenu finance = new FinanceMenu(getHost());
        flatCatalog.addAll(finance.getSections());
        DistributionMenu dist = new DistributionMenu(getHost());
        flatCatalog.addAll(dist.getSections());
        CachedMenuProvider cacheProv = new CachedMenuProvider(getHost());
        flatCatalog.addAll(cacheProv.getSections());
        ListCatalog list = new ListCatalog(getHost());
        flatCatalog.addAll(list.getSections());
        MathCatalog mathCat = new MathCatalog(getHost());
        flatCatalog.addAll(mathCat.getSections());
        MatrixVectorMenu mathMenu = new MatrixVectorMenu(getHost());
        flatCatalog.addAll(mathMenu.getSections());
        StatCalcItems statCalc = new StatCalcItems(getHost());
        flatCatalog.addAll(statCalc.getSections());
        LogicCatalog logicCat = new LogicCatalog(getHost());
        flatCatalog.addAll(logicCat.getSections());
        VariablesMenu vmenu = new VariablesMenu(getHost());
        flatCatalog.addAll(vmenu.getSections());
        List<TreeNode> children = new ArrayList<>();
        // Only one level is flattened: grandchildren stay under their parent item, and a section
        // with no children contributes nothing.
        for (TreeNode node : flatCatalog) {
            for(TreeNode leafNode : node.getChildren()) {
                if (!leafNode.isSelected()) children.add(leafNode); }
        }
        // Locale.US keeps lowercasing independent of the device locale. List.sort is stable, so
        // equal titles offered by two providers are both kept and stay in provider order.
        children.sort(Comparator.comparing(treeNode -> treeNode.getTitle().toString().toLowerCase(Locale.US)));
        TreeNode fullList = new TreeNode("Catalog");
        fullList.addChildren(children);
        fullList.setEnabled(true);
        fullList.setChecked(true);
        return Collections.singletonList(fullList);
    }
}
