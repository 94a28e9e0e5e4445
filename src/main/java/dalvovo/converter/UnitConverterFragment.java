/*
 * Converts a value between two units of one category. onViewCreated first runs the base setup,
 * then attaches the display and keyboard child fragments and builds the ConversionController. Next
 * it wires the unit pickers and chooses the starting units. Each later unit selection updates the
 * fields, the labels, the favorite toggle and the controller. onStop writes the unit codes to
 * preferences for the next launch, while onSaveInstanceState and restoreState carry the units and
 * initial value across recreation.
 */
package dalvovo.converter;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.conversion.TickerDocumenterLogicActivity;

import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.UnitGroup;
import dalvovo.converter2.ConversionController;
import dalvovo.converter2.UnitConverterDisplayFragment;
import dalvovo.currency2.CurrencyManager;
import dalvovo.expression5.ExpressionList;
import dalvovo.host.KeyboardFragment;
import dalvovo.host.FullKeyboardFragment;
import dalvovo.mode.Mode;
import dalvovo.mode.ModeRegistry;
import dalvovo.bundle.BundleStorage;
import dalvovo.util.PreferenceHelper;

/**
 * Base class for unit converter fragments that convert a value from a source unit
 * to a target unit of one category.
 */
public abstract class UnitConverterFragment extends UnitConverterBaseFragment {

	// Keys for keeping the state of the fragment
	private final static String SOURCE_UNIT_KEY = "KEY_SOURCE_UNIT_INFO";
	private final static String TARGET_UNIT_KEY = "KEY_TARGET_UNIT_INFO";
	/**
	 * The initial value goes through BundleStorage instead of a plain putSerializable;
	 * restoreState reads it back with BundleStorage and the same key.
	 */
	private final static String INITIAL_SOURCE_VALUE_KEY = "KEY_INITIAL_SOURCE_VALUE";
	
	/**
	 * The value the converter is prefilled with.
	 */
	private ExpressionList initialSourceValue;

	/**
	 * The source unit that was last selected to convert from
	 */
	private ConversionUnit sourceUnit;
	/**
	 * The target unit last selected to convert to
	 */
	private ConversionUnit targetUnit;

	/**
	 * The code of the source unit the fragment should select when first launched.
	 */
	private String sourceUnitCode;
	/**
	 * The code of the target unit the fragment should select when first launched.
	 */
	private String targetUnitCode;

	/**
	 * The class that does the conversions.
	 */
	private ConversionController converterDisplay;

	@Override
	public void onSourceUnitSelected(ConversionUnit sourceUnit) {
		this.sourceUnit = sourceUnit;
		showSourceUnit(sourceUnit);

		// The controller is null until setupViews2 runs. The selection is still stored and shown,
		// and restoreUnits passes the pair to the controller later.
		if (converterDisplay != null) {
			converterDisplay.setUnits(category, sourceUnit, targetUnit);
		}
	}

	@Override
	public void onTargetUnitSelected(ConversionUnit targetUnit) {
		this.targetUnit = targetUnit;
		showTargetUnit(targetUnit);

		if (converterDisplay != null) {
			converterDisplay.setUnits(category, sourceUnit, targetUnit);
		}
	}

	/**
	 * Try to restore any previously saved units.  If no units are stored, just use the first
	 * one in the list.
	 * 
	 * @param unitGroup Unit group
	 */
	private void restoreUnits(UnitGroup unitGroup) {

		// A group with no units skips the lookups, which would otherwise fail on get(0), and keeps
		// whatever units restoreState set.
		if (unitGroup.getUnits().size() != 0) {
			restoreSourceUnit(unitGroup);
			restoreTargetUnit(unitGroup);
			
			// converterDisplay already exists here because onViewCreated calls setupViews2 before
			// restoreUnits.
			pushInitialValue();
		}

		if (sourceUnit != null) {
			showSourceUnit(sourceUnit);
		}

		if (targetUnit != null) {
			showTargetUnit(targetUnit);
		}

		if (converterDisplay != null) {
			converterDisplay.setUnits(unitGroup, sourceUnit, targetUnit);
		}
	}

