/*
 * Binds each key view of a base-N calculator keyboard to the action it runs in normal mode and,
 * for some keys, in shift mode, then labels it. onViewChanged finds the button by id inside the
 * given container and translates that id through mapViewId, so several alias ids can share one
 * case. Each case builds a list of ButtonDescriptor entries. Their lambdas call transform to cast
 * the host to BaseNActions before running the action. Each bind helper finishes with applyLabel,
 * which looks up the label by the mapped id and registers the button with the host, while ids with
 * no case go to the superclass unchanged.
 */
package dalvovo.keyboard;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.function.BiFunction;

import ncalcfx.brigde.LogicRecordEditorFlattenerAssignment;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.key.ButtonLabel;
import dalvovo.keymap.KeyModeBinder;
import dalvovo.basen.BaseNActions;
import dalvovo.host.KeyboardHost;
import dalvovo.host.BaseKeyboardFragment;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.numeric.NumberEvaluator;

/**
 * Attributes calculator buttons to their base-N operations.
 */
public class ButtonCommandBinder extends KeyModeBinder {

    /**
     * The context is needed only to build the label provider. When the fragment returns no
     * context, the application context from LogicRecordEditorFlattenerAssignment is used so that
     * the KeySpecProvider can still be created.
     */
    public ButtonCommandBinder(BaseKeyboardFragment frag) {
        super(frag);
        Context context = frag.getContext();
        if (context == null) {
            context = LogicRecordEditorFlattenerAssignment.getAppContext();
        }
        // labelProvider is inherited, and applyLabel and applyLabelWithFlag read it. It has to be
        // set here, before any binding runs, because every bind helper ends in applyLabel.
        labelProvider = new KeySpecProvider(context, frag.getSettings());
    }

    /**
     * The empty body means refresh requests from the base class change nothing on this keyboard.
     * Labels and commands change only through onViewChanged and the applyLabel methods.
     */
    @Override
    public void refreshButton(ButtonView view, int buttonId) {
        // No custom functionality on its own.
    }

