/*
 * Abstract base for a table screen built from two grids. bindViews inflates a layout into the
 * given slot and wraps a header grid and a values grid each in a ColumnPanel, which holds a text
 * container, grid bridge, label and scroll target. Both grids report cell clicks to this object,
 * and the subclass implements onCellClicked. Change listeners make the two horizontal scroll views
 * mirror each other's position. The panel fields stay null until bindViews runs, which is what
 * isPanelMissing and findColumnPanel check.
 */
package dalvovo.table3;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;
import scientific.calculator.es991.es115.es300.view.display.ProgrammerScalerChartMachineConsolidator;
import scientific.calculator.es991.es115.es300.view.matrix.InvokerFinderBridge;
import scientific.calculator.es991.es115.es300.view.scrollview.VerticalScrollTarget;

import dalvovo.display4.CalculatorFragment;
import dalvovo.drawing3.DividerViewFactory;
import dalvovo.drawing3.Point;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Variable;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.list.BaseEditorControl;
import dalvovo.editor.ExpressionView;
import dalvovo.util3.UiUtils;
import dalvovo.view.DualScrollController;
import dalvovo.view.ScrollHelper;
import dalvovo.view.ScrollTarget;

public abstract class TableDisplayView extends BaseEditorControl implements InvokerFinderBridge.OnCellClickListener {
    protected ViewGroup container;
    /**
     * Value waiting to be shown; the subclass clears it when a cell is clicked.
     */
    protected BaseExpression pendingValue;
    /**
     * Currently selected panel and point, or null when nothing is selected; subclasses set and
     * read it.
     */
    protected CellSelection selection;
    /**
     * Panel for the values grid; null until bindViews runs.
     */
    protected ColumnPanel matrixPanel;
    /**
     * Panel for the header grid; null until bindViews runs.
     */
    protected ColumnPanel headerPanel;
    protected TextView valueText;
    protected PlatformVisualizerAddressRescuer resultView;

    /**
     * Groups the views of one grid: the container that receives header title views, the grid
     * bridge, a label that may be null, and the scroll target used to bring that label into view.
     */
    public static class ColumnPanel {
        final ViewGroup group;
        final InvokerFinderBridge bridge;
        final ProgrammerScalerChartMachineConsolidator consolidator;
        final ScrollTarget scroll;

        public ColumnPanel(ViewGroup viewGroup, InvokerFinderBridge im, ProgrammerScalerChartMachineConsolidator labelView, ScrollTarget sv) {
            group = viewGroup;
            bridge = im;
            consolidator = labelView;
            scroll = sv;
        }

