/*
 * Supplies the label for a keypad button id. labelAt first scans PackageChecker.entries for an
 * entry whose menu id equals the button, and a match with a handler wins outright. Otherwise a
 * switch returns a built-in label for a fixed set of ids, mostly keys that KeypadLayout binds
 * without text, and any other id gets null.
 */
package dalvovo.keypad4;

import java.io.CharArrayReader;
import java.util.ArrayDeque;

import androidx.appcompat.content.res.AppCompatResources;
import ncalcfx.brigde.LogicRecordEditorFlattenerAssignment;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.PackageChecker;
import dalvovo.key.ButtonLabel;
import dalvovo.key.ButtonSource;
import dalvovo.math.OperatorFactory2;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;

public class SymbolCatalog implements ButtonSource {
    protected Cloneable payload;
    protected String predictorTag = "UHJlZGljdG9y";
    public ArrayDeque pendingQueue;
    private String boundaryTag = "Qm91bmRhcnk=";
    private String scrollerTag = "U2Nyb2xsZXI=";

    @Override
    public ButtonLabel labelAt(int button) {
        // A linear scan that keeps the first entry with this menu id, so when ids are duplicated
        // the earlier entry wins.
        PackageChecker.ScreenEntry h = PackageChecker.entries.stream().filter(candidate -> candidate.getMenuId() == button).findFirst().orElse(null);
        if (h==null || h.getHandler() ==null) { // a matching screen entry's own label takes precedence
            switch (button) {
                case R.id.tracker_remapper_registry_prioritizer:
                    // Template label built by ExpressionBuilder from block() and format(), with a
                    // null second label. The sum key below uses the same pieces.
                    return new ButtonLabel(ExpressionBuilder.buildProduct(null, block(), format(), false),null);
                case R.id.engineer_structure_writer_randomizer:
                    return new ButtonLabel(ExpressionBuilder.buildSum(null, block(), format(), false));

                case R.id.tracker_bean_functor_cache_font:
                    return new ButtonLabel("stat\ndist", "random");
                case R.id.phaser_module_metric_writer_statistic:
                    return new ButtonLabel("combinatorics");
                case R.id.transformer_falsifier_aggregator:
                    return new ButtonLabel("linear\nalgebra", "clustering");
                case R.id.smoother_algorithm_object_simulation:
                    return new ButtonLabel(R.drawable.signaler_module_directory_publisher_generator_cipher_entry).setTextScale(1.2f);

                case R.id.result_coagulator_data_judger_collector:
                    return new ButtonLabel("la");
                case R.id.condition_partition_asset_codec:
                    return new ButtonLabel("ra");
                case R.id.detail_design_lander_supervisor:
                    // TeX-style markup that makes the comma large and bold.
                    return new ButtonLabel("\\large \\bold ,");

                case R.id.attribute_spell_returner_conjugator:
                    // An icon for NORMAL plus v2 and v3 arrows, matching KeypadLayout's vector
                    // template keys of size 2 and 3 on the other modes.
                    return new ButtonLabel(R.drawable.preferences_sharpen_typecaster_itemizer_documenter_orientation,
                            "\\large \\bold{\\overrightarrow{\\bold{v2}}}",
                            "\\large \\bold{\\overrightarrow{\\bold{v3}}}").setTextScale(1.5f);
                case R.id.closure_elaborator_retriever_profile:
                    // The drawable is loaded with the application context that
                    // LogicRecordEditorFlattenerAssignment returns.
                    return new ButtonLabel(AppCompatResources.getDrawable(LogicRecordEditorFlattenerAssignment.getAppContext(), R.drawable.automation_placeholder_cloner_strategy_octaver_client)).setTextScale(1.2f);
                case R.id.reinitializer_negator_placer_tracer:
                    // The second label is an expression holding the replaceAll token rather than
                    // text.
                    return new ButtonLabel(":=", new ExpressionList(new Token[]{OperatorFactory2.replaceAll()}));
                case R.id.resumer_instantiator_table_surface:
                    return new ButtonLabel(ExpressionList.wrap(OperatorFactory2.rule()), "∈",
                            "∉");
                case R.id.affector_typography_event_balancer:
                    // HTML-style markup that shows -1 raised and small for the inverse.
                    return new ButtonLabel("[ ]<sup><small>-1</small>", "RowReduce");
            }
        }
        else {
            return h.getHandler();
        }

        // Reached for any id missing from the switch when no entry with a handler matched, so that
        // id has no label here.
        return null;
    }

    public CharArrayReader getTextReader() {
        return null;
    }

    /** The upper bound slot of the sum and product templates on the keys. */
    private ExpressionList format() {
        return secondaryLabel();
    }
}
