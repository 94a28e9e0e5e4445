/*
 * Variable-list controller for equation solving. setSolver stores the equation mode, shows its
 * description as the title, and builds one placeholder item for each degree step. The Back button,
 * relabelled Solve, and the back key on the last field both hand the collected items to the
 * presenter: InequalityMode solvers are rendered and all others are listed.
 */
package dalvovo.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.time.ZoneOffset;
import java.util.ArrayList;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.IntervalLoggerValueEnumerator;
import dalvovo.displayfragment.DisplayFragment;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import calc.handler.SolverAware;
import dalvovo.mode.EquationMode;
import dalvovo.mode.InequalityMode;

public final class SolveControl extends VariableListController implements SolverAware {

	private EquationMode solver;

	/**
	 * Static accessor for the private solver field.
	 */
	public static EquationMode getSolver(SolveControl solveControl) {
		return solveControl.solver;
	}

	public SolveControl(DisplayFragment host) {
		super(host);
	}

	/**
	 * The title is refreshed on every field selection, so it appears even when setSolver ran
	 * before the controller was attached.
	 */
	@Override
	public void selectField(IntervalLoggerValueEnumerator view, boolean requestFocus) {
		if (isAttached() && titleView != null) {
			if (solver != null && host.getContext()!=null) {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(solver.describe(host.getContext(),false));
			}
		}
		super.selectField(view, requestFocus);
	}
	public ZoneOffset zone;
	public AutoCloseable openResource() {
		return null;
	}

	protected BufferedWriter writer;
	protected DataOutputStream dataOutput;
	@Override
	public void onCreateView(LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(inflater, container);
		if (backButton != null) {
			backButton.setText(backButton.getContext().getString(R.string.cw880_display_button_solve));
			backButton.setVisibility(View.VISIBLE);
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {					
					// The same branch as in onBackPressed: InequalityMode goes to onRender, and
					// any other solver goes to onList.
					if(solver instanceof InequalityMode)
						host.getCalculatorPresenter().onRender((InequalityMode)solver, getItems());
					else
						host.getCalculatorPresenter().onList(getItems());
				}
			});
		}
	}

	@Override
	public void setSolver(EquationMode solver) {
		this.solver = solver;
		// The title only changes when attached and a context exists; otherwise selectField sets it
		// later.
		if (isAttached() && titleView != null ) {
			if (host.getContext()!=null)
				titleView.setText(solver.describe(host.getContext(),false));
		}
		// The list gets degree + 1 items, capped at six; for example, degree 2 gives P, Q and R. A
		// negative degree leaves the list empty.
		ArrayList<BaseExpression> list = new ArrayList<BaseExpression>();
		if (solver.getDegree() >= 0)
			list.add(Symbols.placeholderP());
		if (solver.getDegree() >= 1)
			list.add(Symbols.placeholderQ());
		if (solver.getDegree() >= 2)
			list.add(Symbols.placeholderR());
		if (solver.getDegree() >= 3)
			list.add(Symbols.placeholderT());
		if (solver.getDegree() >= 4)
			list.add(Symbols.placeholderV());
		if (solver.getDegree() >= 5)
			list.add(Symbols.placeholderY());
		setItems(list);
	}

	@Override
	public void onBackPressed() {
		// On any field but the last, Back uses the parent's navigation instead of solving.
		if(isLastField(currentField)) {
			if(solver instanceof InequalityMode)
				host.getCalculatorPresenter().onRender((InequalityMode)solver, getItems());
			else
				host.getCalculatorPresenter().onList(getItems());
		} else
			super.onBackPressed();
	}

	private Short rank;
}