        /**
         * The grid gets the full size, while the label and every TextView child of the container
         * get 70 percent, so a 20 px setting gives 14 px titles. Children that are not TextViews
         * are left unchanged.
         */
        public void applyTextSize(int newSize) {
            bridge.setTextSize(newSize);
            if (consolidator != null) {
                consolidator.setTextSize(newSize * 0.7f);
            }
            int count = group.getChildCount();
            for (int i = 0; i < count; ++i) {
                View child = group.getChildAt(i);
                if (child instanceof TextView) {
                    ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize * 0.7f);
                }
            }
        }
    }

    /**
     * Pairs a panel with a grid point; the subclass reads point.x as the row and point.y as the
     * column.
     */
    public static class CellSelection {
        final ColumnPanel panel;
        final Point point;

        public CellSelection(ColumnPanel col, Point p) {
            panel = col;
            point = p;
        }
    }

    public TableDisplayView(CalculatorFragment fragment) {
        super(fragment);
    }

    /**
     * Returns null before bindViews. After that, any bridge other than the values grid maps to
     * headerPanel, including a bridge that belongs to neither panel.
     */
    public ColumnPanel findColumnPanel(InvokerFinderBridge bridge) {
        ColumnPanel value = null;
        if (matrixPanel != null) {
            if (bridge == matrixPanel.bridge) {
                value = matrixPanel;
            } else {
                value = headerPanel;
            }
        }
        return value;
    }

    public final int getColumnGap(Context context) {
        return context.getResources().getDimensionPixelSize(R.dimen.ti84_table_column_gap);
    }

    /**
     * Uses the dimension resource as a minimum and widens columns so they evenly share the
     * container's inner width, after taking off one gap per column and a 16 dp margin. Example:
     * with 1000 px inner width, 4 columns, a 10 px gap and 16 dp = 48 px, (1000 - 40 - 48) / 4 =
     * 228, which is used if it exceeds the minimum. Before a container is bound it returns 100;
     * with zero columns it returns the minimum.
     */
    public final int computeColumnWidth(Context context, int columnCount) {
        if (container == null) return 100;
        int value;
        value = context.getResources().getDimensionPixelSize(R.dimen.ti84_table_column_width);
        int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight()
                - getColumnGap(context) * columnCount
                - UiUtils.dpToPx(context, 16.0F);
        if (columnCount > 0) {
            int computedWidth = width / columnCount;
            if (computedWidth > value) {
                value = computedWidth;
            }
        }
        return value;
    }

    @Override
    public abstract void onCellClicked(InvokerFinderBridge im, ExpressionView ev, ExpressionList expr, Point p, boolean isSelected);

    /**
     * True when either panel is missing. Callers use it to bail out
     * before views are bound.
     */
    public final boolean isPanelMissing() {
        return matrixPanel == null || headerPanel == null;
    }

    /**
     * Rebuilds the panel's container from scratch: a leading divider, then for each token a title
     * view of columnWidth followed by a divider widthPx wide. So n tokens give 2n + 1 children,
     * and an empty list leaves the container empty. Title size is 70 percent of the font size
     * preference, matching ColumnPanel.applyTextSize.
     */
    public void populateHeaders(ColumnPanel panel, List<Token> tokens, int columnWidth, int widthPx) {
        // Returns before touching any view when the fragment has no context, so the previous
        // headers stay in place.
        if (context.getContext() == null) return;
        int count = tokens.size();
        ViewGroup headerContainer = panel.group;
        LayoutInflater headerInflater = LayoutInflater.from(headerContainer.getContext());
        headerContainer.removeAllViews();
        if (count > 0) {
            View divider = DividerViewFactory.createDividerView(headerContainer.getContext());
            headerContainer.addView(divider, new LinearLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        Token token;
        TextView headerView;
        for (int i = 0; i < count; ++i) {
            token = tokens.get(i);
            headerView = (TextView) headerInflater.inflate(R.layout.rearranger_version_returner_valuator_cache_gradient_throttler, headerContainer, false);
            headerContainer.addView(headerView, new LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getPreferences().getFontSize() * 0.7f);
            // Columns are numbered from 0, giving HeaderColumn0 for the first title.
            headerView.setContentDescription("HeaderColumn" + i);
            String title = token.describe();
            // Function variables get their parameter appended in parentheses after the
            // description.
            if (token instanceof Variable) {
                Variable variable = (Variable) token;
                if (variable.isFunctionVar()) {
                    title += "(" + variable.getParamName() + ")";
                }
            }
            headerView.setText(title);
            View dividerRight = DividerViewFactory.createDividerView(headerContainer.getContext());
            headerContainer.addView(dividerRight, new LinearLayout.LayoutParams(widthPx, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Passes the scroll target and label to ScrollHelper, which defers the scroll until layout has
     * happened.
     */
    public final void applyStyle(ScrollTarget scrollTarget, ProgrammerScalerChartMachineConsolidator target) {
        ScrollHelper.scrollIntoViewWhenLaidOut(scrollTarget, target);
    }

    @Override
    public void bindViews(LayoutInflater inflater, ViewGroup slot) {
        // Must run before any panel-dependent method. It records slot as the container whose width
        // computeColumnWidth later reads.
        super.bindViews(inflater, slot);
        container = slot;
        LayoutInflater layoutInflater = LayoutInflater.from(slot.getContext());
        View homeView = layoutInflater.inflate(R.layout.orientation_heater_comment_annotator_orientation_shader, slot, false);
        // Inflated with attachToRoot false, then added after clearing, so the new layout ends up
        // as the slot's only child.
        slot.removeAllViews();
        slot.addView(homeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        VerticalScrollTarget basicHorizontalScrollView = homeView.findViewById(R.id.admin_script_compiler_shortcut);
        ViewGroup negativeSignLayout = homeView.findViewById(R.id.escaper_source_user_output_decipherer);
        // Top and bottom padding are zeroed while the left and right padding are kept.
        negativeSignLayout.removeAllViews();
        negativeSignLayout.setPadding(
                negativeSignLayout.getPaddingLeft(),
                0,
                negativeSignLayout.getPaddingRight(),
                0);

        InvokerFinderBridge valuesView = homeView.findViewById(R.id.channeler_animation_supervisor);
        valuesView.setPadding(
                valuesView.getPaddingLeft(),
                0,
                valuesView.getPaddingRight(),
                valuesView.getPaddingBottom());
        HorizontalScrollView scrollView = homeView.findViewById(R.id.gateway_test_custom_collection);
        // The values grid scrolls through a DualScrollController built from both scroll views,
        // while the header grid gets only its own scroll target.
        DualScrollController scrollController = new DualScrollController(scrollView, basicHorizontalScrollView);
        valuesView.setScrollView(scrollController);
        valuesView.setOnCellClickListener(this);

        ProgrammerScalerChartMachineConsolidator posLabel = homeView.findViewById(R.id.summary_excluder_templater_manipulator);
        matrixPanel = new ColumnPanel(negativeSignLayout, valuesView, posLabel, scrollController);

        ViewGroup headerSignLayout = homeView.findViewById(R.id.sensitizer_overlay_command_decorator);
        VerticalScrollTarget headerHorizontalScrollView = homeView.findViewById(R.id.protector_consolidator_resequencer);
        InvokerFinderBridge headerView = homeView.findViewById(R.id.codecs_canvas_endorser_wrapper);
        headerView.setScrollView(headerHorizontalScrollView);
        headerView.setOnCellClickListener(this);

        // Keep both horizontal scroll views at the same position
        basicHorizontalScrollView.setScrollChangeListener((sx, sy, ox, oy) -> {
            // Events whose position did not change are ignored, so a mirrored scrollTo that lands
            // where the view already is does not bounce back.
            if (sx == ox && sy == oy) return;
            headerHorizontalScrollView.scrollTo(sx, sy);
        });
        headerHorizontalScrollView.setScrollChangeListener((sx, sy, ox, oy) -> {
            if (sx == ox && sy == oy) return;
            basicHorizontalScrollView.scrollTo(sx, sy);
        });

        ProgrammerScalerChartMachineConsolidator headerLabel = homeView.findViewById(R.id.keyboard_imageprocessor_checker);
        headerPanel = new ColumnPanel(headerSignLayout, headerView, headerLabel, headerHorizontalScrollView);

        // Both grids are registered with one MatrixRowSync instance, header grid first.
        MatrixRowSync matrixRowSync = new MatrixRowSync();
        matrixRowSync.addBridge(headerPanel.bridge);
        matrixRowSync.addBridge(matrixPanel.bridge);

        // These two views may be absent; subclass code checks them for null before each use.
        this.valueText = homeView.findViewById(R.id.modulator_bandwidth_assigner_conditioner);
        this.resultView = homeView.findViewById(R.id.clone_orientation_interval_expresser);
    }
}
