/*
 * Maps a button id to the ButtonLabel drawn on that key. labelAt first searches
 * PackageChecker.entries for an entry whose menu id equals the requested id, and returns that
 * entry's handler when it has one. Otherwise a switch builds a new label from string resources,
 * plain or TeX-style strings, styled HTML text, a drawable, or expression lists built by token and
 * builder factories. Some cases read the settings or context of the BaseKeyboardFragment given to
 * the constructor, so those labels follow the fragment's state at the time of each call.
 */
package dalvovo.keymap;

import ncalcfx.brigde.LogicRecordEditorFlattenerAssignment;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.PackageChecker;
import dalvovo.key.ButtonLabel;
import dalvovo.key.ButtonSource;
import dalvovo.functions.FunctionFactory;
import dalvovo.constant.TokenFactory;
import dalvovo.math.OperatorFactory2;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.text3.HtmlText;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expr.TermLists;
import dalvovo.host.BaseKeyboardFragment;
import androidx.appcompat.content.res.AppCompatResources;
import dalvovo.expression5.ExpressionList;

public class KeyboardKeyProvider implements ButtonSource {
	private static final String TAG = "KeyboardLabelProvider";

	/**
	 * Read on every labelAt call rather than copied, so changes to its settings show up the next
	 * time a label is requested; it is not null-checked, so a null here fails only in the cases
	 * that dereference it.
	 */
	private BaseKeyboardFragment calculator;

	public KeyboardKeyProvider(BaseKeyboardFragment calc) {
		this.calculator = calc;
	}

