/*
 * Wires each calculator keypad button to per-mode actions. A binder looks the button up by a fixed
 * resource id and builds ButtonDescriptor entries, each pairing a ButtonMode with a lambda that
 * calls a KeyboardHost method. It hands these to the button through setCommands or addCommands,
 * and always finishes with applyLabel or applyLabelWithFlag. onViewChanged is the dispatcher: it
 * takes a root view and an id, selects the matching binder, and ignores ids it does not list.
 * Lookups run under the given view, except a few keys searched through getActivity(); a missing
 * button is skipped without error.
 */
package dalvovo.keymap;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.main.ConfirmerVectorExporterEditorEnvironmentActivity;
import scientific.calculator.es991.es115.es300.programming.UninstallerSpanToolNotification;
import scientific.calculator.es991.es115.es300.view.calcbutton.PackagerRecorderOptimizer;

import dalvovo.calculator.CalculatorPresenter;
import dalvovo.calculator.EditorContract;
import dalvovo.calculator.PackageChecker;
import dalvovo.key.BaseHandler;
import dalvovo.host.KeyboardHost;
import dalvovo.host.BaseKeyboardFragment;
import dalvovo.util3.AppLog;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.math.OperatorFactory2;

/** Binds calculator input modes to the view-based keyboard.
 *
 * Maps each key's {@link dalvovo.keys.ButtonMode} (normal, shift, alpha, store)
 * to the appropriate {@link dalvovo.host.KeyboardHost} method. */
public class KeyModeBinder extends BaseHandler {

    /** Creates a new KeyModeBinder.
     * @param c The host keyboard fragment */
    public KeyModeBinder(BaseKeyboardFragment c) {
        // BaseHandler receives the fragment first. host, getActivity(), applyLabel,
        // applyLabelWithFlag and labelProvider are not declared in this class, so every binder
        // below depends on what this call sets up.
        super(c);
        // labelProvider is filled here, from the same fragment, so it is ready before
        // onViewChanged or any public binder can read labels through it in bindVolumeKeys.
        labelProvider = new KeyboardKeyProvider(c);
    }

