/*
 * Maps each keypad button view id to the label drawn on that button for one keyboard layout.
 * labelAt switches on an R.id value and returns a new ButtonLabel whose primary part is a plain
 * string, a string or drawable resource, a Drawable or an ExpressionList, often paired with a
 * second caption such as 'reset' or 'algebra'. Composite labels are assembled from the
 * ButtonSource helpers (defaultLabel, secondaryLabel, alphaLabel, withLabel) through
 * ExpressionBuilder, TokenFactory and OperatorFactory2. The constructor must run first because it
 * resolves the Context and AppPreferences that the operator-symbol and Drawable cases read. Ids
 * with no case give null.
 */
package dalvovo.keypad;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.math.MathContext;
import java.text.DateFormatSymbols;
import java.time.LocalDateTime;

import ncalcfx.brigde.LogicRecordEditorFlattenerAssignment;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.expression8.PreferenceReader;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression5.ExpressionList;
import dalvovo.constant.NumberToken;
import dalvovo.constant.TokenFactory;
import dalvovo.host.BaseKeyboardFragment;
import dalvovo.key.ButtonLabel;
import dalvovo.key.ButtonSource;
import androidx.appcompat.content.res.AppCompatResources;
import dalvovo.math.OperatorFactory2;
import dalvovo.settings2.AppPreferences;

/**
 * The unqualified defaultLabel, secondaryLabel, alphaLabel and withLabel calls in labelAt resolve
 * to ButtonSource members, because this class extends nothing else.
 */
public class BasicKeySpecProvider implements ButtonSource
{
    /**
     * The constructor gives displayName and storedLabel fixed literal strings; timestampMillis and
     * mathContext are not assigned here and stay null.
     */
    public String displayName;
    protected String storedLabel;
    protected Long timestampMillis;
    protected MathContext mathContext;
    private final AppPreferences settingsStore;
    private final Context context;
    /**
     * The fragment is used only to obtain a Context and is not stored.
     */
    public BasicKeySpecProvider(BaseKeyboardFragment activity) {
        this.storedLabel = "QXR0cmlidXRl";
        this.displayName = "UG9ydGVy";
        // Fragment.getContext returns null while the fragment is not attached, so the app-wide
        // context from LogicRecordEditorFlattenerAssignment.getAppContext stands in; otherwise
        // AppPreferences.create and the AppCompatResources lookup in labelAt would get a null
        // context.
        this.context = activity.getContext() != null ? activity.getContext() : LogicRecordEditorFlattenerAssignment.getAppContext();
        // Created once per provider, then queried inside labelAt each time the multiplication or
        // division key is labelled, so those symbols are fetched at call time rather than held
        // here as strings.
        this.settingsStore = AppPreferences.create(context);
    }

    private LocalDateTime currentDateTime() {
        return null;
    }

    public DateFormatSymbols getDateFormatSymbols() {
        return null;
    }

    public AutoCloseable createCloseable() {
        return null;
    }