	private void setTextById(int id, String text) {
		// Any exception, including a failed cast when the id is not a TextView, is swallowed, and
		// the label is left unchanged.
		try {
			TextView textView = (TextView) findViewByIdSafe(id);
			if (textView != null) {
				textView.setText(text);
			}
		}
		catch(Exception e) {}
	}
	
	
	private void setupViews2(View parentView) {
		
		// Looking up the tag lets a display fragment that the child manager already holds be
		// reused instead of being rebuilt from initialSourceValue.
		UnitConverterDisplayFragment displayContainer = (UnitConverterDisplayFragment) getChildFragmentManager().findFragmentByTag("UnitConverterDisplayFra");
		if (displayContainer == null) {
			displayContainer = UnitConverterDisplayFragment.createWithExpression(initialSourceValue);
		}
		getChildFragmentManager().beginTransaction().replace(R.id.rule_developer_entity_card_blocker, displayContainer, "UnitConverterDisplayFra").commit();

		Mode mode = ModeRegistry.UNIT_CONVERTER;
		FullKeyboardFragment keyboardFragment = KeyboardFragment.create(true, mode.getName());
		getChildFragmentManager().beginTransaction().replace(R.id.sticker_sensitizer_examiner_transaction, keyboardFragment, mode.getName()).commit();
		// When the keyboard changes mode, the current unit pair is passed to the controller again.
		keyboardFragment.setModeListener(newMode -> {
			if (converterDisplay != null) {
				converterDisplay.setUnits(category, sourceUnit, targetUnit);
			}
		});

		// Runs the two transactions now, so both child fragments are attached before
		// ConversionController is built around them.
		getChildFragmentManager().executePendingTransactions();

		// Create the class that does "the conversion"
		converterDisplay = new ConversionController((AppCompatActivity) getActivity(), displayContainer, keyboardFragment);

		// Allow the user to switch the source unit
		// And the target unit
		sourceDisplay = (TextView) parentView.findViewById(R.id.developer_partitioner_application);

		targetDisplay = (TextView) parentView.findViewById(R.id.menu_chooser_affirmer_device_postprocessor);

		// Setup the swap button to swap units!
		parentView.findViewById(R.id.enhancer_writer_orientation_factory).setOnClickListener(v -> {
            // The local named targetUnit holds the old source unit. The target field has to be
            // reached through UnitConverterFragment.this because this local shadows it.
            ConversionUnit targetUnit = sourceUnit;
            sourceUnit = UnitConverterFragment.this.targetUnit;
            UnitConverterFragment.this.targetUnit = targetUnit;

            updateSourceDisplay();
            updateTargetDisplay();

            if (converterDisplay != null) {
				// The controller's onDestroyView runs before it receives the swapped pair.
				converterDisplay.onDestroyView();
                converterDisplay.setUnits(category, sourceUnit, UnitConverterFragment.this.targetUnit);
            }
        });

	}

	private void showUnitName(TextView textView, ConversionUnit unit) {
		if (textView != null && unit != null) {
			textView.setText(unit.getName(getContext()));
		}
	}

	private void restoreSourceUnit(UnitGroup unitGroup) {
		// An explicit code wins over the saved preference, even when findUnit returns null for it.
		if (sourceUnitCode != null) {
			sourceUnit = unitGroup.findUnit(sourceUnitCode);
		}
		else {
			String typeString = getContext() != null ?
					PreferenceHelper.getString(getContext(), PrefKeys.sourceUnitKey(unitGroup)) : null;

			// With no explicit code and no saved preference, a unit already restored from the
			// bundle is kept.
			if (typeString != null) {
				sourceUnit = unitGroup.findUnit(typeString);
			}
		}

		if (sourceUnit == null) {
			// Falls back to the first unit; restoreUnits only calls this method when the group is
			// non-empty.
			sourceUnit = (ConversionUnit) unitGroup.getUnits().get(0);
		}
	}

