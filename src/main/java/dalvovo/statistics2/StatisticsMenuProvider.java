/*
 * Builds the statistics-mode function menu as a tree with one root section. Its children are Sum,
 * Variable, Min/Max and Distribution nodes, plus a Regression node for paired-data types. The
 * statistics type read at construction decides which y-related and regression items appear. Each
 * leaf is registered through MagnifierPopulator with a label, a description and a callback. Every
 * callback first calls prepare on the keyboard host and then hands it the matching StatSymbols
 * entry: through isVisibleFor for the P, Q and R distribution operators, and through isEnabledFor
 * for all other items.
 */
package dalvovo.statistics2;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.EditorContract;
import dalvovo.callback.ActionCallback;
import dalvovo.catalog5.BaseMenu;
import dalvovo.host.KeyboardHost;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.stats2.StatSymbols;
import dalvovo.statistics3.StatisticsType;
import dalvovo.util4.CollectionUtils;
import app.tree.TreeNode;

/**
 * Extends BaseMenu, which takes the editor callbacks in its constructor and supplies the getString
 * used for every section title here.
 */
public class StatisticsMenuProvider extends BaseMenu {

	/**
	 * Fixed for the provider's lifetime, and every add method consults it, so a provider built for
	 * one type never lists another type's items.
	 */
	private final StatisticsType type;
	
	public StatisticsMenuProvider(EditorContract.EditorCallbacks callbacks)
	{
		super(callbacks);
		// Read once from the session; because the field is final, a later type change in the
		// session only shows up in a newly built provider.
		type = callbacks.getSession().getColorScheme();
	}
	
	@Override
	public List<TreeNode> getSections() {
		// Collects the section nodes in the order the add methods append them.
		ArrayList<TreeNode> allNodes = new ArrayList<TreeNode>();
		addAllMenus(allNodes);
		TreeNode[] sections = new TreeNode[1];
		(sections[0] = new TreeNode(getString(R.string.cw880_mode_title_statistics))).addChildren(allNodes);
		// The returned list therefore always has exactly one element, the root, with the sections
		// one level below it.
		return CollectionUtils.listOf(sections);
	}
	/**
	 * Fixes the section order: Sum, Variable, Min/Max, Distribution, then Regression. Each add
	 * method appends its node to the list before filling it, so the order here is the display
	 * order.
	 */
	private void addAllMenus(ArrayList<TreeNode> fromNodes) {
		addSumItems(fromNodes);
		addVariableItems(fromNodes);
		addMinMaxItems(fromNodes);
		addDistributionItems(fromNodes);
		// Regression is skipped for single-variable types; addRegressionItems repeats the same
		// check, so both guards must agree if the rule changes.
		if (!type.isSingle())
			addRegressionItems(fromNodes);
	}
	
