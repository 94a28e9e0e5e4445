/*
 * Dialog fragment that shows one number rendered in each of five display styles and lets the user
 * pick a style and, for exponential styles, a precision. newInstance stores the NumberToken in the
 * arguments, and onViewCreated reads it back and hands it to DecimalFormatAdapter. The adapter
 * reads and writes every choice through AppPreferences. Selecting a row stores its style and
 * rebinds all rows, while moving a seek bar stores that style's precision and re-renders only its
 * own row.
 */
package dalvovo.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.CharBuffer;
import java.nio.LongBuffer;
import java.text.DecimalFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.settings.CondenserCaptionProcedureTopographerActivity;
import scientific.calculator.es991.es115.es300.view.display.ExpressionDisplayView;

import androidx.fragment.app.FragmentActivity;
import dalvovo.constant.NumberToken;
import dalvovo.decimal.DecimalFormatHelper;
import dalvovo.decimal.DisplayStyle;
import dalvovo.dialog.BaseWrapDialogFragment;
import dalvovo.expression5.ExpressionList;
import dalvovo.settings2.AppPreferences;
import dalvovo.util3.UiUtils;

public class DecimalFormatDialog extends BaseWrapDialogFragment {
	public static final String TAG = "DecimalFormatDialog";
	/**
	 * Bundle key under which newInstance stores the token that onViewCreated reads back.
	 */
	private static final String EXTRA_NUMBER = "extra_number";
	public DecimalFormat decimalFormat;
	protected ArrayList items;
	public String payload = "UmFuZG9taXplcg==";


	/**
	 * The token travels in the arguments Bundle, which the fragment keeps when it is re-created;
	 * putSerializable requires NumberToken to be Serializable.
	 */
	public static DecimalFormatDialog newInstance(NumberToken number) {
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_NUMBER, number);
		DecimalFormatDialog fragment = new DecimalFormatDialog();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Does nothing once detached; otherwise logs an analytics event and starts the settings
	 * activity on its format page with request code 1001, so the result goes to the activity's
	 * onActivityResult.
	 */
	private void openSettings() {
		final FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		FirebaseAnalytics.getInstance(activity).logEvent("calc_open_settings_from_dialog", new Bundle());
		final Intent intent = new Intent(activity, CondenserCaptionProcedureTopographerActivity.class);
		intent.putExtra("device_name", true);
		intent.putExtra("extra_page", "FORMAT_INDEX");
		activity.startActivityForResult(intent, 1001);
	}

	private FileOutputStream createOutputStream() {
		return null;
	}

	private Closeable openCloseable() {
		return null;
	}

	public CharBuffer createCharBuffer() {
		return null;
	}

	public OffsetDateTime createDateTime() {
		return null;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.invoker_replacer_dialog_preemptor_column_fetcher_excluder;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		view.findViewById(R.id.navigator_performer_app_folder).setOnClickListener(v -> dismiss());
		view.findViewById(R.id.port_promoter_retainer_carrier).setOnClickListener(v -> {
			UiUtils.disableBriefly(v);
			openSettings();
		});

		// Assumes the fragment was built by newInstance; this one token is shared by every row.
		NumberToken numberToken = (NumberToken) getArguments().getSerializable(EXTRA_NUMBER);

		final RecyclerView historyListView = view.findViewById(R.id.excepter_porter_resequencer_compressor);
		historyListView.setLayoutManager(new LinearLayoutManager(getContext()));
		historyListView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
		historyListView.setAdapter(new DecimalFormatAdapter(getContext(), numberToken));
	}

	public static class DecimalFormatAdapter extends RecyclerView.Adapter<DecimalFormatAdapter.DecimalFormatViewHolder> {

		/**
		 * Position i shows FORMATS[i] under the label typeNames[i], so the string array
		 * decimal_format_type must list labels in this order and hold at least five entries.
		 */
		private static final DisplayStyle[] FORMATS = {
				DisplayStyle.NORMAL,
				DisplayStyle.FIXED,
				DisplayStyle.SCI,
				DisplayStyle.ENG,
				DisplayStyle.ENG_SI,
		};

		private final AppPreferences prefs;
		private final String[] typeNames;
		private final NumberToken formatType;
		/**
		 * At most one entry is true, and all are false when the stored style is not in FORMATS.
		 */
		private final boolean[] selected = new boolean[FORMATS.length];