	@Override
	public ButtonLabel labelAt(int id) {
		// A registered entry with its own label takes precedence over the built-in labels
		PackageChecker.ScreenEntry e = PackageChecker.entries.stream().filter(r -> r.getMenuId() == id).findFirst().orElse(null);
		// An entry that matches the id but has a null handler does not stop the lookup, so the
		// switch below still supplies the built-in label; if several entries share an id, the
		// first one in stream order wins.
		if (e != null && e.getHandler() != null) return e.getHandler();
		switch (id) {
			case R.id.skimmer_strategy_model_label_request:
				return new ButtonLabel(R.string.keyboard_m_plus, R.string.keyboard_m_minus, R.string.keyboard_variable_m);
			case R.id.denoter_adapter_node_controller:
				return new ButtonLabel(R.string.keyboard_action_mode);
			case R.id.bitmap_shielder_arbitrator_splitter:
				// Chains the integral expression, a rule operator and the flagged conditional
				// expression into one list; the case for speed_strategy_blocker_setter_comparator
				// builds the same two expressions as separate labels instead.
				return new ButtonLabel(R.string.keyboard_convert_decimal_fraction, ExpressionBuilder.buildIntegral(defaultLabel(), secondaryLabel()).append(OperatorFactory2.rule()).appendAll(ExpressionBuilder.buildConditionalFlagged(defaultLabel(), secondaryLabel(), alphaLabel(), false)), R.string.keyboard_variable_y);
			case R.id.shortcut_engineer_fluctuator_standardizer:
				// getContext() can return null, for example before the fragment is attached, so
				// the drawable is then loaded through the application-wide context instead; the
				// 1.2f scale enlarges this label relative to the default text size.
				return new ButtonLabel(AppCompatResources.getDrawable(calculator.getContext() != null ? calculator.getContext() : LogicRecordEditorFlattenerAssignment.getAppContext(), R.drawable.automation_placeholder_cloner_strategy_octaver_client)).setTextScale(1.2f);
			case R.id.duplicator_topology_filterer_consolidator:
				return new ButtonLabel(R.string.keyboard_action_recall, R.string.keyboard_action_store, R.string.keyboard_action_clear_variable);
			case R.id.admitter_coder_synchronizer_admin:
				// The cast selects the constructor overload taking a String, since a bare null
				// would match more than one overload; the same applies to the other casts of null
				// in this switch.
				return new ButtonLabel(R.string.keyboard_var_ans, (String) null, R.string.keyboard_variable_pre_ans);
			case R.id.keyboard_codecs_tuner_simulation:
				return new ButtonLabel(R.string.keyboard_operator_minus, R.string.keyboard_function_rec, R.string.keyboard_function_floor);
			case R.id.repressor_path_denoter_ticker_automator:
				return new ButtonLabel(R.string.keyboard_operator_negative, R.string.keyboard_operator_polar, R.string.keyboard_variable_a);
			case R.id.unit_graph_supplier_flavor_authentication:
				return new ButtonLabel(R.string.keyboard_function_eng, R.string.keyboard_constant_imaginary, R.string.keyboard_function_cot);
			case R.id.calculator_data_assembler_procedure:
				return new ButtonLabel(R.string.keyboard_digit_zero, R.string.keyboard_action_copy, R.string.keyboard_action_paste);
			case R.id.tracker_influencer_taper_helper:
				return new ButtonLabel(R.string.keyboard_exp, R.string.keyboard_constant_pi, R.string.keyboard_constant_e);
			case R.id.persister_remodeler_destructor:
				// The multiplication symbol is taken from the current settings, so changing that
				// setting changes this label on the next call.
				return new ButtonLabel(calculator.getSettings().getMultiplicationSymbol(), R.string.keyboard_operator_permutation, R.string.keyboard_function_gcd);
			case R.id.measurer_comment_unbinder_search:
				return new ButtonLabel(ExpressionBuilder.buildAlgebraicGroup(defaultLabel()), ExpressionBuilder.buildPairTerm(TokenFactory.digit3().asList(), defaultLabel()), R.string.keyboard_operator_mod);
			case R.id.unit_coordinate_implementer_inspector:
				// Passes an empty string as the third label, whereas the digit-five case below
				// uses the two-argument constructor and gives no third label at all.
				return new ButtonLabel(R.string.keyboard_digit_four, R.string.keyboard_mode_matrix, "");
			case R.id.link_mask_layer_layout_mitigator:
				return new ButtonLabel(R.string.keyboard_digit_five, R.string.keyboard_mode_vector);
			case R.id.reflector_dispatcher_tracker_binary:
				return new ButtonLabel(R.string.keyboard_decimal_separator, R.string.keyboard_function_random_real, R.string.keyboard_function_random_int);
			case R.id.hierarchy_job_title_version_ranger:
				// Strings such as this one carry TeX-style commands (size and bold) as their text;
				// the Java escape turns each double backslash into a single one.
				return new ButtonLabel("CALC", "SOLVE", "\\Large \\bold{=}");
			case R.id.decorator_scaler_codecs_repository:
				return new ButtonLabel(R.string.keyboard_digit_two, R.string.keyboard_mode_complex, (String) null);
			case R.id.texturizer_duplicator_download:
				// Two different ids share the alpha label here, and two more share the shift label
				// below, so either key in a pair looks the same.
				return new ButtonLabel(R.string.keyboard_action_alpha);
			case R.id.aggregator_fluctuator_application:
				return new ButtonLabel(R.string.keyboard_action_alpha);
			case R.id.volume_populator_receiver_visualizer:
				return new ButtonLabel(R.string.keyboard_action_shift);
			case R.id.board_timekeeper_threshold_bookmarker:
				return new ButtonLabel(R.string.keyboard_action_shift);
			case R.id.inspector_fuser_elaborator_answer:
				return new ButtonLabel(defaultLabel().appendAll(withLabel(secondaryLabel())), ExpressionBuilder.buildPairTerm(defaultLabel(), secondaryLabel()));
			case R.id.plotter_operator_bitmap_modifier:
				return new ButtonLabel(ExpressionBuilder.buildPower(FunctionFactory.Log(), defaultLabel(), secondaryLabel(), false), "\\mathbf{\\sum}", "\\mathbf{\\prod}");
			case R.id.brander_resolver_unlinker_theorizer:
				// Only an exact "/" selects the slash resource; any other division symbol selects
				// the divide resource, and the other two labels are the same in both branches.
				return calculator.getSettings().getDivisionSymbol().equals("/") ? new ButtonLabel(R.string.keyboard_operator_splash, R.string.keyboard_operator_combination, R.string.keyboard_function_lcm) :
						new ButtonLabel(R.string.keyboard_operator_divide, R.string.keyboard_operator_combination, R.string.keyboard_function_lcm);
			case R.id.partitioner_perfector_variable:
				// The text is converted from HTML, so only "1st" is rendered in italics; the 2nd
				// key further down works the same way.
				return new ButtonLabel(HtmlText.toSpanned("<i>1st</i>"));
			case R.id.binder_distributor_anchor_enforcer:
				// The first label is a single "Log" token; the second starts with the digits 1 and
				// 0, followed by the list that withLabel returns for the default label.
				return new ButtonLabel(new ExpressionList(new Token[]{new StringToken("Log")}), TermLists.concatLists(new ExpressionList(new Token[]{TokenFactory.digit1(), TokenFactory.digit0()}), withLabel(defaultLabel())));
			case R.id.analysis_data_closer_theorizer:
				return new ButtonLabel(R.string.keyboard_dms, R.string.keyboard_function_prime_factor, R.string.keyboard_variable_b);
			case R.id.watcher_enforcer_publisher_demo:
				return new ButtonLabel(R.string.keyboard_operator_plus, R.string.keyboard_function_pol, R.string.keyboard_function_ceiling);
			case R.id.checker_filterer_postprocessor:
				return new ButtonLabel("da");
			case R.id.portal_comment_accumulator_activator:
				// The first label is a plain "hyp" token; the second wraps the default label in
				// parentheses, with no function token before them because null is passed.
				return new ButtonLabel(new ExpressionList(new Token[]{new StringToken("hyp")}), ExpressionBuilder.buildParenthesized(null, defaultLabel()), R.string.keyboard_variable_c);
			case R.id.speed_strategy_blocker_setter_comparator:
				return new ButtonLabel(ExpressionBuilder.buildIntegral(defaultLabel(), secondaryLabel()), ExpressionBuilder.buildConditionalFlagged(defaultLabel(), secondaryLabel(), alphaLabel(), false), R.string.keyboard_operator_quotient);
			case R.id.persister_function_prioritizer:
				return new ButtonLabel(R.string.keyboard_operator_equals, R.string.keyboard_action_history);
			case R.id.group_design_address_importer_collator:
				return new ButtonLabel(R.string.keyboard_digit_six, "FUNC", R.string.keyboard_action_help);
			case R.id.pipeline_returner_project_mutator:
				return new ButtonLabel(R.string.keyboard_digit_one, R.string.keyboard_mode_stat, (String) null);
			case R.id.changer_factorizer_progress_dialer:
				return new ButtonLabel("ra");
			case R.id.directory_strengthener_statekeeper:
				return new ButtonLabel("la");
			case R.id.modifier_pool_simulation_throttler:
				return new ButtonLabel("ua");
			case R.id.speller_sorter_remarker_summarizer:
				return new ButtonLabel(R.string.keyboard_digit_nine, R.string.keyboard_function_limit, R.string.keyboard_constant_infinity);
			case R.id.clipboard_batch_timer_array_renamer:
				return new ButtonLabel(R.string.keyboard_digit_three, R.string.keyboard_menu_distr);
			case R.id.supporter_node_calendar_curator:
				// The Euler constant node is placed before the withLabel list, so it is the first
				// token of the second label.
				return new ButtonLabel(R.string.keyboard_function_ln, TermLists.prependNodeAndList(ConstantFactory.euler(), withLabel(defaultLabel())), "t");
			case R.id.collapser_association_array_ticker:
				return new ButtonLabel("∫dx", "d/dx", "\\Large \\textbf{:}");
			case R.id.plugin_clipboard_proxy_observer:
				return new ButtonLabel(R.string.keyboard_function_cos, R.string.keyboard_function_arccos, R.string.keyboard_variable_e);
			case R.id.thread_aspect_api_component_group:
				return new ButtonLabel(R.string.keyboard_function_sin, R.string.keyboard_function_arcsin, R.string.keyboard_variable_d);
			case R.id.challenger_transmission_reinforcer:
				return new ButtonLabel(R.string.keyboard_digit_seven, R.string.keyboard_action_constant);
			case R.id.mutator_guider_protector_endorser:
				return new ButtonLabel(R.string.keyboard_digit_eight, R.string.keyboard_action_conv, "SI");
			case R.id.relation_registrar_binary_brokerage:
				// With clear-all enabled the key gets a second label for that action and no third;
				// otherwise it carries only the clear label.
				return calculator.getSettings().isClearAllEnabled() ? new ButtonLabel(R.string.keyboard_action_clear, R.string.keyboard_action_clear_all, (String) null) : new ButtonLabel(R.string.keyboard_action_clear);
			case R.id.encryptor_reinforcer_definer_definer:
				return new ButtonLabel(R.string.keyboard_close_parentheses, "\\huge \\bold ,", R.string.keyboard_variable_x);
			case R.id.inverter_asset_library_finder_page:
				return new ButtonLabel(R.string.keyboard_function_tan, R.string.keyboard_function_arctan, R.string.keyboard_variable_f);
			case R.id.embedder_importer_manipulator_assigner:
				return new ButtonLabel(R.string.keyboard_open_parentheses, new ExpressionList(new Token[]{OperatorFactory2.percent()}), R.string.keyboard_function_arccot);
			case R.id.evaluator_codecs_hydrator_accumulator:
				return new ButtonLabel(HtmlText.toSpanned("<i>2nd</i>"));
			case R.id.base_parameter_composite_locale:
				// The first label appends a negative sign followed by the digit 1, so it ends in
				// "-1"; the second appends a factorial operator, and the third is left empty.
				return new ButtonLabel(defaultLabel().appendAll(withLabel(OperatorFactory2.negative().asList().append(TokenFactory.digit1()))), defaultLabel().append(OperatorFactory2.factorial()), (Integer) null);
			// Digits 2 and 3 are turned into single-token lists in two ways, asList() and an
			// explicit one-element ExpressionList, before each is passed to withLabel.
			case R.id.populator_scroller_indicator_streamer:
				// Each call builds new expression lists through defaultLabel(), withLabel() and block(), so
				// labels share no mutable token lists between buttons.
				return new ButtonLabel(defaultLabel().appendAll(withLabel(TokenFactory.digit2().asList())), defaultLabel().appendAll(withLabel(new ExpressionList(new Token[]{TokenFactory.digit3()}))), ExpressionBuilder.buildGroupWithSentinel(block()));
			// An id without a case returns null, so callers must handle a missing label.
			default:
				return null;
		}
	}
}
