/*
 * Supplies the label for each key of the base-N keyboard from its view id. labelAt first looks for
 * a matching configured override in PackageChecker.entries; otherwise a switch builds a
 * ButtonLabel from string resources, literal text, drawables, or expressions assembled with
 * ExpressionBuilder, TermLists and TokenFactory. The operator symbols for division and
 * multiplication come from AppPreferences, and resource strings are resolved through the stored
 * Context.
 */
package dalvovo.keyboard;

import android.content.Context;

import scientific.calculator.es991.es115.es300.R;

import androidx.appcompat.content.res.AppCompatResources;
import dalvovo.constant.TokenFactory;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expr.TermLists;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.key.ButtonLabel;
import dalvovo.key.ButtonSource;
import dalvovo.mode.CalculatorMode;
import dalvovo.calculator.PackageChecker;
import dalvovo.settings2.AppPreferences;

class KeySpecProvider implements ButtonSource {
    /**
     * Only the division and multiplication symbols are read from these preferences.
     */
    private final AppPreferences source;
    private final Context context;

    public KeySpecProvider(Context context, AppPreferences preferences) {
        this.context = context;
        source = preferences;
    }

    /**
     * Resolves a string resource through the stored context; the Context must therefore outlive
     * any labelAt call.
     */
    private String getText(int resource) {
        return context.getString(resource);
    }

