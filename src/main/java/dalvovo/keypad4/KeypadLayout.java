/*
 * Wires the buttons of an extra calculator keypad to editor actions and menus. onViewAttached,
 * which bind also reaches, runs bindAllKeys and then bindMainKeys, and these call one of four
 * binding helpers for each key id. Each helper looks up the ButtonView in the given view and skips
 * an id that is absent. It then registers a ButtonDescriptor for NORMAL and, when given, for SHIFT
 * and ALPHA, sets any text label and applies the label. SymbolCatalog, installed by the
 * constructor, returns labels for several ids that are bound here without text.
 */
package dalvovo.keypad4;

import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Function;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.EditorContract;
import dalvovo.callback.ActionCallback;
import dalvovo.catalog.AlgebraCategories;
import dalvovo.catalog.SpecialCategories;
import dalvovo.catalog.RandomCategories;
import dalvovo.catalog.StatisticsCatalog;
import dalvovo.catalog.ArithmeticCatalog;
import dalvovo.catalog.CombinatoricsProvider;
import dalvovo.catalog.BooleanProvider;
import dalvovo.catalog.ListProvider;
import dalvovo.catalog.NumberTheoryProvider;
import dalvovo.catalog.CatalogProvider;
import dalvovo.catalog.DomainCategories;
import dalvovo.catalog.ClusteringCategory;
import dalvovo.catalog.MathFunctionCatalog;
import dalvovo.catalog.PredicateCategory;
import dalvovo.catalog.ConstantsCategory;
import dalvovo.catalog.LinearAlgebraGroups;
import dalvovo.catalog.CalculusGroups;
import dalvovo.catalog.SolverCategories;
import dalvovo.key.BaseHandler;
import dalvovo.key.ButtonLabel;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.host.BaseKeyboardFragment;
import dalvovo.host.KeyboardHost;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.math.OperatorFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.math.OperatorHolder;
import dalvovo.functions.FunctionFactory;
import dalvovo.matrixtoken.MatrixFunctions;

public class KeypadLayout extends BaseHandler {
    public KeypadLayout(BaseKeyboardFragment fragment) {
        super(fragment);
        // Installs SymbolCatalog as the label source. Its labelAt has entries for many ids bound
        // below without text, such as the product, sum and comma keys.
        this.labelProvider = new SymbolCatalog();
    }

    @Override
    public void onViewChanged(View pad, int flipKeypadId) {
    }

