/*
 * Supplies the labels for a second keypad layout that shares many view ids with
 * BasicKeySpecProvider but pairs them with different texts and captions, and it adds ids whose
 * labels come from sin, cos, tan and factorial string resources. labelAt switches on the id and
 * returns a newly built ButtonLabel, or null for an unlisted id. Expression labels are built from
 * the ButtonSource helpers with ExpressionBuilder, TokenFactory, ConstantFactory and literal
 * StringToken and NumberToken values. The constructor resolves the Context and AppPreferences that
 * the operator-symbol, fraction-caption and Drawable cases use, so it must finish before labelAt
 * is called.
 */
package dalvovo.keypad;

import android.content.Context;
import android.graphics.drawable.Drawable;

import ncalcfx.brigde.LogicRecordEditorFlattenerAssignment;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.expression8.PreferenceReader;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.constant.NumberToken;
import dalvovo.constant.TokenFactory;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.host.BaseKeyboardFragment;
import dalvovo.key.ButtonLabel;
import dalvovo.key.ButtonSource;
import androidx.appcompat.content.res.AppCompatResources;
import dalvovo.settings2.AppPreferences;

/**
 * Package-private, unlike the Basic and Math providers, so only code in dalvovo.keypad can create
 * it.
 */
class ExtendedKeySpecProvider implements ButtonSource
{
    private final AppPreferences settingsStore;
    private final Context context;
    public ExtendedKeySpecProvider(BaseKeyboardFragment activity) {
        // Uses the same fallback as the other providers: a detached fragment's getContext gives
        // null, so the app-wide context from LogicRecordEditorFlattenerAssignment is used.
        this.context = activity.getContext() != null ? activity.getContext() : LogicRecordEditorFlattenerAssignment.getAppContext();
        this.settingsStore = AppPreferences.create(context);
    }

