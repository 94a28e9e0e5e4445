/*
 * Dialog fragment listing the calculator's stored variables, matrices and vectors with their
 * current values. onViewCreated builds the token list and a VariableAdapter that reports taps back
 * through the ResultCallback this fragment implements. onVariableSelected then passes the chosen
 * token to the KeyboardHost given to setCallback and closes the dialog. A long press resets one
 * value, and the floating button asks for confirmation before resetting every value. The floating
 * button hides while the list scrolls down and reappears when scrolling stops.
 */
package dalvovo.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.ExpressionDisplayView;

import dalvovo.dialog.BaseMatchDialogFragment;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluation.Valued;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.host.KeyboardHost;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.serialization.ExpressionReader;
import dalvovo.vectors.VectorFactory;

public class VariableFragment extends BaseMatchDialogFragment implements View.OnClickListener, ResultCallback {
	public static final String TAG = "VariableFragment";

	private VariableAdapter adapter;
	/**
	 * Set through setCallback; while it is null, tapping a variable neither forwards the token nor
	 * dismisses the dialog.
	 */
	private KeyboardHost callback;

	public static VariableFragment newInstance() {
		Bundle args = new Bundle();
		VariableFragment fragment = new VariableFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Builds a fresh list of 25 tokens in display order: 17 named scalars ending with Ans and
	 * PreAns, then four matrix tokens, then four vector tokens.
	 */
	private List<Token> createVariableList() {
		List<Token> variables = new ArrayList<>();
		String[] names = new String[] { "a", "b", "c", "d", "e", "f", "m", "r", "s", "t", "u", "v", "x", "y", "z",
			"Ans", "PreAns" };

		for (String name : names) {
			variables.add(Symbols.variable(name));
		}

		variables.add(MatrixTokenFactory.newMatA());
		variables.add(MatrixTokenFactory.newMatB());
		variables.add(MatrixTokenFactory.newMatC());
		variables.add(MatrixTokenFactory.newMatD());

		variables.add(VectorFactory.newVectorA());
		variables.add(VectorFactory.newVectorB());
		variables.add(VectorFactory.newVectorC());
		variables.add(VectorFactory.newVectorD());
		return variables;
	}

	public void setCallback(KeyboardHost callback) {
		this.callback = callback;
	}

	@Override
	public void onVariableSelected(Token token) {
		if (callback != null) {
			callback.isEnabledFor(token);
			dismiss();
		}
	}

	@Override
	public int getLayoutRes() {
		return R.layout.marker_imitator_compressor_invocator_summary_scanner_adjuster;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		final TextView txtTitle = view.findViewById(R.id.caption_monitor_info_request_value);
		txtTitle.setText(R.string.variable_value);

		// The adapter keeps this list and changes its tokens' values in place when resetting.
		adapter = new VariableAdapter(this, createVariableList());
		final RecyclerView variableList = view.findViewById(R.id.excepter_porter_resequencer_compressor);
		variableList.setHasFixedSize(false);
		variableList.setLayoutManager(new LinearLayoutManager(getContext()));
		variableList.setAdapter(adapter);
		variableList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

		view.findViewById(R.id.differentiator_canvas_cloner_storage).setOnClickListener(this);

		final FloatingActionButton fab = view.findViewById(R.id.relation_registrar_binary_brokerage);
		// Hides the button on a downward scroll (dy > 0) and shows it again only when scrolling
		// goes idle, so it stays hidden until a fling ends.
		variableList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE)
					fab.show();
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				if (dy > 0 && fab.isShown())
					fab.hide();
			}
		});
		fab.setOnClickListener((view1) -> showClearDialog());
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.differentiator_canvas_cloner_storage) {
			dismiss();
		}
	}

	/**
	 * Returns early once the fragment is detached; confirming runs adapter.resetAll, and nothing
	 * is shown when there is no activity.
	 */
	private void showClearDialog() {
		if (getContext() == null) {
			return;
		}
		final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(R.string.delete_all);
		builder.setPositiveButton(R.string.ok, (dialog, which) -> this.adapter.resetAll());
		builder.setNegativeButton(R.string.button_cancel, (dialog, which) -> dialog.cancel());
		final FragmentActivity activity = getActivity();
		if (activity != null) {
			new AutoCloseDialogHandler(activity).showDialog(builder);
		}
	}

	public static class VariableAdapter extends RecyclerView.Adapter<VariableAdapter.VariableViewHolder> {

		private final ResultCallback listener;
		private final List<Token> variables;

		public VariableAdapter(ResultCallback listener, List<Token> variables) {
			this.listener = listener;
			this.variables = variables;
		}

		@Override
		public int getItemCount() {
			return variables.size();
		}

		/**
		 * Resets every token, then rebinds all rows so each one shows its default value.
		 */
		public void resetAll() {
			for (Token var : variables) {
				resetValue(var);
			}
			this.notifyDataSetChanged();
		}

		/**
		 * A matrix gets a fresh ArrayExpression with the same row and column count filled with
		 * defaults, so a 2x3 matrix stays 2x3. Any other token is cast to BaseExpression and given
		 * an empty ExpressionList.
		 */
		private void resetValue(Token token) {
			if (token instanceof AbstractMatrixToken) {
				final AbstractMatrixToken matrixVariable = (AbstractMatrixToken) token;
				ArrayExpression m = new ArrayExpression(matrixVariable.rowCount(), matrixVariable.columnCount());
				m.fillWithDefault();
				matrixVariable.setValue(m);
			} else {
				((BaseExpression)token).setValue(ExpressionList.create());
			}
		}

		/**
		 * Row text is the symbol name plus "=" followed by the value, so x shows as "x=" and its
		 * tokens; a matrix value is first wrapped into one token. Tokens of neither kind throw
		 * UnsupportedOperationException, and every token must also be Valued for the cast.
		 */
		private ExpressionList buildItemText(Token variable) {
			ExpressionList itemText;
			if (variable instanceof AbstractMatrixToken) {
				itemText = new ExpressionList(new Token[] { MatrixTokenFactory.wrapValue(((AbstractMatrixToken) variable).getValue()) });
			} else if (variable instanceof BaseExpression) {
				itemText = new ExpressionList(((BaseExpression) variable).getValue());
			} else {
				throw new UnsupportedOperationException();
			}

			itemText.prepend(new StringToken( ((Valued)variable).symbolName() + "="));
			return itemText;
		}

		@Override
		public void onBindViewHolder(VariableViewHolder holder, int position) {
			final Token variable = variables.get(position);
			ExpressionList itemText = buildItemText(variable);
			holder.valueView.displayInput(itemText);

			// The listener receives the result of ExpressionReader.readElement on the variable,
			// not the list entry itself.
			holder.valueView.setOnClickListener(v -> {
				if (listener != null) {
					final Token exp = ExpressionReader.readElement(variable);
					listener.onVariableSelected(exp);
				}
			});

			// Long press resets the variable to its default value
			holder.valueView.setOnLongClickListener(v -> {
				resetValue(variable);
				// Only this row is redrawn, unlike resetAll, which rebinds every row.
				holder.valueView.displayInput(buildItemText(variable));
				// Returning true consumes the long press, so no click follows it.
				return true;
			});
		}

		@Override
		public VariableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
			return new VariableViewHolder(layoutInflater.inflate(R.layout.fluctuator_borrower_influencer_dictator_depositor_registry, parent, false));
		}

		public static class VariableViewHolder extends RecyclerView.ViewHolder {

			final ExpressionDisplayView valueView;

			public VariableViewHolder(View itemView) {
				super(itemView);
				valueView = itemView.findViewById(R.id.effect_refiner_window_preserver);
			}

		}

	}

}
