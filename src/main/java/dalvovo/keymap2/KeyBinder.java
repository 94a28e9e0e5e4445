/*
 * Wires the calculator keyboard's buttons to actions. For a given id, onViewChanged picks a bind
 * method. That method finds its button or buttons inside the passed view and quits quietly when
 * the layout lacks one. It then registers a ButtonDescriptor for some of the NORMAL, SHIFT and
 * ALPHA modes before handing the button to applyLabel or applyLabelWithFlag. Most command lambdas
 * receive the KeyboardHost at press time, cast it to ViewActions through transform, call one
 * action and return a boolean to the button. onViewAttached feeds a fixed list of ids into
 * onViewChanged, so a new key needs both an id in that list and a case in the switch.
 */
package dalvovo.keymap2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.brackets.TokenFactory;
import dalvovo.calculator.EditorContract;
import dalvovo.evaluation.Symbols;
import dalvovo.host.BaseKeyboardFragment;
import dalvovo.host.KeyboardHost;
import dalvovo.preferences.FractionKeyPosition;
import dalvovo.key.BaseHandler;
import dalvovo.keyboard2.ViewActions;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.popup2.MenuPopup;
import dalvovo.settings2.AppPreferences;
import dalvovo.settings2.CalculatorSettings;
import dalvovo.statistics.VariableFactory;
import dalvovo.util3.UiUtils;

/*****
This is a class combining all per-key handle
 ****/

public class KeyBinder extends BaseHandler {
    /**
     * Preferences object built from the fragment's context in the constructor. Only bindSink reads
     * it, and it does so once, while the key is being bound, so a later change to the stored shift
     * mode has no effect on that key until it is bound again.
     */
    private CalculatorSettings keyState;

    /**
     * The fragment goes to BaseHandler first, as Java requires. The preferences object and the
     * inherited labelProvider field are then both built from the same main.getContext() value, so
     * they see the same context.
     */
    public KeyBinder(BaseKeyboardFragment main) {
        super(main);
        keyState = new AppPreferences(main.getContext());
        labelProvider = new ButtonLabelProvider(main.getContext());
    }

