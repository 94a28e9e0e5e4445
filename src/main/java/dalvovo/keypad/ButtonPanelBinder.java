/*
 * Connects the calculator keypad's buttons to editor actions. For each known button id it finds
 * the ButtonView in the inflated keyboard, adds one ButtonDescriptor per ButtonMode (NORMAL, plus
 * SHIFT where the button has a second action), then sets the button's label. onViewAttached sends
 * a fixed list of ids through onViewChanged, whose switch picks the binder for each id, and one id
 * can also be rebound alone through onViewChanged. Each descriptor's lambda receives the
 * KeyboardHost and the pressed view, and most cast the host with transform to reach KeypadListener
 * operations.
 */
package dalvovo.keypad;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.calculationhistory.LayerInnovatorActivity;

import dalvovo.keypad5.KeypadListener;
import dalvovo.calculator.EditorContract;
import dalvovo.expression.TokenFactory;
import dalvovo.host.BaseKeyboardFragment;
import dalvovo.host.KeyboardHost;
import dalvovo.key.BaseHandler;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.popup2.MenuPopup;
import dalvovo.util3.UiUtils;

/**
 * Handler that gives this keypad its button bindings through the BaseHandler callbacks. The class
 * declares no fields, so the only state it sets is the inherited labelProvider assigned in the
 * constructor.
 */
public class ButtonPanelBinder extends BaseHandler {

    /**
     * The fragment passed in goes both to the superclass and to the ExtendedKeySpecProvider, so
     * the handler and the label provider work against the same keypad.
     */
    public ButtonPanelBinder(BaseKeyboardFragment keypad) {
        super(keypad);
        // labelProvider is not declared in this class, so it is a field inherited from
        // BaseHandler. It is assigned once per binder, before any bind method on this instance can
        // run.
        labelProvider = new ExtendedKeySpecProvider(keypad);
    }

    /**
     * Narrows the generic host to KeypadListener with a plain cast. A host that does not implement
     * KeypadListener therefore fails with ClassCastException when a button fires, not when it is
     * bound. Each lambda below calls this with the host it receives at press time, so the cast is
     * repeated on every press and no listener reference is kept.
     */
    @Override
    public KeypadListener transform(KeyboardHost caller) {
        return (KeypadListener) caller;
    }