    /**
     * Covers all four modes for one key. NORMAL and SHIFT pass back the boolean from memoryAdd and
     * memorySubtract. ALPHA and STORE both run onMemoryKey and always report false, so those two
     * modes behave the same.
     */
    private void bindFourModeKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> k.memoryAdd()));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> k.memorySubtract()));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (k, view) -> { k.onMemoryKey(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.STORE, (k, view) -> { k.onMemoryKey(); return false; }));
        // The descriptor list is built before the lookup. When no such button exists under v, the
        // list is simply dropped and the key keeps whatever commands it had.
        ButtonView btn = v.findViewById(R.id.skimmer_strategy_model_label_request);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * Only a NORMAL action is attached, through addCommands with a single descriptor instead of a
     * prepared list. It calls onCancel on the object from getStatus() and reports true.
     */
    private void bindNormalKeyOnly(View v) {
        ButtonView btn = v.findViewById(R.id.reiterator_role_transformer_beautifier);
        if (btn != null) {
            btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> { k.getStatus().onCancel(); return true; }));
            applyLabel(btn);
        }
    }
    /**
     * Binds up to two buttons. The first gets NORMAL and SHIFT actions. A second key, bound only
     * outside the internal package, gets the same NORMAL action, so both trigger onViewAttached
     * with the view that was pressed.
     */
    private void bindMultiModeCopyKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
            EditorContract.EditorCallbacks ctr = k.getStatus();
            // instanceof is false for null, so a missing status object, or an EditorCallbacks that
            // is not a CalculatorPresenter, skips the call; the lambda still returns false.
            if (ctr instanceof CalculatorPresenter) {
                ctr.onViewAttached(view);
            }
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (k, view) -> {
            EditorContract.EditorCallbacks ctr = k.getStatus();
            // SHIFT accepts any non-null EditorCallbacks, unlike NORMAL, which requires a
            // CalculatorPresenter. With a null status nothing happens and false is returned.
            if (ctr != null) {
                ctr.onLayoutChanged();
            }
            return false;
        }));
        ButtonView btn = v.findViewById(R.id.denoter_adapter_node_controller);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
        // The second button is only bound when isInternalPackage reports false for v's context.
        // When it reports true, that key receives no command from this method.
        if (!PackageChecker.isInternalPackage(v.getContext())) {
            // getActivity() is searched here, so this key is found even when it is not a child of
            // v.
            ButtonView dbtn = getActivity().findViewById(R.id.index_metric_cart_reallocator_category);
            if (dbtn != null) {
                // This lambda repeats the first button's NORMAL action line for line, so changing
                // one without the other makes the two keys behave differently.
                dbtn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (k, view) -> {
                    EditorContract.EditorCallbacks ctr = k.getStatus();
                    if (ctr instanceof CalculatorPresenter) {
                        ctr.onViewAttached(view);
                    }
                    return false;
                }));
                applyLabel(dbtn);
            }
        }
    }

    /**
     * NORMAL, SHIFT and ALPHA call insertMultiply, insertPermutation and insertGcd, and each
     * reports false; there is no STORE entry for this key.
     */
    private void bindLabelledModeKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
            KeyboardHost kh = p;
            kh.insertMultiply();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (p, view) -> {
            KeyboardHost kh = p;
            kh.insertPermutation();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (p, view) -> {
            KeyboardHost kh = p;
            kh.insertGcd();
            return false;
        }));
        ButtonView btn = v.findViewById(R.id.persister_remodeler_destructor);
        // The text from host.getButtonTexts() is applied only when the button is a
        // PackagerRecorderOptimizer. Since instanceof is false for null, this check can sit before
        // the null check, and the text is in place before applyLabel runs.
        if (btn instanceof PackagerRecorderOptimizer) {
            ((PackagerRecorderOptimizer) btn).setText(host.getButtonTexts().getDestructorText());
        }
        // Commands and label follow only when the lookup succeeded; the text step above handles
        // the null case on its own.
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }

    /**
     * Three descriptors go into one addCommands call as separate arguments. Only SHIFT forwards a
     * host result, the boolean from insertLimit; NORMAL and ALPHA always report false.
     */
    private void bindSpeedModeKeys(View v) {
        ButtonView btn = v.findViewById(R.id.speller_sorter_remarker_summarizer);
        if (btn != null) {
            btn.addCommands(
                    new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
                        KeyboardHost kh = p;
                        kh.insertNine();
                        return false;
                    }),
                    new ButtonDescriptor(ButtonMode.SHIFT, (p, view) -> {
                        KeyboardHost kh = p;
                        return kh.insertLimit();
                    }),
                    new ButtonDescriptor(ButtonMode.ALPHA, (p, view) -> {
                        KeyboardHost kh = p;
                        kh.insertInfinity();
                        return false;
                    }));
            applyLabel(btn);
        }
    }

    /**
     * NORMAL only: it calls onLayoutChanged on the object from getStatus() and reports true. This
     * is the same call that SHIFT makes in bindMultiModeCopyKeys.
     */
    private void bindNormalTapKey(View v) {
        ButtonView btn = v.findViewById(R.id.vectorizer_method_codecs_shader);
        if (btn != null) {
            btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
                p.getStatus().onLayoutChanged();
                return true;
            }));
            applyLabel(btn);
        }
    }

    /**
     * Only NORMAL and SHIFT are supplied, insertSeven and insertConstant, and both report false;
     * ALPHA and STORE get no entry from this list.
     */
    private void bindNormalShiftKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertSeven(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertConstant(); return false; }));
        ButtonView btn = v.findViewById(R.id.challenger_transmission_reinforcer);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * This is the pattern shared by the variable keys: ALPHA and STORE carry the same action, here
     * onVariableDKey, and both pass its boolean back. NORMAL and SHIFT call insertSin and
     * insertAsin and report false.
     */
    private void bindModeKeysWithStore(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertSin(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertAsin(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh,view) -> kh.onVariableDKey()));
        cmds.add(new ButtonDescriptor(ButtonMode.STORE, (kh,view) -> kh.onVariableDKey()));
        ButtonView btn = v.findViewById(R.id.thread_aspect_api_component_group);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * SHIFT hands the pressed view to showFunctionMenu. The other two modes call insertSix and
     * toggleHelpMenu without it. All three report false.
     */
    private void bindModeKeysWithAlpha(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertSix(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.showFunctionMenu(view); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> { kh.toggleHelpMenu();  return false; }));
        ButtonView btn = v.findViewById(R.id.group_design_address_importer_collator);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * NORMAL, SHIFT and ALPHA map to insertSubtract, insertRec and insertFloor, and each reports
     * false.
     */
    private void bindTriModeKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertSubtract(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertRec(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> { kh.insertFloor();  return false; }));
        ButtonView btn = v.findViewById(R.id.keyboard_codecs_tuner_simulation);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * Same layout as bindModeKeysWithStore: insertTan and insertAtan on NORMAL and SHIFT, and
     * onVariableFKey on both ALPHA and STORE. Here, though, every mode discards the host result
     * and reports false.
     */
    private void bindQuadModeKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertTan(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertAtan(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> { kh.onVariableFKey(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.STORE, (kh, view) -> { kh.onVariableFKey(); return false; }));
        ButtonView btn = v.findViewById(R.id.inverter_asset_library_finder_page);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * The v argument is not used: the button is looked up through getActivity() rather than under
     * v. Its single NORMAL action calls onBeaconPressed and reports true.
     */
    private void bindBeaconKey(View v) {
        ButtonView btn = getActivity().findViewById(R.id.beacon_cache_deinitializer_zone);
        if (btn != null) {
            btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,(kh,view) -> { kh.onBeaconPressed(); return true; }));
            applyLabel(btn);
        }
    }
    /**
     * NORMAL and SHIFT call insertPlus and insertPol, and ALPHA calls onWatcherAlpha; every mode
     * reports false.
     */
    private void bindNormalAlphaBKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertPlus(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertPol(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> { kh.onWatcherAlpha();  return false; }));
        ButtonView btn = v.findViewById(R.id.watcher_enforcer_publisher_demo);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * One NORMAL action passes the pressed view to showFunctionMenu and reports true. SHIFT on the
     * key from bindModeKeysWithAlpha makes the same call but reports false.
     */
    private void bindPasteKey(View v) {
        ButtonView btn = v.findViewById(R.id.access_shuffler_correlator_programmer);
        if (btn != null) {
            btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.showFunctionMenu(view); return true; }));
            applyLabel(btn);
        }
    }

    /**
     * NORMAL calls insertZero, SHIFT runs copyResult and ALPHA runs pasteInput; none of them pass
     * on a host result, and all report false.
     */
    private void bindCalculatorProcedureKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertZero(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.copyResult(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> { kh.pasteInput(); return false; }));
        ButtonView btn = v.findViewById(R.id.calculator_data_assembler_procedure);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * Runs only when isInternalPackage reports false for v's context, and then searches through
     * getActivity() rather than under v. The NORMAL action calls clearStack on the object from
     * getStatus() and reports true.
     */
    private void bindChartKey(View v) {
        if (!PackageChecker.isInternalPackage(v.getContext())) {
            ButtonView btn = getActivity().findViewById(R.id.extractor_recognizer_starter_chart);
            if (btn != null) {
                btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.getStatus().clearStack(); return true; }));
                applyLabel(btn);
            }
        }
    }
    /**
     * Both descriptors return the host's own boolean, from clearAll on NORMAL and clearEverything
     * on SHIFT, so the host decides what the button reports.
     */
    private void bindBinaryKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> kh.clearAll()));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> kh.clearEverything()));
        ButtonView btn = v.findViewById(R.id.relation_registrar_binary_brokerage);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * Counterpart of bindModeKeysWithStore: insertCos and insertAcos on NORMAL and SHIFT, and
     * onVariableEKey on both ALPHA and STORE. All modes report false.
     */
    private void bindObserverKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertCos(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertAcos(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh,view) -> { kh.onVariableEKey(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.STORE, (kh,view) -> { kh.onVariableEKey(); return false; }));
        ButtonView btn = v.findViewById(R.id.plugin_clipboard_proxy_observer);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * insertDecimalPoint, insertRandom and insertRandomInteger on NORMAL, SHIFT and ALPHA, and
     * each reports false.
     */
    private void bindClipboardKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertDecimalPoint(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertRandom(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> { kh.insertRandomInteger();  return false; }));
        ButtonView btn = v.findViewById(R.id.reflector_dispatcher_tracker_binary);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * All four entries pass back the host's boolean: onAnalysisPressed on NORMAL, onAnalysisShift
     * on SHIFT, and onVariableBKey for both ALPHA and STORE.
     */
    private void bindAnalysisKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> kh.onAnalysisPressed()));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> kh.onAnalysisShift()));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh,view) -> kh.onVariableBKey()));
        cmds.add(new ButtonDescriptor(ButtonMode.STORE, (kh,view) -> kh.onVariableBKey()));
        ButtonView btn = v.findViewById(R.id.analysis_data_closer_theorizer);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * The list is only created after the button is found. Labelling uses applyLabelWithFlag with
     * true, as the two cursor keys in bindStatusKeys do, instead of plain applyLabel.
     */
    private void bindStandardizerKey(View v) {
        ButtonView btn = v.findViewById(R.id.shortcut_engineer_fluctuator_standardizer);
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> kh.onStandardizerPressed()));
            btn.setCommands(cmds);
            applyLabelWithFlag(btn, true);
        }
    }
    /**
     * ALPHA hands the pressed view to onEndorserAlpha and returns its result. NORMAL and SHIFT
     * call insertEight and insertMetricConversion and report false.
     */
    private void bindEndorserKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertEight(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertMetricConversion(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> kh.onEndorserAlpha(view)));
        ButtonView btn = v.findViewById(R.id.mutator_guider_protector_endorser);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * NORMAL returns the boolean from evaluateAsync; SHIFT calls showHistory and reports false.
     */
    private void bindFunctionKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> {
            // The package test reads the pressed view's context at press time, not at binding
            // time. When it is not the scientific package, showHelpDialog on host runs first, and
            // evaluateAsync still runs afterwards.
            if (!PackageChecker.isScientificPackage(view.getContext())) {
                host.showHelpDialog();
            }
            return kh.evaluateAsync();
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.showHistory(); return false; }));
        ButtonView btn = v.findViewById(R.id.persister_function_prioritizer);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * insertTimesTenPower, insertPi and insertEuler on NORMAL, SHIFT and ALPHA, and each reports
     * false.
     */
    private void bindTaperKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertTimesTenPower(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertPi(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> { kh.insertEuler();  return false; }));
        ButtonView btn = v.findViewById(R.id.tracker_influencer_taper_helper);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * NORMAL only: it calls refreshDisplay on the object from getStatus() and reports true.
     */
    private void bindCatalogKey(View v) {
        ButtonView btn = v.findViewById(R.id.graph_evaluator_console_catalog);
        if (btn != null) {
            btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.getStatus().refreshDisplay(); return true; }));
            applyLabel(btn);
        }
    }
    /**
     * NORMAL only, and it reports true in every case.
     */
    private void bindConsoleRendererKey(View v) {
        ButtonView btn = v.findViewById(R.id.negator_embellisher_console_renderer);
        if (btn != null) {
            btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> {
                AppCompatActivity activity = kh.getStatus().getActivity();
                // openDrawer is reached only when the activity returned through getStatus() is a
                // ConfirmerVectorExporterEditorEnvironmentActivity. Any other activity, or null,
                // does nothing, but the press still reports true.
                if (activity instanceof ConfirmerVectorExporterEditorEnvironmentActivity) {
                    ((ConfirmerVectorExporterEditorEnvironmentActivity) activity).openDrawer();
                }
                return true;
            }));
            applyLabel(btn);
        }
    }
    /**
     * SHIFT passes the pressed view to onMaskLayerShift and returns its result; NORMAL calls
     * insertFive and reports false.
     */
    private void bindMaskLayerKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertFive(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> kh.onMaskLayerShift(view)));
        ButtonView btn = v.findViewById(R.id.link_mask_layer_layout_mitigator);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * SHIFT calls onSpeedStrategyShift but discards its result and reports false, whereas the
     * SHIFT entry in bindSplitterKeys returns that same result.
     */
    private void bindSpeedStrategyKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertFraction(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.onSpeedStrategyShift(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> { kh.insertRemainderDivide();  return false; }));
        ButtonView btn = v.findViewById(R.id.speed_strategy_blocker_setter_comparator);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * NORMAL, SHIFT and ALPHA return the host's boolean from insertLn, insertExponential and
     * onVariableTKey. STORE calls onVariableTKey but always reports false, so the two modes
     * sharing that call can report differently for the same press.
     */
    private void bindComparatorKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> kh.insertLn()));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> kh.insertExponential()));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> kh.onVariableTKey()));
        cmds.add(new ButtonDescriptor(ButtonMode.STORE, (kh, view) -> { kh.onVariableTKey(); return false; }));
        ButtonView btn = v.findViewById(R.id.supporter_node_calendar_curator);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }

    /**
     * Public and given the button itself, so a caller can bind a button it already holds.
     * onViewChanged passes the result of its own lookup, and null makes this a no-op.
     */
    public void bindPlotterModes(ButtonView btn) {
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertLogBase(); return false; }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertSummation(); return false; }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> { kh.insertProduct(); return false; }));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * NORMAL and SHIFT call insertNegative and insertAngle and report false; ALPHA and STORE both
     * return onVariableAKey's result.
     */
    public void bindRepressorModes(ButtonView btn) {
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertNegative(); return false; }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertAngle(); return false; }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> kh.onVariableAKey()));
            cmds.add(new ButtonDescriptor(ButtonMode.STORE, (kh, view) -> kh.onVariableAKey()));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }

    /**
     * Unlike the public binders that take a ButtonView, this one does its own lookup under v by a
     * fixed id. SHIFT hands the pressed view to onPipelineShift and returns its result; NORMAL
     * calls insertOne and reports false.
     */
    public void bindProjectKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertOne(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> kh.onPipelineShift(view)));
        ButtonView btn = v.findViewById(R.id.pipeline_returner_project_mutator);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * ALPHA is added before SHIFT here. NORMAL, ALPHA and SHIFT call insertOpenParenthesis,
     * onEmbedderAlpha and insertPercent, and all report false.
     */
    public void bindEmbedderModes(ButtonView btn) {
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertOpenParenthesis(); return false; }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> { kh.onEmbedderAlpha(); return false; }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertPercent(); return false; }));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * NORMAL returns insertPower's result, while SHIFT calls insertRoot and reports false.
     */
    public void bindInspectorKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> kh.insertPower()));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertRoot(); return false;  }));
        ButtonView btn = v.findViewById(R.id.inspector_fuser_elaborator_answer);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * NORMAL returns onDuplicatorPressed's result and ALPHA returns clearAllVariables's result.
     * SHIFT calls enterMemoryMode and always reports true.
     */
    public void bindDuplicatorModes(ButtonView btn) {
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> kh.onDuplicatorPressed()));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.enterMemoryMode(); return true; }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> kh.clearAllVariables()));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * Two modes only: insertReciprocal on NORMAL and insertFactorial on SHIFT, and both report
     * false.
     */
    public void bindBaseParamKeys(ButtonView btn) {
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertReciprocal(); return false; }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertFactorial(); return false; }));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * Binds two buttons to one toggleShift action that reports true. The second button is looked
     * up only after the first is found, so if the first is missing, the second is left untouched
     * even when present.
     */
    public void bindVolumeKeys(View v) {
        ButtonView btn = v.findViewById(R.id.volume_populator_receiver_visualizer);
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) ->  { kh.toggleShift(); return true; }));
            btn.setCommands(cmds);
            // The label is set from labelProvider before applyLabel runs.
            btn.setLabel(labelProvider.labelAt(R.id.volume_populator_receiver_visualizer));
            applyLabel(btn);
            btn = v.findViewById(R.id.board_timekeeper_threshold_bookmarker);
            if (btn != null) {
                // The same list instance is handed to the second button.
                btn.setCommands(cmds);
                // This reads the label for the first button's id, not the second button's own id,
                // so both keys get the label stored under the first id.
                btn.setLabel(labelProvider.labelAt(R.id.volume_populator_receiver_visualizer));
                applyLabel(btn);
            }
        }
    }
    /**
     * ALPHA inserts the token returned by OperatorFactory2.mod() through insertToken, rather than
     * through a dedicated insert method. NORMAL and SHIFT call insertSquareRoot and
     * insertCubeRoot. All three report false.
     */
    public void bindNormalNavKey(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertSquareRoot(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertCubeRoot(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> { kh.insertToken(OperatorFactory2.mod());  return false; }));
        ButtonView btn = v.findViewById(R.id.measurer_comment_unbinder_search);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * NORMAL returns insertSquare's result; SHIFT and ALPHA call insertCube and onPopulatorAlpha
     * and report false.
     */
    public void bindIndicatorKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> kh.insertSquare()));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> { kh.insertCube(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> { kh.onPopulatorAlpha();  return false; }));
        ButtonView btn = v.findViewById(R.id.populator_scroller_indicator_streamer);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * SHIFT hands the pressed view to onRenamerShift and returns its result; NORMAL calls
     * insertThree and reports false.
     */
    public void bindRenamerKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertThree(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> kh.onRenamerShift(view)));
        ButtonView btn = v.findViewById(R.id.clipboard_batch_timer_array_renamer);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }

    }
    /**
     * Reapplies the label only; no commands change. The id argument does not reach applyLabel, so
     * it has no effect on the result. onViewChanged sends two ids here.
     */
    public void refreshButton(ButtonView b, int id) {
        applyLabel(b);
    }
    /**
     * SHIFT passes the pressed view to showComplexMenu and returns its result; NORMAL calls
     * insertTwo and reports false.
     */
    public void bindRepositoryKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.insertTwo(); return false; }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (kh, view) -> kh.showComplexMenu(view)));
        ButtonView btn = v.findViewById(R.id.decorator_scaler_codecs_repository);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * Mirrors bindVolumeKeys with toggleAlpha: one list holding a single NORMAL action that
     * reports true is shared by two buttons, and the second is only looked up when the first
     * exists. No setLabel call is made here, so both rely on applyLabel alone.
     */
    public void bindDownloadKeys(View v) {
        ButtonView btn = v.findViewById(R.id.texturizer_duplicator_download);
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh, view) -> { kh.toggleAlpha(); return true; }));
            btn.setCommands(cmds);
            applyLabel(btn);
            btn = v.findViewById(R.id.aggregator_fluctuator_application);
            if (btn != null) {
                btn.setCommands(cmds);
                applyLabel(btn);
            }
        }
    }
    /**
     * Entry point for binding: id picks the binder, and v is the root under which most binders
     * search. For binders that take a ButtonView, the button is found here with the same id. The
     * rest repeat the lookup with their own fixed ids, so for them id only selects the branch.
     */
    @Override
    public void onViewChanged(View v, int id) {
        // Case labels must be compile-time constants, so this switch compiles only while the R.id
        // fields are final.
        switch (id) {
            case R.id.access_shuffler_correlator_programmer:
                bindPasteKey(v); break;
            case R.id.admitter_coder_synchronizer_admin:
                // A null lookup casts to a null ButtonView, which the binder ignores. A view of
                // another class under this id throws ClassCastException at the cast.
                bindZeroModeButton((ButtonView)v.findViewById(id)); break;
            case R.id.analysis_data_closer_theorizer:
                bindAnalysisKeys(v); break;
            case R.id.base_parameter_composite_locale:
                bindBaseParamKeys((ButtonView)v.findViewById(id)); break;
            case R.id.beacon_cache_deinitializer_zone:
                bindBeaconKey(v); break;
            case R.id.binder_distributor_anchor_enforcer:
                bindBinderButton((ButtonView)v.findViewById(id)); break;
            case R.id.bitmap_shielder_arbitrator_splitter:
                bindSplitterKeys(v); break;
            case R.id.brander_resolver_unlinker_theorizer:
                bindUnlinkerKeys(v); break;
            case R.id.calculator_data_assembler_procedure:
                bindCalculatorProcedureKeys(v); break;
            case R.id.challenger_transmission_reinforcer:
                bindNormalShiftKeys(v); break;
            // Four ids share one branch, and bindStatusKeys binds every one of the four buttons it
            // can find. A call for any one of them, say checker_filterer_postprocessor, therefore
            // also rebinds the other three under v.
            case R.id.changer_factorizer_progress_dialer:
            case R.id.checker_filterer_postprocessor:
            case R.id.directory_strengthener_statekeeper:
            case R.id.modifier_pool_simulation_throttler:
                bindStatusKeys(v); break;
            case R.id.clipboard_batch_timer_array_renamer:
                bindRenamerKeys(v); break;
            case R.id.collapser_association_array_ticker:
                bindArrayButton((ButtonView)v.findViewById(id)); break;
            case R.id.decorator_scaler_codecs_repository:
                bindRepositoryKeys(v); break;
            case R.id.denoter_adapter_node_controller:
                bindMultiModeCopyKeys(v); break;
            case R.id.duplicator_topology_filterer_consolidator:
                bindDuplicatorModes((ButtonView)v.findViewById(id)); break;
            case R.id.embedder_importer_manipulator_assigner:
                bindEmbedderModes((ButtonView)v.findViewById(id)); break;
            case R.id.encryptor_reinforcer_definer_definer:
                bindDefinerButton((ButtonView)v.findViewById(id)); break;
            case R.id.evaluator_codecs_hydrator_accumulator:
            case R.id.partitioner_perfector_variable:
                // These two ids receive no commands here, only a fresh label through
                // refreshButton.
                refreshButton((ButtonView)v.findViewById(id), id); break;
            case R.id.extractor_recognizer_starter_chart:
                bindChartKey(v); break;
            case R.id.graph_evaluator_console_catalog:
                bindCatalogKey(v); break;
            case R.id.group_design_address_importer_collator:
                bindModeKeysWithAlpha(v); break;
            case R.id.hierarchy_job_title_version_ranger:
                bindHierarchyButton((ButtonView)v.findViewById(id)); break;
            case R.id.inspector_fuser_elaborator_answer:
                bindInspectorKeys(v); break;
            case R.id.inverter_asset_library_finder_page:
                bindQuadModeKeys(v); break;
            case R.id.keyboard_codecs_tuner_simulation:
                bindTriModeKeys(v); break;
            case R.id.link_mask_layer_layout_mitigator:
                bindMaskLayerKeys(v); break;
            case R.id.measurer_comment_unbinder_search:
                bindNormalNavKey(v); break;
            case R.id.mutator_guider_protector_endorser:
                bindEndorserKeys(v); break;
            case R.id.negator_embellisher_console_renderer:
                bindConsoleRendererKey(v); break;
            case R.id.persister_function_prioritizer:
                bindFunctionKeys(v); break;
            case R.id.persister_remodeler_destructor:
                bindLabelledModeKeys(v); break;
            case R.id.pipeline_returner_project_mutator:
                bindProjectKeys(v); break;
            case R.id.plotter_operator_bitmap_modifier:
                bindPlotterModes((ButtonView)v.findViewById(id)); break;
            case R.id.plugin_clipboard_proxy_observer:
                bindObserverKeys(v); break;
            case R.id.populator_scroller_indicator_streamer:
                bindIndicatorKeys(v); break;
            case R.id.portal_comment_accumulator_activator:
                bindPortalButton((ButtonView)v.findViewById(id)); break;
            case R.id.reflector_dispatcher_tracker_binary:
                bindClipboardKeys(v); break;
            case R.id.reiterator_role_transformer_beautifier:
                bindNormalKeyOnly(v); break;
            case R.id.relation_registrar_binary_brokerage:
                bindBinaryKeys(v); break;
            case R.id.repressor_path_denoter_ticker_automator:
                bindRepressorModes((ButtonView)v.findViewById(id)); break;
            case R.id.shortcut_engineer_fluctuator_standardizer:
                bindStandardizerKey(v); break;
            case R.id.skimmer_strategy_model_label_request:
                bindFourModeKeys(v); break;
            case R.id.speed_strategy_blocker_setter_comparator:
                bindSpeedStrategyKeys(v); break;
            case R.id.speller_sorter_remarker_summarizer:
                bindSpeedModeKeys(v); break;
            case R.id.supporter_node_calendar_curator:
                bindComparatorKeys(v); break;
            case R.id.texturizer_duplicator_download:
                bindDownloadKeys(v); break;
            case R.id.thread_aspect_api_component_group:
                bindModeKeysWithStore(v); break;
            case R.id.tracker_influencer_taper_helper:
                bindTaperKeys(v); break;
            case R.id.unit_coordinate_implementer_inspector:
                bindInspectorImplKeys(v); break;
            case R.id.unit_graph_supplier_flavor_authentication:
                bindFlavorButton((ButtonView)v.findViewById(id)); break;
            case R.id.vectorizer_method_codecs_shader:
                bindNormalTapKey(v); break;
            case R.id.volume_populator_receiver_visualizer:
                bindVolumeKeys(v); break;
            case R.id.watcher_enforcer_publisher_demo:
                bindNormalAlphaBKeys(v); break;
            // Any id not listed leaves every button unchanged.
            default:
                break;
        }
    }

    /**
     * NORMAL and ALPHA call insertAnswer and insertPreviousAnswer and report false; SHIFT and
     * STORE get no entries.
     */
    public void bindZeroModeButton(ButtonView btn) {
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertAnswer();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertPreviousAnswer();
                return false;
            }));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * NORMAL returns onCalcKey's result. SHIFT runs onSolveKey and ALPHA runs insertEqualSign, and
     * both report false.
     */
    public void bindHierarchyButton(ButtonView btn) {
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
                KeyboardHost kh = p;
                return kh.onCalcKey();
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (p, view) -> {
                KeyboardHost kh = p;
                kh.onSolveKey();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertEqualSign();
                return false;
            }));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }

    /**
     * insertCloseParenthesis and insertComma on NORMAL and SHIFT, and onVariableXKey on both ALPHA
     * and STORE; every mode reports false.
     */
    public void bindDefinerButton(ButtonView btn) {
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertCloseParenthesis();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertComma();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (p, view) -> {
                KeyboardHost kh = p;
                kh.onVariableXKey();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.STORE, (p, view) -> {
                KeyboardHost kh = p;
                kh.onVariableXKey();
                return false;
            }));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }

    /**
     * Binds four independent keys, each looked up and null-checked by itself, so any subset
     * present under v gets bound. The first two use applyLabelWithFlag with true, the last two
     * plain applyLabel.
     */
    public void bindStatusKeys(View v) {
        ButtonView btn = v.findViewById(R.id.directory_strengthener_statekeeper);
        if (btn != null) {
            // The moveCursorLeft and moveCursorRight keys each get one NORMAL descriptor through
            // addCommands and report true.
            btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,(kh,view) -> { kh.moveCursorLeft(); return true; }));
            applyLabelWithFlag(btn, true);
        }

        btn = v.findViewById(R.id.changer_factorizer_progress_dialer);
        if (btn != null) {
            btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,(kh,view) -> { kh.moveCursorRight(); return true; }));
            applyLabelWithFlag(btn, true);
        }

        // This key gets only NORMAL, through addCommands. The next key is given a prepared list
        // through setCommands with both NORMAL and ALPHA.
        btn = v.findViewById(R.id.modifier_pool_simulation_throttler);
        if (btn != null) {
            btn.addCommands(new ButtonDescriptor(ButtonMode.NORMAL,(kh,view) -> { kh.showPreviousHistory(); return true; }));
            applyLabel(btn);
        }

        btn = v.findViewById(R.id.checker_filterer_postprocessor);
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (kh,view) -> { kh.showNextHistory(); return true; }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (kh, view) -> {
                // Navigation to UninstallerSpanToolNotification happens only when
                // AppLog.isWarnEnabled() is true; either way the ALPHA press reports false.
                if (AppLog.isWarnEnabled()) {
                    kh.getStatus().navigateTo(UninstallerSpanToolNotification.class);
                }
                return false;
            }));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * Binds up to two buttons that share toggleDecimalOutput on NORMAL, each passing the pressed
     * view and returning its result.
     */
    public void bindSplitterKeys(View v) {
        ButtonView btn = v.findViewById(R.id.bitmap_shielder_arbitrator_splitter);
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
                KeyboardHost kh = p;
                return kh.toggleDecimalOutput(view);
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (p, view) -> {
                KeyboardHost kh = p;
                kh.onVariableYKey();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.STORE, (p, view) -> {
                KeyboardHost kh = p;
                kh.onVariableYKey();
                return false;
            }));
            // SHIFT is added last here and returns onSpeedStrategyShift's result; ALPHA and STORE
            // both run onVariableYKey and report false.
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (p, view) -> {
                KeyboardHost kh = p;
                return kh.onSpeedStrategyShift();
            }));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
        // The second key is searched through getActivity() and bound only when isInternalPackage
        // reports false. It receives its own list holding just the NORMAL toggle.
        if (!PackageChecker.isInternalPackage(v.getContext())) {
            ButtonView dbtn = getActivity().findViewById(R.id.assistant_escaper_base_picker_procedure);
            if (dbtn != null) {
                ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
                cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
                    KeyboardHost kh = p;
                    return kh.toggleDecimalOutput(view);
                }));
                dbtn.setCommands(cmds);
                applyLabel(dbtn);
            }
        }
    }
    /**
     * insertDivide, insertCombination and insertLcm on NORMAL, SHIFT and ALPHA, and each reports
     * false.
     */
    public void bindUnlinkerKeys(View v) {
        ButtonView btn = v.findViewById(R.id.brander_resolver_unlinker_theorizer);
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertDivide();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertCombination();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertLcm();
                return false;
            }));
            btn.setCommands(cmds);
            // Here commands are set before the text, the reverse of bindLabelledModeKeys. In both,
            // the text from host.getButtonTexts() comes before applyLabel and is applied only to a
            // PackagerRecorderOptimizer.
            if (btn instanceof PackagerRecorderOptimizer) {
                String txt = host.getButtonTexts().getUnlinkerText();
                ((PackagerRecorderOptimizer) btn).setText(txt);
            }
            applyLabel(btn);
        }
    }
    /**
     * NORMAL returns onEngineeringKey's result. ALPHA runs onFlavorAlpha and SHIFT runs
     * insertImaginaryUnit, and both report false; ALPHA is listed before SHIFT.
     */
    public void bindFlavorButton(ButtonView btn) {
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
                KeyboardHost kh = p;
                return kh.onEngineeringKey();
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (p, view) -> {
                KeyboardHost kh = p;
                kh.onFlavorAlpha();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertImaginaryUnit();
                return false;
            }));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * The list is built before the lookup. SHIFT passes the pressed view to onImplementerShift,
     * and both SHIFT and ALPHA return the host's result; NORMAL calls insertFour and reports
     * false.
     */
    public void bindInspectorImplKeys(View v) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
            KeyboardHost kh = p;
            kh.insertFour();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (p, view) -> {
            KeyboardHost kh = p;
            return kh.onImplementerShift(view);
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (p, view) -> {
            KeyboardHost kh = p;
            return kh.onImplementerAlpha();
        }));
        ButtonView btn = v.findViewById(R.id.unit_coordinate_implementer_inspector);
        if (btn != null) {
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * NORMAL passes the pressed view to toggleHyperbolicMenu and returns its result. ALPHA and
     * STORE both return onVariableCKey's result. SHIFT calls insertAbsolute and reports false.
     */
    public void bindPortalButton(ButtonView btn) {
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
                KeyboardHost kh = p;
                return kh.toggleHyperbolicMenu(view);
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertAbsolute();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (p, view) -> {
                KeyboardHost kh = p;
                return kh.onVariableCKey();
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.STORE, (p, view) -> {
                KeyboardHost kh = p;
                return kh.onVariableCKey();
            }));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * insertIntegral, insertDerivative and insertColon on NORMAL, SHIFT and ALPHA, and each
     * reports false.
     */
    public void bindArrayButton(ButtonView btn) {
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertIntegral();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertDerivative();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.ALPHA, (p, view) -> {
                KeyboardHost kh = p;
                kh.insertColon();
                return false;
            }));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
    /**
     * NORMAL returns insertLog's result directly; SHIFT calls insertPowerOfTen and reports false.
     */
    public void bindBinderButton(ButtonView btn) {
        if (btn != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (p, view) ->  p.insertLog()));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (p, view) ->  {p.insertPowerOfTen(); return false; }));
            btn.setCommands(cmds);
            applyLabel(btn);
        }
    }
}
