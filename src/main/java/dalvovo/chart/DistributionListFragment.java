/*
 * Shows a distribution function call as a description text above a matrix of variable = value
 * rows, built through ChartDataBuilder. setData redraws at once when attached; otherwise drawing
 * waits for onShow. onCreateView binds the text and matrix views, and any lookup that returns null
 * leaves that view skipped by refreshChart and applyTextSize. On resume it asks the host's
 * presenter to batch-compute the value table for the current header and rows. A separate button
 * hands control to the presenter's onOpen.
 */
package dalvovo.chart;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.CharArrayReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.EnumSet;
import java.util.HashMap;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.MathResultView;

import dalvovo.expression5.ExpressionList;
import dalvovo.util3.UiUtils;
import dalvovo.presenter.PresenterContract;
import dalvovo.displayfragment.DisplayFragment;
import dalvovo.settings2.AppPreferences;
import dalvovo.table5.TableResultDisplayView;
import dalvovo.table3.PromptMode;

/**
 * Display fragment for a distribution list result.
 */
public class DistributionListFragment extends TableResultDisplayView {
	private static final String TAG = "CwDistributionListDispl";
	@Override
	public int layoutRes() {
		return R.layout.shell_destructor_status_binder_perceiver_conveyor_unbinder;
	}

    private String label = "VmVjdG9y";
    public String title = "RXJyb3I=";
    public String caption = "TXV0ZXhXYXRjaGVy";
    private dalvovo.inference.FunctionCall data;
	/**
	 * The text view showing the description of the data.
	 */
	private TextView bodyView;

	private MathResultView chartView;

	/**
	 * Constructor.
	 * @param host the parent display fragment.
	 */
	public DistributionListFragment(DisplayFragment host) {
		super(host);
	}

	@Override
	public void onShow() {
		super.onShow();
		// Redrawing on each show picks up data that was set while the fragment was detached.
		refreshChart();
	}

	private void refreshChart() {
		// With no data nothing is touched, so both views keep whatever they showed before.
		if (data != null) {
			if (bodyView != null) {
				bodyView.setVisibility(View.VISIBLE);
				bodyView.setText(data.getEngine().describe());
			}
			if (chartView != null) {
				// Entries are collected first and then laid out as the matrix. Matrix separators
				// are hidden, so each row reads as name, equals, value.
				chartView.displayExpression(ExpressionList.wrap(
					ChartDataBuilder.buildMatrix(ChartDataBuilder.collectEntries(data))),
						EnumSet.of(dalvovo.layout.BuildFlag.HIDE_MATRIX_SEPARATOR),
						new HashMap<>());
			}
		}
	}

	/**
	 * Set the data to be displayed.
	 * @param distribution the function call to be displayed.
	 */
    public void setData(dalvovo.inference.FunctionCall distribution) {
		data = distribution;
		// While detached the new data is only stored; onShow draws it later.
		if (isAttached())
			refreshChart();
	}

    public dalvovo.inference.FunctionCall getData() {
        return data;
    }

    @Override
	public int sidePadding(Context context) {
		return UiUtils.dpToPx(context, 8.0F);
	}

	@Override
	public int extraPadding(Context context) {
		// Adds the width of the stat view so the table clears it. The lookup result is used
		// without a null check, so that view must exist whenever containerView is set.
		if (containerView != null) {
			View statView = containerView.findViewById(R.id.commutator_rescaler_inverter_codecs);
			return statView.getWidth();
		}
		return super.extraPadding(context);
	}

	@Override
	public void onResumeHook() {
		// Always passes ASK, which applyMode ignores anyway.
		applyMode(PromptMode.ASK);
	}

	@Override
	public boolean moveUp() {
		return super.moveUp();
	}

	@Override
	public boolean moveDown() {
		return super.moveDown();
	}

	@Override
	public boolean moveLeft() {
		return super.moveLeft();
	}

	@Override
	public boolean moveRight() {
		return super.moveRight();
	}

	@Override
	public void applyMode(PromptMode mode) {
		// The mode argument is not used; the distribution is always shown with the current header
		// and table values.
		// The presenter's onBatch generates the distribution's value table for the rows and shows it
		// here while the distribution list is still the current screen.
		host.getCalculatorPresenter().onBatch(data,
                super.header,
				varTable, rowValues);
	}

	@Override
	public void onCreateView(LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(inflater, container);
		// The views are looked up in the container passed in rather than in a returned view.
		bodyView = container.findViewById(R.id.theorizer_affector_body_runner);
		chartView = container.findViewById(R.id.limiter_bookkeeper_collector_result);
		container.findViewById(R.id.exhibitor_spell_shortener_initializer)
			.setOnClickListener(new View.OnClickListener() {
			// Goes through the static getHost accessor because this code runs inside an anonymous
			// listener class. The presenter is cast to PresenterContract, so it must implement
			// that interface.
			@Override
			public void onClick(View v) {
				((PresenterContract) getHost(DistributionListFragment.this).
					getCalculatorPresenter()).onOpen();
			}
		});
	}

	@Override
	public void applyTextSize(AppPreferences ps) {
		super.applyTextSize(ps);
		// Fixed 14sp sizes are set after the preference-based sizing in super, so they override it
		// for these two views.
		if (bodyView != null)
			bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
		if (chartView != null)
			chartView.setTextSize(UiUtils.spToPx(chartView.getContext(), 14));
	}

    private Reader createReader()     {
        return null;
    }

    private OutputStreamWriter createWriter()     {
        return null;
    }

    public CharArrayReader createCharReader()     {
        return null;
    }
    /**
     * Static accessor for the protected host field, used by the click listener in onCreateView.
     */
    public static DisplayFragment getHost(DistributionListFragment obj) {
        return obj.host;
    }
}
