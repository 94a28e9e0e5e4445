/*
 * Wires each calculator key in an inflated keypad layout to its actions for normal and shift mode.
 * onViewAttached passes a fixed list of view ids through onViewChanged, whose switch chooses one
 * bind method per id. Each bind method looks up its ButtonView, registers one ButtonDescriptor per
 * mode, and then sets the key's label. The registered lambdas run only when a key is pressed, and
 * they receive the KeyboardHost and the pressed button. Most of them reach the host through
 * transform, which casts it to KeypadListener, so the host needs that type by the time keys are
 * pressed, not when they are bound.
 */
package dalvovo.keypad;

import android.view.View;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.EditorContract;
import dalvovo.expression.TokenFactory;
import dalvovo.host.BaseKeyboardFragment;
import dalvovo.host.KeyboardHost;
import dalvovo.keypad5.KeypadListener;
import dalvovo.key.BaseHandler;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.popup2.MenuPopup;

/**
 * A BaseHandler specialised for the math keypad. Every bind method in this class adds a key's
 * commands first and sets its label last, through applyLabel or applyLabelWithFlag from the base
 * class.
 */
public class KeypadViewBinder extends BaseHandler {
	public KeypadViewBinder(BaseKeyboardFragment r){
		super(r);
		// Replaces the labelProvider held by BaseHandler with one built from the same fragment. It
		// is set during construction, so it is already in place before onViewAttached or
		// onViewChanged can bind any key.
		labelProvider = new MathKeySpecProvider(r);
	}

