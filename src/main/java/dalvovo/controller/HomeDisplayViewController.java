/*
 * Drives a calculator home display made of an editor set (input, result and an optional
 * approximation view) plus a scrollable history of earlier input/result pairs. onCreateView reads
 * preferences, finds the chart and scroll views, restores history from storage and then wires the
 * editors through refreshEditors. onHide writes the history back. Each Result arriving through
 * onInput fills the result and approximation views and is remembered per view, so tapping the
 * result opens a format dialog. onBackPressed pushes the current pair into history and rebuilds
 * the editor set from the chart's container. Tapping an earlier input copies it back into the
 * editor.
 */
package dalvovo.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.ChartSink;
import scientific.calculator.es991.es115.es300.view.display.IntervalLoggerValueEnumerator;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;

import dalvovo.display3.ResultMode;
import dalvovo.editor.ExpressionView;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.displayfragment.DisplayFragment;
import dalvovo.host.BasicListener;
import dalvovo.keyboard3.LayoutViews;
import dalvovo.math.OperatorFactory;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.popup2.ResultDialog;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;
import dalvovo.storage2.SerialDatabase;
import dalvovo.util3.AppLog;
import dalvovo.view.ScrollTarget;

/**
 * Controller for the home display.
 *
 */
public class HomeDisplayViewController extends BaseControl {
	private static final String LOG_TAG = "HomeDisplayViewController";
	/**
	 * Cap on stored pairs; recordHistory drops the oldest once the list grows past it.
	 */
	private static final int MAX_HISTORY = 30;
	/**
	 * Storage name passed to SerialDatabase for both saving and loading the history.
	 */
	private final String fileName = "TiHomeDisplayViewController.json";
	protected ChartSink chart;
	/**
	 * Editor views.
	 */
	private LayoutViews editorPair = new LayoutViews();
	/**
	 * Expressions displayed. For history and autosave.
	 */
	private List<Pair<ExpressionList, ExpressionList>> history = new ArrayList<Pair<ExpressionList, ExpressionList>>();
	/**
	 * Scroll container of the history.
	 */
	private ScrollTarget historyView;
	protected AppPreferences settings;
	protected TextView resultLabel;
	/**
	 * Built by the field initializer, so it posts to the looper of the thread that constructs this
	 * controller; onReady uses it for a delayed scroll.
	 */
	private final Handler uiHandler = new Handler();
	/**
	 * Maps each result view to the Result last written into it, so showResultFormat can find the
	 * Result for the tapped view.
	 */
	private final HashMap<View, Result> viewExpressions = new HashMap<View, Result>();

	public HomeDisplayViewController(DisplayFragment fragment) {
		super(fragment);
	}

	/**
	 * Appends the current input and result expressions as one pair, and only when both the first
	 * and second editors exist. With 30 pairs stored, the 31st add makes the size 31 and index 0
	 * is removed, leaving 30.
	 */
	private void recordHistory() {
		if (editorPair.getFirstButton() != null && editorPair.getSecondButton() != null) {
			this.history.add(new Pair(editorPair.getFirstButton().getExpression(), editorPair.getSecondButton().getExpression()));

			if (history.size() > MAX_HISTORY) {
				history.remove(0);
			}
		}
	}

	/**
	 * Hands the expression to the presenter's onDocumentSaved, then scrolls the history container
	 * to the bottom when it exists.
	 */
	private void insertIntoEditor(ExpressionList expression) {
		host.getCalculatorPresenter().onDocumentSaved(expression);
		if (historyView != null) {
			int bottom = View.FOCUS_DOWN;
			historyView.fullScroll2(bottom, -1);
		}
	}

