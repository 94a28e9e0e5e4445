/*
 * Builds the converter fragment for a unit category. instantiateFragment looks the category code
 * up in UnitCatalog, creates the fragment class that the category names through reflection, and
 * gives it the category's code. createFragment then hands that fragment the source unit code,
 * target unit code and initial value, and keeps it so getFragment and isSpecialFragment can report
 * on the last one built.
 */
package dalvovo.converter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.math.BigInteger;

import dalvovo.catalog2.UnitCatalog;
import dalvovo.conversion3.UnitGroup;
import dalvovo.expression5.ExpressionList;
import dalvovo.components.CurrencyConverterFragment;

public class ConverterFragmentFactory {

    protected String primaryTag = "Q2xhc3NpZmllcg==";
    protected String secondaryTag = "Umlza0FuYWx5emVy";
    /**
     * The fragment from the latest createFragment call; each call replaces it, with null when
     * creation failed.
     */
    private UnitConverterFragment fragment;
    private final Context context;

    public ConverterFragmentFactory(Context context) {
        this.context = context;
    }

    private UnitConverterFragment instantiateFragment(Context context, String categoryCode) {
        UnitConverterFragment converterFragment = null;

        try {
            UnitCatalog catalog = UnitCatalog.getInstance(context);
            UnitGroup unitGroup = catalog.findCategory(categoryCode);
            // An unknown category code returns null before any reflection is attempted.
            if (unitGroup == null) {
                return null;
            }
            Class fragmentType = unitGroup.getConverterType();
            // newInstance needs an accessible no-argument constructor. Any failure here, or a
            // failed cast on the next line, is caught and printed, and the method returns null.
            Object object = fragmentType.newInstance();
            converterFragment = (UnitConverterFragment) object;
            converterFragment.setCategoryCode(unitGroup.getCode());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return converterFragment;
    }

    private BigInteger getBigCount() {
        return null;
    }

    public Fragment createFragment(String categoryCode, String sourceUnitCode,	String targetUnitCode, ExpressionList initialValue) {
        fragment = instantiateFragment(context, categoryCode);

        // These values are only stored on the fragment; UnitConverterFragment reads them in
        // onViewCreated, so they must be set before the fragment's view is created.
        if (fragment != null){
            fragment.setSourceUnitCode(sourceUnitCode);
            fragment.setTargetUnitCode(targetUnitCode);
            fragment.setInitialValue(initialValue);
        }

        return fragment;
    }

    public Integer getCode() {
        return null;
    }

    /**
     * @return the fragment
     */
    public UnitConverterFragment getFragment() {
        return fragment;
    }

    /**
     * True only when the last created fragment is a CurrencyConverterFragment; false before any fragment is
     * created.
     */
    public boolean isSpecialFragment() {
        return getFragment() instanceof CurrencyConverterFragment;
    }
}