    @Override
    public ButtonLabel labelAt(int keyCode) {
        // a configured base-N override for this key takes precedence over the defaults below
        PackageChecker.ScreenEntry opt = PackageChecker.entries.stream()
            .filter((e) -> e.getScreen() == CalculatorMode.BASE_N && e.getMenuId().intValue() == keyCode)
            .findFirst().orElse(null);
        // With several matching entries, findFirst keeps the first in list order; an entry whose
        // handler is null is skipped, and the switch supplies the label.
        if(opt != null && opt.getHandler() != null) return opt.getHandler();
        switch (keyCode) {
            // The C digit key carries an expression built from defaultLabel as its secondary
            // label.
            case R.id.feature_clusterer_defender_permission:
                return new ButtonLabel(R.string.keyboard_digit_c,
                        ExpressionBuilder.buildParenthesized(null,
                                defaultLabel()), null);
            // Digit keys 1 to 4 carry the word sizes 8bit, 16bit, 32bit and 64bit as second
            // labels, each passing null as the third argument.
            case R.id.pipeline_returner_project_mutator:
                return new ButtonLabel("1", "8bit", null);
            case R.id.modifier_pool_simulation_throttler:
                return new ButtonLabel("ua");
            case R.id.decorator_scaler_codecs_repository:
                return new ButtonLabel("2", "16bit", null);
            case R.id.document_expander_permuter_cell:
                return new ButtonLabel("RoR");
            case R.id.calendar_typography_broker_font:
                // Digits B, A and the key below build their second labels as expressions from
                // defaultLabel, secondaryLabel and withLabel rather than as plain text.
                return new ButtonLabel(R.string.keyboard_digit_b,
                        ExpressionBuilder.buildPairTerm(defaultLabel(), secondaryLabel()));
            case R.id.style_uninstaller_digitizer_exporter:
                return new ButtonLabel(R.string.keyboard_digit_a,
                        TermLists.concatLists(defaultLabel(),
                                withLabel(new ExpressionList(new Token[]{TokenFactory.digit3()}))));
            case R.id.summary_returner_value_codec_admitter:
                return new ButtonLabel(R.string.keyboard_digit_e);
            case R.id.platform_namespace_signaler_versioner:
                return new ButtonLabel(R.string.keyboard_digit_d);
            // The four base keys take already-resolved strings from the context, while digit keys
            // pass resource ids for ButtonLabel to handle.
            case R.id.alleviator_stack_map_variable_reconciler:
                return new ButtonLabel(context.getString(R.string.keyboard_base_hex));
            case R.id.arbitrator_impactor_pivot_activity:
                return new ButtonLabel(context.getString(R.string.keyboard_base_decimal));
            case R.id.joiner_capturer_recognizer_compactor:
                return new ButtonLabel(context.getString(R.string.keyboard_base_oct));
            case R.id.state_splitter_gradient_detector:
                return new ButtonLabel(context.getString(R.string.keyboard_base_binary));
            case R.id.backup_dictator_proctor_compactor:
                return new ButtonLabel(R.string.keyboard_digit_f);
            case R.id.error_composer_job_generator_reader:
                return new ButtonLabel("RoL");
            case R.id.link_mask_layer_layout_mitigator:
                return new ButtonLabel(R.string.keyboard_digit_five);
            case R.id.changer_factorizer_progress_dialer:
                return new ButtonLabel("ra");
            case R.id.directory_strengthener_statekeeper:
                return new ButtonLabel("la");
            case R.id.brander_resolver_unlinker_theorizer:
                // Division pairs its preference symbol with "LCM", and multiplication with "GCD".
                return new ButtonLabel(source.getDivisionSymbol(), "LCM");
            case R.id.persister_remodeler_destructor:
                return new ButtonLabel(source.getMultiplicationSymbol(), "GCD");
            case R.id.measurer_comment_unbinder_search:
                return new ButtonLabel(
                        ExpressionBuilder.buildAlgebraicGroup(defaultLabel()),
                        ExpressionBuilder.buildPairTerm(
                                new ExpressionList(
                                        new Token[]{TokenFactory.digit3()}), defaultLabel()));
            case R.id.checker_filterer_postprocessor:
                return new ButtonLabel("da");
            case R.id.shortcut_engineer_fluctuator_standardizer:
                // The three drawable keys show an icon instead of text, each with a text scale of
                // 1.2.
                return new ButtonLabel(AppCompatResources.getDrawable(context,
                              R.drawable.automation_placeholder_cloner_strategy_octaver_client)).setTextScale(1.2f);
            case R.id.chooser_panel_survey_agent_visualizer:
                return new ButtonLabel(AppCompatResources.getDrawable(context,
                        R.drawable.plugin_publisher_subscriber_overlay_credential_entity)).setTextScale(1.2f);
            case R.id.condition_pipeline_limiter_rebaser:
                return new ButtonLabel(AppCompatResources.getDrawable(context,
                        R.drawable.accessor_supplement_announcer_machine_download_versioner)).setTextScale(1.2f);
            case R.id.mitigator_prover_cipher_orientation:
                return new ButtonLabel("RandInt");
            case R.id.reflector_dispatcher_tracker_binary:
                return new ButtonLabel(getText(R.string.keyboard_decimal_separator));
            case R.id.persister_function_prioritizer:
                return new ButtonLabel(R.string.keyboard_operator_equals);
            case R.id.relation_registrar_binary_brokerage:
                return new ButtonLabel(R.string.keyboard_action_clear);
            case R.id.keyboard_codecs_tuner_simulation:
                // Minus shows the floor function as its second label; plus, further down, shows
                // the ceiling function.
                return new ButtonLabel(
                        context.getString(R.string.keyboard_operator_minus),
                        R.string.keyboard_function_floor);
            // Both labels concatenate defaultLabel with a withLabel term, the first using
            // secondaryLabel and the second the digit 2.
            case R.id.inspector_fuser_elaborator_answer:
                return new ButtonLabel(
                        TermLists.concatLists(defaultLabel(), withLabel(secondaryLabel())),
                        TermLists.concatLists(defaultLabel(), withLabel(new ExpressionList(new Token[]{TokenFactory.digit2()}))));
            case R.id.clipboard_batch_timer_array_renamer:
                return new ButtonLabel("3", "32bit", null);
            // Each bitwise key pairs an operator with its negated form as second label: AND with
            // NAND, XOR with XNOR, OR with NOR.
            case R.id.stack_beautifier_status_governor:
                return new ButtonLabel(getText(R.string.keyboard_bit_operator_and),
                        getText(R.string.keyboard_bit_operator_nand),
                        null);
            case R.id.path_reducer_versioner_link_uri:
                return new ButtonLabel(getText(R.string.keyboard_bit_operator_xor),
                        getText(R.string.keyboard_bit_operator_xnor), null);
            case R.id.calibrator_surface_validator_usermanager:
                return new ButtonLabel(getText(R.string.keyboard_bit_operator_or),
                        getText(R.string.keyboard_bit_operator_nor), null);
            case R.id.capability_statekeeper_link_escaper:
                // Left shift has no second label, while right shift offers ">>>".
                return new ButtonLabel("<<",null, null);
            case R.id.inputter_partition_orientation:
                return new ButtonLabel(">>",">>>", null);
            case R.id.car_plugin_driver_data_row_multiplier:
                return new ButtonLabel(getText(R.string.keyboard_operator_bit_not));
            // Two key ids share one shift label.
            case R.id.board_timekeeper_threshold_bookmarker:
            case R.id.volume_populator_receiver_visualizer:
                return new ButtonLabel(R.string.keyboard_action_shift);
            case R.id.encryptor_reinforcer_definer_definer:
                // The closing parenthesis carries a comma, formatted with TeX-style size and
                // weight commands, as its second label.
                return new ButtonLabel(context.getString(R.string.keyboard_close_parentheses), "\\huge \\bold ,", null);
            case R.id.embedder_importer_manipulator_assigner:
                return new ButtonLabel(context.getString(R.string.keyboard_open_parentheses), null, null);
            case R.id.denoter_adapter_node_controller:
                return new ButtonLabel(R.string.keyboard_action_mode);
            case R.id.speller_sorter_remarker_summarizer:
                return new ButtonLabel(R.string.keyboard_digit_nine);
            case R.id.admitter_coder_synchronizer_admin:
                return new ButtonLabel(R.string.keyboard_var_ans);
            case R.id.challenger_transmission_reinforcer:
                return new ButtonLabel(R.string.keyboard_digit_seven);
            case R.id.unit_coordinate_implementer_inspector:
                return new ButtonLabel(R.string.keyboard_digit_four, "64bit", null);
            case R.id.group_design_address_importer_collator:
                return new ButtonLabel(R.string.keyboard_digit_six, "mod");
            case R.id.mutator_guider_protector_endorser:
                return new ButtonLabel(R.string.keyboard_digit_eight);
            case R.id.watcher_enforcer_publisher_demo:
                return new ButtonLabel("+", R.string.keyboard_function_ceiling);
            case R.id.calculator_data_assembler_procedure:
                return new ButtonLabel("0");
            // This key returns null, unlike unknown keys, which get a label of three empty
            // strings.
            case R.id.index_metric_cart_reallocator_category:
                return null;
            default:
                return new ButtonLabel("", "", "");
        }
    }
}
