/*
 * Builds the keypad screen on top of FullKeyboardFragment. create packs the active flag and the
 * default mode into the fragment arguments, onCreateView defers to the parent layout, and
 * setupButtons wires the keys once the view exists. Most keys get a one-entry ButtonDescriptor
 * list whose NORMAL command forwards to getKeyboardState(), which is checked for null on each
 * press. The remaining ids are handed to inputHandler.onViewChanged. Every button that is found
 * goes through registerButton, which copies the label the input handler gives that id onto the
 * button before the parent registers it.
 */
package dalvovo.host;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.calculator.EditorContract;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.keyboard.CalculatorModeProvider;

public class KeyboardFragment extends dalvovo.host.FullKeyboardFragment implements EditorContract.KeypadCallbacks, View.OnClickListener {

    /**
     * The arguments go into a fresh Bundle and are attached with setArguments before the fragment
     * is returned, so Android keeps them if it recreates the fragment later. For example,
     * create(true, mode) gives arguments where EXTRA_ACTIVE is true and
     * FullKeyboardFragment.EXTRA_DEFAULT_MODE holds mode. A null mode is stored as null.
     */
    public static KeyboardFragment create(boolean active, String defaultMode) {
        Bundle b = new Bundle();
        b.putBoolean("EXTRA_ACTIVE", active);
        b.putString("FullKeyboardFragment.EXTRA_DEFAULT_MODE", defaultMode);
        KeyboardFragment fragment = new KeyboardFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Empty body, so attaching the keypad triggers nothing in this class.
     */
    public void onKeypadAttached() { }

    /**
     * Overridden with an empty body and no super call, so a hide request leaves these keys and the
     * parent's views as they are.
     */
    @Override
    public void hideKeypad() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The keyboard's layout (the provider's choice) with its key pager set up, as the full keypad has it.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /** The keys bound here show the labels that the keyboard's binder gives the same keys. */
    @Override
    public void registerButton(ButtonView button) {
        // Relabelling needs both a non-null button and an input handler that is a BaseHandler,
        // since labelAt is reachable only through that cast. With any other handler, the button
        // keeps the label its layout gave it.
        if (button != null && inputHandler instanceof dalvovo.key.BaseHandler) {
            button.setLabel(((dalvovo.key.BaseHandler) inputHandler).labelAt(button.getId()));
        }
        // Runs after the label is set, so the parent registers the relabelled button. It also runs
        // when null was passed, which the unguarded binders do for ids missing from the layout.
        super.registerButton(button);
    }

    @Override
    public void setupButtons(View root) {
        // clear2 runs on every key already in keyViews before any binder runs. The commands set
        // below therefore come after the clearing.
        for (ButtonView button : keyViews) {
            button.clear2();
        }
        // Each binder looks up its own id in root. A layout without that id either skips the key
        // or, in the unguarded binders, passes null to registerButton.
        bindDigit(root);
        bindSymbol(root);
        bindMin(root);
        bindSin(root);
        bindLn(root);
        bindLog(root);
        bindNthRoot(root);
        bindSqrt(root);
        bindCubeRoot(root);
        bindPower(root);
        bindPoint(root);
        bindSign(root);
        bindDot(root);
        bindZero(root);
        bindOne(root);
        bindTwo(root);
        bindThree(root);
        bindFour(root);
        bindFive(root);
        bindSix(root);
        bindSeven(root);
        // Ids bound through the input handler get plain click handling, not a ButtonDescriptor list.
        inputHandler.onViewChanged(root, R.id.bitmap_shielder_arbitrator_splitter);
        inputHandler.onViewChanged(root, R.id.policy_author_flattener_media_illustrator);
        // bindEight runs among the handler-bound ids. Like the other binders, it gives its button
        // a ButtonDescriptor list rather than onViewChanged handling.
        bindEight(root);
        inputHandler.onViewChanged(root, R.id.relation_registrar_binary_brokerage);
        inputHandler.onViewChanged(root, R.id.shortcut_engineer_fluctuator_standardizer);
        inputHandler.onViewChanged(root, R.id.directory_strengthener_statekeeper);
        inputHandler.onViewChanged(root, R.id.preference_imitator_dictionary);
        inputHandler.onViewChanged(root, R.id.menu_client_optimizer_consolidator);
        inputHandler.onViewChanged(root, R.id.skimmer_strategy_model_label_request);
        inputHandler.onViewChanged(root, R.id.beacon_capacitor_spreader_link);
        inputHandler.onViewChanged(root, R.id.event_parameter_bookmark_imageprocessor);
        inputHandler.onViewChanged(root, R.id.inspector_fuser_elaborator_answer);
        inputHandler.onViewChanged(root, R.id.tracker_influencer_taper_helper);
        inputHandler.onViewChanged(root, R.id.extractor_recognizer_starter_chart);
        inputHandler.onViewChanged(root, R.id.base_parameter_composite_locale);
    }