	private void pushInitialValue() {
		// Sets the initial source value as the value that should be converted.
		if (initialSourceValue != null && converterDisplay != null) {
			converterDisplay.onDocumentChanged(initialSourceValue);
		}
	}

	/**
	 * The target is chosen in this order: explicit code, saved preference, the group's default
	 * code, then position fallback.
	 */
	private void restoreTargetUnit(UnitGroup unitGroup) {
		if (targetUnitCode != null) {
			targetUnit = unitGroup.findUnit(targetUnitCode);
		}
		else {
			String typeString = getContext() != null ? PreferenceHelper.getString(getContext(),
					PrefKeys.targetUnitKey(unitGroup)) : null;

			if (typeString != null) {
				targetUnit = unitGroup.findUnit(typeString);
			}
			else {
				if (unitGroup.getDefaultCode() != null) {
					targetUnit = unitGroup.findUnit(unitGroup.getDefaultCode());
				}
			}
		}

		// For units [m, km, cm] with nothing else found, the target becomes km. A single-unit
		// group gets the same unit as the source.
		if (targetUnit == null) {
			if (unitGroup.getUnits().size() > 1) {
				targetUnit = (ConversionUnit) unitGroup.getUnits().get(1);
			}
			else {
				targetUnit = (ConversionUnit) unitGroup.getUnits().get(0);
			}
		}
	}

	private void updateSourceDisplay() {
		// Update source unit display
		if (sourceUnit != null) {
			showUnitName(sourceDisplay, sourceUnit);
			showSourceUnit(sourceUnit);
		}
	}

	private void updateTargetDisplay() {
		// Update target unit display
		if (targetUnit != null) {
			showUnitName(targetDisplay, targetUnit);
			showTargetUnit(targetUnit);
		}
	}
	
	/**
	 * @param sourceUnitCode
	 *            the sourceUnitCode to set
	 */
	public void setSourceUnitCode(String sourceUnitCode) {
		this.sourceUnitCode = sourceUnitCode;
	}

	/**
	 * @param initialValue
	 *            the initialValue to set
	 */
	public void setInitialValue(ExpressionList initialValue) {
		this.initialSourceValue = initialValue;
	}

	/**
	 * @param targetUnitCode
	 *            the targetUnitCode to set
	 */
	public void setTargetUnitCode(String targetUnitCode) {
		this.targetUnitCode = targetUnitCode;
	}

	public void setSourceUnit(ConversionUnit sourceUnit) {
		this.sourceUnit = sourceUnit;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Save the selected source type
		outState.putSerializable(SOURCE_UNIT_KEY, sourceUnit);
		// Save the selected target type
		outState.putSerializable(TARGET_UNIT_KEY, targetUnit);

		// Saved with a context-bound BundleStorage that matches the reader in restoreState.
		new BundleStorage(getContext()).putSerializable(outState, INITIAL_SOURCE_VALUE_KEY, initialSourceValue);
	}

	@Override
	public void onStop() {

		// Save the selected units
		if (getContext() != null) {
			// The codes are stored under keys such as "uc.sourceUnit.length" and read back by
			// restoreSourceUnit and restoreTargetUnit when no explicit code is given. category
			// must be non-null here.
			if (sourceUnit != null) {
				PreferenceHelper.putString(getContext(),
						PrefKeys.sourceUnitKey(category), sourceUnit.getShortCode());
			}
			if (targetUnit != null) {
				PreferenceHelper.putString(getContext(),
						PrefKeys.targetUnitKey(category), targetUnit.getShortCode());
			}
		}

		super.onStop();
	}

