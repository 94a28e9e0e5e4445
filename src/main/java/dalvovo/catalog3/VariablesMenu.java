/*
 * Builds the content of a variables menu as a list of TreeNode sections, each holding labelled
 * items whose tap callbacks pass a statistics, regression, table or function variable to the
 * KeyboardHost and then return false. getSections is the entry point: it makes a new list and
 * fills it by calling the five private builders in a fixed order, giving the sections VARS, XY, ∑,
 * PTS and Y-VARS. The statistics and regression callbacks fetch their variable from
 * VariableFactory only when tapped. The Y-VARS callbacks instead capture an expression while the
 * menu is being built.
 */
package dalvovo.catalog3;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dalvovo.calculator.EditorContract;
import dalvovo.callback.ActionCallback;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expression.Token;
import dalvovo.plot6.FunctionType;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import dalvovo.statistics.VariableFactory;
import app.tree.TreeNode;

public class VariablesMenu extends MagnifierPopulator {
    /**
     * The view adapter is only forwarded to the MagnifierPopulator constructor; this class keeps
     * no state of its own.
     */
    public VariablesMenu(EditorContract.EditorCallbacks viewAdapter) {
        super(viewAdapter);
    }

    /**
     * Appends a "PTS" section with the first quartile, median and third quartile items, in that
     * order. The section is added to the list before it is filled; this works because the list
     * holds the same TreeNode reference that the items are then added to.
     */
    private void addPtsItems(ArrayList<TreeNode> sections) {
        TreeNode section = new TreeNode("PTS");
        sections.add(section);
        MagnifierPopulator.addHelpItemWithoutFile(section, "Q1", "1st quartile",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        // Each statistics callback in this class follows the same pattern: fetch
                        // the variable from VariableFactory at tap time, hand it to the host, then
                        // return false.
                        host.isEnabledFor(VariableFactory.getFirstQuartile());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(section, "Med", "median",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getMedian());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(section, "Q3", "3rd quartile",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getThirdQuartile());
                        return false;
                    }
                });
    }

    /**
     * The section title is the summation sign. It holds five items, Σx, Σx², Σy, Σy² and Σxy, each
     * tied to its own VariableFactory getter.
     */
    private void addSumItems(ArrayList<TreeNode> sections) {
        TreeNode section = new TreeNode("\u2211");
        sections.add(section);
        MagnifierPopulator.addHelpItemWithoutFile(section, "\u2211x", "sum of x values",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getSumX());
                        return false;
                    }
                });

        MagnifierPopulator.addHelpItemWithoutFile(section, "\u2211x\u00b2", "sum of x\u00b2 values",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getSumXSquare());
                        return false;
                    }
                });

        MagnifierPopulator.addHelpItemWithoutFile(section, "\u2211y", "sum of y values",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getSumY());
                        return false;
                    }
                });

        MagnifierPopulator.addHelpItemWithoutFile(section, "\u2211y\u00b2", "sum of y\u00b2 values",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getSumYSquare());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(section, "\u2211xy", "sum of x*y",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getSumXY());
                        return false;
                    }
                });
    }

    /**
     * Despite the method name, this builds the section titled "VARS". The TABLE and EQ headers are
     * added inline to that same section, so which items fall under a header depends only on the
     * order of these calls.
     */
    private void addRegressionItems(ArrayList<TreeNode> sections) {
        TreeNode section = new TreeNode("VARS");
        sections.add(section);
        MagnifierPopulator.addHeaderItem(section, "TABLE");
        // Table settings use addSimpleHelpItem, which takes only a label, while the other items
        // pass a label plus a description to addHelpItemWithoutFile.
        MagnifierPopulator.addSimpleHelpItem(section, "TblStart",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getTblStart());
                        return false;
                    }
                });
        MagnifierPopulator.addSimpleHelpItem(section, "\u0394Tbl",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getDeltaTbl());
                        return false;
                    }
                });

        MagnifierPopulator.addHeaderItem(section, "EQ");
        MagnifierPopulator.addHelpItemWithoutFile(section, "RegEQ",
                "regression equation", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        // Unlike the other items, RegEQ does not pass one variable. It takes the
                        // token list held by the regression expression and passes those tokens as
                        // an array to isAnyEnabled.
                        BaseExpression equation = VariableFactory.getRegEq();
                        // When the equation holds no tokens, the host is not called at all and the
                        // callback simply returns false.
                        if (!equation.getValue().isEmpty()) {
                            //noinspection ToArrayCallWithZeroLengthArrayArgument
                            host.isAnyEnabled(equation.getValue().toArray(new Token[0]));
                        }
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(section, "r",
                "correlation coefficient", new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getR());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(section, "r\u00b2",
                "coefficient of determination",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getRSquared());
                        return false;
                    }
                });
        // r² and R² share the same description text but call different getters, getRSquared and
        // getMultipleDetermination, so the labels differ only in letter case.
        MagnifierPopulator.addHelpItemWithoutFile(section, "R\u00b2",
                "coefficient of determination",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getMultipleDetermination());
                        return false;
                    }
                });
    }

    /**
     * Fills the "XY" section in this order: the data point count; mean, sample and population
     * standard deviation of x; the same three for y; then the minimum and maximum of x and of y.
     */
    private void addXyItems(ArrayList<TreeNode> sections) {
        TreeNode section = new TreeNode("XY");
        sections.add(section);
        MagnifierPopulator.addHelpItemWithoutFile(section, "n",
                "Number of x or (x,y) data points",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getItemCount());
                        return false;
                    }
                });

        MagnifierPopulator.addHelpItemWithoutFile(section, "meanX", "mean of x values",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getMeanX());
                        return false;
                    }
                });

        MagnifierPopulator.addHelpItemWithoutFile(section, "Sx", "sample standard deviation of x",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getSx());
                        return false;
                    }
                });
        // σx uses getStdDevX while Sx uses getSx. The same split applies to y below, where Sy uses
        // getSampleStdDevY and σy uses getStdDevY.
        MagnifierPopulator.addHelpItemWithoutFile(section, "\u03c3x", "population standard deviation of x",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getStdDevX());
                        return false;
                    }
                });

        MagnifierPopulator.addHelpItemWithoutFile(section, "meanY", "mean of y values",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getMeanY());
                        return false;
                    }
                });

        MagnifierPopulator.addHelpItemWithoutFile(section, "Sy", "sample standard deviation of y",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getSampleStdDevY());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(section, "\u03c3y", "population standard deviation of y",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getStdDevY());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(section, "minX", "minimum of x values",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getMinX());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(section, "maxX", "maximum of x values",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getMaxX());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(section, "minY", "minimum of y values",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getMinY());
                        return false;
                    }
                });
        MagnifierPopulator.addHelpItemWithoutFile(section, "maxY", "maximum of y values",
                new ActionCallback<Boolean, KeyboardHost>() {
                    @Override
                    public Boolean onAction(KeyboardHost host, View view) {
                        host.isEnabledFor(VariableFactory.getMaxY());
                        return false;
                    }
                });
    }

    /**
     * Builds "Y-VARS" from the FunctionType enum rather than from fixed items. Adding a constant
     * or a variable to a type therefore changes this section the next time getSections runs.
     */
    private void addYVarItems(ArrayList<TreeNode> sections) {
        TreeNode section = new TreeNode("Y-VARS");
        sections.add(section);
        // One header per function type, followed by that type's variables
        for (FunctionType type : FunctionType.values()) {
            // values() returns the constants in declaration order, so the headers appear in that
            // order, each followed by its own variables.
            MagnifierPopulator.addHeaderItem(section, typeLabel(type));
            // f is final so that the anonymous callback can capture it. The expression is bound
            // when the menu is built, and its symbolName becomes the item label.
            for (final BaseExpression f : type.getVariables()) {
                MagnifierPopulator.addSimpleHelpItem(section, f.symbolName(),
                        new ActionCallback<Boolean, KeyboardHost>() {
                            @Override
                            public Boolean onAction(KeyboardHost host, View view) {
                                host.isEnabledFor(f);
                                return false;
                            }
                        });
            }
        }
    }

    /**
     * Every branch yields the constant's own name: the three explicit cases return literals
     * identical to their enum names, and the default returns name() for any other constant.
     */
    private CharSequence typeLabel(FunctionType type) {
        switch (type) {
            case PARAMETRIC:
                return "PARAMETRIC";
            case POLAR:
                return "POLAR";
            case FUNCTION:
                return "FUNCTION";
            default:
                return type.name();
        }
    }

    /**
     * Each call builds a new list with new TreeNodes, so no section is shared between calls, and
     * the order of the calls below sets the order of the sections.
     */
    @Override
    public List<TreeNode> getSections() {
        ArrayList<TreeNode> sections = new ArrayList<>();
        addRegressionItems(sections);
        addXyItems(sections);
        addSumItems(sections);
        addPtsItems(sections);
        addYVarItems(sections);
        return sections;
    }
}