    // Each binder attaches one NORMAL-mode command to its button; the commands report FALSE after running.
    private void bindDigit(View root) {
        // A fresh single-entry list is built on every call. It is set and registered only when the
        // id exists in root. If the state is a KeyboardHost using its default, inputDigit inserts
        // an open parenthesis.
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            // The state is looked up at press time, not at binding time, so a press before any
            // keyboard state exists does nothing instead of throwing. getKeyboardState() is called
            // twice per press: once for the check and once for the call.
            if (getKeyboardState() != null) {
                getKeyboardState().inputDigit();
            }
            return Boolean.FALSE;
        }));
        ButtonView digitFirst = root.findViewById(R.id.embedder_importer_manipulator_assigner);
        if (digitFirst != null) {
            digitFirst.setCommands(commands);
            registerButton(digitFirst);
        }
    }

    /**
     * setCommands is guarded but registerButton is not, so without this id, null reaches
     * registerButton. KeyboardHost's default maps inputSymbol to a close parenthesis.
     */
    private void bindSymbol(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputSymbol();
            }
            return Boolean.FALSE;
        }));
        ButtonView found = root.findViewById(R.id.encryptor_reinforcer_definer_definer);
        if (found != null) found.setCommands(commands);
        registerButton(found);
    }

    /**
     * Guarded like bindDigit: the button is set and registered only if it was found. With
     * KeyboardHost's default, inputMin inserts the digit one.
     */
    private void bindMin(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputMin();
            }
            return Boolean.FALSE;
        }));
        ButtonView min = root.findViewById(R.id.pipeline_returner_project_mutator);
        if (min != null) {
            min.setCommands(commands);
            registerButton(min);
        }
    }

    /**
     * Guarded. KeyboardHost's default turns inputSin into insertTwo.
     */
    private void bindSin(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputSin();
            }
            return Boolean.FALSE;
        }));
        ButtonView sin = root.findViewById(R.id.decorator_scaler_codecs_repository);
        if (sin != null) {
            sin.setCommands(commands);
            registerButton(sin);
        }
    }

    /**
     * Guarded. KeyboardHost's default turns inputLn into insertThree.
     */
    private void bindLn(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputLn();
            }
            return Boolean.FALSE;
        }));
        ButtonView ln = root.findViewById(R.id.clipboard_batch_timer_array_renamer);
        if (ln != null) {
            ln.setCommands(commands);
            registerButton(ln);
        }
    }

    /**
     * Guarded. KeyboardHost's default turns inputLog into insertFour.
     */
    private void bindLog(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputLog();
            }
            return Boolean.FALSE;
        }));
        ButtonView log = root.findViewById(R.id.unit_coordinate_implementer_inspector);
        if (log != null) {
            log.setCommands(commands);
            registerButton(log);
        }
    }

    /**
     * Registers unconditionally, like bindSymbol. KeyboardHost's default for inputNthRoot is
     * insertFive.
     */
    private void bindNthRoot(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputNthRoot();
            }
            return Boolean.FALSE;
        }));
        ButtonView nroot = root.findViewById(R.id.link_mask_layer_layout_mitigator);
        if (nroot != null) nroot.setCommands(commands);
        registerButton(nroot);
    }

    /**
     * Registers unconditionally. The default inputSqrt calls insertSix.
     */
    private void bindSqrt(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputSqrt();
            }
            return Boolean.FALSE;
        }));
        ButtonView sqrt = root.findViewById(R.id.group_design_address_importer_collator);
        if (sqrt != null) sqrt.setCommands(commands);
        registerButton(sqrt);
    }

    /**
     * Registers unconditionally. The default inputCubeRoot calls insertSeven.
     */
    private void bindCubeRoot(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputCubeRoot();
            }
            return Boolean.FALSE;
        }));
        ButtonView sqrt3 = root.findViewById(R.id.challenger_transmission_reinforcer);
        if (sqrt3 != null) sqrt3.setCommands(commands);
        registerButton(sqrt3);
    }

    /**
     * Registers unconditionally. The default inputPower calls insertEight.
     */
    private void bindPower(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputPower();
            }
            return Boolean.FALSE;
        }));
        ButtonView power = root.findViewById(R.id.mutator_guider_protector_endorser);
        if (power != null) power.setCommands(commands);
        registerButton(power);
    }

    /**
     * Registers unconditionally. The default inputPoint calls insertNine.
     */
    private void bindPoint(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputPoint();
            }
            return Boolean.FALSE;
        }));
        ButtonView point = root.findViewById(R.id.speller_sorter_remarker_summarizer);
        if (point != null) point.setCommands(commands);
        registerButton(point);
    }

    /**
     * Registers unconditionally. The default inputSign calls insertZero.
     */
    private void bindSign(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputSign();
            }
            return Boolean.FALSE;
        }));
        ButtonView sign = root.findViewById(R.id.calculator_data_assembler_procedure);
        if (sign != null) sign.setCommands(commands);
        registerButton(sign);
    }

    /**
     * Registers unconditionally. The default inputDot inserts a decimal point.
     */
    private void bindDot(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputDot();
            }
            return Boolean.FALSE;
        }));
        ButtonView dot = root.findViewById(R.id.reflector_dispatcher_tracker_binary);
        if (dot != null) dot.setCommands(commands);
        registerButton(dot);
    }

    /**
     * Guarded. With KeyboardHost's default, inputZero inserts a division sign, not the digit zero.
     */
    private void bindZero(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputZero();
            }
            return Boolean.FALSE;
        }));
        ButtonView zero = root.findViewById(R.id.brander_resolver_unlinker_theorizer);
        if (zero != null) {
            zero.setCommands(commands);
            registerButton(zero);
        }
    }

    /**
     * Guarded. With KeyboardHost's default, inputOne inserts a plus sign.
     */
    private void bindOne(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputOne();
            }
            return Boolean.FALSE;
        }));
        ButtonView one = root.findViewById(R.id.watcher_enforcer_publisher_demo);
        if (one != null) {
            one.setCommands(commands);
            registerButton(one);
        }
    }

    /**
     * Guarded. With KeyboardHost's default, inputTwo inserts a minus sign.
     */
    private void bindTwo(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputTwo();
            }
            return Boolean.FALSE;
        }));
        ButtonView two = root.findViewById(R.id.keyboard_codecs_tuner_simulation);
        if (two != null) {
            two.setCommands(commands);
            registerButton(two);
        }
    }

    /**
     * Guarded. With KeyboardHost's default, inputThree inserts a multiplication sign.
     */
    private void bindThree(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputThree();
            }
            return Boolean.FALSE;
        }));
        ButtonView three = root.findViewById(R.id.persister_remodeler_destructor);
        if (three != null) {
            three.setCommands(commands);
            registerButton(three);
        }
    }

    /**
     * Guarded. With KeyboardHost's default, inputFour inserts the previous answer.
     */
    private void bindFour(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputFour();
            }
            return Boolean.FALSE;
        }));
        ButtonView four = root.findViewById(R.id.admitter_coder_synchronizer_admin);
        if (four != null) {
            four.setCommands(commands);
            registerButton(four);
        }
    }

    /**
     * Guarded. With KeyboardHost's default, inputFive() runs evaluateAsync with no callbacks, so
     * this key evaluates the input and its command returns evaluateAsync's result.
     */
    private void bindFive(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        // This command returns the boolean from inputFive, called with no callbacks, instead of
        // FALSE. A press that comes while no host is present does nothing.
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) ->
                getKeyboardState() != null ? getKeyboardState().inputFive() : Boolean.FALSE));
        ButtonView five = root.findViewById(R.id.persister_function_prioritizer);
        if (five != null) {
            five.setCommands(commands);
            registerButton(five);
        }
    }

    /**
     * Guarded. With KeyboardHost's default, inputSix inserts a fraction template.
     */
    private void bindSix(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputSix();
            }
            return Boolean.FALSE;
        }));
        ButtonView six = root.findViewById(R.id.speed_strategy_blocker_setter_comparator);
        if (six != null) {
            six.setCommands(commands);
            registerButton(six);
        }
    }

    /**
     * Registers unconditionally. With KeyboardHost's default, inputSeven inserts a square root.
     */
    private void bindSeven(View root) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
            if (getKeyboardState() != null) {
                getKeyboardState().inputSeven();
            }
            return Boolean.FALSE;
        }));
        ButtonView seven = root.findViewById(R.id.measurer_comment_unbinder_search);
        if (seven != null) seven.setCommands(commands);
        registerButton(seven);
    }

    /**
     * Here the view is looked up first, and the command list and its lambda are built only when
     * the view exists, so a missing id creates nothing and registers nothing. KeyboardHost's
     * default for inputEight reports the key as unsupported.
     */
    private void bindEight(View root) {
        ButtonView eight = root.findViewById(R.id.selector_authentication_folder);
        if (eight != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(ButtonMode.NORMAL, (owner, view) -> {
                if (getKeyboardState() != null) {
                    getKeyboardState().inputEight();
                }
                return Boolean.FALSE;
            }));
            eight.setCommands(commands);
            registerButton(eight);
        }
    }
}