    /**
     * Binds the whole keypad in one pass by handing every supported id to onViewChanged in a fixed
     * order. A new button needs both a line here and a matching case in the switch, or it is never
     * bound.
     */
    @Override
    public void onViewAttached(View keyboard) {
        // Each call does its own findViewById, so the order of these calls only affects the order
        // in which buttons receive their descriptors and labels.
        onViewChanged(keyboard, R.id.extractor_recognizer_starter_chart);
        onViewChanged(keyboard, R.id.assistant_escaper_base_picker_procedure);
        onViewChanged(keyboard, R.id.volume_populator_receiver_visualizer);
        onViewChanged(keyboard, R.id.relayer_calculator_postprocessor);
        onViewChanged(keyboard, R.id.shortcut_engineer_fluctuator_standardizer);
        onViewChanged(keyboard, R.id.modifier_pool_simulation_throttler);
        // This id, and the two on the next lines, have no case in the switch, so these three calls
        // do nothing. Their buttons are bound inside bindThrottlerButtons, which runs when the
        // throttler id a few lines above is handled.
        onViewChanged(keyboard, R.id.checker_filterer_postprocessor);
        onViewChanged(keyboard, R.id.directory_strengthener_statekeeper);
        onViewChanged(keyboard, R.id.changer_factorizer_progress_dialer);
        onViewChanged(keyboard, R.id.blocker_administer_registry_decipher);
        onViewChanged(keyboard, R.id.supporter_node_calendar_curator);
        onViewChanged(keyboard, R.id.descriptor_utility_finalizer_overlayer);
        onViewChanged(keyboard, R.id.predictor_grader_evaporator_balance);
        onViewChanged(keyboard, R.id.arbitrator_block_server_allocator);
        onViewChanged(keyboard, R.id.tracker_influencer_taper_helper);
        onViewChanged(keyboard, R.id.rebaser_mutex_queue_trimmer_model);
        onViewChanged(keyboard, R.id.repressor_reason_challenge_passer);
        onViewChanged(keyboard, R.id.relation_registrar_binary_brokerage);
        onViewChanged(keyboard, R.id.mapper_project_campaign_allocation);
        onViewChanged(keyboard, R.id.thread_aspect_api_component_group);
        onViewChanged(keyboard, R.id.plugin_clipboard_proxy_observer);
        onViewChanged(keyboard, R.id.inverter_asset_library_finder_page);
        onViewChanged(keyboard, R.id.brander_resolver_unlinker_theorizer);
        onViewChanged(keyboard, R.id.inspector_fuser_elaborator_answer);
        onViewChanged(keyboard, R.id.speed_strategy_blocker_setter_comparator);
        onViewChanged(keyboard, R.id.embedder_importer_manipulator_assigner);
        onViewChanged(keyboard, R.id.encryptor_reinforcer_definer_definer);
        onViewChanged(keyboard, R.id.persister_remodeler_destructor);
        onViewChanged(keyboard, R.id.populator_scroller_indicator_streamer);
        onViewChanged(keyboard, R.id.challenger_transmission_reinforcer);
        onViewChanged(keyboard, R.id.mutator_guider_protector_endorser);
        onViewChanged(keyboard, R.id.speller_sorter_remarker_summarizer);
        onViewChanged(keyboard, R.id.keyboard_codecs_tuner_simulation);
        onViewChanged(keyboard, R.id.offset_admin_looper_branch_hash);
        onViewChanged(keyboard, R.id.unit_coordinate_implementer_inspector);
        onViewChanged(keyboard, R.id.link_mask_layer_layout_mitigator);
        onViewChanged(keyboard, R.id.group_design_address_importer_collator);
        onViewChanged(keyboard, R.id.watcher_enforcer_publisher_demo);
        onViewChanged(keyboard, R.id.shape_kernel_shortcut_shuffler);
        onViewChanged(keyboard, R.id.pipeline_returner_project_mutator);
        onViewChanged(keyboard, R.id.decorator_scaler_codecs_repository);
        onViewChanged(keyboard, R.id.clipboard_batch_timer_array_renamer);
        onViewChanged(keyboard, R.id.bitmap_shielder_arbitrator_splitter);
        onViewChanged(keyboard, R.id.negator_embellisher_console_renderer);
        onViewChanged(keyboard, R.id.calculator_data_assembler_procedure);
        onViewChanged(keyboard, R.id.reflector_dispatcher_tracker_binary);
        onViewChanged(keyboard, R.id.repressor_path_denoter_ticker_automator);
        onViewChanged(keyboard, R.id.persister_function_prioritizer);
    }

