/*
 * Wires each calculator keypad button found in an attached view hierarchy to the actions it runs
 * in normal and shift mode. onViewAttached feeds a fixed list of resource ids to onViewChanged,
 * whose switch picks one bind method per id. Each bind method looks the button up under the given
 * view and returns quietly if it is absent. Otherwise it registers one ButtonDescriptor per
 * supported mode and then applies the button's label. The registered lambdas receive the
 * KeyboardHost only when pressed, and most reach editor actions through transform, so at press
 * time the host must also be a KeypadListener.
 */
package dalvovo.keypad;

import android.view.View;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.EditorContract;
import dalvovo.host.BaseKeyboardFragment;
import dalvovo.host.KeyboardHost;
import dalvovo.key.BaseHandler;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.keypad5.KeypadListener;
import dalvovo.popup2.MenuPopup;

/** Binds keypad button views to their behaviour commands. */
public class KeyActionBinder extends BaseHandler{
	/**
	 * Passes the fragment to BaseHandler and builds a BasicKeySpecProvider from the same fragment,
	 * stored in the inherited labelProvider field.
	 */
	public KeyActionBinder(BaseKeyboardFragment frag) {
		super(frag);
		labelProvider = new BasicKeySpecProvider(frag);
	}

	/**
	 * Binds the whole keypad by passing 47 ids in turn to onViewChanged with the same root view. A
	 * button absent from that view is skipped by its bind method, so the list can safely name keys
	 * a given layout lacks.
	 */
	@Override
	public void onViewAttached(View view) {
		onViewChanged(view, R.id.extractor_recognizer_starter_chart);
		onViewChanged(view, R.id.assistant_escaper_base_picker_procedure);
		onViewChanged(view, R.id.volume_populator_receiver_visualizer);
		onViewChanged(view, R.id.relayer_calculator_postprocessor);
		onViewChanged(view, R.id.shortcut_engineer_fluctuator_standardizer);
		// This id binds all four arrow keys through bindArrowButtons, including the three ids
		// listed right after it.
		onViewChanged(view, R.id.modifier_pool_simulation_throttler);
		// This id and the next two match no case in onViewChanged and fall to default, so these
		// three calls do nothing. Their buttons were already bound by the bindArrowButtons call on
		// the line above. Moving them before it would change nothing, because that call looks all
		// four up itself.
		onViewChanged(view, R.id.checker_filterer_postprocessor);
		onViewChanged(view, R.id.directory_strengthener_statekeeper);
		onViewChanged(view, R.id.changer_factorizer_progress_dialer);
		onViewChanged(view, R.id.thread_extension_descriptor_adaptor);
		onViewChanged(view, R.id.speed_strategy_blocker_setter_comparator);
		onViewChanged(view, R.id.policy_author_flattener_media_illustrator);
		onViewChanged(view, R.id.deinitializer_grid_scroller_layer);
		onViewChanged(view, R.id.descriptor_utility_finalizer_overlayer);
		onViewChanged(view, R.id.storage_specification_recorder);
		onViewChanged(view, R.id.predictor_grader_evaporator_balance);
		onViewChanged(view, R.id.relation_registrar_binary_brokerage);
		onViewChanged(view, R.id.path_subdivider_relayer_encoder);
		onViewChanged(view, R.id.tracker_influencer_taper_helper);
		onViewChanged(view, R.id.info_player_signature_recharger);
		onViewChanged(view, R.id.record_administer_dimmer_blender);
		onViewChanged(view, R.id.brander_resolver_unlinker_theorizer);
		onViewChanged(view, R.id.populator_scroller_indicator_streamer);
		onViewChanged(view, R.id.measurer_comment_unbinder_search);
		onViewChanged(view, R.id.embedder_importer_manipulator_assigner);
		onViewChanged(view, R.id.encryptor_reinforcer_definer_definer);
		onViewChanged(view, R.id.persister_remodeler_destructor);
		onViewChanged(view, R.id.inspector_fuser_elaborator_answer);
		onViewChanged(view, R.id.challenger_transmission_reinforcer);
		onViewChanged(view, R.id.mutator_guider_protector_endorser);
		onViewChanged(view, R.id.speller_sorter_remarker_summarizer);
		onViewChanged(view, R.id.keyboard_codecs_tuner_simulation);
		onViewChanged(view, R.id.offset_admin_looper_branch_hash);
		onViewChanged(view, R.id.unit_coordinate_implementer_inspector);
		onViewChanged(view, R.id.link_mask_layer_layout_mitigator);
		onViewChanged(view, R.id.group_design_address_importer_collator);
		onViewChanged(view, R.id.watcher_enforcer_publisher_demo);
		onViewChanged(view, R.id.shape_kernel_shortcut_shuffler);
		onViewChanged(view, R.id.pipeline_returner_project_mutator);
		onViewChanged(view, R.id.decorator_scaler_codecs_repository);
		onViewChanged(view, R.id.clipboard_batch_timer_array_renamer);
		onViewChanged(view, R.id.bitmap_shielder_arbitrator_splitter);
		onViewChanged(view, R.id.negator_embellisher_console_renderer);
		onViewChanged(view, R.id.calculator_data_assembler_procedure);
		onViewChanged(view, R.id.reflector_dispatcher_tracker_binary);
		onViewChanged(view, R.id.repressor_path_denoter_ticker_automator);
		onViewChanged(view, R.id.persister_function_prioritizer);
	}

