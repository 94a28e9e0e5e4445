/*
 * Supplies the labels for a third keypad layout whose ids include keys labelled from sin, cos and
 * tan string resources and from ln and log expressions. labelAt maps each listed view id to a new
 * ButtonLabel and returns null for any other id. Each side of a label may be plain text, a string
 * or drawable resource, a Drawable or an ExpressionList built from the ButtonSource helpers
 * through ExpressionBuilder, OperatorFactory2, TokenFactory and ConstantFactory. Unlike the other
 * providers, several keys here put an expression in the second slot, for example ln with the euler
 * constant and log with 10. The constructor must supply the Context and AppPreferences before
 * labelAt runs.
 */
package dalvovo.keypad;

import android.content.Context;
import android.graphics.drawable.Drawable;

import ncalcfx.brigde.LogicRecordEditorFlattenerAssignment;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.expression8.PreferenceReader;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.constant.NumberToken;
import dalvovo.constant.TokenFactory;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.host.BaseKeyboardFragment;
import dalvovo.key.ButtonLabel;
import dalvovo.key.ButtonSource;
import androidx.appcompat.content.res.AppCompatResources;
import dalvovo.math.OperatorFactory2;
import dalvovo.settings2.AppPreferences;

/**
 * Public like BasicKeySpecProvider; its constructor resolves the context the same way as the other
 * two providers.
 */
public class MathKeySpecProvider implements ButtonSource
{
    private final AppPreferences settingsStore;
    private final Context context;
    public MathKeySpecProvider(BaseKeyboardFragment activity) {
        // A detached fragment returns null from getContext, so the app-wide context is used and
        // AppPreferences.create never receives null from this line.
        this.context = activity.getContext() != null ? activity.getContext() : LogicRecordEditorFlattenerAssignment.getAppContext();
        this.settingsStore = AppPreferences.create(context);
    }