    // ---------------- Column-level bindings ----------------
    private void bindAllKeys(View pad) {
        // Cursor-left and cursor-right are the only keys bound through bindCheckedKey.
        // SymbolCatalog labels them la and ra.
        bindCheckedKey(pad, R.id.result_coagulator_data_judger_collector, null, (host, v) -> host.moveCursorLeft());
        bindCheckedKey(pad, R.id.condition_partition_asset_codec, null, (host, v) -> host.moveCursorRight());
        // Each host call returns the boolean that the key's NORMAL callback passes on.
        bindSimpleKey(pad, R.id.bundle_methodizer_repressor_reviewer, "FACTOR", (host, v) -> host.factor());
        bindSimpleKey(pad, R.id.importer_emphasizer_marker_condition, "EXPAND", (host, v) -> host.expand());
        bindSimpleKey(pad, R.id.network_destructor_status_interval, "SIMPLY", (host, v) -> host.simplify());
        bindSimpleKey(pad, R.id.design_adorner_category_reinitializer, "GRAPH", (host, v) -> host.graph());
        // Only the NORMAL action is given and every label is null. SymbolCatalog builds a product
        // template label for this id.
        bindShiftAlphaKey(pad, R.id.tracker_remapper_registry_prioritizer, null, (host, v) -> host.insertProduct(), null, null, null, null);
        // Sum key with no text here. SymbolCatalog holds a sum template label for this id.
        bindSimpleKey(pad, R.id.engineer_structure_writer_randomizer, null, (host, v) -> host.insertSummation());

        // letters
        bindShiftAlphaKey(pad, R.id.profiler_width_sticker_detail_logic,
                "r", (host, v) -> host.onVariableRKey(), "s", (host, v) -> host.onVariableSKey(), "t", (host, v) -> host.onVariableTKey());
        bindShiftAlphaKey(pad, R.id.grid_function_alignment_reducer,
                "u", (host, v) -> host.onVariableUKey(), "v", (host, v) -> host.onVariableVKey(), "w", (host, v) -> host.onVariableWKey());
        bindShiftAlphaKey(pad, R.id.instance_operation_starter_comparator,
                "x", (host, v) -> host.onVariableXKey(), "y", (host, v) -> host.onVariableYKey(), "z", (host, v) -> host.onVariableZKey());
        // There is no ALPHA action, so only NORMAL and SHIFT are registered: NORMAL inserts the
        // group brace and SHIFT the parenthesis.
        bindShiftAlphaKey(pad, R.id.juxtaposer_activator_storage_attributor, "{", (host, v) -> host.insertOpenGroup(), "(", (host, v) -> host.insertOpenParenthesis(), null, null);
        bindShiftAlphaKey(pad, R.id.collector_restrictor_container, "}", (host, v) -> host.insertCloseGroup(), ")", (host, v) -> host.insertCloseParenthesis(), null, null);

        // Comma key. SymbolCatalog supplies its bold comma label.
        bindSimpleKey(pad, R.id.detail_design_lander_supervisor, null, (host, v) -> host.insertComma());

        // relational and logical operators
        bindShiftAlphaKey(pad, R.id.signaler_computator_summarizer,
                "=", (host, v) -> host.insertEqualSign(), "\u2260", (host, v) -> host.insertToken(OperatorFactory.notEqual()), "and", (host, v) -> host.insertToken(OperatorFactory.logicalAnd()));
        bindShiftAlphaKey(pad, R.id.date_fetcher_spinner_reviewer_slider,
                "<", (host, v) -> host.insertToken(OperatorFactory.less()), "\u2264", (host, v) -> host.insertToken(OperatorFactory.lessEqual()), "or", (host, v) -> host.insertToken(OperatorFactory.logicalOr()));
        bindShiftAlphaKey(pad, R.id.assigner_stack_timekeeper_plugin,
                ">", (host, v) -> host.insertToken(OperatorFactory.greater()), "\u2265", (host, v) -> host.insertToken(OperatorFactory.greaterEqual()), "xor", (host, v) -> host.insertToken(OperatorFactory.createLogicXor()));
        // The Boolean constants come from ConstantFactory rather than OperatorFactory. ALPHA
        // inserts logical not.
        bindShiftAlphaKey(pad, R.id.framer_fluctuator_platform_authenticator,
                "True", (host, v) -> host.insertToken(ConstantFactory.trueConstant()), "False", (host, v) -> host.insertToken(ConstantFactory.falseConstant()), "¬", (host, v) -> host.insertToken(OperatorFactory.logicalNot()));
        // Three actions with all labels null. SymbolCatalog gives this id the rule token, ∈ and ∉
        // as labels.
        bindShiftAlphaKey(pad, R.id.resumer_instantiator_table_surface, null, (host, v) -> host.insertToken(OperatorFactory2.rule()), null, (host, v) -> host.insertToken(OperatorFactory2.element()), null, (host, v) -> host.insertToken(OperatorFactory2.notElement()));
        // Only two modes: NORMAL inserts setDelayed and SHIFT inserts replaceAll. SymbolCatalog
        // also has a label for this id.
        bindShiftAlphaKey(pad, R.id.reinitializer_negator_placer_tracer,
                ":=", (host, v) -> host.insertToken(OperatorFactory2.setDelayed()), "/.", (host, v) -> host.insertToken(OperatorFactory2.replaceAll()), null, null);
        // Vector templates by size: NORMAL calls the no-argument form, SHIFT passes 2 and ALPHA
        // passes 3. SymbolCatalog labels them with an icon, v2 and v3.
        bindShiftAlphaKey(pad, R.id.attribute_spell_returner_conjugator, null, (host, v) -> host.insertVectorTemplate(), null, (host, v) -> host.insertVectorTemplate(2), null, (host, v) -> host.insertVectorTemplate(3));

        // matrix/vector functions
        bindShiftAlphaKey(pad, R.id.signal_aspect_sink_cloner_comparator,
                "•", (host, v) -> host.insertToken(OperatorHolder.createDotOperator()),
                "Cross", (host, v) -> host.checkPermissions(FunctionFactory.Cross(), Arrays.asList(new String[]{"vec1", "vec2"})),
                null, null);
        bindShiftAlphaKey(pad, R.id.sounder_title_applier_answerer,
                "Det", (host, v) -> host.checkPermissions(MatrixFunctions.detFunction(), Collections.singletonList("matrix")),
                "Transpose", (host, v) -> host.checkPermissions(MatrixFunctions.transposeFunction(), Collections.singletonList("matrix")),
                null, null);
        bindShiftAlphaKey(pad, R.id.plotter_ornamenter_remodeler_background,
                "Rank", (host, v) -> host.checkPermissions(MatrixFunctions.rankFunction(), Collections.singletonList("matrix")),
                "Trace", (host, v) -> host.checkPermissions(MatrixFunctions.traceFunction(), Collections.singletonList("matrix")),
                null, null);
        // No text is given here. SymbolCatalog labels this key with the inverse and RowReduce.
        bindShiftAlphaKey(pad, R.id.affector_typography_event_balancer,
                null, (host, v) -> host.checkPermissions(MatrixFunctions.inverseFunction(), Collections.singletonList("matrix")),
                null, (host, v) -> host.checkPermissions(MatrixFunctions.rowReduceFunction(), Collections.singletonList("matrix")),
                null, null);
        bindShiftAlphaKey(pad, R.id.configurer_joiner_acquirer_backup,
                "EiValues", (host, v) -> host.checkPermissions(MatrixFunctions.eigenvaluesFunction(), Collections.singletonList("matrix")),
                "EiVectors", (host, v) -> host.checkPermissions(MatrixFunctions.eigenvectorsFunction(), Collections.singletonList("matrix")),
                null, null);
    }