	/**
	 * Routes one button id to its bind method. An id without a case, including the three covered
	 * by bindArrowButtons, is ignored rather than treated as an error.
	 */
	@Override
	public void onViewChanged(View view, int what) {
		// Each case hands the view to exactly one bind method. The modifier id is the only case
		// that binds more than one button.
		switch (what) {
			case R.id.assistant_escaper_base_picker_procedure:
				bindPicker(view);
				break;
			case R.id.extractor_recognizer_starter_chart:
				bindRecognizer(view);
				break;
			case R.id.descriptor_utility_finalizer_overlayer:
				bindListMenuButton(view);
				break;
			case R.id.deinitializer_grid_scroller_layer:
				bindPowerMenuButton(view);
				break;
			case R.id.thread_extension_descriptor_adaptor:
				bindThreadButton(view);
				break;
			case R.id.relayer_calculator_postprocessor:
				bindRelayerButton(view);
				break;
			case R.id.offset_admin_looper_branch_hash:
				bindOffsetButton(view);
				break;
			case R.id.shortcut_engineer_fluctuator_standardizer:
				bindShortcutButton(view);
				break;
			// Binds the previous-history, next-history, cursor-left and cursor-right keys in one
			// call. Their own ids have no case here.
			case R.id.modifier_pool_simulation_throttler:
				bindArrowButtons(view);
				break;
			case R.id.watcher_enforcer_publisher_demo:
				bindPlusButton(view);
				break;
			case R.id.shape_kernel_shortcut_shuffler:
				bindShapeButton(view);
				break;
			case R.id.volume_populator_receiver_visualizer:
				bindShiftButton(view);
				break;
			case R.id.pipeline_returner_project_mutator:
				bindOneButton(view);
				break;
			case R.id.measurer_comment_unbinder_search:
				bindSquareRootButton(view);
				break;
			case R.id.speed_strategy_blocker_setter_comparator:
				bindFractionButton(view);
				break;
			case R.id.policy_author_flattener_media_illustrator:
				bindPercentButton(view);
				break;
			case R.id.persister_function_prioritizer:
				bindEvaluateButton(view);
				break;
			case R.id.repressor_path_denoter_ticker_automator:
				bindNegativeButton(view);
				break;
			case R.id.persister_remodeler_destructor:
				bindMultiplyButton(view);
				break;
			case R.id.inspector_fuser_elaborator_answer:
				bindPowerButton(view);
				break;
			case R.id.challenger_transmission_reinforcer:
				bindSevenButton(view);
				break;
			case R.id.mutator_guider_protector_endorser:
				bindEightButton(view);
				break;
			case R.id.speller_sorter_remarker_summarizer:
				bindNineButton(view);
				break;
			case R.id.keyboard_codecs_tuner_simulation:
				bindSubtractButton(view);
				break;
			case R.id.group_design_address_importer_collator:
				bindSixButton(view);
				break;
			case R.id.link_mask_layer_layout_mitigator:
				bindFiveButton(view);
				break;
			case R.id.unit_coordinate_implementer_inspector:
				bindFourButton(view);
				break;
			case R.id.negator_embellisher_console_renderer:
				bindNegatorButton(view);
				break;
			case R.id.relation_registrar_binary_brokerage:
				bindClearAllButton(view);
				break;
			case R.id.path_subdivider_relayer_encoder:
				bindPiButton(view);
				break;
			case R.id.reflector_dispatcher_tracker_binary:
				bindDecimalPointButton(view);
				break;
			case R.id.info_player_signature_recharger:
				bindInfoButton(view);
				break;
			case R.id.record_administer_dimmer_blender:
				bindRecordButton(view);
				break;
			case R.id.predictor_grader_evaporator_balance:
				bindBalanceButton(view);
				break;
			case R.id.bitmap_shielder_arbitrator_splitter:
				bindBitmapButton(view);
				break;
			case R.id.embedder_importer_manipulator_assigner:
				bindOpenParenthesisButton(view);
				break;
			case R.id.tracker_influencer_taper_helper:
				bindTimesTenPowerButton(view);
				break;
			case R.id.decorator_scaler_codecs_repository:
				bindTwoButton(view);
				break;
			case R.id.brander_resolver_unlinker_theorizer:
				bindDivideButton(view);
				break;
			case R.id.populator_scroller_indicator_streamer:
				bindSquareButton(view);
				break;
			case R.id.encryptor_reinforcer_definer_definer:
				bindCloseParenthesisButton(view);
				break;
			case R.id.clipboard_batch_timer_array_renamer:
				bindThreeButton(view);
				break;
			case R.id.storage_specification_recorder:
				bindSymbolMenuButton(view);
				break;
			case R.id.calculator_data_assembler_procedure:
				bindZeroButton(view);
				break;
			// Unlisted ids, including the checker, directory and changer arrow ids, are ignored
			// without error.
			default:
				break;
		}
	}