    /**
     * Items go in display order, with the y-based sums placed between Σx² and Σx³. Example: a
     * single-variable type gets 4 items (Σx, Σx², Σx³, Σx⁴), and a paired type gets 8.
     */
    private void addSumItems(ArrayList<TreeNode> fromNodes) {
        TreeNode node = new TreeNode(getString(R.string.sum_menu));
        fromNodes.add(node);
        boolean isSingle = type.isSingle();
        // Every item in this class follows the same callback shape: prepare the host, pass one
        // StatSymbols entry, return false.
        MagnifierPopulator.addHelpItemWithoutFile(node, "\u2211x", "Sum of x", 
        		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						// Runs before the symbol is passed, so any setup placed in prepareHost
						// applies to every menu item alike.
						prepare(t);
						t.isEnabledFor(StatSymbols.getSumX());
						return false;
					}
        		});
        MagnifierPopulator.addHelpItemWithoutFile(node, "\u2211x\u00b2", "Sum of x\u00b2", 
        		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getSumXSquared());
						return false;
					}
        		});
        // Only paired-data types get the y sums and the cross products xy and x²y.
        if (!isSingle) {
            MagnifierPopulator.addHelpItemWithoutFile(node, "\u2211y", "Sum of y", 
            		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getSumY());
						return false;
					}
            		});
            MagnifierPopulator.addHelpItemWithoutFile(node, "\u2211y\u00b2", "Sum of y\u00b2", 
            		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getSumYSquared());
						return false;
					}
            		});
            MagnifierPopulator.addHelpItemWithoutFile(node, "\u2211xy", "Sum of x*y", 
            		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getSumXY());
						return false;
					}
            		});
            MagnifierPopulator.addHelpItemWithoutFile(node, "\u2211x\u00b2y", "Sum of x\u00b2*y", 
            		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getSumX2Y());
						return false;
					}
            		});
        }
        // Σx³ and Σx⁴ are added for every type, after any y items, so they always close the
        // section.
        MagnifierPopulator.addHelpItemWithoutFile(node, "\u2211x\u00b3"
        		, "Sum of x\u00b3", 
        		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getSumXCubed());
						return false;
					}
        		});
        MagnifierPopulator.addHelpItemWithoutFile(node, "\u2211x\u2074"
        		, "Sum of x\u2074", 
        		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getSumX4());
						return false;
					}
        		});
    }
    
    /**
     * Gives 6 items for a single-variable type (mean, two variances, two deviations, n). Paired
     * types get 11, because the five y counterparts follow n.
     */
    private void addVariableItems(ArrayList<TreeNode> fromNodes) {
        TreeNode node = new TreeNode(getString(R.string.variable_menu));
        fromNodes.add(node);
        boolean isSingle = type.isSingle();
        // Shared mark joined to both mean labels, so the x and y means render the same way.
        String avg = "\u035e";
        MagnifierPopulator.addHelpItemWithoutFile(node, avg + "x",
        		"Mean of x-values", 
        		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getMeanX());
						return false;
					}
        		});
        // The char operand is joined with a String, so + concatenates text here. With two char
        // operands it would add their code points into an int.
        MagnifierPopulator.addHelpItemWithoutFile(node, '\u03C3'+"\u00b2"+"x", 
        		"Population Variance of x-values", 
        		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getVarianceX());
						return false;
					}
        		});
        MagnifierPopulator.addHelpItemWithoutFile(node, '\u03C3'+"x", 
        		"Population Standard Deviation of x-values", 
        		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getSigmaX());
						return false;
					}
        		});
        MagnifierPopulator.addHelpItemWithoutFile(node, "s"+"\u00b2"+"x", 
        		"Sample Variance x-values", 
        		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getSampleVarianceX());
						return false;
					}
        		});
        MagnifierPopulator.addHelpItemWithoutFile(node, "s"+"x", 
        		"Sample Standard Deviation of x-values", 
        		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getSampleStdDevX());
						return false;
					}
        		});

        // n sits after the x statistics and before any y statistics, so it appears for single and
        // paired types alike.
        MagnifierPopulator.addHelpItemWithoutFile(node, "n", "Number of Items", 
        		new ActionCallback<Boolean, KeyboardHost>() {
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getCount());
						return false;
					}
        		});
        // The y statistics mirror the five x statistics above, in the same order, with the same
        // label pattern.
        if (!isSingle) {
            MagnifierPopulator.addHelpItemWithoutFile(node, avg + "y", "Mean of y-values", 
            		new ActionCallback<Boolean, KeyboardHost>() {
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getMeanY());
    						return false;
    					}
            		});
            MagnifierPopulator.addHelpItemWithoutFile(node, '\u03C3'+"\u00b2"+"y", 
            		"Population Variance of y-values", 
            		new ActionCallback<Boolean, KeyboardHost>() {
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getVarianceY());
    						return false;
    					}
            		});
            MagnifierPopulator.addHelpItemWithoutFile(node, '\u03C3'+"y",
            		"Population Standard Deviation of y-values", 
            		new ActionCallback<Boolean, KeyboardHost>() {
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getSigmaY());
    						return false;
    					}
            		});
            MagnifierPopulator.addHelpItemWithoutFile(node, "s" + "\u00b2" + "y", 
            		"Sample Variance y-values", 
            		new ActionCallback<Boolean, KeyboardHost>() {
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getSampleVarianceY());
    						return false;
    					}
            		});
            MagnifierPopulator.addHelpItemWithoutFile(node, "s" + "y",
            		"Sample Standard Deviation of y-values", 
            		new ActionCallback<Boolean, KeyboardHost>(){
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getSampleStdDevY());
    						return false;
    					}
            		});
        }
    }
    /**
     * Min/Max section: five x order statistics (min, Q1, median, Q3, max) for every type.
     */
    private void addMinMaxItems(ArrayList<TreeNode> fromNodes) {
        TreeNode node = new TreeNode(getString(R.string.min_max_menu));
        fromNodes.add(node);
        boolean isSingle = type.isSingle();
        MagnifierPopulator.addHelpItemWithoutFile(node, "min(x)", "Minimum of x-values",
        		new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getMinX());
						return false;
					}
        		});
        MagnifierPopulator.addHelpItemWithoutFile(node, "Q1", "First Quartile of x-values", 
        		new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getQ1());
						return false;
					}
        		});
        MagnifierPopulator.addHelpItemWithoutFile(node, "Med", "Median of x-values", 
        		new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getMedian());
						return false;
					}
        		});
        MagnifierPopulator.addHelpItemWithoutFile(node, "Q3", "Third Quartile of x-values", 
        		new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getQ3());
						return false;
					}
        		});
        MagnifierPopulator.addHelpItemWithoutFile(node, "max(x)", "Maximum of x-values", 
        		new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getMaxX());
						return false;
					}
        		});
        // Only min and max get y counterparts; Q1, Med and Q3 stay x-only for every type.
        if (!isSingle) {
            MagnifierPopulator.addHelpItemWithoutFile(node, "min(y)", "Minimum of y-values",
            		new ActionCallback<Boolean, KeyboardHost>(){
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getMinY());
    						return false;
    					}
            		});
            MagnifierPopulator.addHelpItemWithoutFile(node, "max(y)", "Maximum of y-values",
            		new ActionCallback<Boolean, KeyboardHost>(){
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getMaxY());
    						return false;
    					}
        		});
        }
    }

	/**
	 * Appears for every type. Unlike the other sections, its items are added through addHelpItem,
	 * and all four point to the same help file path.
	 */
	private void addDistributionItems(ArrayList<TreeNode> fromNodes) {
        TreeNode node = new TreeNode(getString(R.string.distribution_menu));
        fromNodes.add(node);
        MagnifierPopulator.addHelpItem(node, "P(t)", 
        		"Performing Normal Distribution Calculations from -\u221E to t", 
        		"help/Performing_Normal_Distribution_Calculations.xml",
        		new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        // P, Q and R pass their operator through isVisibleFor, while →t and every
                        // other item in this class use isEnabledFor.
                        t.isVisibleFor(StatSymbols.getOperatorP());
						return false;
					}
        		});
        MagnifierPopulator.addHelpItem(node, "Q(t)", 
        		"Performing Normal Distribution Calculations from 0 to t", 
        		"help/Performing_Normal_Distribution_Calculations.xml",
        		new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isVisibleFor(StatSymbols.getOperatorQ());
						return false;
					}
        		});
        MagnifierPopulator.addHelpItem(node, "R(t)", 
        		"Performing Normal Distribution Calculations from t to +\u221E", 
        		"help/Performing_Normal_Distribution_Calculations.xml",
        		new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isVisibleFor(StatSymbols.getOperatorR());
						return false;
					}
        		});
        // The standard-variate item shares the help file with P, Q and R but goes to the host
        // through isEnabledFor.
        MagnifierPopulator.addHelpItem(node, "\u2192t", 
        		"calculates the standard variate", 
        		"help/Performing_Normal_Distribution_Calculations.xml",
        		new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getNormalizedT());
						return false;
					}
        		});
	}

	/**
	 * Item order: a and b first. Next comes either c and R² (quadratic) or r (other paired types),
	 * then one or two x estimates, then ŷ and RegEQ. Example: a quadratic type gives 8 items, and
	 * any other paired type gives 6.
	 */
	private void addRegressionItems(ArrayList<TreeNode> fromNodes) {
        boolean isSingle = type.isSingle();
        // Returns before creating a node, so a single-variable type never gets a Regression
        // section, even if this method is called directly.
        if (isSingle)
        	return;
        TreeNode node = new TreeNode(getString(R.string.regression_menu));
        fromNodes.add(node);
        MagnifierPopulator.addHelpItemWithoutFile(node, "a", "Regression Coefficient a", 
        		new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getCoefficientA());
						return false;
					}
        		});
        MagnifierPopulator.addHelpItemWithoutFile(node, "b", "Regression Coefficient b", 
        		new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getCoefficientB());
						return false;
					}
        		});
        // Only the quadratic type gets a third coefficient c, and it reports R² where the other
        // types report r.
        if (type == StatisticsType.QUADRATIC_REG) {
            MagnifierPopulator.addHelpItemWithoutFile(node, "c", "Regression Coefficient c", 
            		new ActionCallback<Boolean, KeyboardHost>(){
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getCoefficientC());
    						return false;
    					}
            		});
            MagnifierPopulator.addHelpItemWithoutFile(node, "R\u00b2", 
            		"Coefficient of determination", 
            		new ActionCallback<Boolean, KeyboardHost>(){
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getRSquared());
    						return false;
    					}
            		});
        } 
        else {
            // Non-quadratic paired types show the correlation coefficient r in place of c and R².
            MagnifierPopulator.addHelpItemWithoutFile(node, "r", "Correlation Coefficient", 
            		new ActionCallback<Boolean, KeyboardHost>(){
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getCorrelation());
    						return false;
    					}
            		});
        }
        // This tests the same condition as the branch above, inverted. The quadratic type gets two
        // x-estimate items, x̂1 and x̂2, and every other paired type gets a single x̂.
        if (type != StatisticsType.QUADRATIC_REG) {
        	MagnifierPopulator.addHelpItemWithoutFile(node, "x\u0302", "Estimated Values", 
        			new ActionCallback<Boolean, KeyboardHost>(){
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getPredictedX());
    						return false;
    					}
            		});
        } 
        else {
        	MagnifierPopulator.addHelpItemWithoutFile(node, "x\u03021", "Estimated Values", 
        			new ActionCallback<Boolean, KeyboardHost>(){
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getPredictedX1());
    						return false;
    					}
            		});
        	MagnifierPopulator.addHelpItemWithoutFile(node, "x\u03022", "Estimated Values", 
        			new ActionCallback<Boolean, KeyboardHost>(){
    					@Override
    					public Boolean onAction(KeyboardHost t, View origin) {
    						prepare(t);
                            t.isEnabledFor(StatSymbols.getPredictedX2());
    						return false;
    					}
            		});
        }
        // ŷ is added for every paired type, after the x estimates.
        MagnifierPopulator.addHelpItemWithoutFile(node, "y\u0302", "Estimated Values", 
        		new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getPredictedY());
						return false;
					}
        		});
        // RegEQ is the only item registered through addHelpItemDetailed, with a null help file and
        // a true flag passed through as given.
        MagnifierPopulator.addHelpItemDetailed(node, "RegEQ"
        		, "Return the regression formula"
        		, null, true, new ActionCallback<Boolean, KeyboardHost>(){
					@Override
					public Boolean onAction(KeyboardHost t, View origin) {
						prepare(t);
                        t.isEnabledFor(StatSymbols.getRegressionEquation());
						return false;
					}
        		});
    }
    
    /**
     * Every menu callback in this class calls this before handing its symbol to the host. It only
     * forwards to prepareHost, so host setup shared by all items belongs there.
     */
    public static void prepare(KeyboardHost host) {
        prepareHost(host);
    }

    // Intentionally does nothing.
    private static void prepareHost(KeyboardHost host) {
    }
}