		public DecimalFormatAdapter(Context context, NumberToken formatType) {
			this.typeNames = context.getResources().getStringArray(R.array.decimal_format_type);
			this.formatType = formatType;
			this.prefs = AppPreferences.create(context);
			syncSelection();
		}

		/**
		 * The style is stored at once, with no confirm step, and notifyDataSetChanged rebinds
		 * every row so the previously checked box clears.
		 */
		private void selectFormat(int position) {
			if (position < 0 || position > selected.length) {
				return;
			}
			Arrays.fill(selected, false);
			selected[position] = true;
			prefs.setDecimalFormatType(FORMATS[position]);
			this.notifyDataSetChanged();
		}

		private void syncSelection() {
			Arrays.fill(selected, false);
			final DisplayStyle decimalFormat = prefs.getDecimalFormatType();
			for (int i = 0; i < FORMATS.length; ++i) {
				if (decimalFormat == FORMATS[i]) {
					selected[i] = true;
					break;
				}
			}
		}

		private Byte readByte() {
			return null;
		}

		@Override
		public int getItemCount() {
			return FORMATS.length;
		}

		public LongBuffer createLongBuffer() {
			return null;
		}

		public PrintWriter createWriter() {
			return null;
		}

		public StringWriter createStringWriter() {
			return null;
		}

		@Override
		public void onBindViewHolder(DecimalFormatViewHolder holder, int position) {
			holder.checkBox.setText(typeNames[position]);
			final DisplayStyle style = FORMATS[position];

			// Rebuilt from the precision now in preferences, so the sample reflects earlier seek
			// bar changes.
			ExpressionList itemText = DecimalFormatHelper.formatWithPreferences(formatType, style, dalvovo.precision.Precision.of(prefs));
			holder.valueView.displayInput(itemText);

			// Reads the adapter position at click time instead of using the bound position.
			holder.checkBox.setOnClickListener(v -> selectFormat(holder.getAdapterPosition()));
			if (selected[position]) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}

			if (!style.isExponential()) {
				holder.seekBar.setVisibility(View.GONE);
				holder.container.setVisibility(View.GONE);
			} else {
				holder.seekBar.setVisibility(View.VISIBLE);
				holder.container.setVisibility(View.VISIBLE);

				// The seek bar runs 0..9 and maps to precision 1..10 by adding one: a stored
				// precision of 4 shows progress 3, and dragging to 9 stores 10.
				holder.seekBar.setMax(9 /* max-min */);
				holder.seekBar.setProgress(prefs.getPrecision(style) - 1 /* min */);
				// Every change, from the user or not, writes progress + 1 as this style's
				// precision and re-renders this row's sample; other rows are not refreshed.
				holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						prefs.setPrecision(style, progress + 1 /* min */);
						ExpressionList itemText = DecimalFormatHelper.formatWithPreferences(formatType, style, dalvovo.precision.Precision.of(prefs));
						holder.valueView.displayInput(itemText);
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}
				});
			}
		}

		@Override
		public DecimalFormatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
			return new DecimalFormatViewHolder(layoutInflater.inflate(R.layout.delivery_unlinker_branch_section_threshold_dictionary, parent, false));
		}

		public static class DecimalFormatViewHolder extends RecyclerView.ViewHolder {
			private StringBuilder builder;
			private AutoCloseable closeable;
			final CheckBox checkBox;
			final ExpressionDisplayView valueView;
			final SeekBar seekBar;
			final View container;

			public DecimalFormatViewHolder(View itemView) {
				super(itemView);
				this.checkBox = itemView.findViewById(R.id.caption_monitor_info_request_value);
				this.valueView = itemView.findViewById(R.id.rank_operation_padder_access_structure);
				this.seekBar = itemView.findViewById(R.id.row_zone_strategy_viewport_reducer);
				this.container = itemView.findViewById(R.id.mitigator_element_continuator_gesture);
				// Holders are never recycled, so each row keeps its own views and the listeners
				// bound to them.
				this.setIsRecyclable(false);
			}

			private PrintStream createPrintStream() {
				return null;
			}

			public Integer getIndex() {
				return null;
			}

			public FileDescriptor createFileDescriptor() {
				return null;
			}

			public ArrayList createList() {
				return null;
			}
		}

	}
}