	/**
	 * Normal mode returns whatever showListMenu returns as the command's result. Shift mode calls
	 * onDescriptorShiftKey and always reports FALSE.
	 */
	private void bindListMenuButton(View caller) {
		// findViewById searches caller and its descendants, so caller must be the button or an
		// ancestor of it. The generic return is cast to ButtonView, and a view with this id of
		// another class would throw ClassCastException.
		ButtonView v = caller.findViewById(R.id.descriptor_utility_finalizer_overlayer);
		// A layout without this key yields null, and the method leaves it unbound rather than
		// failing. The same guard opens every bind method below.
		if (v == null) {
			return;
		}

		// The lambdas call main.transform, so the cast to KeypadListener happens on each press,
		// not while binding. A host that is not a KeypadListener throws only when the key is used.
		final KeyActionBinder main = this;
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> main.transform(k).showListMenu(view)));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).onDescriptorShiftKey(view);
			return Boolean.FALSE;
		}));

		// The label is applied only after both commands are registered, and only on the non-null
		// path.
		applyLabel(v);
	}

	/**
	 * Both modes return the listener call's own result, unlike most keys, which return a fixed
	 * Boolean.
	 */
	private void bindPowerMenuButton(View caller) {
		ButtonView v = caller.findViewById(R.id.deinitializer_grid_scroller_layer);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> main.transform(k).showPowerMenu(view)));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).onDeinitializerShiftKey(view)));

		applyLabel(v);
	}

	private void bindThreadButton(View caller) {
		ButtonView v = caller.findViewById(R.id.thread_extension_descriptor_adaptor);
		if (v == null) {
			return;
		}

		// onThreadKey is called on the host directly, without transform, so normal mode needs only
		// KeyboardHost. Shift mode still goes through the KeypadListener cast.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			k.onThreadKey();
			return Boolean.FALSE;
		}));
		final KeyActionBinder main = this;
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).onThreadShiftKey();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	/**
	 * Normal mode passes the pressed view to onRelayerKey, while onRelayerShiftKey takes no view.
	 * Both report FALSE.
	 */
	private void bindRelayerButton(View caller) {
		ButtonView v = caller.findViewById(R.id.relayer_calculator_postprocessor);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).onRelayerKey(view);
			return Boolean.FALSE;
		}));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).onRelayerShiftKey();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindOffsetButton(View caller) {
		ButtonView v = caller.findViewById(R.id.offset_admin_looper_branch_hash);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode calls cycleOctalFunction with the pressed view and reports FALSE. Shift mode
		// returns refreshEditor's own result.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).cycleOctalFunction(view);
			return Boolean.FALSE;
		}));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).refreshEditor()));

		applyLabel(v);
	}

	/**
	 * Registers a normal-mode command only. onShortcutKey's return value becomes the command's
	 * result.
	 */
	private void bindShortcutButton(View caller) {
		ButtonView v = caller.findViewById(R.id.shortcut_engineer_fluctuator_standardizer);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> main.transform(k).onShortcutKey()));

		// Uses applyLabelWithFlag with true, as the four arrow keys do, instead of the plain
		// applyLabel used by every other key here.
		applyLabelWithFlag(v, true);
	}

	/**
	 * Each of the four lookups has its own null guard and reuses btn. A layout missing one arrow
	 * still gets the others bound, even when the modifier button itself is absent.
	 */
	private void bindArrowButtons(View caller) {
		ButtonView btn;

		btn = caller.findViewById(R.id.modifier_pool_simulation_throttler);
		if (btn != null) {
			final KeyActionBinder main = this;
			// Previous-history reports FALSE, while next-history, cursor-left and cursor-right
			// below report TRUE. Keep these values as they are if the handlers change, since
			// ButtonView receives them.
			btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
				main.transform(k).showPreviousHistory();
				return Boolean.FALSE;
			}));
			applyLabelWithFlag(btn, true);
		}

		btn = caller.findViewById(R.id.checker_filterer_postprocessor);
		if (btn != null) {
			final KeyActionBinder main = this;
			btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
				main.transform(k).showNextHistory();
				return Boolean.TRUE;
			}));

			applyLabelWithFlag(btn, true);
		}

		btn = caller.findViewById(R.id.directory_strengthener_statekeeper);
		if (btn != null) {
			final KeyActionBinder main = this;
			// Left and right are the only arrows with a shift command. The two up-down history
			// keys register normal mode alone.
			btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
				main.transform(k).moveCursorLeft();
				return Boolean.TRUE;
			}));

			// Shift on the left arrow returns onDirectoryShiftKey's result directly.
			btn.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).onDirectoryShiftKey()));

			applyLabelWithFlag(btn, true);
		}

		btn = caller.findViewById(R.id.changer_factorizer_progress_dialer);
		if (btn != null) {
			final KeyActionBinder main = this;
			btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
				main.transform(k).moveCursorRight();
				return Boolean.TRUE;
			}));
			// Shift on the right arrow returns onChangerShiftKey's result directly.
			btn.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).onChangerShiftKey()));

			applyLabelWithFlag(btn, true);
		}
	}

	/**
	 * Normal mode only; insertPlus runs and the command reports FALSE.
	 */
	private void bindPlusButton(View caller) {
		ButtonView v = caller.findViewById(R.id.watcher_enforcer_publisher_demo);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertPlus();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	/**
	 * Normal mode only; clearAll runs and the command reports TRUE, unlike the digit and operator
	 * keys.
	 */
	private void bindClearAllButton(View caller) {
		ButtonView v = caller.findViewById(R.id.relation_registrar_binary_brokerage);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).clearAll();
			return Boolean.TRUE;
		}));

		applyLabel(v);
	}

	private void bindShapeButton(View caller) {
		ButtonView v = caller.findViewById(R.id.shape_kernel_shortcut_shuffler);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode calls onShapeKey and reports FALSE. Shift returns onShapeShiftKey's result,
		// given the pressed view.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).onShapeKey();
			return Boolean.FALSE;
		}));

		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).onShapeShiftKey(view)));

		applyLabel(v);
	}

	/**
	 * The shift key registers only a normal-mode command. toggleShift runs and TRUE is reported,
	 * with no separate shift-mode action.
	 */
	private void bindShiftButton(View caller) {
		ButtonView v = caller.findViewById(R.id.volume_populator_receiver_visualizer);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).toggleShift();
			return Boolean.TRUE;
		}));

		applyLabel(v);
	}

	private void bindOneButton(View caller) {
		ButtonView v = caller.findViewById(R.id.pipeline_returner_project_mutator);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode inserts one. Shift mode passes the pressed view to onPipelineShiftKey. Both
		// report FALSE.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertOne();
			return Boolean.FALSE;
		}));

		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).onPipelineShiftKey(view);
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindSquareRootButton(View caller) {
		ButtonView v = caller.findViewById(R.id.measurer_comment_unbinder_search);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode inserts a square root. Shift mode calls onMeasurerShiftKey. Both report
		// FALSE.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertSquareRoot();
			return Boolean.FALSE;
		}));

		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).onMeasurerShiftKey();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindFractionButton(View caller) {
		ButtonView v = caller.findViewById(R.id.speed_strategy_blocker_setter_comparator);
		if (v == null) {
			return;
		}

		// insertFraction is called on the host directly, with no KeypadListener cast. Shift mode
		// goes through transform to onSpeedShiftKey.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			k.insertFraction();
			return Boolean.FALSE;
		}));
		final KeyActionBinder main = this;
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).onSpeedShiftKey();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindPercentButton(View caller) {
		ButtonView v = caller.findViewById(R.id.policy_author_flattener_media_illustrator);
		if (v == null) {
			return;
		}

		// insertPercent is a host method called without transform. Shift mode calls insertOperator
		// through the cast.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			k.insertPercent();
			return Boolean.FALSE;
		}));
		final KeyActionBinder main = this;
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).insertOperator();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindPiButton(View caller) {
		ButtonView v = caller.findViewById(R.id.path_subdivider_relayer_encoder);
		if (v == null) {
			return;
		}

		// insertPi is called on the host directly. Shift returns onPathShiftKey's result for the
		// pressed view.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			k.insertPi();
			return Boolean.FALSE;
		}));
		final KeyActionBinder main = this;
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).onPathShiftKey(view)));

		applyLabel(v);
	}

	private void bindEvaluateButton(View caller) {
		ButtonView v = caller.findViewById(R.id.persister_function_prioritizer);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode only. The command result is whatever evaluateAsync returns.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> main.transform(k).evaluateAsync()));

		applyLabel(v);
	}

	private void bindMultiplyButton(View caller) {
		ButtonView v = caller.findViewById(R.id.persister_remodeler_destructor);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode only; insertMultiply runs and FALSE is reported.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertMultiply();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindNegativeButton(View caller) {
		ButtonView v = caller.findViewById(R.id.repressor_path_denoter_ticker_automator);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			// Normal mode inserts a negative sign. Shift mode calls insertAnswer. Both report
			// FALSE.
			main.transform(k).insertNegative();
			return Boolean.FALSE;
		}));

		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).insertAnswer();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindPowerButton(View caller) {
		ButtonView v = caller.findViewById(R.id.inspector_fuser_elaborator_answer);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode inserts a power. Shift mode inserts a root. Both report FALSE.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertPower();
			return Boolean.FALSE;
		}));

		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).insertRoot();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindSevenButton(View caller) {
		ButtonView v = caller.findViewById(R.id.challenger_transmission_reinforcer);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Digit seven: normal inserts it and reports FALSE. Shift returns onChallengerShiftKey's
		// result for the pressed view.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertSeven();
			return Boolean.FALSE;
		}));

		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).onChallengerShiftKey(view)));

		applyLabel(v);
	}

	private void bindEightButton(View caller) {
		ButtonView v = caller.findViewById(R.id.mutator_guider_protector_endorser);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Digit eight: normal inserts it and reports FALSE. Shift returns onMutatorShiftKey's
		// result.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertEight();
			return Boolean.FALSE;
		}));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).onMutatorShiftKey(view)));

		applyLabel(v);
	}

	private void bindNineButton(View caller) {
		ButtonView v = caller.findViewById(R.id.speller_sorter_remarker_summarizer);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Digit nine: normal inserts it and reports FALSE. Shift returns onSpellerShiftKey's
		// result.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertNine();
			return Boolean.FALSE;
		}));

		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).onSpellerShiftKey(view)));

		applyLabel(v);
	}

	private void bindSubtractButton(View caller) {
		ButtonView v = caller.findViewById(R.id.keyboard_codecs_tuner_simulation);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode only; insertSubtract runs and FALSE is reported.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertSubtract();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindSixButton(View caller) {
		ButtonView v = caller.findViewById(R.id.group_design_address_importer_collator);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Digit six: normal inserts it. Shift returns onRepressorPress's result for the pressed
		// view.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertSix();
			return Boolean.FALSE;
		}));

		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).onRepressorPress(view)));

		applyLabel(v);
	}

	private void bindFiveButton(View caller) {
		ButtonView v = caller.findViewById(R.id.link_mask_layer_layout_mitigator);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Digit five: normal inserts it and shift calls onLinkShiftKey, both reporting FALSE.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertFive();
			return Boolean.FALSE;
		}));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).onLinkShiftKey();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindFourButton(View caller) {
		ButtonView v = caller.findViewById(R.id.unit_coordinate_implementer_inspector);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Digit four: normal inserts it and shift calls onUnitShiftKey, both reporting FALSE.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertFour();
			return Boolean.FALSE;
		}));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).onUnitShiftKey();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	/**
	 * Normal mode only. Each press opens a new popup and records in the session that the feature
	 * dialog was shown.
	 */
	private void bindNegatorButton(View caller) {
		ButtonView v = caller.findViewById(R.id.negator_embellisher_console_renderer);
		if (v == null) {
			return;
		}

		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			// getStatus is a host method, so this command needs no KeypadListener cast. The
			// activity and session both come from the returned callbacks.
			EditorContract.EditorCallbacks status = k.getStatus();
			androidx.appcompat.app.AppCompatActivity activity = status.getActivity();
			// A fresh MenuPopup is built for every press and anchored below the pressed key by
			// showAsDropDown.
			MenuPopup helpKeyDialog = new MenuPopup(activity);
			helpKeyDialog.showAsDropDown(view);
			// Stores true under the key KEY_FEATURE_DIALOG_SHOWED on every press, after the popup
			// is shown. TRUE is reported.
			status.getSession().putBoolean("KEY_FEATURE_DIALOG_SHOWED", true);
			return Boolean.TRUE;
		}));

		applyLabel(v);
	}

	private void bindCloseParenthesisButton(View caller) {
		ButtonView v = caller.findViewById(R.id.encryptor_reinforcer_definer_definer);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode inserts a closing parenthesis and reports FALSE. Shift returns
		// insertImaginaryUnit's own result.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertCloseParenthesis();
			return Boolean.FALSE;
		}));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).insertImaginaryUnit()));

		applyLabel(v);
	}

	private void bindDivideButton(View caller) {
		ButtonView v = caller.findViewById(R.id.brander_resolver_unlinker_theorizer);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode inserts a divide through transform. Shift calls insertIntegerDivide on the
		// host directly. Both report FALSE.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertDivide();
			return Boolean.FALSE;
		}));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			k.insertIntegerDivide();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindTwoButton(View caller) {
		ButtonView v = caller.findViewById(R.id.decorator_scaler_codecs_repository);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode only; insertTwo runs and FALSE is reported.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertTwo();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindInfoButton(View caller) {
		ButtonView v = caller.findViewById(R.id.info_player_signature_recharger);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode returns showSymbolThreeChecked's result for the pressed view. Shift inserts
		// the same symbol directly and reports FALSE.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> main.transform(k).showSymbolThreeChecked(view)));

		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).insertSymbolThree();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindRecordButton(View caller) {
		ButtonView v = caller.findViewById(R.id.record_administer_dimmer_blender);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Same pairing as the info key, with the "two" variants: show on normal, insert on shift.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> main.transform(k).showSymbolTwoChecked(view)));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).insertSymbolTwo();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindBalanceButton(View caller) {
		ButtonView v = caller.findViewById(R.id.predictor_grader_evaporator_balance);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Both modes return the listener's result. Normal calls onBalanceKey and shift opens the
		// bracket menu, each given the pressed view.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> main.transform(k).onBalanceKey(view)));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).showBracketMenu(view)));

		applyLabel(v);
	}

	private void bindBitmapButton(View caller) {
		ButtonView v = caller.findViewById(R.id.bitmap_shielder_arbitrator_splitter);
		if (v == null) {
			return;
		}

		// Normal mode only. onBitmapKey is called on the host without transform and FALSE is
		// reported.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			k.onBitmapKey(view);
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindOpenParenthesisButton(View caller) {
		ButtonView v = caller.findViewById(R.id.embedder_importer_manipulator_assigner);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode inserts an opening parenthesis. Shift passes the view to onEmbedderShiftKey.
		// Both report FALSE.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertOpenParenthesis();
			return Boolean.FALSE;
		}));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).onEmbedderShiftKey(view);
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindTimesTenPowerButton(View caller) {
		ButtonView v = caller.findViewById(R.id.tracker_influencer_taper_helper);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode inserts a times-ten power. Shift calls onTrackerShiftKey. Both report FALSE.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertTimesTenPower();
			return Boolean.FALSE;
		}));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).onTrackerShiftKey();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindSquareButton(View caller) {
		ButtonView v = caller.findViewById(R.id.populator_scroller_indicator_streamer);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode inserts a square. Shift calls onPopulatorShiftKey. Both report FALSE.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertSquare();
			return Boolean.FALSE;
		}));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).onPopulatorShiftKey();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindDecimalPointButton(View caller) {
		ButtonView v = caller.findViewById(R.id.reflector_dispatcher_tracker_binary);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode inserts a decimal point. Shift inserts a comma. Both report FALSE.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertDecimalPoint();
			return Boolean.FALSE;
		}));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).insertComma();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindThreeButton(View caller) {
		ButtonView v = caller.findViewById(R.id.clipboard_batch_timer_array_renamer);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode only; insertThree runs and FALSE is reported.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).insertThree();
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindSymbolMenuButton(View caller) {
		ButtonView v = caller.findViewById(R.id.storage_specification_recorder);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Normal mode shows the symbol menu and shift shows the graph menu, both anchored at the
		// pressed view and reporting FALSE.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
			main.transform(k).showSymbolMenu(view);
			return Boolean.FALSE;
		}));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
			main.transform(k).showGraphMenu(view);
			return Boolean.FALSE;
		}));

		applyLabel(v);
	}

	private void bindZeroButton(View caller) {
		ButtonView v = caller.findViewById(R.id.calculator_data_assembler_procedure);
		if (v == null) {
			return;
		}

		final KeyActionBinder main = this;
		// Both modes return the listener's result: insertZero on normal, showExtraMenu with the
		// pressed view on shift.
		v.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> main.transform(k).insertZero()));
		v.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> main.transform(k).showExtraMenu(view)));

		applyLabel(v);
	}

	/**
	 * Casts the host to KeypadListener without a check, so a host that is not one throws
	 * ClassCastException at the first press of a key that uses it.
	 */
	@Override
	public KeypadListener transform(KeyboardHost k) {
		return (KeypadListener) k;
	}
}