    /**
     * Binds the menu keys. Each one builds a MagnifierPopulator from the host's status and hands
     * it to handleTouch along with the pressed view.
     */
    private void bindMainKeys(View pad) {
        // The catalog key is bound as a simple key. Its action builds CatalogProvider itself and
        // returns the result of handleTouch, whereas the menu helpers return false.
        bindSimpleKey(pad, R.id.smoother_algorithm_object_simulation, null, (host, v) ->
                host.handleTouch(new CatalogProvider(host.getStatus()), v));
        bindSimpleKey(pad, R.id.closure_elaborator_retriever_profile, null, (host, v) ->
                host.showFunctionMenu(v));

        bindSimpleKey(pad, R.id.queue_policy_master_brander_broadcaster, "CLR", (host, v) ->
                host.clearAll());
        // arith + constant
        bindDualMenuKey(pad, R.id.mapper_function_painter_command, "arith",
                (ctx -> new ArithmeticCatalog(ctx)), "constant",
                ctx -> new ConstantsCategory(ctx));
        // algebra + domain
        bindDualMenuKey(pad, R.id.assayer_permission_holder_dockworker, "algebra",
                ctx -> new AlgebraCategories(ctx), "domain",
                ctx -> new DomainCategories(ctx));

        // The labels are null here. SymbolCatalog gives this key linear algebra and clustering,
        // matching the two menus.
        bindDualMenuKey(pad, R.id.transformer_falsifier_aggregator, null,
                ctx -> new LinearAlgebraGroups(ctx), null,
                ctx -> new ClusteringCategory(ctx));
        // Statistics on NORMAL and random on SHIFT. SymbolCatalog labels them stat dist and
        // random.
        bindDualMenuKey(pad, R.id.tracker_bean_functor_cache_font, null,
                ctx -> new StatisticsCatalog(ctx), null,
                ctx -> new RandomCategories(ctx));
        // single menus
        bindSingleMenuKey(pad, R.id.mapper_subscriber_whisperer_extender, "calculus",
                ctx -> new CalculusGroups(ctx));
        bindSingleMenuKey(pad, R.id.combiner_configurer_digitizer_authentication, "solver",
                ctx -> new SolverCategories(ctx));
        bindSingleMenuKey(pad, R.id.responder_researcher_session_rescaler, "number",
                ctx -> new NumberTheoryProvider(ctx));
        bindSingleMenuKey(pad, R.id.typer_magnifier_compressor_coordinate, "list",
                ctx -> new ListProvider(ctx));
        bindSingleMenuKey(pad, R.id.mime_displayer_utility_predicate, "special",
                ctx -> new SpecialCategories(ctx));
        // A single menu with no text. SymbolCatalog labels this id combinatorics.
        bindSingleMenuKey(pad, R.id.phaser_module_metric_writer_statistic, null,
                ctx -> new CombinatoricsProvider(ctx));

        bindDualMenuKey(pad, R.id.setter_topographer_passer_decoder, "boolean",
                ctx -> new BooleanProvider(ctx), "predicate",
                ctx -> new PredicateCategory(ctx));

        bindSingleMenuKey(pad, R.id.rule_input_spell_replacer_clipboard, "others",
                ctx -> new MathFunctionCatalog(ctx));

    }