    @Override
    public ButtonLabel labelAt(int rId) {
        switch (rId){
            case R.id.base_parameter_composite_locale:
                // Trace: defaultLabel() is followed by withLabel applied to a two-token list of
                // OperatorFactory2.negative() and TokenFactory.digit1(), so the label is
                // defaultLabel's tokens then a wrapped negative one, captioned 'math'.
                ExpressionList powerLabel = defaultLabel().combineWith(withLabel(new ExpressionList(
                        new Token[]{OperatorFactory2.negative(), TokenFactory.digit1()})));
                return new ButtonLabel(powerLabel, "math");

            case R.id.bitmap_shielder_arbitrator_splitter:
                return new ButtonLabel("\u25C4\u25BA", "");

            case R.id.calculator_data_assembler_procedure:
                return new ButtonLabel(R.string.keyboard_digit_zero, "reset");

            case R.id.challenger_transmission_reinforcer:
                // Digits here get different captions from the other layouts, for example seven
                // 'matrix', four 'num-solv', one 'n_∫dx' and two 'n_d/dx'.
                return new ButtonLabel(R.string.keyboard_digit_seven, "matrix");

            case R.id.changer_factorizer_progress_dialer:
                return new ButtonLabel(R.drawable.support_number_exporter_interpreter_stager_regulator_signal
                        ).setTextScale(1.5f);

            case R.id.checker_filterer_postprocessor:
                return new ButtonLabel(PreferenceReader.getIntOr("key_down", R.string.keyboard_down_arrow)).setTextScale(1.5f);

            case R.id.persister_function_prioritizer:
                // The enter key is captioned 'op' here, with an empty caption in
                // BasicKeySpecProvider and '=' in ExtendedKeySpecProvider.
                return new ButtonLabel("enter", "op");

            case R.id.relation_registrar_binary_brokerage:
                return new ButtonLabel("clear");

            case R.id.repressor_path_denoter_ticker_automator:
                return new ButtonLabel(R.string.keyboard_operator_negative, "ans");

            case R.id.repressor_reason_challenge_passer:
                return new ButtonLabel("table", "f\u25C4\u25BAd");

            case R.id.unit_coordinate_implementer_inspector:
                return new ButtonLabel(R.string.keyboard_digit_four, "num-solv");

            case R.id.group_design_address_importer_collator:
                return new ButtonLabel(R.string.keyboard_digit_six, "sys-solv");

            case R.id.speller_sorter_remarker_summarizer:
                return new ButtonLabel(R.string.keyboard_digit_nine, "table");

            case R.id.pipeline_returner_project_mutator:
                return new ButtonLabel(R.string.keyboard_digit_one, "n_\u222Bdx");

            case R.id.decorator_scaler_codecs_repository:
                return new ButtonLabel(R.string.keyboard_digit_two, "n_d/dx");

            case R.id.clipboard_batch_timer_array_renamer:
                return new ButtonLabel(R.string.keyboard_digit_three, "algebra");

            case R.id.relayer_calculator_postprocessor:
                return new ButtonLabel("mode", "quit");

            case R.id.keyboard_codecs_tuner_simulation:
                return new ButtonLabel(R.string.keyboard_operator_minus, "complex");

            case R.id.supporter_node_calendar_curator:
                // The ButtonLabel(String, ExpressionList) form puts the text 'ln' first and the
                // expression second: the euler constant's list followed by
                // withLabel(defaultLabel()).
                ExpressionList ln = ConstantFactory.euler().asList().combineWith(withLabel(defaultLabel()));
                return new ButtonLabel("ln", ln);

            case R.id.thread_aspect_api_component_group:
                // The sin, cos and tan keys pass two string resources, one per label slot, rather
                // than a resource and a text caption.
                return new ButtonLabel(R.string.keyboard_function_sin, R.string.keyboard_function_arcsin);

            case R.id.plugin_clipboard_proxy_observer:
                return new ButtonLabel(R.string.keyboard_function_cos, R.string.keyboard_function_arccos);

            case R.id.inverter_asset_library_finder_page:
                return new ButtonLabel(R.string.keyboard_function_tan, R.string.keyboard_function_arctan);

            case R.id.path_subdivider_relayer_encoder:
                return new ButtonLabel(R.string.keyboard_constant_pi, "hyp");

            case R.id.tracker_influencer_taper_helper:
                // tenTo differs from BasicKeySpecProvider by wrapping defaultLabel() with
                // buildSubscripted(null, …) instead of withLabel. intDx chains integral, rule
                // operator and flagged conditional, the same chain Basic builds for
                // thread_extension_descriptor_adaptor.
                ExpressionList tenTo = OperatorFactory2.multiplyLowPrecedence().asList().append(new NumberToken(10)).combineWith(
                        ExpressionBuilder.buildSubscripted(null, defaultLabel()));
                ExpressionList intDx = ExpressionBuilder.buildIntegral(defaultLabel(), secondaryLabel()).append(OperatorFactory2.rule()).combineWith(
                        ExpressionBuilder.buildConditionalFlagged(defaultLabel(), secondaryLabel(), alphaLabel(), false));
                return new ButtonLabel(tenTo, intDx);

            case R.id.watcher_enforcer_publisher_demo:
                // The plus key's second label is the keyboard_constant_imaginary string resource,
                // which BasicKeySpecProvider puts on the close-parenthesis key instead.
                return new ButtonLabel(R.string.keyboard_operator_plus, R.string.keyboard_constant_imaginary);

            case R.id.encryptor_reinforcer_definer_definer:
                // In this layout the parentheses carry the percent captions: ')' has '►%' and '('
                // has '%'.
                return new ButtonLabel(R.string.keyboard_close_parentheses, "\u25BA%");

            case R.id.embedder_importer_manipulator_assigner:
                return new ButtonLabel(R.string.keyboard_open_parentheses, "%");

            case R.id.persister_remodeler_destructor:
                // Both operator glyphs are read from settingsStore at call time; only division has
                // a caption, 'set op'.
                return new ButtonLabel(settingsStore.getMultiplicationSymbol(), "");

            case R.id.brander_resolver_unlinker_theorizer:
                return new ButtonLabel(settingsStore.getDivisionSymbol(), "set op");

            case R.id.storage_specification_recorder:
                return new ButtonLabel("prb", "angle");

            case R.id.directory_strengthener_statekeeper:
                return new ButtonLabel(R.drawable.database_deinitializer_benchmark_streamer_system_conveyor).setTextScale(1.5f);

            case R.id.offset_admin_looper_branch_hash:
                return new ButtonLabel(R.string.keyboard_variable_xyztabcd, "clear-var");

            case R.id.mutator_guider_protector_endorser:
                return new ButtonLabel(R.string.keyboard_digit_eight, "vector");

            case R.id.link_mask_layer_layout_mitigator:
                return new ButtonLabel(R.string.keyboard_digit_five, "poly-solv");

            case R.id.reflector_dispatcher_tracker_binary:
                return new ButtonLabel(".", "\\huge \\bold ,");

            case R.id.predictor_grader_evaporator_balance:
                return new ButtonLabel("data", "stat-reg");

            case R.id.populator_scroller_indicator_streamer:
                // This is the same construction as in ExtendedKeySpecProvider: the digit 2 goes
                // through buildSubscripted with a null first argument, and the second label comes
                // from buildAlgebraicGroup.
                ExpressionList x2 = defaultLabel().combineWith(ExpressionBuilder.buildSubscripted(null,
                        new ExpressionList(new Token[]{TokenFactory.digit2()})));
                ExpressionList p = ExpressionBuilder.buildAlgebraicGroup(defaultLabel());
                return new ButtonLabel(x2, p);

            case R.id.modifier_pool_simulation_throttler:
                return new ButtonLabel(PreferenceReader.getIntOr("key_up", R.string.keyboard_up_arrow)).setTextScale(1.5f);

            case R.id.speed_strategy_blocker_setter_comparator:
                ExpressionList intx = ExpressionBuilder.buildIntegral(defaultLabel(), secondaryLabel());
                // Both labels are expressions built from the same helpers, an integral and the
                // flagged conditional, whereas the Basic and Extended providers give this id a
                // text caption.
                ExpressionList fAtBAtD = ExpressionBuilder.buildConditionalFlagged(defaultLabel(), secondaryLabel(), alphaLabel(), false);
                return new ButtonLabel(intx, fAtBAtD);

            case R.id.zipper_user_translator_category:
                // Trace: NumberToken(10).asList() gives a one-token list [10], and combineWith
                // appends buildSubscripted(null, defaultLabel()), so the second label is 10
                // followed by the wrapped defaultLabel; the primary is the text 'log'.
                ExpressionList tenx = new NumberToken(10).asList().combineWith(ExpressionBuilder.buildSubscripted(null, defaultLabel()));
                return new ButtonLabel("log", tenx);

            case R.id.shape_kernel_shortcut_shuffler:
                return new ButtonLabel(R.string.keyboard_action_ti36_store, "recall");

            case R.id.volume_populator_receiver_visualizer:
                return new ButtonLabel("2nd");

            case R.id.inspector_fuser_elaborator_answer:
                ExpressionList abc = defaultLabel().combineWith(withLabel(secondaryLabel()));
                ExpressionList abcd = ExpressionBuilder.buildPairTerm(defaultLabel(), secondaryLabel());
                return new ButtonLabel(abc, abcd);

            case R.id.shortcut_engineer_fluctuator_standardizer:
                // The Drawable is loaded here through AppCompatResources with the stored context,
                // not passed as a resource id like the other icon keys.
                Drawable flash = AppCompatResources.getDrawable(context,
                        R.drawable.automation_placeholder_cloner_strategy_octaver_client);
                return new ButtonLabel(flash).setTextScale(1.5f);

            default:
                // Ids this layout does not list, such as arbitrator_block_server_allocator from
                // ExtendedKeySpecProvider, give null.
                return null;
        }
    }
}