    /**
     * Sends one id to the binder that owns it. An id with no case, such as
     * R.id.checker_filterer_postprocessor, leaves the switch with no effect. For example,
     * R.id.persister_function_prioritizer reaches bindPrioritizerButtons, which gives that button
     * an evaluateAsync action for NORMAL and a direct host call for SHIFT. Calling this again with
     * an id that has a case calls addCommands again on the same button.
     */
    @Override
    public void onViewChanged(View keyboard, int id) {
        // Each case calls exactly one binder and breaks, so one id never binds more than one
        // group. bindThrottlerButtons is the only binder here that handles four buttons.
        switch (id) {
            case R.id.extractor_recognizer_starter_chart:
                bindRecognizer(keyboard);
                break;
            case R.id.assistant_escaper_base_picker_procedure:
                bindPicker(keyboard);
                break;
            case R.id.volume_populator_receiver_visualizer:
                bindVisualizerButton(keyboard);
                break;
            case R.id.relayer_calculator_postprocessor:
                bindPostprocessorButtons(keyboard);
                break;
            case R.id.shortcut_engineer_fluctuator_standardizer:
                bindStandardizer(keyboard);
                break;
            case R.id.modifier_pool_simulation_throttler:
                bindThrottlerButtons(keyboard);
                break;
            case R.id.blocker_administer_registry_decipher:
                bindDecipherButton(keyboard);
                break;
            case R.id.supporter_node_calendar_curator:
                bindCuratorButtons(keyboard);
                break;
            case R.id.descriptor_utility_finalizer_overlayer:
                bindOverlayerButtons(keyboard);
                break;
            case R.id.predictor_grader_evaporator_balance:
                bindEvaporatorBalance(keyboard);
                break;
            case R.id.arbitrator_block_server_allocator:
                bindAllocatorButtons(keyboard);
                break;
            case R.id.tracker_influencer_taper_helper:
                bindHelperButtons(keyboard);
                break;
            case R.id.rebaser_mutex_queue_trimmer_model:
                bindModelButtons(keyboard);
                break;
            case R.id.repressor_reason_challenge_passer:
                bindChallengeButton(keyboard);
                break;
            case R.id.relation_registrar_binary_brokerage:
                bindBrokerage(keyboard);
                break;
            case R.id.mapper_project_campaign_allocation:
                bindAllocationButtons(keyboard);
                break;
            case R.id.thread_aspect_api_component_group:
                bindGroupButtons(keyboard);
                break;
            case R.id.plugin_clipboard_proxy_observer:
                bindClipboardProxy(keyboard);
                break;
            case R.id.inverter_asset_library_finder_page:
                bindFinderButtons(keyboard);
                break;
            case R.id.brander_resolver_unlinker_theorizer:
                bindResolverButtons(keyboard);
                break;
            case R.id.inspector_fuser_elaborator_answer:
                bindAnswerButtons(keyboard);
                break;
            case R.id.speed_strategy_blocker_setter_comparator:
                bindComparatorButtons(keyboard);
                break;
            case R.id.embedder_importer_manipulator_assigner:
                bindAssignerButtons(keyboard);
                break;
            case R.id.encryptor_reinforcer_definer_definer:
                bindDefinerButtons(keyboard);
                break;
            case R.id.persister_remodeler_destructor:
                bindDestructorButtons(keyboard);
                break;
            case R.id.populator_scroller_indicator_streamer:
                bindStreamerButtons(keyboard);
                break;
            case R.id.challenger_transmission_reinforcer:
                bindReinforcerButtons(keyboard);
                break;
            case R.id.mutator_guider_protector_endorser:
                bindEndorserButtons(keyboard);
                break;
            case R.id.speller_sorter_remarker_summarizer:
                bindSummarizerButton(keyboard);
                break;
            case R.id.keyboard_codecs_tuner_simulation:
                bindSimulationButtons(keyboard);
                break;
            case R.id.offset_admin_looper_branch_hash:
                bindBranchHash(keyboard);
                break;
            case R.id.unit_coordinate_implementer_inspector:
                bindInspectorButton(keyboard);
                break;
            case R.id.link_mask_layer_layout_mitigator:
                bindLayoutButton(keyboard);
                break;
            case R.id.group_design_address_importer_collator:
                bindCollatorButton(keyboard);
                break;
            case R.id.watcher_enforcer_publisher_demo:
                bindPublisherDemo(keyboard);
                break;
            case R.id.shape_kernel_shortcut_shuffler:
                bindShuffleButtons(keyboard);
                break;
            case R.id.pipeline_returner_project_mutator:
                bindMutatorButton(keyboard);
                break;
            case R.id.decorator_scaler_codecs_repository:
                bindCodecsRepository(keyboard);
                break;
            case R.id.clipboard_batch_timer_array_renamer:
                bindClipboardBatchTimer(keyboard);
                break;
            case R.id.bitmap_shielder_arbitrator_splitter:
                bindSplitterButtons(keyboard);
                break;
            case R.id.negator_embellisher_console_renderer:
                bindConsoleRendererButton(keyboard);
                break;
            case R.id.calculator_data_assembler_procedure:
                bindCalculatorProcedure(keyboard);
                break;
            case R.id.reflector_dispatcher_tracker_binary:
                bindTrackerBinary(keyboard);
                break;
            case R.id.repressor_path_denoter_ticker_automator:
                bindTickerButtons(keyboard);
                break;
            case R.id.persister_function_prioritizer:
                bindPrioritizerButtons(keyboard);
                break;
        }
    }