	private void bindSquareKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.populator_scroller_indicator_streamer);
		// A null view means this layout has no such key. Returning here leaves that one key
		// unbound without an error. Every single-key bind method below follows the same pattern.
		if (b == null) return;
		// The first argument picks the mode the command belongs to, so adding one NORMAL and one
		// SHIFT descriptor gives this key two different actions.
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertSquare();
			// Most commands return the constant Boolean.FALSE. The keys that return TRUE, or that
			// pass a listener method's result back, are pointed out where they occur.
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			transform(r).insertSquareRoot();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindShapeKernel(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.shape_kernel_shortcut_shuffler);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).onShapeKernelPress();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// In shift mode this key returns whatever showActionMenu returns, instead of a fixed
			// FALSE, and passes the pressed button to it.
			return transform(r).showActionMenu(button);
		}));
		applyLabel(b);
	}

	private void bindSubtractKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.keyboard_codecs_tuner_simulation);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertSubtract();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// The button is passed into the shift handler, but the command still returns FALSE
			// whatever that handler does.
			transform(r).onKeyboardCodecsShiftPress(button);
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindRepressorReason(View rootContainer) {
		ButtonView  b = rootContainer.findViewById(R.id.repressor_reason_challenge_passer);
		if (b == null) return;
		// The expression lambda returns onRepressorPress's result directly. The nine key's shift
		// mode calls the same listener method with its own button.
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> transform(r).onRepressorPress(button)));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// Calls isEnabledFor on the host itself, with a factor token that TokenFactory creates
			// fresh on each press. There is no KeypadListener cast here, and the command returns
			// FALSE.
			r.isEnabledFor(TokenFactory.newFactor());
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindTanKey(View rootContainer) {
		ButtonView  b = rootContainer.findViewById(R.id.inverter_asset_library_finder_page);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			// The sine, cosine and tangent keys, in both modes, call methods of KeyboardHost
			// directly. Because they skip transform, these keys work even on a host that is not a
			// KeypadListener.
			r.insertTan();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			r.insertAtan();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindThreeKey(View rootContainer) {
		ButtonView  b = rootContainer.findViewById(R.id.clipboard_batch_timer_array_renamer);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertThree();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			transform(r).onClipboardBatchShiftPress(button);
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindTwoKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.decorator_scaler_codecs_repository);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertTwo();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// The shift mode of the two key inserts a derivative instead of a digit.
			transform(r).insertDerivative();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindOffsetAdmin(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.offset_admin_looper_branch_hash);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			// cycleOctalFunction receives the pressed button, yet the command returns FALSE
			// regardless of what that method does.
			transform(r).cycleOctalFunction(button);
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// The shift result of this key is whatever refreshEditor returns.
			return transform(r).refreshEditor();
		}));
		applyLabel(b);
	}


	private void bindZeroKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.calculator_data_assembler_procedure);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertZero();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// Like the other menu-opening shift commands, this one passes the pressed button along
			// and returns the listener's result unchanged.
			return transform(r).showExtraMenu(button);
		}));
		applyLabel(b);
	}

	private void bindReciprocalKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.base_parameter_composite_locale);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertReciprocal();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// The reciprocal key's shift mode opens a list menu from the pressed button, and the
			// listener's result is returned.
			return transform(r).showListMenu(button);
		}));
		applyLabel(b);
	}

	private void bindPlusKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.watcher_enforcer_publisher_demo);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertPlus();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// In shift mode the plus key inserts the imaginary unit.
			transform(r).insertImaginaryUnit();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}


	private void bindClearAllKey(View rootContainer) {
		ButtonView  b = rootContainer.findViewById(R.id.relation_registrar_binary_brokerage);
		if (b == null) return;
		// Only a NORMAL descriptor is registered. This class gives the key no separate shift
		// action.
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).clearAll();
			// Returns TRUE after clearing everything, unlike the digit and operator keys, which
			// return FALSE.
			return Boolean.TRUE;
		}));
		applyLabel(b);
	}

	private void bindCloseParenthesisKey(View rootContainer) {
		ButtonView  b = rootContainer.findViewById(R.id.encryptor_reinforcer_definer_definer);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			// The close-parenthesis insert goes straight to the host. Its shift action needs the
			// KeypadListener cast.
			r.insertCloseParenthesis();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			transform(r).onEncryptorReinforcerShiftPress();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindCosKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.plugin_clipboard_proxy_observer);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			r.insertCos();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			r.insertAcos();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindPredictorGrader(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.predictor_grader_evaporator_balance);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			// Both modes of this key return their listener method's result. The normal press also
			// hands the button to the listener.
			return transform(r).onPredictorGraderPress(button);
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			return transform(r).showBracketMenu(button);
		}));
		applyLabel(b);
	}

	private void bindBitmapShielder(View rootContainer) {
		ButtonView  b = rootContainer.findViewById(R.id.bitmap_shielder_arbitrator_splitter);
		if (b == null) return;
		// This is the only key that passes the button to a host method without the cast, and it
		// has no shift descriptor.
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			r.onBitmapShielderPress(button);
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindDecimalPointKey(View rootContainer) {
		ButtonView  b = rootContainer.findViewById(R.id.reflector_dispatcher_tracker_binary);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertDecimalPoint();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// In shift mode the decimal point key inserts a comma.
			transform(r).insertComma();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindShortcutEngineer(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.shortcut_engineer_fluctuator_standardizer);
		if (b == null) return;
		// The expression lambda returns onShortcutEngineerPress's result.
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) ->
				transform(r).onShortcutEngineerPress()));
		// This key is labelled with applyLabelWithFlag(b, true), the same call the arrow keys use,
		// rather than plain applyLabel.
		applyLabelWithFlag(b, true);
	}

	// Binds four keys at once; only the first id is routed here by the dispatcher.
	private void bindArrowKeys(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.modifier_pool_simulation_throttler);
		// Unlike the other bind methods, a missing view skips only that one key. The lookups that
		// follow still run, and they reuse the same local b.
		if (b != null) {
			b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
				// Previous-history returns FALSE while next-history returns TRUE, so the two
				// history keys report differently to whatever runs the descriptor.
				transform(r).showPreviousHistory();
				return Boolean.FALSE;
			}));
			applyLabelWithFlag(b, true);
		}

		b = rootContainer.findViewById(R.id.checker_filterer_postprocessor);
		if (b != null) {
			b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
				transform(r).showNextHistory();
				return Boolean.TRUE;
			}));
			applyLabelWithFlag(b, true);
		}
		b = rootContainer.findViewById(R.id.directory_strengthener_statekeeper);
		if (b != null) {
			b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
				// Both cursor moves return TRUE. Their shift commands return whatever the matching
				// listener method returns.
				transform(r).moveCursorLeft();
				return Boolean.TRUE;
			}));
			b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
				return transform(r).onDirectoryStrengthenerShiftPress();
			}));
			applyLabelWithFlag(b, true);
		}
		b = rootContainer.findViewById(R.id.changer_factorizer_progress_dialer);
		if (b != null) {
			b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
				transform(r).moveCursorRight();
				return Boolean.TRUE;
			}));
			b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
				return transform(r).onChangerFactorizerShiftPress();
			}));
			applyLabelWithFlag(b, true);
		}
	}

	private void bindDivideKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.brander_resolver_unlinker_theorizer);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			// Inserting a division goes to the host directly. The shift action goes through the
			// listener.
			r.insertDivide();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			transform(r).onBranderResolverShiftPress();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindEightKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.mutator_guider_protector_endorser);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertEight();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// The eight key's shift command passes the button and returns the listener's result.
			return transform(r).onMutatorGuiderShiftPress(button);
		}));
		applyLabel(b);
	}

	private void bindEvaluateKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.persister_function_prioritizer);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			// Pressing the evaluate key returns the Boolean that evaluateAsync yields. The command
			// does not wait for anything itself.
			return transform(r).evaluateAsync();
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			return transform(r).onPersisterFunctionShiftPress(button);
		}));
		applyLabel(b);
	}

	private void bindTimesTenPowerKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.tracker_influencer_taper_helper);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertTimesTenPower();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			transform(r).onTrackerInfluencerShiftPress();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	/**
	 * Despite its name, this method only binds the key. The dropdown opens later, on each press of
	 * the key.
	 */
	private void showFeatureDropdown(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.negator_embellisher_console_renderer);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			// The host's status callbacks provide both the activity that hosts the popup and the
			// session store where the flag is written.
			EditorContract.EditorCallbacks callbacks = r.getStatus();
			androidx.appcompat.app.AppCompatActivity activity = callbacks.getActivity();
			// A new MenuPopup is built on every press and anchored below the pressed button.
			MenuPopup dropdown = new MenuPopup(activity);
			dropdown.showAsDropDown(button);
			// Remember that the feature dialog has been shown
			callbacks.getSession().putBoolean("KEY_FEATURE_DIALOG_SHOWED", true);
			// Returns TRUE after showing the dropdown and recording the flag.
			return Boolean.TRUE;
		}));
		applyLabel(b);
	}

	private void bindFiveKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.link_mask_layer_layout_mitigator);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertFive();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// The five key's shift command hands the button to the listener and returns its
			// result.
			return transform(r).onLinkMaskShiftPress(button);
		}));
		applyLabel(b);
	}

	private void bindFourKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.unit_coordinate_implementer_inspector);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertFour();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// In shift mode the four key returns whatever onUnitCoordinateShiftPress yields.
			return transform(r).onUnitCoordinateShiftPress(button);
		}));
		applyLabel(b);
	}

	private void bindFractionKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.speed_strategy_blocker_setter_comparator);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertFraction();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			transform(r).onSpeedStrategyShiftPress();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindLnKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.supporter_node_calendar_curator);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertLn();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// The natural log key's shift action, the exponential, goes to the host directly,
			// while its normal action goes through the listener.
			r.insertExponential();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindLogKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.zipper_user_translator_category);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertLog();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// Likewise, inserting a power of ten on the shifted log key goes straight to the host.
			r.insertPowerOfTen();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindRelayer(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.relayer_calculator_postprocessor);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			// The normal press passes the button to the listener, but the command returns FALSE no
			// matter what happens there.
			transform(r).onRelayerPress(button);
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			transform(r).onRelayerShiftPress();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindMultiplyKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.persister_remodeler_destructor);
		if (b == null) return;
		// The multiply key registers only a normal command, so it has no shift action of its own.
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertMultiply();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindNegativeKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.repressor_path_denoter_ticker_automator);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertNegative();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// In shift mode the negative key inserts the previous answer.
			transform(r).insertAnswer();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindNineKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.speller_sorter_remarker_summarizer);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertNine();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// This reuses onRepressorPress, the same listener method behind the normal mode of the
			// repressor key, and returns its result.
			return transform(r).onRepressorPress(button);
		}));
		applyLabel(b);
	}

	private void bindOneKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.pipeline_returner_project_mutator);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertOne();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// The shift mode of the one key inserts an integral.
			transform(r).insertIntegral();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}


	private void bindOpenParenthesisKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.embedder_importer_manipulator_assigner);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			// Both modes of the open-parenthesis key call the host directly. Shift inserts a
			// percent sign.
			r.insertOpenParenthesis();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			r.insertPercent();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindPiKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.path_subdivider_relayer_encoder);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertPi();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// The pi key's shift command passes the button and returns the listener's result.
			return transform(r).onPathSubdividerShiftPress(button);
		}));
		applyLabel(b);
	}

	private void bindPowerKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.inspector_fuser_elaborator_answer);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertPower();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// The power key's shift mode inserts a root.
			transform(r).insertRoot();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindSymbolMenuKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.storage_specification_recorder);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			// showSymbolMenu gets the button, but the command returns a fixed FALSE rather than
			// any result from the menu call.
			transform(r).showSymbolMenu(button);
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			transform(r).onStorageSpecificationShiftPress(button);
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindSevenKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.challenger_transmission_reinforcer);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertSeven();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// The seven key's shift command opens the power menu from the button and returns its
			// result.
			return transform(r).showPowerMenu(button);
		}));
		applyLabel(b);
	}

	private void bindShiftKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.volume_populator_receiver_visualizer);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			// Only a NORMAL descriptor is registered, and toggling returns TRUE.
			transform(r).toggleShift();
			return Boolean.TRUE;
		}));
		applyLabel(b);
	}

	private void bindSinKey(View rootContainer) {
		ButtonView b = rootContainer.findViewById(R.id.thread_aspect_api_component_group);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			// Sine and arcsine are inserted through the host itself, with no cast.
			r.insertSin();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			r.insertAsin();
			return Boolean.FALSE;
		}));
		applyLabel(b);
	}

	private void bindSixKey(View rootContainer) {
		ButtonView b;
		b = rootContainer.findViewById(R.id.group_design_address_importer_collator);
		if (b == null) return;
		b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (r, button) -> {
			transform(r).insertSix();
			return Boolean.FALSE;
		}));
		b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (r, button) -> {
			// The six key's shift command returns the listener's result for the pressed button.
			return transform(r).onGroupDesignShiftPress(button);
		}));
		applyLabel(b);
	}

	@Override
	public KeypadListener transform(KeyboardHost r) {
		// This is an unchecked cast. A host that does not implement KeypadListener throws
		// ClassCastException on the first press that goes through transform, not while the keys
		// are being bound.
		return ((KeypadListener)r);
	}

	@Override
	public void onViewAttached(View rootContainer) {
		// The first two ids lead to bindRecognizer and bindPicker. Neither is declared in this
		// class, so both come from BaseHandler's hierarchy. The remaining ids map to bind methods
		// here.
		onViewChanged(rootContainer, R.id.extractor_recognizer_starter_chart);

		onViewChanged(rootContainer, R.id.assistant_escaper_base_picker_procedure);
		onViewChanged(rootContainer, R.id.volume_populator_receiver_visualizer);
		onViewChanged(rootContainer, R.id.relayer_calculator_postprocessor);
		onViewChanged(rootContainer, R.id.shortcut_engineer_fluctuator_standardizer);

		// Only this id reaches bindArrowKeys, which binds this key and the next three. Removing
		// this call leaves all four keys unbound, even though their own ids are still listed
		// below.
		onViewChanged(rootContainer, R.id.modifier_pool_simulation_throttler);
		// These three ids have no case in onViewChanged, so these calls do nothing. Their keys get
		// bound only by the arrow-key call just above.
		onViewChanged(rootContainer, R.id.checker_filterer_postprocessor);
		onViewChanged(rootContainer, R.id.directory_strengthener_statekeeper);
		onViewChanged(rootContainer, R.id.changer_factorizer_progress_dialer);
		onViewChanged(rootContainer, R.id.zipper_user_translator_category);
		onViewChanged(rootContainer, R.id.storage_specification_recorder);
		onViewChanged(rootContainer, R.id.predictor_grader_evaporator_balance);
		onViewChanged(rootContainer, R.id.supporter_node_calendar_curator);
		onViewChanged(rootContainer, R.id.speed_strategy_blocker_setter_comparator);
		onViewChanged(rootContainer, R.id.tracker_influencer_taper_helper);
		onViewChanged(rootContainer, R.id.repressor_reason_challenge_passer);
		onViewChanged(rootContainer, R.id.relation_registrar_binary_brokerage);
		onViewChanged(rootContainer, R.id.path_subdivider_relayer_encoder);
		onViewChanged(rootContainer, R.id.thread_aspect_api_component_group);
		onViewChanged(rootContainer, R.id.plugin_clipboard_proxy_observer);
		onViewChanged(rootContainer, R.id.inverter_asset_library_finder_page);
		onViewChanged(rootContainer, R.id.brander_resolver_unlinker_theorizer);
		onViewChanged(rootContainer, R.id.inspector_fuser_elaborator_answer);
		onViewChanged(rootContainer, R.id.base_parameter_composite_locale);
		onViewChanged(rootContainer, R.id.embedder_importer_manipulator_assigner);

		onViewChanged(rootContainer, R.id.encryptor_reinforcer_definer_definer);
		// After the operator keys, the list moves on to the digit keys and their neighbours. A
		// bind method that finds no view for its id just returns.
		onViewChanged(rootContainer, R.id.persister_remodeler_destructor);

		onViewChanged(rootContainer, R.id.populator_scroller_indicator_streamer);
		onViewChanged(rootContainer, R.id.challenger_transmission_reinforcer);
		onViewChanged(rootContainer, R.id.mutator_guider_protector_endorser);

		onViewChanged(rootContainer, R.id.speller_sorter_remarker_summarizer);
		onViewChanged(rootContainer, R.id.keyboard_codecs_tuner_simulation);
		onViewChanged(rootContainer, R.id.offset_admin_looper_branch_hash);
		onViewChanged(rootContainer, R.id.unit_coordinate_implementer_inspector);
		onViewChanged(rootContainer, R.id.link_mask_layer_layout_mitigator);
		onViewChanged(rootContainer, R.id.group_design_address_importer_collator);
		onViewChanged(rootContainer, R.id.watcher_enforcer_publisher_demo);
		onViewChanged(rootContainer, R.id.shape_kernel_shortcut_shuffler);
		onViewChanged(rootContainer, R.id.pipeline_returner_project_mutator);
		onViewChanged(rootContainer, R.id.decorator_scaler_codecs_repository);
		onViewChanged(rootContainer, R.id.clipboard_batch_timer_array_renamer);
		onViewChanged(rootContainer, R.id.bitmap_shielder_arbitrator_splitter);

		onViewChanged(rootContainer, R.id.negator_embellisher_console_renderer);
		onViewChanged(rootContainer, R.id.calculator_data_assembler_procedure);

		onViewChanged(rootContainer, R.id.reflector_dispatcher_tracker_binary);
		onViewChanged(rootContainer, R.id.repressor_path_denoter_ticker_automator);
		// The evaluate key is bound last. Since each bind method reads only its own view,
		// reordering this list changes nothing except the order in which keys are bound.
		onViewChanged(rootContainer, R.id.persister_function_prioritizer);
	}

	// Ids without a case here (e.g. the ones bound together in bindArrowKeys) are ignored.
	@Override
	public void onViewChanged(View rootContainer, int keyId) {
		// Each case calls exactly one bind method and then breaks. An id that matches no case
		// leaves the switch without doing anything.
		switch (keyId) {
			case R.id.assistant_escaper_base_picker_procedure:
				// bindPicker is called unqualified and is not declared here, so it is inherited.
				bindPicker(rootContainer);
				break;
			case R.id.volume_populator_receiver_visualizer:
				bindShiftKey(rootContainer);
				break;
			case R.id.relayer_calculator_postprocessor:
				bindRelayer(rootContainer);
				break;

			case R.id.negator_embellisher_console_renderer:
				showFeatureDropdown(rootContainer);
				break;
			case R.id.repressor_path_denoter_ticker_automator:
				bindNegativeKey(rootContainer);
				break;
			case R.id.modifier_pool_simulation_throttler:
				// This is the only case that binds more than one key. Removing it leaves all four
				// arrow keys unbound.
				bindArrowKeys(rootContainer);
				break;
			case R.id.zipper_user_translator_category:
				bindLogKey(rootContainer);
				break;
			case R.id.storage_specification_recorder:
				bindSymbolMenuKey(rootContainer);
				break;
			case R.id.predictor_grader_evaporator_balance:
				bindPredictorGrader(rootContainer);
				break;
			case R.id.supporter_node_calendar_curator:
				bindLnKey(rootContainer);
				break;
			case R.id.speed_strategy_blocker_setter_comparator:
				bindFractionKey(rootContainer);
				break;
			case R.id.tracker_influencer_taper_helper:
				bindTimesTenPowerKey(rootContainer);
				break;
			case R.id.path_subdivider_relayer_encoder:
				bindPiKey(rootContainer);
				break;
			case R.id.repressor_reason_challenge_passer:
				bindRepressorReason(rootContainer);
				break;
			case R.id.relation_registrar_binary_brokerage:
				bindClearAllKey(rootContainer);
				break;
			case R.id.thread_aspect_api_component_group:
				bindSinKey(rootContainer);
				break;
			case R.id.plugin_clipboard_proxy_observer:
				bindCosKey(rootContainer);
				break;
			case R.id.inverter_asset_library_finder_page:
				bindTanKey(rootContainer);
				break;
			case R.id.embedder_importer_manipulator_assigner:
				bindOpenParenthesisKey(rootContainer);
				break;
			case R.id.brander_resolver_unlinker_theorizer:
				bindDivideKey(rootContainer);
				break;
			case R.id.inspector_fuser_elaborator_answer:
				bindPowerKey(rootContainer);
				break;
			case R.id.base_parameter_composite_locale:
				bindReciprocalKey(rootContainer);
				break;
			case R.id.persister_remodeler_destructor:
				bindMultiplyKey(rootContainer);
				break;
			case R.id.encryptor_reinforcer_definer_definer:
				bindCloseParenthesisKey(rootContainer);
				break;

			case R.id.populator_scroller_indicator_streamer:
				bindSquareKey(rootContainer);
				break;
			case R.id.extractor_recognizer_starter_chart:
				// bindRecognizer is inherited in the same way as bindPicker, since this class does
				// not declare it.
				bindRecognizer(rootContainer);
				break;
			case R.id.mutator_guider_protector_endorser:
				bindEightKey(rootContainer);
				break;
			case R.id.challenger_transmission_reinforcer:
				bindSevenKey(rootContainer);
				break;
			case R.id.speller_sorter_remarker_summarizer:
				bindNineKey(rootContainer);
				break;
			case R.id.keyboard_codecs_tuner_simulation:
				bindSubtractKey(rootContainer);
				break;
			case R.id.offset_admin_looper_branch_hash:
				bindOffsetAdmin(rootContainer);
				break;
			case R.id.calculator_data_assembler_procedure:
				bindZeroKey(rootContainer);
				break;
			case R.id.unit_coordinate_implementer_inspector:
				bindFourKey(rootContainer);
				break;
			case R.id.pipeline_returner_project_mutator:
				bindOneKey(rootContainer);
				break;
			case R.id.link_mask_layer_layout_mitigator:
				bindFiveKey(rootContainer);
				break;
			case R.id.group_design_address_importer_collator:
				bindSixKey(rootContainer);
				break;
			case R.id.watcher_enforcer_publisher_demo:
				bindPlusKey(rootContainer);
				break;
			case R.id.shape_kernel_shortcut_shuffler:
				bindShapeKernel(rootContainer);
				break;
			case R.id.decorator_scaler_codecs_repository:
				bindTwoKey(rootContainer);
				break;
			case R.id.clipboard_batch_timer_array_renamer:
				bindThreeKey(rootContainer);
				break;
			case R.id.bitmap_shielder_arbitrator_splitter:
				bindBitmapShielder(rootContainer);
				break;
			// The decimal point key reaches its binding only through this case. Removing it leaves
			// both its decimal point and its comma action unbound.
			case R.id.reflector_dispatcher_tracker_binary:
				bindDecimalPointKey(rootContainer);
				break;
			case R.id.persister_function_prioritizer:
				bindEvaluateKey(rootContainer);
				break;
			case R.id.shortcut_engineer_fluctuator_standardizer:
				// The shortcut key is the only single-key case bound through applyLabelWithFlag
				// instead of applyLabel.
				bindShortcutEngineer(rootContainer);
				break;
		}
	}
}