    /**
     * currentText is the container that holds the keys, not the key itself. The button is found
     * inside it, and its commands are replaced by the set that belongs to its mapped id.
     */
    @Override
    public void onViewChanged(View currentText, int buttonId) {
        View btn = currentText.findViewById(buttonId);
        // If the container has no view with this id, nothing is bound, not even the container-wide
        // status and volume cases further down.
        if (btn == null ) {
            return;
        }
        // The switch tests the mapped id. For example, analysis_data_closer_theorizer maps to
        // calendar_typography_broker_font, so it gets letter B in normal mode and root in shift
        // mode. The default branch still hands the original, unmapped buttonId to the superclass.
        switch (mapViewId(buttonId)) {
            case R.id.brander_resolver_unlinker_theorizer:
                // Normal mode divides and shift mode inserts LCM. The (a, v) pair is the
                // BaseNActions host and the pressed view, and these lambdas ignore the view.
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressDivide(), (a, v) -> a.insertLcm());
                break;
            case R.id.style_uninstaller_digitizer_exporter:
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressLetterA(), (a, v) -> a.insertCube());
                break;
            case R.id.calendar_typography_broker_font:
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressLetterB(), (a, v) -> a.insertRoot());
                break;
            case R.id.feature_clusterer_defender_permission:
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressLetterC(), (a, v) -> a.insertAbs());
                break;
            case R.id.platform_namespace_signaler_versioner:
                // This key has only a normal command, so its list holds a single NORMAL descriptor
                // and shift mode has no entry.
                bindNormalCommand(btn, (a, v) -> a.pressLetterD());
                break;
            case R.id.unit_coordinate_implementer_inspector:
                // Digits 4 down to 1 share a pattern: the shift command sets the word size to 64,
                // 32, 16 or 8 bits, so shift plus 3 selects 32-bit.
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressDigit4(), (a,v)->a.setBitSize(NumberEvaluator.BitWidth.BIT_64));
                break;
            case R.id.clipboard_batch_timer_array_renamer:
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressDigit3(), (a, v) -> a.setBitSize(NumberEvaluator.BitWidth.BIT_32));
                break;
            case R.id.decorator_scaler_codecs_repository:
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressDigit2(), (a, v) -> a.setBitSize(NumberEvaluator.BitWidth.BIT_16));
                break;
            case R.id.pipeline_returner_project_mutator:
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressDigit1(), (a, v) -> a.setBitSize(NumberEvaluator.BitWidth.BIT_8));
                break;
            case R.id.admitter_coder_synchronizer_admin:
                bindNormalCommand(btn, (a,v)->a.pressAnswer());
                break;
            case R.id.link_mask_layer_layout_mitigator:
                bindNormalCommand(btn, (a,v)->a.pressDigit5());
                break;
            case R.id.inspector_fuser_elaborator_answer:
                bindNormalAndShiftCommands(btn, (a, v) -> a.insertPower(), (a, v) -> a.insertSquare());
                break;
            case R.id.calculator_data_assembler_procedure:
                bindNormalCommand(btn, (a, v) -> a.pressDigit0());
                break;
            case R.id.measurer_comment_unbinder_search:
                bindNormalAndShiftCommands(btn, (a, v) -> a.insertSquareRoot(), (a, v) -> a.insertCubeRoot());
                break;
            case R.id.keyboard_codecs_tuner_simulation:
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressSubtract(), (a, v) -> a.insertFloor());
                break;
            case R.id.persister_remodeler_destructor:
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressMultiply(), (a, v) -> a.insertGcd());
                break;
            case R.id.reflector_dispatcher_tracker_binary:
                bindNormalCommand(btn, (a, v) -> a.pressSeparator());
                break;
            case R.id.watcher_enforcer_publisher_demo:
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressAdd(), (a, v) -> a.onWatcherAlpha());
                break;
            case R.id.speller_sorter_remarker_summarizer:
                bindNormalCommand(btn, (a, v) -> a.pressDigit9());
                break;
            case R.id.persister_function_prioritizer:
                bindNormalCommand(btn, (a, v) -> a.pressEquals());
                break;
            case R.id.joiner_capturer_recognizer_compactor:
                // Octal, hex, decimal and binary mode switches are normal-only keys, each bound
                // with bindNormalCommand.
                bindNormalCommand(btn, (a, v) -> a.switchToOctal());
                break;
            case R.id.capability_statekeeper_link_escaper:
                bindNormalCommand(btn, (a, v) -> a.pressFunctionL());
                break;
            case R.id.backup_dictator_proctor_compactor:
                bindNormalCommand(btn, (a, v) -> a.pressLetterF());
                break;
            case R.id.group_design_address_importer_collator:
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressDigit6(), (a, v) -> a.pressFunctionD());
                break;
            case R.id.alleviator_stack_map_variable_reconciler:
                bindNormalCommand(btn, (a, v)->a.switchToHex());
                break;
            case R.id.relation_registrar_binary_brokerage:
                bindNormalCommand(btn, (a, v)->a.pressAllClear());
                break;
            case R.id.shortcut_engineer_fluctuator_standardizer:
                bindNormalCommand(btn, (a, v)->a.pressDelete());
                break;
            case R.id.arbitrator_impactor_pivot_activity:
                bindNormalCommand(btn, (a, v)->a.switchToDecimal());
                break;
            case R.id.mitigator_prover_cipher_orientation:
                bindNormalCommand(btn, (a, v) -> a.insertRandomInteger());
                break;
            // The key is left blank and does nothing. Its commands, label and listeners are all
            // cleared by resetButton.
            case R.id.evaluator_codecs_hydrator_accumulator:
            case R.id.texturizer_duplicator_download:
                resetButton(btn);
                break;
            case R.id.path_reducer_versioner_link_uri:
                // The pair, simple, toggle and stack keys use their own public helpers rather than
                // a lambda pair. Those helpers call the host actions directly after transform.
                bindPairCommand(btn);
                break;
            case R.id.inputter_partition_orientation:
                bindNormalAndShiftCommands(btn, (a, v) -> a.pressFunctionK(), (a, v) -> a.pressFunctionJ());
                break;
            case R.id.summary_returner_value_codec_admitter:
                bindNormalCommand(btn, (a, v) -> a.pressLetterE());
                break;
            case R.id.document_expander_permuter_cell:
                bindNormalCommand(btn, (a,v)->a.showGroupH());
                break;
            case R.id.error_composer_job_generator_reader:
                bindNormalCommand(btn, (a,v)->a.showGroupG());
                break;
            case R.id.mutator_guider_protector_endorser:
                bindNormalCommand(btn, (a,v)->a.pressDigit8());
                break;
            case R.id.encryptor_reinforcer_definer_definer:
                bindNormalAndShiftCommands(btn, (a,v)->a.pressCloseParenthesis(), (a,v)->a.insertComma());
                break;
            case R.id.state_splitter_gradient_detector:
                bindNormalCommand(btn, (a,v)->a.switchToBinary());
                break;
            case R.id.challenger_transmission_reinforcer:
                bindNormalCommand(btn, (a,v)->a.pressDigit7());
                break;
            case R.id.embedder_importer_manipulator_assigner:
                bindNormalCommand(btn, (a, v) ->a.pressOpenParenthesis());
                break;
            // pressNegative's own result isn't used. The block returns false so that the lambda
            // fits the Boolean result the command type requires. mapViewId also sends
            // texturizer_duplicator_download to this case.
            case R.id.chooser_panel_survey_agent_visualizer:
                bindNormalCommand(btn, (a,v)->{a.pressNegative(); return false;});
                break;
            // Any of these four ids triggers the same container-wide call. When several of them
            // change, the call runs once for each.
            case R.id.changer_factorizer_progress_dialer:
            case R.id.checker_filterer_postprocessor:
            case R.id.directory_strengthener_statekeeper:
            case R.id.modifier_pool_simulation_throttler:
                // These keys are bound on the whole container
                bindStatusKeys(currentText);
                break;
            case R.id.volume_populator_receiver_visualizer:
                // As with the status keys, the whole container is passed, not the single button.
                bindVolumeKeys(currentText);
                break;
            case R.id.car_plugin_driver_data_row_multiplier:
                bindSimpleCommand(btn);
                break;
            case R.id.calibrator_surface_validator_usermanager:
                bindToggleCommand(btn);
                break;
            case R.id.stack_beautifier_status_governor:
                bindStackCommands(btn);
                break;
            default:
                // Ids without a case of their own, including ids the mapping passes through
                // unchanged, are left to the base binder.
                super.onViewChanged(currentText, buttonId);
                break;
        }
    }

    /**
     * The lookup happens once, and its result is not looked up again. For example,
     * hierarchy_job_title_version_ranger returns stack_beautifier_status_governor, and
     * onViewChanged then binds it with bindStackCommands. applyLabel uses the same mapping, so an
     * alias also shows the label of the key it stands for.
     */
    private int mapViewId(int buttonId) {
        // Two views can have the same functionality. Do not let
        // slight differences confuse matters.
        switch (buttonId) {
            // The entries that return their own id give the same result as the default branch.
            // They only list those ids by name.
            case R.id.admitter_coder_synchronizer_admin:
                return R.id.admitter_coder_synchronizer_admin;
            // This alias takes on another key's commands and label.
            case R.id.analysis_data_closer_theorizer:
                return R.id.calendar_typography_broker_font;
            case R.id.base_parameter_composite_locale:
                return R.id.path_reducer_versioner_link_uri;
            case R.id.binder_distributor_anchor_enforcer:
                return R.id.state_splitter_gradient_detector;
            case R.id.bitmap_shielder_arbitrator_splitter:
                return R.id.capability_statekeeper_link_escaper;
            case R.id.brander_resolver_unlinker_theorizer:
                return R.id.brander_resolver_unlinker_theorizer;
            case R.id.calculator_data_assembler_procedure:
                return R.id.calculator_data_assembler_procedure;
            case R.id.challenger_transmission_reinforcer:
                return R.id.challenger_transmission_reinforcer;
            case R.id.changer_factorizer_progress_dialer:
                return R.id.changer_factorizer_progress_dialer;
            case R.id.checker_filterer_postprocessor:
                return R.id.checker_filterer_postprocessor;
            case R.id.clipboard_batch_timer_array_renamer:
                return R.id.clipboard_batch_timer_array_renamer;
            case R.id.collapser_association_array_ticker:
                return R.id.calibrator_surface_validator_usermanager;
            case R.id.decorator_scaler_codecs_repository:
                return R.id.decorator_scaler_codecs_repository;
            case R.id.denoter_adapter_node_controller:
                return R.id.denoter_adapter_node_controller;
            case R.id.directory_strengthener_statekeeper:
                return R.id.directory_strengthener_statekeeper;
            case R.id.duplicator_topology_filterer_consolidator:
                return R.id.error_composer_job_generator_reader;
            case R.id.embedder_importer_manipulator_assigner:
                return R.id.embedder_importer_manipulator_assigner;
            case R.id.encryptor_reinforcer_definer_definer:
                return R.id.encryptor_reinforcer_definer_definer;
            case R.id.evaluator_codecs_hydrator_accumulator:
                return R.id.evaluator_codecs_hydrator_accumulator;
            case R.id.group_design_address_importer_collator:
                return R.id.group_design_address_importer_collator;
            case R.id.hierarchy_job_title_version_ranger:
                return R.id.stack_beautifier_status_governor;
            case R.id.inspector_fuser_elaborator_answer:
                return R.id.alleviator_stack_map_variable_reconciler;
            case R.id.inverter_asset_library_finder_page:
                return R.id.backup_dictator_proctor_compactor;
            case R.id.keyboard_codecs_tuner_simulation:
                return R.id.keyboard_codecs_tuner_simulation;
            case R.id.link_mask_layer_layout_mitigator:
                return R.id.link_mask_layer_layout_mitigator;
            case R.id.measurer_comment_unbinder_search:
                return R.id.measurer_comment_unbinder_search;
            case R.id.modifier_pool_simulation_throttler:
                return R.id.modifier_pool_simulation_throttler;
            case R.id.mutator_guider_protector_endorser:
                return R.id.mutator_guider_protector_endorser;
            case R.id.persister_function_prioritizer:
                return R.id.persister_function_prioritizer;
            case R.id.persister_remodeler_destructor:
                return R.id.persister_remodeler_destructor;
            case R.id.pipeline_returner_project_mutator:
                return R.id.pipeline_returner_project_mutator;
            // plotter_operator_bitmap_modifier becomes the key handled by bindSimpleCommand, so it
            // gets only the pressFunctionG command in normal mode.
            case R.id.plotter_operator_bitmap_modifier:
                return R.id.car_plugin_driver_data_row_multiplier;
            case R.id.plugin_clipboard_proxy_observer:
                return R.id.summary_returner_value_codec_admitter;
            case R.id.populator_scroller_indicator_streamer:
                return R.id.arbitrator_impactor_pivot_activity;
            case R.id.portal_comment_accumulator_activator:
                return R.id.feature_clusterer_defender_permission;
            case R.id.reflector_dispatcher_tracker_binary:
                return R.id.reflector_dispatcher_tracker_binary;
            case R.id.relation_registrar_binary_brokerage:
                return R.id.relation_registrar_binary_brokerage;
            case R.id.repressor_path_denoter_ticker_automator:
                return R.id.style_uninstaller_digitizer_exporter;
            case R.id.shortcut_engineer_fluctuator_standardizer:
                return R.id.shortcut_engineer_fluctuator_standardizer;
            case R.id.skimmer_strategy_model_label_request:
                return R.id.inputter_partition_orientation;
            case R.id.speed_strategy_blocker_setter_comparator:
                return R.id.inspector_fuser_elaborator_answer;
            case R.id.speller_sorter_remarker_summarizer:
                return R.id.speller_sorter_remarker_summarizer;
            case R.id.supporter_node_calendar_curator:
                return R.id.joiner_capturer_recognizer_compactor;
            // This alias sends texturizer_duplicator_download to the negative-sign key rather than
            // to the reset case that names it.
            case R.id.texturizer_duplicator_download:
                return R.id.chooser_panel_survey_agent_visualizer;
            case R.id.thread_aspect_api_component_group:
                return R.id.platform_namespace_signaler_versioner;
            case R.id.tracker_influencer_taper_helper:
                return R.id.mitigator_prover_cipher_orientation;
            case R.id.unit_coordinate_implementer_inspector:
                return R.id.unit_coordinate_implementer_inspector;
            case R.id.unit_graph_supplier_flavor_authentication:
                return R.id.document_expander_permuter_cell;
            case R.id.volume_populator_receiver_visualizer:
                return R.id.volume_populator_receiver_visualizer;
            case R.id.watcher_enforcer_publisher_demo:
                return R.id.watcher_enforcer_publisher_demo;
            default:
                // Any unlisted id passes through unchanged, so both the switch in onViewChanged
                // and labelAt see it as it is.
                return buttonId;
        }
    }

    /**
     * A null view is ignored. Otherwise the label comes from the mapped id and the button is
     * registered with the inherited host.
     */
    @Override
    public void applyLabel(ButtonView view) {
        if (view != null) {
            ButtonLabel label = labelProvider.labelAt(mapViewId(view.getId()));
            view.setLabel(label);
            host.registerButton(view);
        }
    }

    /**
     * There is no null guard here, unlike applyLabel, so callers must pass a non-null button. The
     * shift flag goes only to host.updateButton, and the label lookup is the same for either mode.
     */
    @Override
    public void applyLabelWithFlag(ButtonView btn, boolean shiftMode) {
        ButtonLabel label = labelProvider.labelAt(mapViewId(btn.getId()));
        btn.setLabel(label);
        host.updateButton(btn, shiftMode);
    }

    /**
     * This is a plain cast, so any host whose object does not implement BaseNActions throws
     * ClassCastException the first time a bound command runs.
     */
    @Override
    public BaseNActions transform(KeyboardHost host) {
        return ((BaseNActions) host);
    }

    /**
     * Passing null as the shift command makes the list hold a single NORMAL descriptor.
     */
    private void bindNormalCommand(View v, BiFunction<BaseNActions, View, Boolean> command) {
        bindNormalAndShiftCommands(v, command, null);
    }

    /**
     * A view that is not a ButtonView is skipped without error and gets no commands and no label.
     * Descriptors are added with NORMAL first, then SHIFT, and the label is applied last.
     */
    private void bindNormalAndShiftCommands(View v, BiFunction<BaseNActions, View, Boolean> command, BiFunction<BaseNActions, View, Boolean> shiftedCommand) {
        if (!(v instanceof ButtonView)) {
            return;
        }
        ArrayList<ButtonDescriptor> keys = new ArrayList<>();
        // transform is called when the command fires, not when it is bound. The host that is cast
        // is therefore the one passed at press time.
        keys.add(new ButtonDescriptor(ButtonMode.NORMAL, (h, view) -> command.apply(transform(h), view)));
        // When there is no shift command, the list stays at one entry, so shift mode has nothing
        // to run for this key.
        if (shiftedCommand != null) {
            keys.add(new ButtonDescriptor(ButtonMode.SHIFT, (h, view) -> shiftedCommand.apply(transform(h), view)));
        }
        ((ButtonView) v).setCommands(keys);
        applyLabel((ButtonView) v);
    }

    /**
     * Normal mode runs pressFunctionC and shift mode runs pressFunctionE. It builds the same
     * two-entry list as bindNormalAndShiftCommands.
     */
    public void bindStackCommands(View btn) {
        if (!(btn instanceof ButtonView)) {
            return;
        }
        ArrayList<ButtonDescriptor> keys = new ArrayList<>();
        keys.add(new ButtonDescriptor(ButtonMode.NORMAL, (h, view) -> transform(h).pressFunctionC()));
        keys.add(new ButtonDescriptor(ButtonMode.SHIFT, (h, view) -> transform(h).pressFunctionE()));
        ((ButtonView) btn).setCommands(keys);
        applyLabel((ButtonView) btn);
    }
    /**
     * This binds a single NORMAL command, pressFunctionG, so the key has no shift action.
     */
    public void bindSimpleCommand(View btn) {
        if (!(btn instanceof ButtonView)) {
            return;
        }
        ArrayList<ButtonDescriptor> keys = new ArrayList<>();
        keys.add(new ButtonDescriptor(ButtonMode.NORMAL, (h, view) -> transform(h).pressFunctionG()));
        ((ButtonView) btn).setCommands(keys);
        applyLabel((ButtonView) btn);
    }

    /**
     * Normal mode runs pressFunctionI and shift mode runs pressFunctionF, and the list keeps
     * NORMAL before SHIFT.
     */
    public void bindToggleCommand(View v) {
        if (!(v instanceof ButtonView)) {
            return;
        }
        ArrayList<ButtonDescriptor> keys = new ArrayList<>();
        keys.add(new ButtonDescriptor(ButtonMode.NORMAL, (h, view) -> transform(h).pressFunctionI()));
        keys.add(new ButtonDescriptor(ButtonMode.SHIFT, (h, view) -> transform(h).pressFunctionF()));
        ((ButtonView) v).setCommands(keys);
        applyLabel((ButtonView) v);
    }
    /**
     * Normal mode runs pressFunctionM and shift mode runs pressFunctionH. It is reached for
     * path_reducer_versioner_link_uri and its alias base_parameter_composite_locale.
     */
    public void bindPairCommand(View v) {
        if (!(v instanceof ButtonView)) {
            return;
        }
        ArrayList<ButtonDescriptor> keys = new ArrayList<>();
        keys.add(new ButtonDescriptor(ButtonMode.NORMAL, (h, view) -> transform(h).pressFunctionM()));
        keys.add(new ButtonDescriptor(ButtonMode.SHIFT, (h, view) -> transform(h).pressFunctionH()));
        ((ButtonView) v).setCommands(keys);
        applyLabel((ButtonView) v);
    }

    private void resetButton(View btn) {
        // Clears the button's commands, label and listeners.
        if (!(btn instanceof ButtonView)) {
            // A plain View also keeps its click, long-click and touch listeners, because this
            // early return skips the clearing below.
            return;
        }
        ((ButtonView) btn).clear2();
        ((ButtonView) btn).setLabel(new ButtonLabel("", "", ""));
        // Setting the listeners to null removes all three kinds of handler. The key no longer
        // reacts to click, long-click or touch, on top of the commands removed by clear2.
        btn.setOnClickListener(null);
        btn.setOnLongClickListener(null);
        btn.setOnTouchListener(null);
    }
}