    /**
     * NORMAL calls onVarsKey and SHIFT calls onStoreKey, each given the pressed view. No ALPHA
     * command is added for this key. Both commands return a fixed false, whatever the action did.
     */
    private void bindRemapper(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.remapper_exhibitor_carver_asset);
        if (button == null)
            return;
        // self is the same object as this. Every lambda below reaches transform through it, so it
        // casts the host passed in at press time, not one captured when binding.
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onVarsKey(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onStoreKey(view);
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onCursorKey and returns false. SHIFT returns whatever onShapeShift returns
     * instead of a fixed value. ALPHA selects the variable named "x" through onVariableSelected,
     * the pattern most letter keys in this class follow.
     */
    private void bindShape(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.shape_kernel_shortcut_shuffler);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onCursorKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) ->
                self.transform(callbacks).onShapeShift()));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("x"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onCodecKey and SHIFT calls onCloseBracketKey. ALPHA selects variable "w". All
     * three commands return a fixed false.
     */
    private void bindKeyboard(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.keyboard_codecs_tuner_simulation);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onCodecKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onCloseBracketKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("w"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL inserts tan, SHIFT calls onLibraryKey and ALPHA selects variable "g". All three
     * return false regardless of what the action did.
     */
    private void bindInverter(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.inverter_asset_library_finder_page);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).insertTan();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onLibraryKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("g"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onClipboardKey, and SHIFT inserts the vector from getVectorL3, third in the L1
     * to L6 series spread over the pipeline, decorator, clipboard, unit, link and group keys.
     * ALPHA is conditional, as explained at its command.
     */
    private void bindClipboard(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.clipboard_batch_timer_array_renamer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onClipboardKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertVariable(VariableFactory.getVectorL3());
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            // Reads the shift mode from the host's session on every press, unlike bindSink, which
            // reads the preferences once at bind time. Example: with the session in ALPHA_3, the
            // press returns clearAlphaState's result; in any other mode, nothing runs and false is
            // returned.
            if (callbacks.getStatus().getSession().getShiftMode() == FractionKeyPosition.ALPHA_3)
                return self.transform(callbacks).clearAlphaState();
            else
                return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onExpandKey, SHIFT inserts the getVectorL2 vector and ALPHA selects variable
     * "z". Each command returns false.
     */
    private void bindDecorator(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.decorator_scaler_codecs_repository);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onExpandKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertVariable(VariableFactory.getVectorL2());
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("z"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * All three commands pass the pressed view on: NORMAL to onAccessKey, SHIFT to
     * onDeleteVariable and ALPHA to onShortcutMenu. Each returns false afterwards.
     */
    private void bindAccess(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.access_shuffler_correlator_programmer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onAccessKey(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onDeleteVariable(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onShortcutMenu(view);
            return false;
        }));
        applyLabel(button);
    }

    /**
     * Only NORMAL (onCatalogKey) and SHIFT (onConstantKey) are registered, both taking the pressed
     * view. No ALPHA command exists for this key.
     */
    private void bindVerifier(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.verifier_model_sensor_counter_model);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onCatalogKey(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onConstantKey(view);
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onCalculateKey with no arguments, while SHIFT passes the pressed view to
     * onMemoryKey. There is no ALPHA command, and both commands return false.
     */
    private void bindCalculator(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.calculator_data_assembler_procedure);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onCalculateKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onMemoryKey(view);
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL passes the view to onPreviousTab, the counterpart of onNextTab on the pager key.
     * SHIFT passes it to onFormatKey. ALPHA calls onBatchRunKey without the view.
     */
    private void bindBatch(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.batch_header_api_spinner_perceiver);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onPreviousTab(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onFormatKey(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onBatchRunKey();
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onWatchKey and returns false. SHIFT returns onTestKey's own result for the
     * pressed view. No ALPHA command is added.
     */
    private void bindWatcher(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.watcher_enforcer_publisher_demo);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onWatchKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) ->
                self.transform(callbacks).onTestKey(view)));
        applyLabel(button);
    }

    /**
     * One of the few keys whose commands both return a fixed true: NORMAL after onTexturizeKey and
     * SHIFT after onTextureShift. There is no ALPHA command.
     */
    private void bindTexturizer(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.texturizer_duplicator_download);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onTexturizeKey();
            return true;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) ->{
            self.transform(callbacks).onTextureShift();
            return true;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL passes the view to onSecondaryKey and SHIFT to onCoreShift. ALPHA inserts variable
     * "b" with insertVariable rather than onVariableSelected, as the admitter key does with "c".
     */
    private void bindCore(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.core_destructor_dispatcher_classifier);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onSecondaryKey(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onCoreShift(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).insertVariable(VariableFactory.variable("b"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * Registers only a NORMAL command, which calls clearAll and returns true. SHIFT and ALPHA get
     * no command here.
     */
    private void bindRelation(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.relation_registrar_binary_brokerage);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).clearAll();
            return true;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onEncryptKey, SHIFT calls onEncryptShift and ALPHA selects variable "l". None
     * of them takes the view, and all return false.
     */
    private void bindEncryptor(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.encryptor_reinforcer_definer_definer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onEncryptKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onEncryptShift();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("l"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL inserts a comma and SHIFT inserts the times-ten-power element. ALPHA selects variable
     * "j". Each returns false.
     */
    private void bindDetail(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.detail_design_lander_supervisor);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).insertComma();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertTimesTenPower();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("j"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * Same shape as bindThread: NORMAL inserts cos, SHIFT inserts its inverse acos, and ALPHA
     * selects a letter, here "f".
     */
    private void bindPlugin(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.plugin_clipboard_proxy_observer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).insertCos();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertAcos();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("f"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onReflectKey and ALPHA calls onReflectAlpha, both returning false. SHIFT
     * instead returns onReflectShift's result.
     */
    private void bindReflector(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.reflector_dispatcher_tracker_binary);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onReflectKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) ->
                self.transform(callbacks).onReflectShift()));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onReflectAlpha();
            return false;
        }));
        applyLabel(button);
    }

    /**
     * The one binder besides bindSink that calls the host directly without transform: NORMAL
     * returns dispatchShortcut's result. It shares applyLabelWithFlag(button, true) with the four
     * keys in bindModifier.
     */
    private void bindShortcut(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.shortcut_engineer_fluctuator_standardizer);
        if (button == null)
            return;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) ->
                callbacks.dispatchShortcut()));
        applyLabelWithFlag(button, true);
    }

    /**
     * Binds four buttons, each looked up and null-checked on its own, so a layout lacking one
     * still gets the rest. The previous-history command returns false, but next-history and both
     * cursor moves return true. The cursor keys' SHIFT commands return the results of
     * onDirectoryShift and onChangerShift.
     */
    private void bindModifier(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.modifier_pool_simulation_throttler);
        if (button != null) {
            // self is declared inside each if block because a local declared in one block is out
            // of scope in the next.
            final KeyBinder self = this;
            button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
                self.transform(callbacks).showPreviousHistory();
                return false;
            }));
            applyLabelWithFlag(button, true);
        }
        // button is reassigned for the next lookup. The commands already added keep the earlier
        // button, so nothing depends on this variable after each block.
        button = (ButtonView) kbView.findViewById(R.id.checker_filterer_postprocessor);
        if (button != null) {
            final KeyBinder self = this;
            button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
                self.transform(callbacks).showNextHistory();
                return true;
            }));
            applyLabelWithFlag(button, true);
        }
        button = (ButtonView) kbView.findViewById(R.id.directory_strengthener_statekeeper);
        if (button != null) {
            final KeyBinder self = this;
            button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
                self.transform(callbacks).moveCursorLeft();
                return true;
            }));
            button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) ->
                    self.transform(callbacks).onDirectoryShift()));
            applyLabelWithFlag(button, true);
        }
        button = (ButtonView) kbView.findViewById(R.id.changer_factorizer_progress_dialer);
        if (button != null) {
            final KeyBinder self = this;
            button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
                self.transform(callbacks).moveCursorRight();
                return true;
            }));
            button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) ->
                    self.transform(callbacks).onChangerShift()));
            applyLabelWithFlag(button, true);
        }
    }

    /**
     * NORMAL inserts the divide operator, SHIFT inserts Euler's constant and ALPHA selects
     * variable "m". All return false.
     */
    private void bindBrander(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.brander_resolver_unlinker_theorizer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).insertDivide();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertEuler();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("m"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * SHIFT pairs the getSeqV value with TokenFactory.newDefaultToken(). The call sits inside the
     * lambda, so it runs on each press rather than once at binding. bindSpeller and bindChallenger
     * do the same with getSeqW and getSeqU.
     */
    private void bindMutator(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.mutator_guider_protector_endorser);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onMutateKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertValue(VariableFactory.getSeqV(), TokenFactory.newDefaultToken());
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("p"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL returns evaluateAsync's result directly, so the button gets whatever that call
     * reports. SHIFT calls onPersisterShift and ALPHA passes the view to onPersisterMenu, both
     * returning false.
     */
    private void bindPersisterFunction(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.persister_function_prioritizer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) ->
                self.transform(callbacks).evaluateAsync()));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onPersisterShift();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onPersisterMenu(view);
            return false;
        }));
        applyLabel(button);
    }

    /**
     * Registers only a NORMAL command. That command works on the host's status object instead of
     * going through transform.
     */
    private void bindNegator(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.negator_embellisher_console_renderer);
        if (button == null)
            return;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            EditorContract.EditorCallbacks activity = callbacks.getStatus();
            AppCompatActivity mainActivity = activity.getActivity();
            // A new MenuPopup is built from the host's activity on every press and shown as a
            // drop-down anchored to the pressed view.
            MenuPopup popup = new MenuPopup(mainActivity);
            popup.showAsDropDown(view);
            // Stores true under "KEY_FEATURE_DIALOG_SHOWED" in the session each time the popup
            // opens. After that, the view goes to UiUtils.disableBriefly and the command returns
            // true.
            activity.getSession().putBoolean2("KEY_FEATURE_DIALOG_SHOWED", true);
            UiUtils.disableBriefly(view);
            return true;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onLinkNormal, SHIFT inserts the getVectorL5 vector and ALPHA selects variable
     * "u".
     */
    private void bindLink(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.link_mask_layer_layout_mitigator);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onLinkNormal();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertVariable(VariableFactory.getVectorL5());
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("u"));
            return false;
        }));
        applyLabel(button);
   }

    /**
     * NORMAL inserts the digit four, SHIFT inserts the getVectorL4 vector and ALPHA selects
     * variable "t". Each returns false.
     */
    private void bindUnit(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.unit_coordinate_implementer_inspector);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).insertFour();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertVariable(VariableFactory.getVectorL4());
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("t"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL returns true after onSaveKey(view). SHIFT (onDesignShift with the view) and ALPHA
     * (onDesignAlpha) both return false.
     */
    private void bindDesign(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.design_adorner_category_reinitializer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onSaveKey(view);
            return true;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onDesignShift(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onDesignAlpha();
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL opens onGraphEditorKey with no arguments. SHIFT and ALPHA pass the pressed view to
     * onStatPlotKey and onFracShortcut.
     */
    private void bindSpawner(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.spawner_helper_mime_logic_finalizer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onGraphEditorKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onStatPlotKey(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onFracShortcut(view);
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL returns onGraphTypeKey's result. The SHIFT and ALPHA commands exist only if the
     * preferences match when this runs. Example: a stored SHIFT_X adds a SHIFT command that
     * returns the host's clearAlphaState result. ALPHA_X adds the same under ALPHA. Any other
     * value leaves only NORMAL.
     */
    private void bindSink(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.sink_rank_point_queue_achiever);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) ->
                self.transform(callbacks).onGraphTypeKey()));
        if (keyState.getShiftMode() == FractionKeyPosition.SHIFT_X)
            button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) ->
                    callbacks.clearAlphaState()));
        if (keyState.getShiftMode() == FractionKeyPosition.ALPHA_X)
            button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) ->
                    callbacks.clearAlphaState()));
        applyLabel(button);
    }

    /**
     * NORMAL passes the view to onNextTab, pairing with the batch key's onPreviousTab. SHIFT calls
     * onPagerShift and ALPHA passes the view to onFuncShortcut.
     */
    private void bindPager(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.pager_counter_layer_computator);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onNextTab(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onPagerShift();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onFuncShortcut(view);
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL inserts ln and SHIFT inserts the exponential function. ALPHA selects variable "s".
     */
    private void bindSupporter(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.supporter_node_calendar_curator);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).insertLn();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertExponential();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("s"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL inserts log and SHIFT inserts the power-of-ten element. ALPHA selects
     * Symbols.placeholderA() rather than a letter from VariableFactory.
     */
    private void bindBinder(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.binder_distributor_anchor_enforcer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).insertLog();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertPowerOfTen();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(Symbols.placeholderA());
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL and SHIFT both return their action's own result, from onLinkKey and onLogicKey with
     * the pressed view. ALPHA selects variable "a" and returns false.
     */
    private void bindDescriptor(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.descriptor_utility_finalizer_overlayer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) ->
                self.transform(callbacks).onLinkKey(view)));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) ->
                self.transform(callbacks).onLogicKey(view)));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("a"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * Only NORMAL (onRelayKey with the view) and SHIFT (onRelayShift) are registered. Both return
     * false.
     */
    private void bindRelayer(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.relayer_calculator_postprocessor);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onRelayKey(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onRelayShift();
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onPersisterRemodelKey and SHIFT calls onListInsert. ALPHA selects variable "r".
     */
    private void bindPersisterRemodeler(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.persister_remodeler_destructor);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onPersisterRemodelKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onListInsert();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("r"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * Three commands with no view argument: onRepressKey, onRepressShift and onRepressAlpha. Each
     * returns false.
     */
    private void bindRepressor(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.repressor_path_denoter_ticker_automator);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onRepressKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onRepressShift();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onRepressAlpha();
            return false;
        }));
        applyLabel(button);
    }

    /**
     * SHIFT inserts the getSeqW value with a fresh default token on each press. NORMAL calls
     * onSpellKey and ALPHA selects variable "q".
     */
    private void bindSpeller(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.speller_sorter_remarker_summarizer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onSpellKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertValue(VariableFactory.getSeqW(), TokenFactory.newDefaultToken());
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("q"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL inserts the digit one, SHIFT inserts the first vector from getVectorL1 and ALPHA
     * selects variable "y".
     */
    private void bindPipeline(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.pipeline_returner_project_mutator);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).insertOne();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertVariable(VariableFactory.getVectorL1());
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("y"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onEmbedKey and SHIFT calls onEmbedShift. ALPHA selects variable "k". All three
     * return false.
     */
    private void bindEmbedder(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.embedder_importer_manipulator_assigner);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onEmbedKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onEmbedShift();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("k"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onInspectKey and SHIFT calls onInspectShift. ALPHA selects variable "h".
     */
    private void bindInspector(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.inspector_fuser_elaborator_answer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onInspectKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onInspectShift();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("h"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL passes the view to onExitKey and SHIFT calls onAdmitShift. ALPHA inserts variable "c"
     * with insertVariable instead of onVariableSelected.
     */
    private void bindAdmitter(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.admitter_category_gesture_transaction);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onExitKey(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onAdmitShift();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).insertVariable(VariableFactory.variable("c"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL returns onBaseKey's result directly. SHIFT passes the view to onBaseShift, and ALPHA
     * selects variable "d", both returning false.
     */
    private void bindBase(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.base_parameter_composite_locale);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) ->
                self.transform(callbacks).onBaseKey()));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onBaseShift(view);
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("d"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * SHIFT inserts the getSeqU value with a default token created on each press. NORMAL calls
     * onChallengeKey and ALPHA selects variable "o".
     */
    private void bindChallenger(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.challenger_transmission_reinforcer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onChallengeKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertValue(VariableFactory.getSeqU(), TokenFactory.newDefaultToken());
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("o"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * Registers only NORMAL, which calls toggleShift and returns true. No SHIFT or ALPHA command
     * is added for this key.
     */
    private void bindVolume(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.volume_populator_receiver_visualizer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).toggleShift();
            return true;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL inserts sin, SHIFT inserts asin and ALPHA selects variable "e". This mirrors the
     * cos/acos key.
     */
    private void bindThread(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.thread_aspect_api_component_group);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).insertSin();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertAsin();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("e"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onGroupKey, SHIFT inserts the last vector in the series from getVectorL6 and
     * ALPHA selects variable "v".
     */
    private void bindGroup(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.group_design_address_importer_collator);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onGroupKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).insertVariable(VariableFactory.getVectorL6());
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("v"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * NORMAL calls onPopulatorKey and SHIFT calls onPopulatorShift. ALPHA selects variable "i".
     */
    private void bindPopulator(View kbView) {
        ButtonView button = (ButtonView) kbView.findViewById(R.id.populator_scroller_indicator_streamer);
        if (button == null)
            return;
        final KeyBinder self = this;
        button.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (callbacks, view) -> {
            self.transform(callbacks).onPopulatorKey();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.SHIFT, (callbacks, view) -> {
            self.transform(callbacks).onPopulatorShift();
            return false;
        }));
        button.addCommands(new ButtonDescriptor(ButtonMode.ALPHA, (callbacks, view) -> {
            self.transform(callbacks).onVariableSelected(VariableFactory.variable("i"));
            return false;
        }));
        applyLabel(button);
    }

    /**
     * Casts the host to ViewActions without checking. A host that does not implement ViewActions
     * fails with ClassCastException on the first press of any key routed through transform, not
     * when binding.
     */
    @Override
    public ViewActions transform(KeyboardHost host) {
        return (ViewActions) host;
    }

    /**
     * Runs each id through onViewChanged in this order. Every bind method searches the passed view
     * again, so an id whose button is absent from this layout is skipped by that method's null
     * check.
     */
    @Override
    public void onViewAttached(View view) {
        onViewChanged(view, R.id.extractor_recognizer_starter_chart);
        onViewChanged(view, R.id.assistant_escaper_base_picker_procedure);
        onViewChanged(view, R.id.spawner_helper_mime_logic_finalizer);
        onViewChanged(view, R.id.pager_counter_layer_computator);
        onViewChanged(view, R.id.batch_header_api_spinner_perceiver);
        onViewChanged(view, R.id.access_shuffler_correlator_programmer);
        onViewChanged(view, R.id.design_adorner_category_reinitializer);
        onViewChanged(view, R.id.volume_populator_receiver_visualizer);
        onViewChanged(view, R.id.relayer_calculator_postprocessor);
        onViewChanged(view, R.id.shortcut_engineer_fluctuator_standardizer);
        onViewChanged(view, R.id.modifier_pool_simulation_throttler);
        // These three ids match no case in onViewChanged, so these calls do nothing. Their buttons
        // already got commands from the modifier call just before.
        onViewChanged(view, R.id.checker_filterer_postprocessor);
        onViewChanged(view, R.id.directory_strengthener_statekeeper);
        onViewChanged(view, R.id.changer_factorizer_progress_dialer);
        onViewChanged(view, R.id.texturizer_duplicator_download);
        onViewChanged(view, R.id.sink_rank_point_queue_achiever);
        onViewChanged(view, R.id.remapper_exhibitor_carver_asset);
        onViewChanged(view, R.id.descriptor_utility_finalizer_overlayer);
        onViewChanged(view, R.id.core_destructor_dispatcher_classifier);
        onViewChanged(view, R.id.admitter_category_gesture_transaction);
        onViewChanged(view, R.id.verifier_model_sensor_counter_model);
        onViewChanged(view, R.id.relation_registrar_binary_brokerage);
        onViewChanged(view, R.id.base_parameter_composite_locale);
        onViewChanged(view, R.id.thread_aspect_api_component_group);
        onViewChanged(view, R.id.plugin_clipboard_proxy_observer);
        onViewChanged(view, R.id.inverter_asset_library_finder_page);
        onViewChanged(view, R.id.inspector_fuser_elaborator_answer);
        onViewChanged(view, R.id.populator_scroller_indicator_streamer);
        onViewChanged(view, R.id.detail_design_lander_supervisor);
        onViewChanged(view, R.id.embedder_importer_manipulator_assigner);
        onViewChanged(view, R.id.encryptor_reinforcer_definer_definer);
        onViewChanged(view, R.id.brander_resolver_unlinker_theorizer);
        onViewChanged(view, R.id.binder_distributor_anchor_enforcer);
        onViewChanged(view, R.id.challenger_transmission_reinforcer);
        onViewChanged(view, R.id.mutator_guider_protector_endorser);
        onViewChanged(view, R.id.speller_sorter_remarker_summarizer);
        onViewChanged(view, R.id.persister_remodeler_destructor);
        onViewChanged(view, R.id.supporter_node_calendar_curator);
        onViewChanged(view, R.id.unit_coordinate_implementer_inspector);
        onViewChanged(view, R.id.link_mask_layer_layout_mitigator);
        onViewChanged(view, R.id.group_design_address_importer_collator);
        onViewChanged(view, R.id.keyboard_codecs_tuner_simulation);
        onViewChanged(view, R.id.shape_kernel_shortcut_shuffler);
        onViewChanged(view, R.id.pipeline_returner_project_mutator);
        onViewChanged(view, R.id.decorator_scaler_codecs_repository);
        onViewChanged(view, R.id.clipboard_batch_timer_array_renamer);
        onViewChanged(view, R.id.watcher_enforcer_publisher_demo);
        onViewChanged(view, R.id.negator_embellisher_console_renderer);
        onViewChanged(view, R.id.calculator_data_assembler_procedure);
        onViewChanged(view, R.id.reflector_dispatcher_tracker_binary);
        onViewChanged(view, R.id.repressor_path_denoter_ticker_automator);
        onViewChanged(view, R.id.persister_function_prioritizer);

    }

    /**
     * Dispatches one id to its bind method. An id with no case falls through the switch and is
     * ignored. Each call registers its commands again on the button it finds.
     */
    @Override
    public void onViewChanged(View view, int id) {
        // The checker, directory and changer keys are bound together with the modifier key.
        switch (id) {
            case R.id.volume_populator_receiver_visualizer:
                bindVolume(view);
                break;
            case R.id.extractor_recognizer_starter_chart:
                bindRecognizer(view);
                break;
            case R.id.assistant_escaper_base_picker_procedure:
                bindPicker(view);
                break;
            case R.id.spawner_helper_mime_logic_finalizer:
                bindSpawner(view);
                break;
            case R.id.pager_counter_layer_computator:
                bindPager(view);
                break;
            case R.id.batch_header_api_spinner_perceiver:
                bindBatch(view);
                break;
            case R.id.access_shuffler_correlator_programmer:
                bindAccess(view);
                break;
            case R.id.design_adorner_category_reinitializer:
                bindDesign(view);
                break;
            case R.id.relayer_calculator_postprocessor:
                bindRelayer(view);
                break;
            case R.id.shape_kernel_shortcut_shuffler:
                bindShape(view);
                break;
            case R.id.shortcut_engineer_fluctuator_standardizer:
                bindShortcut(view);
                break;
            // One call here covers four buttons, so a caller passing only the modifier id still
            // sets up the history and cursor keys.
            case R.id.modifier_pool_simulation_throttler:
                bindModifier(view);
                break;
            case R.id.texturizer_duplicator_download:
                bindTexturizer(view);
                break;
            case R.id.sink_rank_point_queue_achiever:
                bindSink(view);
                break;
            case R.id.remapper_exhibitor_carver_asset:
                bindRemapper(view);
                break;
            case R.id.repressor_path_denoter_ticker_automator:
                bindRepressor(view);
                break;
            case R.id.descriptor_utility_finalizer_overlayer:
                bindDescriptor(view);
                break;
            case R.id.admitter_category_gesture_transaction:
                bindAdmitter(view);
                break;
            case R.id.core_destructor_dispatcher_classifier:
                bindCore(view);
                break;
            case R.id.verifier_model_sensor_counter_model:
                bindVerifier(view);
                break;
            case R.id.relation_registrar_binary_brokerage:
                bindRelation(view);
                break;
            case R.id.challenger_transmission_reinforcer:
                bindChallenger(view);
                break;
            case R.id.binder_distributor_anchor_enforcer:
                bindBinder(view);
                break;
            case R.id.reflector_dispatcher_tracker_binary:
                bindReflector(view);
                break;
            case R.id.brander_resolver_unlinker_theorizer:
                bindBrander(view);
                break;
            case R.id.base_parameter_composite_locale:
                bindBase(view);
                break;
            case R.id.embedder_importer_manipulator_assigner:
                bindEmbedder(view);
                break;
            case R.id.inverter_asset_library_finder_page:
                bindInverter(view);
                break;
            case R.id.thread_aspect_api_component_group:
                bindThread(view);
                break;
            case R.id.plugin_clipboard_proxy_observer:
                bindPlugin(view);
                break;
            case R.id.inspector_fuser_elaborator_answer:
                bindInspector(view);
                break;
            case R.id.populator_scroller_indicator_streamer:
                bindPopulator(view);
                break;
            case R.id.detail_design_lander_supervisor:
                bindDetail(view);
                break;
            case R.id.encryptor_reinforcer_definer_definer:
                bindEncryptor(view);
                break;
            case R.id.mutator_guider_protector_endorser:
                bindMutator(view);
                break;
            case R.id.speller_sorter_remarker_summarizer:
                bindSpeller(view);
                break;
            case R.id.persister_remodeler_destructor:
                bindPersisterRemodeler(view);
                break;
            case R.id.supporter_node_calendar_curator:
                bindSupporter(view);
                break;
            case R.id.unit_coordinate_implementer_inspector:
                bindUnit(view);
                break;
            case R.id.link_mask_layer_layout_mitigator:
                bindLink(view);
                break;
            case R.id.group_design_address_importer_collator:
                bindGroup(view);
                break;
            case R.id.keyboard_codecs_tuner_simulation:
                bindKeyboard(view);
                break;
            case R.id.pipeline_returner_project_mutator:
                bindPipeline(view);
                break;
            case R.id.decorator_scaler_codecs_repository:
                bindDecorator(view);
                break;
            case R.id.clipboard_batch_timer_array_renamer:
                bindClipboard(view);
                break;
            case R.id.watcher_enforcer_publisher_demo:
                bindWatcher(view);
                break;
            case R.id.negator_embellisher_console_renderer:
                bindNegator(view);
                break;
            case R.id.calculator_data_assembler_procedure:
                bindCalculator(view);
                break;
            case R.id.persister_function_prioritizer:
                bindPersisterFunction(view);
                break;
        }
    }
}