    // ---------------- Button binding strategies ----------------

    private void bindSimpleKey(View pad, int id, String labelMain, KeyAction r) {
        // Finds the button. An id that is absent from this layout is skipped without error.
        ButtonView b = pad.findViewById(id);
        if (null == b) return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback<>() {
            @Override
            public Boolean onAction(KeyboardHost h, View context) {
                // The KeyAction result is boxed into the Boolean that the callback returns.
                return r.perform(h, context);
            }
        }));
        if (labelMain != null) b.setLabel(new ButtonLabel(labelMain));
        applyLabel(b);
    }

    private void bindShiftAlphaKey(View pad, int id,
                                   String main, KeyAction r,
                                   String lower, KeyAction rs,
                                   String upper, KeyAction ra) {
        // Registers NORMAL unconditionally, and SHIFT and ALPHA only when their actions are given,
        // so a key bound with two actions gets two descriptors.
        ButtonView b = pad.findViewById(id);
        if (null == b) return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback<>() {
            @Override
            public Boolean onAction(KeyboardHost h, View context) {
                return r.perform(h, context);
            }
        }));

        if (rs != null)
            b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback<>() {
                @Override
                public Boolean onAction(KeyboardHost h, View context) {
                    return rs.perform(h, context);
                }
            }));
        if (ra != null)
            b.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, new ActionCallback<>() {
                @Override
                public Boolean onAction(KeyboardHost h, View context) {
                    return ra.perform(h, context);
                }
            }));
        // The label is set when any of the three texts exists. Null parts are passed to
        // ButtonLabel as they are; for example, the bracket keys pass a null upper text.
        if (main != null || lower != null || upper != null)
            b.setLabel(new ButtonLabel(main, lower, upper));
        applyLabel(b);
    }

    private void bindSingleMenuKey(View pad, int id, String label, Function<EditorContract.EditorCallbacks, MagnifierPopulator> r) {
        // A single menu is a dual menu with no SHIFT factory and no secondary label, so only the
        // NORMAL descriptor is added.
        bindDualMenuKey(pad, id, label, r, null, null);
    }

    private void bindDualMenuKey(View pad, int id, String labelPrimary, Function<EditorContract.EditorCallbacks, MagnifierPopulator> r, String labelSecondary, Function<EditorContract.EditorCallbacks, MagnifierPopulator> rs) {
        ButtonView b = pad.findViewById(id);
        if (null == b) return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback<>() {
            @Override
            public Boolean onAction(KeyboardHost h, View context) {
                // The factory runs on every press with the host's current status, so each press
                // gets a new populator.
                h.handleTouch(r.apply(h.getStatus()), context);
                // Menu presses report false in both modes.
                return false;
            }
        }));
        if  (rs != null)
            b.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, new ActionCallback<>() {
                @Override
                public Boolean onAction(KeyboardHost h, View context) {
                    h.handleTouch(rs.apply(h.getStatus()), context);
                    return false;
                }
            }));
        if (labelPrimary != null || labelSecondary != null)
            b.setLabel(new ButtonLabel(labelPrimary, labelSecondary));
        applyLabel(b);
    }

    /**
     * Same as bindSimpleKey, except that the label is applied with applyLabelWithFlag(b, true).
     */
    private void bindCheckedKey(View pad, int id, String label, KeyAction r) {
        ButtonView b = pad.findViewById(id);
        if (null == b) return;
        b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, new ActionCallback<>() {
            @Override
            public Boolean onAction(KeyboardHost h, View context) {
                return r.perform(h, context);
            }
        }));
        if (label != null) b.setLabel(new ButtonLabel(label));
        applyLabelWithFlag(b, true);
    }

    /** Binds every key of the extra keypad found in the given layout (the keyboard fragment's setupButtons). */
    public void bind(View pad) {
        // Public entry that runs the same binding as the base-class callback onViewAttached.
        onViewAttached(pad);
    }

    @Override
    public void onViewAttached(View pad) {
        // The two passes bind disjoint sets of ids, so their order does not change which commands
        // a button gets.
        bindAllKeys(pad);
        bindMainKeys(pad);
    }

    /**
     * Represents an action to be performed when a key on the keypad is pressed.
     */
    public interface KeyAction {
        /**
         * Executes the action bound to a key.
         *
         * @param h   Keyboard Host
         * @param pad View
         */
        boolean perform(KeyboardHost h, View pad);
    }
}