	@Override
	public void showSourceUnit(ConversionUnit unit) {
		if (sourceDisplay != null) {
			// unit must be non-null. Callers in this class check it first, and
			// ItemSelectionListener only passes non-null selections.
			sourceDisplay.setText(unit.getName(getContext()));
		}

		Context context = getContext();;
		if (context != null) {
			 setTextById(R.id.brokerage_decoder_clipboard_sorter, unit.getSymbol(context));
		}
		// The favorite flag is true only when both units are set and the store holds this
		// category, source and target triple. The activity cast below requires the host to be
		// TickerDocumenterLogicActivity.
		boolean found = getTargetUnit() == null || getSourceUnit() == null ? false :
			unitRepository.isFavorite(getCategoryCode(), getSourceUnit()
				.getShortCode(), getTargetUnit().getShortCode());

		TickerDocumenterLogicActivity convertActivity = (TickerDocumenterLogicActivity) getActivity();
		if (convertActivity != null) {
			convertActivity.getFavoriteToggle().setFavoriteTitle(found);
		}
	}

	@Override
	public void showTargetUnit(ConversionUnit unit) {
		if (targetDisplay != null) {
			targetDisplay.setText(unit.getName(getContext()));
		}

		Context context = getContext();;
		if (context != null) {
			 setTextById(R.id.sensor_texturizer_tracker_task, unit.getSymbol(context));
		}
		
		// Repeats the favorite check so the toggle reflects the new target unit.
		boolean found = getTargetUnit() == null || getSourceUnit() == null ? false :
			unitRepository.isFavorite(getCategoryCode(), getSourceUnit()
				.getShortCode(), getTargetUnit().getShortCode());
			
		TickerDocumenterLogicActivity convertActivity = (TickerDocumenterLogicActivity) getActivity();
		if (convertActivity != null) {
			convertActivity.getFavoriteToggle().setFavoriteTitle(found);
		}
	}

	/**
	 * @return the sourceUnit
	 */
	@Override
	public ConversionUnit getSourceUnit() {
		return sourceUnit;
	}

	/**
	 * @return the targetUnit
	 */
	@Override
	public ConversionUnit getTargetUnit() {
		return targetUnit;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.anchor_graphic_command_callback_answer_vocalizer_optimizer, container, false);
		return root;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The base class finds the search views, restores the saved state and resolves category,
		// which restoreUnits needs.
		super.onViewCreated(view, savedInstanceState);

		setupViews2(view);
		setupViews(view);

		// Must follow setupViews2 so the controller exists and receives the chosen units.
		restoreUnits(category);

		updateSourceDisplay();
		updateTargetDisplay();

		// Only the "currency" category also initializes CurrencyManager and schedules its sync.
		if ("currency".equals(categoryCode)) {
			CurrencyManager.initialize(requireContext());
			CurrencyManager.scheduleSync(requireContext());
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;

		// Before setupViews2 has built the controller, no key is consumed.
		if (converterDisplay == null) {
			return false;
		}

		// While the unit search panel is open, the key is left unhandled and false is returned.
		if (searchPanel != null &&
				searchPanel.getVisibility() == View.VISIBLE) {
			// The search panel is open, the converter does not take the key
		}
		else {
			int keyCode = event.getKeyCode();
			// Key-down and key-up go to different controller methods; any other action returns
			// false.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				handled = converterDisplay.handleKeyEvent(keyCode, event);
			}
			else if (event.getAction() == KeyEvent.ACTION_UP) {
				handled = converterDisplay.onKeyUp(keyCode, event);
			}
		}

		return handled;
	}

	@Override
	public void restoreState(Bundle savedInstanceState) {
		// The base class restores the category code and category first.
		super.restoreState(savedInstanceState);

		if (savedInstanceState != null) {
			// Units read here are kept or replaced later by restoreUnits, depending on which codes
			// and preferences exist.
			targetUnit = (ConversionUnit) savedInstanceState
					.getSerializable(TARGET_UNIT_KEY);
			sourceUnit = (ConversionUnit) savedInstanceState
					.getSerializable(SOURCE_UNIT_KEY);

			// Retrieve the initial source value.
			initialSourceValue = new BundleStorage(getContext())
					.readObject(savedInstanceState, INITIAL_SOURCE_VALUE_KEY, ExpressionList.class, true);
		}
	}

}