    /**
     * Digit key that inserts three. NORMAL calls insertThree and returns false. No SHIFT
     * descriptor is added, so this button has a single action.
     */
    private void bindClipboardBatchTimer(View v) {
        ButtonView b = v.findViewById(R.id.clipboard_batch_timer_array_renamer);
        // findViewById returns null when the id is not in this keyboard's view tree. A layout
        // without this button is skipped, and its label is never applied.
        if (b == null) {
            return;
        }
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).insertThree();
            return false;
        }));
        applyLabel(b);
    }

    /**
     * Same shape as the three key: one NORMAL action that inserts two and returns false, then the
     * label.
     */
    private void bindCodecsRepository(View v) {
        ButtonView b = v.findViewById(R.id.decorator_scaler_codecs_repository);
        if (b == null) {
            return;
        }
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).insertTwo();
            return false;
        }));
        applyLabel(b);
    }

    /**
     * Digit key for one, with only a NORMAL descriptor that returns false.
     */
    private void bindMutatorButton(View v) {
        ButtonView b = v.findViewById(R.id.pipeline_returner_project_mutator);
        if (b == null) {
            return;
        }
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).insertOne();
            return false;
        }));
        applyLabel(b);
    }

    /**
     * NORMAL passes the pressed view to cycleOctalFunction so the listener has an anchor to work
     * with. The SHIFT lambda is an expression, so the boolean returned by refreshEditor becomes
     * the descriptor's result instead of a fixed false.
     */
    private void bindBranchHash(View v) {
        ButtonView b = v.findViewById(R.id.offset_admin_looper_branch_hash);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).cycleOctalFunction(anchor);
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> transform(host).refreshEditor()));
        applyLabel(b);
    }

    /**
     * Zero key. SHIFT opens showExtraMenu anchored on the pressed view. Both actions return false.
     */
    private void bindCalculatorProcedure(View v) {
        ButtonView b = v.findViewById(R.id.calculator_data_assembler_procedure);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).insertZero();
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).showExtraMenu(anchor);
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * NORMAL inserts the decimal point and SHIFT inserts a comma. Both are plain insertions that
     * return false.
     */
    private void bindTrackerBinary(View v) {
        ButtonView b = v.findViewById(R.id.reflector_dispatcher_tracker_binary);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).insertDecimalPoint();
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).insertComma();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * Neither action goes through transform. NORMAL forwards the pressed view to
     * KeyboardHost.onSplitterKey and returns that result. SHIFT inserts a token straight into the
     * host. So this button needs only a KeyboardHost, not a KeypadListener.
     */
    private void bindSplitterButtons(View v) {
        ButtonView b = v.findViewById(R.id.bitmap_shielder_arbitrator_splitter);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) ->
                host.onSplitterKey(anchor)));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    // TokenFactory.newFactor is called inside the lambda, so each SHIFT press asks
                    // the factory for a token instead of reusing one built when the button was
                    // bound.
                    host.insertToken(TokenFactory.newFactor());
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * NORMAL inserts the negative sign and SHIFT inserts the previous answer. Both return false.
     */
    private void bindTickerButtons(View v) {
        ButtonView b = v.findViewById(R.id.repressor_path_denoter_ticker_automator);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).insertNegative();
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) -> {
            transform(host).insertAnswer();
            return false;
        }));
        applyLabel(b);
    }

    /**
     * The NORMAL lambda is an expression, so the result of evaluateAsync is the descriptor's
     * result. SHIFT calls onPrioritizerShiftKey on the raw host without the KeypadListener cast
     * and returns false.
     */
    private void bindPrioritizerButtons(View v) {
        ButtonView b = v.findViewById(R.id.persister_function_prioritizer);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) ->
                transform(host).evaluateAsync()));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) -> {
            host.onPrioritizerShiftKey();
            return false;
        }));
        applyLabel(b);
    }

    /**
     * Has only a NORMAL action: it shows a new MenuPopup as a drop-down under the pressed button,
     * then records in the session that it was shown.
     */
    private void bindConsoleRendererButton(View v) {
        ButtonView b = v.findViewById(R.id.negator_embellisher_console_renderer);
        if (b == null) {
            return;
        }
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    // The activity and the session both come from the host's status callbacks at
                    // press time, so the popup is built against the current activity rather than
                    // one captured when the button was bound.
                    EditorContract.EditorCallbacks callbacks = host.getStatus();
                    AppCompatActivity activity = callbacks.getActivity();
                    // A new MenuPopup is created on every press, so two presses produce two
                    // separate popup instances.
                    MenuPopup popup = new MenuPopup(activity);
                    popup.showAsDropDown(anchor);
                    // The flag is written right after showDropDown under the literal key
                    // "KEY_FEATURE_DIALOG_SHOWED". Code that reads it must use the same string.
                    // This lambda returns true, unlike the insert keys that return false.
                    callbacks.getSession().putBoolean("KEY_FEATURE_DIALOG_SHOWED", true);
                    return true;
                }));
        applyLabel(b);
    }

    /**
     * Both lambdas are expressions that receive the pressed view. NORMAL returns whatever
     * onEvaporatorBalanceKey reports, and SHIFT returns the result of showBracketMenu.
     */
    private void bindEvaporatorBalance(View v) {
        ButtonView b = v.findViewById(R.id.predictor_grader_evaporator_balance);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) ->
                transform(host).onEvaporatorBalanceKey(anchor)));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) ->
                transform(host).showBracketMenu(anchor)));
        applyLabel(b);
    }

    /**
     * Plus key with a single NORMAL insertion that returns false.
     */
    private void bindPublisherDemo(View v) {
        ButtonView b = v.findViewById(R.id.watcher_enforcer_publisher_demo);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    transform(host).insertPlus();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * Digit key for five, with no SHIFT descriptor.
     */
    private void bindLayoutButton(View v) {
        ButtonView b = v.findViewById(R.id.link_mask_layer_layout_mitigator);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    transform(host).insertFive();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * Digit key for four, with no SHIFT descriptor.
     */
    private void bindInspectorButton(View v) {
        ButtonView b = v.findViewById(R.id.unit_coordinate_implementer_inspector);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).insertFour();
            return false;
        }));
        applyLabel(b);
    }

    /**
     * NORMAL inserts a fraction. SHIFT calls onComparatorShiftKey through the listener. Both
     * return false.
     */
    private void bindComparatorButtons(View v) {
        ButtonView b = v.findViewById(R.id.speed_strategy_blocker_setter_comparator);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).insertFraction();
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).onComparatorShiftKey();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * Uses the host directly, without transform. The order is fixed: UiUtils.disableBriefly runs
     * on the pressed view first, then openScreen starts LayerInnovatorActivity with null as its
     * second argument. The lambda returns false.
     */
    private void bindDecipherButton(View v) {
        ButtonView b = v.findViewById(R.id.blocker_administer_registry_decipher);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            UiUtils.disableBriefly(anchor);
            host.getStatus().openScreen(LayerInnovatorActivity.class, null);
            return false;
        }));
        applyLabel(b);
    }

    /**
     * NORMAL passes the pressed view to cycleTripleMode through the listener. SHIFT calls
     * onCuratorShiftKey on the raw KeyboardHost, so only NORMAL depends on the cast.
     */
    private void bindCuratorButtons(View v) {
        ButtonView b = v.findViewById(R.id.supporter_node_calendar_curator);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).cycleTripleMode(anchor);
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    host.onCuratorShiftKey();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * Both actions open a menu anchored on the pressed view, and each lambda returns the boolean
     * from showListMenu or showPowerMenu.
     */
    private void bindOverlayerButtons(View v) {
        ButtonView b = v.findViewById(R.id.descriptor_utility_finalizer_overlayer);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) ->
                transform(host).showListMenu(anchor)));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) ->
                transform(host).showPowerMenu(anchor)));
        applyLabel(b);
    }

    /**
     * NORMAL gives the pressed view to onPostprocessorKey. SHIFT calls onPostprocessorShiftKey
     * with no view. Both return false no matter what the listener does.
     */
    private void bindPostprocessorButtons(View v) {
        ButtonView b = v.findViewById(R.id.relayer_calculator_postprocessor);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).onPostprocessorKey(anchor);
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).onPostprocessorShiftKey();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * Multiply key. SHIFT calls onDestructorShiftKey. Both actions return false.
     */
    private void bindDestructorButtons(View v) {
        ButtonView b = v.findViewById(R.id.persister_remodeler_destructor);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).insertMultiply();
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).onDestructorShiftKey();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * NORMAL cycles through cycleQuadFunction with the pressed view and returns false. SHIFT
     * returns the result of onClipboardProxyShiftKey.
     */
    private void bindClipboardProxy(View v) {
        ButtonView b = v.findViewById(R.id.plugin_clipboard_proxy_observer);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).cycleQuadFunction(anchor);
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) ->
                transform(host).onClipboardProxyShiftKey(anchor)));
        applyLabel(b);
    }

    /**
     * NORMAL passes the pressed view to toggleMode. SHIFT calls onAllocatorShiftKey. Both return
     * false.
     */
    private void bindAllocatorButtons(View v) {
        ButtonView b = v.findViewById(R.id.arbitrator_block_server_allocator);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).toggleMode(anchor);
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).onAllocatorShiftKey();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * Has only a NORMAL action, whose result comes from onStandardizerKey. The label goes through
     * applyLabelWithFlag(b, true) instead of applyLabel, as it also does for the four buttons in
     * bindThrottlerButtons.
     */
    private void bindStandardizer(View v) {
        ButtonView b = v.findViewById(R.id.shortcut_engineer_fluctuator_standardizer);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) ->
                transform(host).onStandardizerKey()));
        applyLabelWithFlag(b, true);
    }

    // Binds the throttler together with the filterer, statekeeper and dialer buttons.
    private void bindThrottlerButtons(View v) {
        // b is reused for four lookups, and each is null-checked on its own instead of returning
        // early. A layout that lacks one of these buttons still binds the others.
        ButtonView b = v.findViewById(R.id.modifier_pool_simulation_throttler);
        if (b != null) {
            // The previous-history action returns false, while the next-history action below
            // returns true. The two history keys give ButtonView different results.
            b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                    (host, anchor) -> {
                        transform(host).showPreviousHistory();
                        return false;
                    }));
            applyLabelWithFlag(b, true);
        }
        // This id and the next two have no case in onViewChanged, so this method is the only place
        // they get descriptors.
        b = v.findViewById(R.id.checker_filterer_postprocessor);
        if (b != null) {
            b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
                transform(host).showNextHistory();
                return true;
            }));
            applyLabelWithFlag(b, true);
        }
        b = v.findViewById(R.id.directory_strengthener_statekeeper);
        if (b != null) {
            // Cursor-left returns true. Its SHIFT descriptor returns whatever
            // onStatekeeperShiftKey reports.
            b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
                transform(host).moveCursorLeft();
                return true;
            }));
            b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) ->
                    transform(host).onStatekeeperShiftKey()));
            applyLabelWithFlag(b, true);
        }
        b = v.findViewById(R.id.changer_factorizer_progress_dialer);
        if (b != null) {
            // Mirrors the cursor-left key: moveCursorRight returns true, and SHIFT returns the
            // result of onDialerShiftKey.
            b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
                transform(host).moveCursorRight();
                return true;
            }));
            b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) ->
                    transform(host).onDialerShiftKey()));
            applyLabelWithFlag(b, true);
        }
    }

    /**
     * NORMAL calls onHelperKey with no view. SHIFT passes the pressed view to onHelperShiftKey.
     * Both return false.
     */
    private void bindHelperButtons(View v) {
        ButtonView b = v.findViewById(R.id.tracker_influencer_taper_helper);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    transform(host).onHelperKey();
                    return false;
                }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).onHelperShiftKey(anchor);
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * NORMAL inserts the division sign and SHIFT inserts percent. Both return false.
     */
    private void bindResolverButtons(View v) {
        ButtonView b = v.findViewById(R.id.brander_resolver_unlinker_theorizer);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    transform(host).insertDivide();
                    return false;
                }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).insertPercent();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * NORMAL hands the pressed view to cycleTripleFunction. SHIFT calls onModelShiftKey. Both
     * return false.
     */
    private void bindModelButtons(View v) {
        ButtonView b = v.findViewById(R.id.rebaser_mutex_queue_trimmer_model);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).cycleTripleFunction(anchor);
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).onModelShiftKey();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * NORMAL calls onShuffleKey and returns false. SHIFT returns the result of showActionMenu,
     * anchored on the pressed view.
     */
    private void bindShuffleButtons(View v) {
        ButtonView b = v.findViewById(R.id.shape_kernel_shortcut_shuffler);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    transform(host).onShuffleKey();
                    return false;
                }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) ->
                transform(host).showActionMenu(anchor)));
        applyLabel(b);
    }

    /**
     * Subtract key. SHIFT passes the pressed view to onSimulationShiftKey. Both actions return
     * false.
     */
    private void bindSimulationButtons(View v) {
        ButtonView b = v.findViewById(R.id.keyboard_codecs_tuner_simulation);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).insertSubtract();
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) -> {
            transform(host).onSimulationShiftKey(anchor);
            return false;
        }));
        applyLabel(b);
    }

    /**
     * Has only a NORMAL action, and its result is the boolean returned by onChallengeKey for the
     * pressed view.
     */
    private void bindChallengeButton(View v) {
        ButtonView b = v.findViewById(R.id.repressor_reason_challenge_passer);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) ->
                transform(host).onChallengeKey(anchor)));
        applyLabel(b);
    }

    /**
     * Has only a NORMAL action: clearAll, then a fixed true.
     */
    private void bindBrokerage(View v) {
        ButtonView b = v.findViewById(R.id.relation_registrar_binary_brokerage);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).clearAll();
            return true;
        }));
        applyLabel(b);
    }

    /**
     * NORMAL cycles through cycleQuadMode with the pressed view. SHIFT returns the result of
     * onFinderShiftKey.
     */
    private void bindFinderButtons(View v) {
        ButtonView b = v.findViewById(R.id.inverter_asset_library_finder_page);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).cycleQuadMode(anchor);
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) ->
                transform(host).onFinderShiftKey(anchor)));
        applyLabel(b);
    }

    /**
     * NORMAL calls cycleTripleAction with the pressed view and returns false. SHIFT returns
     * whatever onAllocationShiftKey reports.
     */
    private void bindAllocationButtons(View v) {
        ButtonView b = v.findViewById(R.id.mapper_project_campaign_allocation);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).cycleTripleAction(anchor);
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) ->
                transform(host).onAllocationShiftKey(anchor)));
        applyLabel(b);
    }

    /**
     * NORMAL inserts a power and SHIFT inserts a root. Both return false.
     */
    private void bindAnswerButtons(View v) {
        ButtonView b = v.findViewById(R.id.inspector_fuser_elaborator_answer);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    transform(host).insertPower();
                    return false;
                }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).insertRoot();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * Digit key for seven. SHIFT calls onReinforcerShiftKey. Both return false.
     */
    private void bindReinforcerButtons(View v) {
        ButtonView b = v.findViewById(R.id.challenger_transmission_reinforcer);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    transform(host).insertSeven();
                    return false;
                }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).onReinforcerShiftKey();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * NORMAL inserts a square. SHIFT calls onStreamerShiftKey. Both return false.
     */
    private void bindStreamerButtons(View v) {
        ButtonView b = v.findViewById(R.id.populator_scroller_indicator_streamer);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    transform(host).insertSquare();
                    return false;
                }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).onStreamerShiftKey();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * Digit key for eight. SHIFT calls onEndorserShiftKey. Both return false.
     */
    private void bindEndorserButtons(View v) {
        ButtonView b = v.findViewById(R.id.mutator_guider_protector_endorser);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    transform(host).insertEight();
                    return false;
                }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).onEndorserShiftKey();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * NORMAL inserts an opening parenthesis. SHIFT calls onAssignerShiftKey. Both return false.
     */
    private void bindAssignerButtons(View v) {
        ButtonView b = v.findViewById(R.id.embedder_importer_manipulator_assigner);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    transform(host).insertOpenParenthesis();
                    return false;
                }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT,
                (host, anchor) -> {
                    transform(host).onAssignerShiftKey();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * NORMAL inserts a closing parenthesis and returns false. SHIFT returns the result of
     * insertSymbolOneChecked for the pressed view.
     */
    private void bindDefinerButtons(View v) {
        ButtonView b = v.findViewById(R.id.encryptor_reinforcer_definer_definer);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    transform(host).insertCloseParenthesis();
                    return false;
                }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) ->
                transform(host).insertSymbolOneChecked(anchor)));
        applyLabel(b);
    }

    /**
     * Digit key for nine, with only a NORMAL descriptor that returns false.
     */
    private void bindSummarizerButton(View v) {
        ButtonView b = v.findViewById(R.id.speller_sorter_remarker_summarizer);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, anchor) -> {
                    transform(host).insertNine();
                    return false;
                }));
        applyLabel(b);
    }

    /**
     * Has only a NORMAL action that calls toggleShift on the listener and then returns a fixed
     * true.
     */
    private void bindVisualizerButton(View v) {
        ButtonView b = v.findViewById(R.id.volume_populator_receiver_visualizer);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).toggleShift();
            return true;
        }));
        applyLabel(b);
    }

    /**
     * NORMAL cycles through cycleQuadAction with the pressed view. SHIFT returns the result of
     * onGroupShiftKey.
     */
    private void bindGroupButtons(View v) {
        ButtonView b = v.findViewById(R.id.thread_aspect_api_component_group);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).cycleQuadAction(anchor);
            return false;
        }));
        b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (host, anchor) ->
                transform(host).onGroupShiftKey(anchor)));
        applyLabel(b);
    }

    /**
     * Digit key for six, with only a NORMAL insertion that returns false.
     */
    private void bindCollatorButton(View v) {
        ButtonView b = v.findViewById(R.id.group_design_address_importer_collator);
        if (b == null)
            return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, anchor) -> {
            transform(host).insertSix();
            return false;
        }));
        applyLabel(b);
    }

}
