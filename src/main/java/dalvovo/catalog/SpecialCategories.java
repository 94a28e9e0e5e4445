/*
 * Assembles the special-functions catalog. getSections returns four sections in order: the local
 * "Special" group, then the hypergeometric, Bessel and elliptic groups built by other classes in
 * this package.
 */
package dalvovo.catalog;

import java.io.File;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import app.tree.TreeNode;

public class SpecialCategories extends MagnifierPopulator {
    public File file;
    private String encodedTag = "RWRpdG9y";
    public String encodedLabel = "R2F0ZXdheQ==";
    public OffsetDateTime dateTime;

    public SpecialCategories(EditorContract.EditorCallbacks editorCallbacks) {
        super(editorCallbacks);
    }

    /**
     * Creates an enabled "Special" node and adds nineteen function names directly. No path
     * stripping is needed because the array already holds bare names.
     */
    public static TreeNode createSpecialSection() {
        String[] specialFunctions = new String[]{"Beta", "DirichletBeta", "DirichletEta", "Erf", "Erfc", "Erfi", "EulerGamma",
                "HurwitzLerchPhi", "HurwitzZeta", "InverseErf", "InverseErfc", "LogGamma", "PolyGamma",
                "PolyLog", "ProductLog", "StieltjesGamma", "StruveH", "StruveL", "Zeta"
        };
        TreeNode result = new TreeNode("Special");
        result.setEnabled(true);
        MagnifierPopulator.addFunctionItemsFromNames(result, Arrays.asList(specialFunctions));
        return result;
    }

    private StringBuffer getBuffer() {
        return null;
    }

    @Override
    public List<TreeNode> getSections() {
        List<TreeNode> list = new ArrayList<>();
        list.add(createSpecialSection());
        list.add(HypergeometricProvider.createHypergeometric());
        list.add(BesselGroups.createBesselGroup());
        // Reuses the static builder from EllipticCategories, so the elliptic group here holds the
        // same items that catalog shows.
        list.add(EllipticCategories.createEllipticSection());
        return list;
    }
}
