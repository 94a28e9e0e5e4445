package dalvovo.calculator2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

/**
 * The screens of the calculator, each with its id and its {@link ScreenFlag flags}.
 */
public enum ScreenMode {

    /**
     * The entry point for the calculator.
     */
    HOME(R.id.anchor_invoker_combiner_title_highlighter, ScreenFlag.TOP_LEVEL_SCREEN),

    /**
     * The TABLE screen for the TI-84 Plus calculator device.
     */
    TI84_TABLE_SETUP(R.id.version_sender_search_tasker_renderer,
            ScreenFlag.DISABLE_KEEP_EXACT_FORM, ScreenFlag.DISABLE_CAS,
            ScreenFlag.DISABLE_SYMBOLIC_COMPUTATION),

    /**
     * The TABLE screen for the TI-36X Pro calculator device.
     */
    TI36_TABLE_SETUP(R.id.zone_restrictor_media_actuator,
            ScreenFlag.DISABLE_KEEP_EXACT_FORM, ScreenFlag.DISABLE_CAS,
            ScreenFlag.DISABLE_SYMBOLIC_COMPUTATION),

    /**
     * The table function editor for the TI-36X Pro calculator device.
     */
    TI36_TABLE_FUNCTION_EDITOR(R.id.document_arbitrator_library_picker),


    /**
     * Both table generator screens disable high-precision, CAS, exact-form and symbolic
     * computation.
     */
    TABLE_AUTO(R.id.smoother_philosophy_codebase_regulator, ScreenFlag.TABLE_GENERATOR,
            ScreenFlag.DISABLE_APFLOAT, ScreenFlag.DISABLE_CAS, ScreenFlag.DISABLE_KEEP_EXACT_FORM,
            ScreenFlag.DISABLE_SYMBOLIC_COMPUTATION),


    TABLE_MANUAL(R.id.feedback_host_event_terminator, ScreenFlag.TABLE_GENERATOR,
            ScreenFlag.DISABLE_APFLOAT, ScreenFlag.DISABLE_CAS, ScreenFlag.DISABLE_KEEP_EXACT_FORM,
            ScreenFlag.DISABLE_SYMBOLIC_COMPUTATION),


    /**
     * Has no flags, so it is not top level and nothing is disabled.
     */
    STAT_PLOT_EDITOR(R.id.denoter_speaker_specifier_fulfiller),


    /**
     * Calculation is disabled here, as in the wizard and equation editor.
     */
    GRAPH_EDITOR(R.id.feedback_inputter_producer_design, ScreenFlag.DISABLE_CALCULATION),


    /**
     * Matrix editor style is also used by the system coefficients editor.
     */
    MATRIX_EDITOR(R.id.test_ruler_conveyor_compressor, ScreenFlag.MATRIX_EDITOR_STYLE,
            ScreenFlag.DISABLE_KEEP_EXACT_FORM),


    LIST_EDITOR(R.id.committer_aligner_defender_versioner, ScreenFlag.DISABLE_APFLOAT,
            ScreenFlag.DISABLE_CAS, ScreenFlag.DISABLE_SYMBOLIC_COMPUTATION,
            ScreenFlag.DISABLE_KEEP_EXACT_FORM),


    FUNCTION_WIZARD(R.id.module_cache_packet_utility_rebinder, ScreenFlag.DISABLE_CALCULATION),


    VARIABLES_EDITOR(R.id.synchronizer_cycler_output_packet, ScreenFlag.DISABLE_KEEP_EXACT_FORM),


    NUMERIC_EQUATION_EDITOR(R.id.imageprocessor_comparator_vector, ScreenFlag.DISABLE_CALCULATION),

    NUMERIC_SOLVER_VARIABLE_SELECTION(R.id.topology_contender_framework_rewriter,
     ScreenFlag.DISABLE_KEEP_EXACT_FORM),

    /**
     * Top-level like HOME, so isTopLevel is true here too.
     */
    POLYNOMIAL_COEFFICIENTS_EDITOR(R.id.facilitator_streamer_matcher_customizer, ScreenFlag.TOP_LEVEL_SCREEN, ScreenFlag.DISABLE_KEEP_EXACT_FORM),

    SYSTEM_EQUATIONS_COEFFICIENTS_EDITOR(R.id.flavor_option_range_filterer_factorizer, ScreenFlag.TOP_LEVEL_SCREEN,
            ScreenFlag.MATRIX_EDITOR_STYLE, ScreenFlag.DISABLE_KEEP_EXACT_FORM),

    /**
     * The last constant; it has no flags.
     */
    LIST_RESULT(R.id.image_environment_channeler_design);

    /**
     * The ID of the screen to which this enum constant corresponds.
     */
    private final int id;

    /**
     * A list which contains flags of the enum.
     */
    private final List<ScreenFlag> flags = new ArrayList<>();

    /**
     * Constructs the enum constant.
     */
    ScreenMode(final int id, final ScreenFlag... flags) {
        // Each constant keeps its own mutable flag list. getFlags exposes it directly, so changes
        // made through it affect every later lookup.
        this.id = id;
        // Varargs is never null when constants pass flags or none. This guard only matters for an
        // explicit null array.
        if (flags != null) {
            this.flags.addAll(Arrays.asList(flags));
        }
    }

    public List<ScreenFlag> getFlags() {
        return flags;
    }

    public int getId() {
        return id;
    }

    /**
     * Checks whether a screen is a {@link ScreenFlag#TOP_LEVEL_SCREEN top-level screen}.
     */
    public boolean isTopLevel() {
        // Membership test only; duplicate flags in a constant do not change the result.
        return getFlags().contains(ScreenFlag.TOP_LEVEL_SCREEN);
    }

}