    /**
     * Each call builds a new ButtonLabel and keeps nothing between calls.
     */
    @Override
    public ButtonLabel labelAt(int rId) {
        switch (rId){
            case R.id.arbitrator_block_server_allocator:
                // Trace for this key: the euler constant's list, then withLabel(defaultLabel()),
                // then a one-space StringToken, then NumberToken(10), then
                // withLabel(defaultLabel()) again, so the label has two halves separated by the
                // space; the caption is 'n_∫dx'.
                ExpressionList lnLog = ConstantFactory.euler().asList().combineWith(withLabel(defaultLabel()))
                        .append(new StringToken(" ")).append(new NumberToken(10)).combineWith(withLabel(defaultLabel()));
                return new ButtonLabel(lnLog, "n_\u222Bdx");

            case R.id.calculator_data_assembler_procedure:
                return new ButtonLabel(R.string.keyboard_digit_zero, "reset");

            case R.id.challenger_transmission_reinforcer:
                // Unlike BasicKeySpecProvider's 'num-solv' caption, seven's second label here is
                // an ExpressionList, the flagged conditional of the three helpers, so ButtonLabel
                // gets a string resource and an expression.
                return new ButtonLabel(R.string.keyboard_digit_seven,
                        ExpressionBuilder.buildConditionalFlagged(defaultLabel(), secondaryLabel(), alphaLabel(), false));

            case R.id.changer_factorizer_progress_dialer:
                return new ButtonLabel(R.drawable.support_number_exporter_interpreter_stager_regulator_signal).
                        setTextScale(1.5f);

            case R.id.checker_filterer_postprocessor:
                // The arrow resource comes from the same 'key_down' lookup as in the other
                // providers, with the down-arrow string as the fallback argument.
                return new ButtonLabel(PreferenceReader.getIntOr("key_down", R.string.keyboard_down_arrow)).setTextScale(1.5f);

            case R.id.persister_function_prioritizer:
                // Here the enter key is captioned '=', while BasicKeySpecProvider passes an empty
                // caption for the same id.
                return new ButtonLabel("enter", "=");

            case R.id.relation_registrar_binary_brokerage:
                return new ButtonLabel("clear");

            case R.id.repressor_path_denoter_ticker_automator:
                // In this layout the negation key's caption is 'answer'; the other two providers
                // use 'ans'.
                return new ButtonLabel(R.string.keyboard_operator_negative, "answer");

            case R.id.repressor_reason_challenge_passer:
                return new ButtonLabel("table", "");

            case R.id.embedder_importer_manipulator_assigner:
                return new ButtonLabel(R.string.keyboard_open_parentheses, "constants");

            case R.id.encryptor_reinforcer_definer_definer:
                return new ButtonLabel(R.string.keyboard_close_parentheses, "op");

            case R.id.unit_coordinate_implementer_inspector:
                return new ButtonLabel(R.string.keyboard_digit_four, "");

            case R.id.group_design_address_importer_collator:
                return new ButtonLabel(R.string.keyboard_digit_six, "");

            case R.id.mapper_project_campaign_allocation:
                return new ButtonLabel(R.string.keyboard_constant_pi_e_i, "complex");

            case R.id.speed_strategy_blocker_setter_comparator:
                ExpressionList intx = ExpressionBuilder.buildIntegral(defaultLabel(), secondaryLabel());
                // The fraction caption is read from string resources through the stored context on
                // each call, so this case needs the constructor's non-null context.
                String frac = context.getString(R.string.keyboard_operator_one_fraction);
                return new ButtonLabel(intx, frac);

            case R.id.speller_sorter_remarker_summarizer:
                return new ButtonLabel(R.string.keyboard_digit_nine, "");

            case R.id.pipeline_returner_project_mutator:
                return new ButtonLabel(R.string.keyboard_digit_one, "");

            case R.id.decorator_scaler_codecs_repository:
                return new ButtonLabel(R.string.keyboard_digit_two, "");

            case R.id.clipboard_batch_timer_array_renamer:
                return new ButtonLabel(R.string.keyboard_digit_three, "");

            case R.id.descriptor_utility_finalizer_overlayer:
                return new ButtonLabel("math", "matrix");

            case R.id.relayer_calculator_postprocessor:
                return new ButtonLabel("mode", "quit");

            case R.id.keyboard_codecs_tuner_simulation:
                return new ButtonLabel(R.string.keyboard_operator_minus, "algebra");

            case R.id.link_mask_layer_layout_mitigator:
                return new ButtonLabel(R.string.keyboard_digit_five, "");

            case R.id.mutator_guider_protector_endorser:
                return new ButtonLabel(R.string.keyboard_digit_eight, "convert");

            case R.id.persister_remodeler_destructor:
                // As in the other layouts, the operator glyphs come from settingsStore at call
                // time; multiplication is captioned 'set op' and division takes the percent string
                // resource.
                return new ButtonLabel(settingsStore.getMultiplicationSymbol(), "set op");

            case R.id.brander_resolver_unlinker_theorizer:
                return new ButtonLabel(settingsStore.getDivisionSymbol(), R.string.keyboard_operator_percent);

            case R.id.directory_strengthener_statekeeper:
                return new ButtonLabel(R.drawable.database_deinitializer_benchmark_streamer_system_conveyor).
                        setTextScale(1.5f);

            case R.id.offset_admin_looper_branch_hash:
                return new ButtonLabel(R.string.keyboard_variable_xyztabcd, "clear-var");

            case R.id.predictor_grader_evaporator_balance:
                return new ButtonLabel("data", "stat-reg");

            case R.id.reflector_dispatcher_tracker_binary:
                return new ButtonLabel(".", "\\huge \\bold ,");

            case R.id.modifier_pool_simulation_throttler:
                return new ButtonLabel(PreferenceReader.getIntOr("key_up", R.string.keyboard_up_arrow)).setTextScale(1.5f);

            case R.id.watcher_enforcer_publisher_demo:
                // The plus key is the only case here that passes three arguments to ButtonLabel:
                // the resource followed by two empty strings.
                return new ButtonLabel(R.string.keyboard_operator_plus, "","");

            case R.id.inspector_fuser_elaborator_answer:
                ExpressionList abc = defaultLabel().combineWith(withLabel(secondaryLabel()));
                ExpressionList abcd = ExpressionBuilder.buildPairTerm(defaultLabel(), secondaryLabel());
                return new ButtonLabel(abc, abcd);

            case R.id.inverter_asset_library_finder_page:
                return new ButtonLabel(R.string.keyboard_function_tan_atan, "sys-solv");

            case R.id.shape_kernel_shortcut_shuffler:
                return new ButtonLabel(R.string.keyboard_action_ti36_store, "recall");

            case R.id.shortcut_engineer_fluctuator_standardizer:
                Drawable flash = AppCompatResources.getDrawable(context, R.drawable.automation_placeholder_cloner_strategy_octaver_client);
                return new ButtonLabel(flash).setTextScale(1.5f);

            case R.id.tracker_influencer_taper_helper:
                // This id carries plain text here, 'EE' captioned 'vector', while the Basic and
                // Math providers build a power-of-ten ExpressionList for it.
                return new ButtonLabel("EE", "vector");
                
            case R.id.rebaser_mutex_queue_trimmer_model:
                return new ButtonLabel(R.string.keyboard_factorial_npr_ncr, "randint");
                
            case R.id.thread_aspect_api_component_group:
                return new ButtonLabel(R.string.keyboard_function_sin_asin, "num-solv");
                
            case R.id.supporter_node_calendar_curator:
                // A text-only label with caption 'n_d/dx'; the expression form that joins the
                // euler constant and 10 is on arbitrator_block_server_allocator above.
                return new ButtonLabel("ln log", "n_d/dx");

            case R.id.volume_populator_receiver_visualizer:
                return new ButtonLabel("2nd", "");
                
            case R.id.plugin_clipboard_proxy_observer:
                return new ButtonLabel(R.string.keyboard_function_cos_acos, "poly-solv");
                
            case R.id.populator_scroller_indicator_streamer:
                // Unlike BasicKeySpecProvider, the digit 2 is wrapped by buildSubscripted with a
                // null first argument instead of withLabel, and the second label is itself an
                // expression, buildAlgebraicGroup over defaultLabel().
                ExpressionList x2 = defaultLabel().combineWith(
                        ExpressionBuilder.buildSubscripted(null, new ExpressionList(
                                new Token[]{TokenFactory.digit2()})) );

                ExpressionList p = ExpressionBuilder.buildAlgebraicGroup(defaultLabel());
                return new ButtonLabel(x2, p);


            case R.id.bitmap_shielder_arbitrator_splitter:
                // The primary text has a third glyph after the left and right arrows, and 'f◄►d',
                // which the Basic layout puts on another id, becomes this key's caption.
                return new ButtonLabel("\u25c4\u25ba\u2248", "f\u25c4\u25bad");

            default:
                // Ids that appear only in other layouts, such as base_parameter_composite_locale
                // from MathKeySpecProvider, fall through to here and give null.
                return null;
        }
    }
}
