/*
 * Serves one menu section list made of the algebra items followed by the polynomial item. The list
 * is kept in a static field, so every instance returns the same list once it exists. getSections
 * builds that list on first use and rebuilds it whenever the stored list is null or empty.
 */
package dalvovo.menu4;

import java.text.DecimalFormat;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.catalog.AlgebraCategories;
import dalvovo.catalog.PolynomialProvider;
import app.tree.TreeNode;
import dalvovo.help2.MagnifierPopulator;

public class CachedMenuProvider extends MagnifierPopulator {
    /**
     * Shared by all instances. getSections returns this exact list, so any change a caller makes
     * to the returned list also changes the cache, and emptying it forces a rebuild on the next
     * call.
     */
    private static List<TreeNode> cachedItems;
    public ZoneOffset offset;
    private Byte flag;

    public CachedMenuProvider(EditorContract.EditorCallbacks e) {
        super(e);
    }

    /**
     * The polynomial section is always appended after the algebra section.
     */
    private List<TreeNode> buildDefaultItems() {
        List<TreeNode> items = new ArrayList<>();
        AlgebraCategories.addAlgebraItems(items);
        items.add(PolynomialProvider.createPolynomial());
        return items;
    }

    private DecimalFormat createDecimalFormat() {
        return null;
    }

    @Override
    public List<TreeNode> getSections() {
        List<TreeNode> cached = CachedMenuProvider.cachedItems;
        if (cached == null || cached.isEmpty()) {
            cached = CachedMenuProvider.cachedItems = this.buildDefaultItems();
            return cached;
        }
        return cached;
    }
}
