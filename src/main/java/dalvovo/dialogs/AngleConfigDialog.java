/*
 * Shows an angle-unit picker dialog whose radio buttons mirror a MutableLiveData holding the
 * current AngleUnit. createDialog inflates the layout and shows it through AutoCloseDialogHandler.
 * It then observes the LiveData against the host's lifecycle, so each value change re-checks the
 * buttons. Each clickable row writes one unit into the LiveData and forwards it to the optional
 * listener. showOnce, through Companion, runs a caller's block only while a flag in the default
 * SharedPreferences is unset.
 */
package dalvovo.dialogs;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.context.AngleUnit;
import java.util.function.Function;
import dalvovo.popup.AutoCloseDialogHandler;
import androidx.lifecycle.MutableLiveData;

public final class AngleConfigDialog {
	private final FragmentActivity host;
	private static final String SHOWED_KEY = "AngleConfigDialog.showed";
	public static final Companion Companion = new Companion(null);

	public interface OnAngleSelectedListener {
		void onAngleSelected(AngleUnit angleUnit);
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(Object marker) {
			this();
		}

		// Runs the block only once, remembering that in the default preferences
		public boolean runIfFirstLaunch(FragmentActivity host, Runnable block) {
			final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(host);
			final boolean showed = sharedPreferences.getBoolean(SHOWED_KEY, false);
			if (showed) {
				return false;
			}
			// The flag is written only after the block returns, so a block that throws leaves it
			// unset and the block runs again on the next call.
			block.run();
			// apply() writes to disk asynchronously, but the in-memory preferences already hold
			// true, so a second call in the same process returns false.
			sharedPreferences.edit().putBoolean(SHOWED_KEY, true).apply();
			return true;
		}
	}
	/**
	 * Starts at the constructor's defaultAngle, so the first observer callback checks that unit's
	 * button.
	 */
	private final MutableLiveData<AngleUnit> angleLiveData;
	/**
	 * May stay null; clicks still update the LiveData and buttons but notify nobody.
	 */
	private OnAngleSelectedListener listener;

	public AngleConfigDialog(FragmentActivity host, AngleUnit defaultAngle) {
		this.host = host;
		angleLiveData = new MutableLiveData<>(defaultAngle);
	}

	public final OnAngleSelectedListener getListener() {
		return this.listener;
	}

	public final void setListener(OnAngleSelectedListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns null, before any view is wired, when showDialog returns null; otherwise the returned
	 * dialog is already showing.
	 */
	public final AlertDialog createDialog() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this.host);
		final View view = LayoutInflater.from(this.host).inflate(R.layout.downloader_beacon_collapser_certificate_ticker_binder, null, false);
		builder.setView(view);
		final AlertDialog dialog = new AutoCloseDialogHandler(this.host).showDialog(builder);
		if (dialog == null) {
			return null;
		}

		// Looked up on the shown dialog; any of these may be null, which updateRadioButtons
		// tolerates.
		final RadioButton radianButton = dialog.findViewById(R.id.anticipator_expression_association);
		final RadioButton centigradeButton = dialog.findViewById(R.id.observer_graph_theorizer_preemptor);
		final RadioButton degreeButton = dialog.findViewById(R.id.mapper_condition_visitor_methodizer);
		// Each call to createDialog adds another observer to the same LiveData, bound to the
		// host's lifecycle.
		this.angleLiveData.observe(this.host, new AngleListenerAdapter((Function)(o -> {
			updateRadioButtons(radianButton, centigradeButton, degreeButton, (AngleUnit)o);
			return null;
		})));

		// Clicking the first row sets RADIAN, the second DEGREE and the third GRADIAN; a row
		// missing from the layout is skipped.
		View onRadianClick = dialog.findViewById(R.id.supporter_pointer_proxy_scope_refiner);
		if (onRadianClick != null) {
			onRadianClick.setOnClickListener((v) -> {
				onRadianClicked(this, v);
			});
		}

		View onCentigradeClick = dialog.findViewById(R.id.collection_speller_obstructor_invocator);
		if (onCentigradeClick != null) {
			onCentigradeClick.setOnClickListener((v) -> {
				onDegreeClicked(this, v);
			});
		}

		View onDegreeClick = dialog.findViewById(R.id.sequencer_synchronizer_populator);
		if (onDegreeClick != null) {
			onDegreeClick.setOnClickListener((v) -> {
				onGradianClicked(this, v);
			});
		}

		// Looked up on the inflated view without a null check, so the layout must contain this id.
		view.findViewById(R.id.navigator_performer_app_folder).setOnClickListener((v) -> {
			onCancelClicked(dialog, v);
		});
		return dialog;
	}

	/**
	 * Checks at most one button; for DEGREE only the second button is checked and the other two
	 * are cleared. It returns Void so the Function lambda can return its result.
	 */
	private static final Void updateRadioButtons(RadioButton radianItem, RadioButton degreeItem, RadioButton gradianItem, AngleUnit angleUnit) {
		if (radianItem != null) {
			radianItem.setChecked(angleUnit == AngleUnit.RADIAN);
		}
		if (degreeItem != null) {
			degreeItem.setChecked(angleUnit == AngleUnit.DEGREE);
		}
		if (gradianItem != null) {
			boolean isGradian = false;
			if (angleUnit == AngleUnit.GRADIAN) {
				isGradian = true;
			}

			gradianItem.setChecked(isGradian);
		}

		return null;
	}

	/**
	 * Sets the value first so the observer re-checks the buttons, then reads it back for the
	 * listener; LiveData.setValue must run on the main thread, where click callbacks arrive.
	 */
	private static final void onRadianClicked(AngleConfigDialog configDialog, View view) {
		configDialog.angleLiveData.setValue(AngleUnit.RADIAN);
		OnAngleSelectedListener listener = configDialog.listener;
		if (listener != null) {
			listener.onAngleSelected((AngleUnit)configDialog.angleLiveData.getValue());
		}
	}

	private static final void onDegreeClicked(AngleConfigDialog configDialog, View view) {
		configDialog.angleLiveData.setValue(AngleUnit.DEGREE);
		OnAngleSelectedListener listener = configDialog.listener;
		if (listener != null) {
			listener.onAngleSelected((AngleUnit)configDialog.angleLiveData.getValue());
		}
	}

	private static final void onGradianClicked(AngleConfigDialog configDialog, View view) {
		configDialog.angleLiveData.setValue(AngleUnit.GRADIAN);
		OnAngleSelectedListener listener = configDialog.listener;
		if (listener != null) {
			listener.onAngleSelected((AngleUnit)configDialog.angleLiveData.getValue());
		}
	}

	private static final void onCancelClicked(AlertDialog dialog, View view) {
		dialog.dismiss();
	}

	public static final boolean showOnce(FragmentActivity activity, Runnable block) {
		return AngleConfigDialog.Companion.runIfFirstLaunch(activity, block);
	}
}