	/**
	 * Reacts only to taps on PlatformVisualizerAddressRescuer views holding a non-empty
	 * expression; the evaluated copy is inserted directly or after confirmation.
	 */
	private void onExpressionTapped(View view) {
		if (view instanceof PlatformVisualizerAddressRescuer) {
			final ExpressionList calculatedEx = ((PlatformVisualizerAddressRescuer) view).getExpression();
			if (calculatedEx != null && !calculatedEx.isEmpty()) {
				// If previous input is empty, just insert otherwise ask if should insert. Prevent loss unintentionally.
				final ExpressionList copy = calculatedEx.evaluate();
				// A null first editor also takes the dialog branch, not the direct insert.
				if (editorPair.getFirstButton() != null && editorPair.getFirstButton().getExpression().isEmpty()) {
					insertIntoEditor(copy);
				} else {
					FragmentActivity context = host.getActivity();
					// Without an attached activity no dialog can be built, and the tap is ignored.
					if (context != null) {
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setMessage(R.string.message_insert_expression_to_editor);
						builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								insertIntoEditor(copy);
								dialog.dismiss();
							}
						});
						builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						});
						new AutoCloseDialogHandler(context).showDialog(builder);
					}
				}
			}
		}
	}

	/**
	 * Points the host's input at the first editor when it exists; showDisplay is called with the
	 * second editor even when that is null.
	 */
	@Override
	public void onShow() {
		super.onShow();

		if (editorPair.getFirstButton() != null) {
			host.setDisplay(editorPair.getFirstButton());
		}
		host.showDisplay(editorPair.getSecondButton());
	}

	/**
	 * Moves the id findId to assignId on the view inside container that holds it; -1 removes the
	 * id. Returns that view, or null when no view has findId.
	 */
	private View reassignId(ViewGroup container, int findId, int assignId) {
		View edit = container.findViewById(findId);
		if (edit != null) {
			edit.setId(assignId);
		}
		return edit;
	}

	/**
	 * Moves view ids off the old editors onto the current ones, then replaces editorPair with a
	 * new LayoutViews built from the chart's container and wires its listeners. Returns false and
	 * changes nothing when there is no chart, otherwise true.
	 */
	public boolean refreshEditors() {
		if (chart == null) {
			return false;
		}
		// The order matters: the stacker id is cleared first, then the view holding the uri id
		// takes it over, and only after the uri, inputter and populator ids are freed do the
		// current editors receive them, so each id ends up on a single view.
		reassignId(chart, R.id.stacker_tinter_archiver_bureaucrat, -1);
		reassignId(chart, R.id.uri_type_artifact_flavor_type_sanitizer, R.id.stacker_tinter_archiver_bureaucrat);
		reassignId(chart, R.id.inputter_type_setting_bookmarker, -1);
		reassignId(chart, R.id.populator_script_bundler_callback, -1);

		if (editorPair.getFirstButton() != null) {
			// The current first editor becomes a zoomable, gesture-enabled entry without a cursor,
			// and a tap on it goes to onExpressionTapped.
			editorPair.getFirstButton().setId(R.id.uri_type_artifact_flavor_type_sanitizer);
			editorPair.getFirstButton().setZoomEnable(true);
			editorPair.getFirstButton().setEnableGestureDetector(true);
			editorPair.getFirstButton().setCursorEnable(false);
			editorPair.getFirstButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onExpressionTapped(v);
				}
			});
		}
		if (editorPair.getSecondButton() != null) {
			editorPair.getSecondButton().setId(R.id.inputter_type_setting_bookmarker);
		}
		if (editorPair.getThirdButton() != null) {
			editorPair.getThirdButton().setId(R.id.populator_script_bundler_callback);
		}
		// From here on editorPair refers to the views found in the chart's container, not to the
		// editors just given ids.
		editorPair = new LayoutViews(chart.getContainer());
		if (editorPair.getFirstButton() != null) {
			View scrollView = editorPair.getContentView();
			// The content view must be a ScrollTarget for this cast to succeed.
			editorPair.getFirstButton().setScrollView((ScrollTarget) scrollView);
		}
		if (editorPair.getSecondButton() != null) {
			// Tapping the result view opens the format dialog for the Result that onInput
			// remembered for it.
			editorPair.getSecondButton().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (v instanceof PlatformVisualizerAddressRescuer) {
						showResultFormat(v);
					}
				}
			});
		}

		// The new editors reach the host only while attached. The layout listener removes itself
		// on the first global layout, so onReady runs once per refresh.
		if (isAttached()) {
			host.setDisplay(editorPair.getFirstButton());
			host.showDisplay(editorPair.getSecondButton());
			final LayoutViews views = editorPair;
			views.getTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					views.getTreeObserver().removeOnGlobalLayoutListener(this);
					onReady();
				}
			});
		}
		return true;
	}

	private void rememberResult(PlatformVisualizerAddressRescuer result, Result result2) {
		viewExpressions.put(result, result2);
	}

	/**
	 * Shows a ResultDialog as a drop-down under v for the Result stored by onInput and logs an
	 * analytics event; a view with no stored Result does nothing. Any exception is printed and
	 * swallowed.
	 */
	private void showResultFormat(View v) {
		Result result = viewExpressions.get(v);
		if (result != null) {
			try {
				FragmentActivity context = host.getActivity();
				if (context != null) {
					// The host activity must be an AppCompatActivity for this cast.
					ResultDialog dlg = new ResultDialog((AppCompatActivity) context, result);
					dlg.showAsDropDown(v);

					FirebaseAnalytics.getInstance(context).logEvent("click_show_result_format", new Bundle());

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies the history into an n-by-2 array, with input in column 0 and result in column 1
	 * (three pairs give a 3x2 array), and writes it under fileName. Needs a context, and failures
	 * are only logged, so the caller never learns of a failed save.
	 */
	private void saveHistory() {
		Context context = host.getContext();
		if (context != null) {
			try {
				ExpressionList assigns[][] = new ExpressionList[history.size()][2];
				for (int i = 0; i < history.size(); i++) {
					Pair<ExpressionList, ExpressionList> pair = history.get(i);
					assigns[i][0] = pair.first;
					assigns[i][1] = pair.second;
				}
				new SerialDatabase(context).saveVariable(fileName, new ArrayExpression(assigns, false));
			} catch (Exception e) {
				AppLog.debugError(LOG_TAG, e);
			}
		}
	}

	/**
	 * The history is written to storage every time the display is hidden.
	 */
	@Override
	public void onHide() {
		super.onHide();
		saveHistory();
	}

	/**
	 * Clears only the result and approximation views; the first editor keeps its expression.
	 */
	@Override
	public boolean clearInput() {
		if (editorPair.getSecondButton() != null) {
			editorPair.getSecondButton().setExpression(new ExpressionList());
		}
		if (editorPair.getThirdButton() != null) {
			editorPair.getThirdButton().setExpression(new ExpressionList());
		}

		return true;
	}

	/**
	 * Replaces history with the rows stored under fileName, taking row[0] as input and row[1] as
	 * result, so each stored row must hold at least two entries. If loading throws before the new
	 * list is assigned, the earlier history stays.
	 */
	private void loadHistory() {
		Context context = host.getContext();
		if (context != null) {
			try {
				ArrayExpression assigns = new SerialDatabase(context).loadVectorFile(fileName);
				history = new ArrayList<Pair<ExpressionList, ExpressionList>>();
				for (int i = 0; i < assigns.getRowCount(); i++) {
					ExpressionList row[] = assigns.getRow(i);
					history.add(new Pair<ExpressionList, ExpressionList>(row[0], row[1]));
				}

				// Clears the chart and replays each stored pair in order by building a new editor
				// set with refreshEditors and filling its first and second editors. Nothing is
				// replayed when audio is enabled, which requires settings to be assigned already,
				// as onCreateView does.
				if (chart != null) {
					chart.clear();
					if (!history.isEmpty() && !settings.isAudioEnabled()) {
						for (Pair<ExpressionList, ExpressionList> assign : history) {
							refreshEditors();
							if (editorPair.getFirstButton() != null) {
								editorPair.getFirstButton().setExpression(assign.first);
							}
							if (editorPair.getSecondButton() != null) {
								editorPair.getSecondButton().setExpression(assign.second);
							}
						}
					}
				}
			} catch (Exception e) {
				AppLog.debugError(LOG_TAG, e);
			}
		}
	}

	/**
	 * Scrolls the history to the bottom after a 200 ms delay on uiHandler rather than immediately
	 * in the layout callback.
	 */
	@Override
	public void onReady() {
		uiHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (historyView != null) {
					historyView.fullScroll2(View.FOCUS_DOWN, -1);
				}
			}
		}, 200);
	}

	/**
	 * Scrolls the history back to the top when the host is dismissed.
	 */
	@Override
	public void onHostDismiss() {
		if (historyView != null) {
			int top = View.FOCUS_UP;
			historyView.fullScroll2(top, -1);
		}
	}

	/**
	 * When detached, the base class handles the result. Otherwise the result fills the second
	 * editor, an approximation fills the third, and the Result is remembered under the second
	 * editor for showResultFormat; the method then returns true.
	 */
	@Override
	public boolean onInput(Result result) {
		if (!isAttached()) {
			return super.onInput(result);
		}

		ExpressionView view2 = editorPair.getSecondButton();
		if (view2 != null) {
			// A value-aware view takes the Result itself; any other editor gets the expression
			// evaluated at the precision read from settings.
			if (view2 instanceof IntervalLoggerValueEnumerator) {
				((IntervalLoggerValueEnumerator) view2).setValue(result);
			} else {
				view2.setExpression(result.evaluate(dalvovo.precision.Precision.of(settings)));
			}
		}
		PlatformVisualizerAddressRescuer view3 = editorPair.getThirdButton();
		if (view3 != null) {
			// A non-null simplified form is evaluated, shown after a prepended approximation
			// operator and made visible; a null one hides the third view.
			if (result.simplify() != null) {
				ExpressionList exprList = result.simplify().evaluate(dalvovo.precision.Precision.of(settings));
				exprList.prepend(OperatorFactory.createApprox());
				view3.setExpression(exprList);
				view3.setVisibility(View.VISIBLE);
			} else {
				view3.setVisibility(View.GONE);
			}

		}
		rememberResult(editorPair.getSecondButton(), result);
		return true;

	}

	/**
	 * Drops all history and chart content and builds a new editor set; the stored file keeps the
	 * old history until the next onHide.
	 */
	@Override
	public void onReset() {
		history.clear();
		if (chart != null) {
			chart.clear();
		}
		refreshEditors();
	}

	/**
	 * Order matters: settings is read before loadHistory, which consults it, and the chart and
	 * history views are found first because loadHistory and refreshEditors use them.
	 */
	@Override
	public void onCreateView(LayoutInflater inflater, ViewGroup container) {
		super.onCreateView(inflater, container);
		settings = AppPreferences.create(container.getContext());
		chart = container.findViewById(R.id.maximizer_constraint_header_fingerprinter);
		historyView = container.findViewById(R.id.integrator_migration_transaction);
		resultLabel = container.findViewById(R.id.bookmark_filterer_compiler_bandwidth);
		loadHistory();
		refreshEditors();
	}

	/**
	 * Applies the font size from settings to the chart and to each of the three editor views that
	 * exist.
	 */
	@Override
	public void onFontChanged(AppPreferences settings) {
		super.onFontChanged(settings);
		int textSize = settings.getFontSize();
		if (chart != null) {
			chart.setTextSize(textSize);
		}
		if (editorPair.getFirstButton() != null) {
			editorPair.getFirstButton().setTextSize(textSize);
		}
		if (editorPair.getSecondButton() != null) {
			editorPair.getSecondButton().setTextSize(textSize);
		}
		if (editorPair.getThirdButton() != null) {
			editorPair.getThirdButton().setTextSize(textSize);
		}
	}

	/**
	 * Commits the current row while attached: the input/result pair goes into history, a new
	 * editor set is built, its first editor gets a cursor, and the config model's entries are
	 * reset with the callback set to EVAL_RESULT.
	 */
	@Override
	public void onBackPressed() {
		if (isAttached()) {
			recordHistory();
			refreshEditors();
			if (editorPair.getFirstButton() != null) {
				editorPair.getFirstButton().setCursorEnable(true);
			}
			BasicListener callback = getConfigModel();
			if (callback != null) {
				getConfigModel().setEntries(new ExpressionList()); // the keys type into the new row
				callback.setCallback(ResultMode.EVAL_RESULT);
			}

		}
	}
}