    /**
     * Nothing is cached: each call builds a new ButtonLabel, including new ExpressionList trees
     * for the composite keys, so repeated calls for one id give distinct objects.
     */
    @Override
    public ButtonLabel labelAt(int rId) {
        switch (rId){
            case R.id.bitmap_shielder_arbitrator_splitter:
                return new ButtonLabel("\u25C4\u25BA", "");

            case R.id.calculator_data_assembler_procedure:
                // Digit keys pair a digit string resource with a caption naming another function,
                // for example zero with 'reset' and seven with 'num-solv'; two and three carry an
                // empty caption.
                return new ButtonLabel(R.string.keyboard_digit_zero, "reset");

            case R.id.challenger_transmission_reinforcer:
                return new ButtonLabel(R.string.keyboard_digit_seven, "num-solv");

            case R.id.changer_factorizer_progress_dialer:
                // setTextScale(1.5f) yields the ButtonLabel that is returned, so the scaled label
                // is what the caller gets.
                return new ButtonLabel(R.drawable.support_number_exporter_interpreter_stager_regulator_signal
                        ).setTextScale(1.5f);

            case R.id.checker_filterer_postprocessor:
                // The label resource is the int returned by PreferenceReader.getIntOr for the key
                // 'key_down', with the down-arrow string resource passed as the fallback argument.
                return new ButtonLabel(PreferenceReader.getIntOr("key_down", R.string.keyboard_down_arrow)).setTextScale(1.5f);

            case R.id.persister_function_prioritizer:
                return new ButtonLabel("enter", "");

            case R.id.relation_registrar_binary_brokerage:
                // The one-argument constructor is used here, so 'clear' gets no caption argument
                // at all, unlike keys that pass an empty string.
                return new ButtonLabel("clear");

            case R.id.unit_coordinate_implementer_inspector:
                return new ButtonLabel(R.string.keyboard_digit_four, "constants");

            case R.id.group_design_address_importer_collator:
                return new ButtonLabel(R.string.keyboard_digit_six, "table");

            case R.id.speller_sorter_remarker_summarizer:
                return new ButtonLabel(R.string.keyboard_digit_nine, "sys-solv");

            case R.id.pipeline_returner_project_mutator:
                return new ButtonLabel(R.string.keyboard_digit_one, "algebra");

            case R.id.decorator_scaler_codecs_repository:
                return new ButtonLabel(R.string.keyboard_digit_two, "");

            case R.id.clipboard_batch_timer_array_renamer:
                return new ButtonLabel(R.string.keyboard_digit_three, "");

            case R.id.relayer_calculator_postprocessor:
                return new ButtonLabel("mode", "quit");

            case R.id.keyboard_codecs_tuner_simulation:
                return new ButtonLabel(R.string.keyboard_operator_minus, "");

            case R.id.link_mask_layer_layout_mitigator:
                return new ButtonLabel(R.string.keyboard_digit_five, "convert");

            case R.id.mutator_guider_protector_endorser:
                return new ButtonLabel(R.string.keyboard_digit_eight, "poly-solv");

            case R.id.embedder_importer_manipulator_assigner:
                return new ButtonLabel(R.string.keyboard_open_parentheses, "complex");

            case R.id.encryptor_reinforcer_definer_definer:
                return new ButtonLabel(R.string.keyboard_close_parentheses, R.string.keyboard_constant_imaginary);

            case R.id.persister_remodeler_destructor:
                // The multiplication and division glyphs come from settingsStore on every call;
                // division is captioned 'int÷' and multiplication has an empty caption.
                return new ButtonLabel(settingsStore.getMultiplicationSymbol(), "");

            case R.id.brander_resolver_unlinker_theorizer:
                return new ButtonLabel(settingsStore.getDivisionSymbol(), "int\u00F7");

            case R.id.directory_strengthener_statekeeper:
                return new ButtonLabel(R.drawable.database_deinitializer_benchmark_streamer_system_conveyor).
                        setTextScale(1.5f);

            case R.id.offset_admin_looper_branch_hash:
                return new ButtonLabel(R.string.keyboard_variable_xyztabcd, "clear-var");

            case R.id.path_subdivider_relayer_encoder:
                return new ButtonLabel(R.string.keyboard_constant_pi, "trig");

            case R.id.reflector_dispatcher_tracker_binary:
                // The decimal point's caption is a markup string with \huge and \bold commands
                // before a comma, passed to ButtonLabel as written.
                return new ButtonLabel(".", "\\huge \\bold ,");

            case R.id.predictor_grader_evaporator_balance:
                return new ButtonLabel("data", "stat/reg");

            case R.id.modifier_pool_simulation_throttler:
                return new ButtonLabel(PreferenceReader.getIntOr("key_up", R.string.keyboard_up_arrow)).setTextScale(1.5f);

            case R.id.watcher_enforcer_publisher_demo:
                return new ButtonLabel(R.string.keyboard_operator_plus, "");

            case R.id.repressor_path_denoter_ticker_automator:
                return new ButtonLabel(R.string.keyboard_operator_negative, "ans");

            case R.id.populator_scroller_indicator_streamer:
                // Trace: defaultLabel() is followed by withLabel applied to the one-token list
                // from TokenFactory.digit2().asList(), giving defaultLabel's tokens then the
                // wrapped 2, captioned 'n_∫dx'.
                ExpressionList x2 = defaultLabel().combineWith(
                        withLabel(TokenFactory.digit2().asList())
                );
                return new ButtonLabel(x2, "n_\u222Bdx");

            case R.id.speed_strategy_blocker_setter_comparator:
                // The primary label is the integral form that ExpressionBuilder.buildIntegral
                // builds from defaultLabel() and secondaryLabel(); the caption is the text 'f◄►d'.
                return new ButtonLabel(ExpressionBuilder.buildIntegral(defaultLabel(), secondaryLabel()),
                        "f\u25C4\u25BAd");

            case R.id.thread_extension_descriptor_adaptor:
                // The primary is the conditional that buildConditionalFlagged builds from the
                // three helpers with the flag false. The secondary chains an integral,
                // OperatorFactory2.rule() and a second buildConditionalFlagged call with the same
                // arguments, rather than reusing primary.
                ExpressionList primary = ExpressionBuilder.buildConditionalFlagged(defaultLabel(),
                        secondaryLabel(),
                        alphaLabel(),
                        false);

                ExpressionList secondary = ExpressionBuilder.buildIntegral(defaultLabel(), secondaryLabel()).append(OperatorFactory2.rule()).combineWith(
                        ExpressionBuilder.buildConditionalFlagged(defaultLabel(),
                                secondaryLabel(),
                                alphaLabel(),
                                false)
                );
                return new ButtonLabel(primary, secondary);

            case R.id.tracker_influencer_taper_helper:
                // Trace: multiplyLowPrecedence().asList() gives a one-token list, append adds
                // NumberToken(10), and combineWith adds withLabel(defaultLabel()), so the label
                // reads operator, then 10, then the wrapped defaultLabel; its caption is '1/x'.
                ExpressionList tenTo = OperatorFactory2.multiplyLowPrecedence().
                        asList().append(new NumberToken(10)).combineWith(withLabel(defaultLabel()));
                return new ButtonLabel(tenTo, "1/x");

            case R.id.volume_populator_receiver_visualizer:
                return new ButtonLabel("2nd");

            case R.id.record_administer_dimmer_blender:
                return new ButtonLabel("op2", "set op2");

            case R.id.info_player_signature_recharger:
                return new ButtonLabel("op1", "set op1");

            case R.id.inspector_fuser_elaborator_answer:
                // Both labels start from the same two helpers: abc concatenates defaultLabel()
                // with withLabel(secondaryLabel()), while abcd passes both to buildPairTerm.
                ExpressionList abc = defaultLabel().combineWith(withLabel(secondaryLabel()));
                ExpressionList abcd = ExpressionBuilder.buildPairTerm(defaultLabel(), secondaryLabel());
                return new ButtonLabel(abc, abcd);

            case R.id.shape_kernel_shortcut_shuffler:
                return new ButtonLabel(R.string.keyboard_action_ti36_store, "recall");

            case R.id.shortcut_engineer_fluctuator_standardizer:
                // Unlike the other icon keys, this case loads the Drawable itself through
                // AppCompatResources with the stored context and wraps the object instead of
                // passing a resource id.
                Drawable flash = AppCompatResources.getDrawable(context, R.drawable.automation_placeholder_cloner_strategy_octaver_client);
                return new ButtonLabel(flash).setTextScale(1.5f);

            case R.id.storage_specification_recorder:
                return new ButtonLabel("prb", "log");

            case R.id.measurer_comment_unbinder_search:
                // buildAlgebraicGroup receives only defaultLabel(); the caption is the text
                // 'n_d/dx'.
                ExpressionList p1 = ExpressionBuilder.buildAlgebraicGroup(defaultLabel());
                return new ButtonLabel(p1, "n_d/dx");

            case R.id.policy_author_flattener_media_illustrator:
                return new ButtonLabel("%", "\u25Ba%");

            case R.id.deinitializer_grid_scroller_layer:
                return new ButtonLabel("matrix", "vector");
                
            case R.id.descriptor_utility_finalizer_overlayer:
                return new ButtonLabel("math", "angle");
                
            default:
                // Ids this layout does not list, such as repressor_reason_challenge_passer, which
                // the Extended and Math providers label, fall through to here and give null.
                return null;
        }
    }
}
