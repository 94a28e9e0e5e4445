/*
 * Wires each calculator key view in a keyboard layout to the actions it runs, with one binder
 * method per key. A binder builds ButtonDescriptor entries, each pairing a ButtonMode such as
 * NORMAL or SHIFT with a lambda that calls the KeyboardHost it is given. The binder then looks the
 * key up by resource id under the given root and, when the view is found, hands the commands to
 * the ButtonView before applying its label. onViewAttached runs onViewChanged over a fixed list of
 * ids, and onViewChanged maps one id to its binder, so a single key can also be rebound on its
 * own. Actions that need more than KeyboardHost reach it through transform, which casts the host
 * to EditorPanel.
 */
package dalvovo.keypad3;

import android.view.View;

import java.util.ArrayList;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.calcbutton.PackagerRecorderOptimizer;

import dalvovo.host.BaseKeyboardFragment;
import dalvovo.host.KeyboardHost;
import dalvovo.key.BaseHandler;
import dalvovo.editor.EditorPanel;
import dalvovo.keys.ButtonDescriptor;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;
import dalvovo.settings2.ModeSettings;

/**
 * Extends BaseHandler, whose applyLabel, applyLabelWithFlag, labelProvider and host field are used
 * below. Every binder checks the lookup result for null, so a layout that lacks a given key id
 * leaves that key unbound instead of failing.
 */
public class KeyCommandBinder extends BaseHandler {
    public KeyCommandBinder(BaseKeyboardFragment host) {
        super(host);
        // Set during construction so the provider is in place before onViewAttached or
        // onViewChanged can run a binder; the explicit labelAt lookup in
        // bindVolumeReceiverVisualizer reads from it.
        labelProvider = new Cw880KeySpecProvider(host);
    }

    /**
     * Subtract key: NORMAL inserts a subtraction and SHIFT calls insertRec. Both lambdas return a
     * fixed false, unlike the binders that pass a host call's result straight through.
     */
    private void bindCodecsTunerSimulation(View root) {
        ArrayList<ButtonDescriptor> cmd = new ArrayList<>();
        // Each lambda receives the host and the pressed view when the descriptor is run, and its
        // boolean is returned to whatever runs it.
        cmd.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, buttonView) -> {
            host.insertSubtract();
            return false;
        }));
        cmd.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, buttonView) -> {
            host.insertRec();
            return false;
        }));
        ButtonView bv = root.findViewById(R.id.keyboard_codecs_tuner_simulation);
        // The command list is built before the lookup, so when this id is absent from root the
        // list is dropped and nothing else happens.
        if (bv != null) {
            bv.setCommands(cmd);
            applyLabel(bv);
        }
    }

    /**
     * Tangent key: NORMAL inserts tan and SHIFT inserts atan, and both return false no matter what
     * the host call did.
     */
    private void bindAssetLibraryFinderPage(View root) {
        ArrayList<ButtonDescriptor> cmd = new ArrayList<>();
        cmd.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, buttonView) -> {
            host.insertTan();
            return false;
        }));
        cmd.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, buttonView) -> {
            host.insertAtan();
            return false;
        }));
        ButtonView bv = root.findViewById(R.id.inverter_asset_library_finder_page);
        if (bv != null) {
            bv.setCommands(cmd);
            applyLabel(bv);
        }
    }

    /**
     * Mode key with a single NORMAL command. It passes the pressed view to showModeMenu through
     * transform, so the host must be an EditorPanel, and it returns whatever showModeMenu returns.
     */
    private void bindMulticastFreezerAttribute(View root) {
        ButtonView bv = root.findViewById(R.id.admin_multicast_freezer_attribute);
        if (bv!=null) {
            ArrayList<ButtonDescriptor> cmd = new ArrayList<>();
            cmd.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, buttonView) ->
                    transform(host).showModeMenu(buttonView)
            ));
            bv.setCommands(cmd);
            applyLabel(bv);
        }
    }

    /**
     * Previous-history key. Unlike the inserting keys, its lambda returns true after calling
     * showPreviousHistory.
     */
    private void bindPoolSimulationThrottler(View root) {
        ButtonView bv = root.findViewById(R.id.modifier_pool_simulation_throttler);
        if (bv!=null) {
            ArrayList<ButtonDescriptor> cmd = new ArrayList<>();
            cmd.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, buttonView) -> {
                host.showPreviousHistory();
                return true;
            }));
            bv.setCommands(cmd);
            applyLabel(bv);
        }
    }

    /**
     * ln key: both lambdas return the host call's own result rather than a fixed false, so the
     * caller sees whatever insertLn or insertExponential report.
     */
    private void bindClusterAlgorithmKernel(View root) {
        ArrayList<ButtonDescriptor> cmd = new ArrayList<>();
        cmd.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, buttonView) -> host.insertLn()));
        cmd.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, buttonView) -> host.insertExponential()));
        ButtonView bv = root.findViewById(R.id.cluster_algorithm_kernel_environment);
        if (bv != null) {
            bv.setCommands(cmd);
            applyLabel(bv);
        }
    }

    /**
     * Settings key: the pressed view goes to EditorPanel.onSettingsClicked through transform, and
     * that call's boolean is returned.
     */
    private void bindDecoderReallocatorCommit(View root) {
        ButtonView bv = root.findViewById(R.id.decoder_reallocator_definer_commit);
        if (bv!=null) {
            ArrayList<ButtonDescriptor> cmd = new ArrayList<>();
            cmd.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, buttonView) ->
                    transform(host).onSettingsClicked(buttonView)
            ));
            bv.setCommands(cmd);
            applyLabel(bv);
        }
    }

    /**
     * Zero key: NORMAL inserts 0 and returns false. SHIFT calls insertLn, the same call bound to
     * the ln key's NORMAL mode, and passes its result through.
     */
    private void bindCalculatorDataAssembler(View root) {
        ArrayList<ButtonDescriptor> cmd = new ArrayList<>();
        cmd.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, buttonView) -> {
            host.insertZero();
            return false;
        }));
        cmd.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, buttonView) -> host.insertLn()));
        ButtonView bv = root.findViewById(R.id.calculator_data_assembler_procedure);
        if (bv != null) {
            bv.setCommands(cmd);
            applyLabel(bv);
        }
    }

    /**
     * Plus key. SHIFT inserts Pol through transform, so the shifted action needs an EditorPanel
     * host, while the NORMAL action only uses KeyboardHost.
     */
    private void bindWatcherEnforcerDemo(View root) {
        ArrayList<ButtonDescriptor> cmd = new ArrayList<>();
        cmd.add(new ButtonDescriptor(ButtonMode.NORMAL,
                (host, buttonView) -> {
                    host.insertPlus();
                    return false;
                }
        ));
        cmd.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, buttonView) -> transform(host).insertPol()));
        ButtonView bv = root.findViewById(R.id.watcher_enforcer_publisher_demo);
        if (bv!=null) {
            bv.setCommands(cmd);
            applyLabel(bv);
        }
    }

    /**
     * Function-menu toggle key. Its single NORMAL command is registered with addCommands rather
     * than as a new list given to setCommands, so how it combines with commands already on the
     * view is up to ButtonView. The lambda returns true after toggling.
     */
    private void bindCalculatorRetainerGlobal(View root) {
        ButtonView bv = root.findViewById(R.id.calculator_retainer_accessor_global);
        if (bv!=null) {
            bv.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (h, view)-> {
                transform(h).toggleFunctionMenu();
                return true;
            }));
            applyLabel(bv);
        }
    }

    /**
     * Function-menu key: passes the pressed view to EditorPanel.showFunctionMenu and returns its
     * result. bindGroupDesignAddress reaches a showFunctionMenu on KeyboardHost itself, without
     * transform.
     */
    private void bindFreezerContainerMirror(View root) {
        ButtonView bv = root.findViewById(R.id.freezer_container_dispatcher_mirror);
        if (bv!=null) {
            ArrayList<ButtonDescriptor> cmd = new ArrayList<>();
            cmd.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, buttonView) ->
                    transform(host).showFunctionMenu(buttonView)
            ));
            bv.setCommands(cmd);
            applyLabel(bv);
        }
    }

    /**
     * Clear key: NORMAL runs clearAll and SHIFT runs clearEverything, and each lambda returns the
     * host's result.
     */
    private void bindRelationRegistrarBrokerage(View root) {
        ArrayList<ButtonDescriptor> cmd = new ArrayList<>();
        cmd.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, buttonView) -> host.clearAll()));
        cmd.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, buttonView) -> host.clearEverything()));
        ButtonView bv = root.findViewById(R.id.relation_registrar_binary_brokerage);
        if (bv != null) {
            bv.setCommands(cmd);
            applyLabel(bv);
        }
    }

    /**
     * Cosine key: NORMAL inserts cos and SHIFT inserts acos, and both return false.
     */
    private void bindPluginClipboardProxy(View root) {
        ArrayList<ButtonDescriptor> cmd = new ArrayList<>();
        cmd.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, buttonView) -> {
            host.insertCos();
            return false;
        }));
        cmd.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, buttonView) -> {
            host.insertAcos();
            return false;
        }));
        ButtonView bv = root.findViewById(R.id.plugin_clipboard_proxy_observer);
        if (bv != null) {
            bv.setCommands(cmd);
            applyLabel(bv);

        }
    }

    /**
     * Decimal-point key. SHIFT inserts a random integer and passes on insertRandomInteger's
     * result, whereas NORMAL always returns false.
     */
    private void bindReflectorDispatcherBinary(View root) {
        ArrayList<ButtonDescriptor> cmd = new ArrayList<>();
        cmd.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, buttonView) -> {
            host.insertDecimalPoint();
            return false;
        }));
        cmd.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, buttonView) -> host.insertRandomInteger()));
        ButtonView bv = root.findViewById(R.id.reflector_dispatcher_tracker_binary);
        if (bv != null) {
            bv.setCommands(cmd);
            applyLabel(bv);
        }
    }

    /**
     * Backward-delete key: its one NORMAL command returns deleteBackward's result. The label goes
     * through applyLabelWithFlag(b, true) instead of plain applyLabel, as it also does for the two
     * cursor-movement keys.
     */
    private void bindShortcutEngineerStandardizer(View root) {
        ButtonView b = root.findViewById(R.id.shortcut_engineer_fluctuator_standardizer);
        if (b!=null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> host.deleteBackward()));
            b.setCommands(cmds);
            applyLabelWithFlag(b, true);
        }
    }

    /**
     * Divide key with combination on SHIFT. For PackagerRecorderOptimizer views, the text the key
     * shows comes from getBranderResolverText on the host's button-text source.
     */
    private void bindBranderResolverUnlinker(View root)
    {
        ButtonView b = root.findViewById(R.id.brander_resolver_unlinker_theorizer);
        if (b!=null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> host.insertDivide()));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> host.insertCombination()));
            b.setCommands(cmds);
            // The text is set only on PackagerRecorderOptimizer views. The command list is attached first,
            // and the label is applied last.
            if (b instanceof PackagerRecorderOptimizer) {
                // host here is the handler's field, not a lambda parameter, so the text is read
                // once when the key is bound and not on each press.
                String txt = host.getButtonTexts().getBranderResolverText();
                ((PackagerRecorderOptimizer) b).setText(txt);
            }
            applyLabel(b);
        }
    }

    /**
     * Next-history key: calls showNextHistory and returns true, matching the previous-history key.
     */
    private void bindCheckerFiltererPostprocessor(View root) {
        ButtonView b = root.findViewById(R.id.checker_filterer_postprocessor);
        if (b!=null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
                host.showNextHistory();
                return true;
            }));
            b.setCommands(cmds);
            applyLabel(b);
        }
    }

    /**
     * Eight key: NORMAL inserts 8 and SHIFT starts a metric conversion, and both return false.
     */
    private void bindMutatorGuiderProtector(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
            host.insertEight();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> {
            host.insertMetricConversion();
            return false;
        }));
        ButtonView b = root.findViewById(R.id.mutator_guider_protector_endorser);
        if (b!=null) {
            b.setCommands(cmds);
            applyLabel(b);
        }
    }

    /**
     * Submit key. NORMAL submits through EditorPanel. SHIFT first flips the session's
     * symbolic-result flag and then submits, and the flip outlasts the press. For example, if
     * isSymbolicResult was false, it is true when submitInput runs and is still true afterward.
     */
    private void bindPersisterFunctionPrioritizer(View root) {
        ButtonView b = root.findViewById(R.id.persister_function_prioritizer);
        if (b!=null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> transform(host).submitInput()));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> {
                // The flag is read and written on the same ModeSettings object; a null session or
                // status here would throw a NullPointerException when the SHIFT command runs.
                ModeSettings ms = host.getStatus().getSession();
                ms.setSymbolicResult(!ms.isSymbolicResult());
                return transform(host).submitInput();
            }));
            b.setCommands(cmds);
            applyLabel(b);
        }
    }

    /**
     * Five key: NORMAL inserts 5 and returns false, while SHIFT hands the pressed view to
     * onMaskLayerShift and returns its result.
     */
    private void bindLinkMaskLayerMitigator(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
            host.insertFive();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> host.onMaskLayerShift(view)));
        ButtonView b = root.findViewById(R.id.link_mask_layer_layout_mitigator);
        if (b!=null) {
            b.setCommands(cmds);
            applyLabel(b);
        }
    }

    /**
     * Insert key: onInsert is reached through transform, and its result is returned.
     */
    private void bindPublisherRelayerBooster(View root) {
        ButtonView b = root.findViewById(R.id.publisher_relayer_booster_position);
        if (b!=null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> transform(host).onInsert()));
            b.setCommands(cmds);
            applyLabel(b);
        }
    }

    /**
     * Fraction key: NORMAL inserts a fraction and SHIFT calls onSpeedStrategyShift, and both
     * return false.
     */
    private void bindSpeedStrategyBlocker(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
            host.insertFraction();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> {
            host.onSpeedStrategyShift();
            return false;
        }));
        ButtonView b = root.findViewById(R.id.speed_strategy_blocker_setter_comparator);
        if (b!=null) {
            b.setCommands(cmds);
            applyLabel(b);
        }
    }

    /**
     * Tools key: passes the pressed view to EditorPanel.showToolsMenu and returns its result.
     */
    private void bindCollectionBeaconMacro(View root) {
        ButtonView b = root.findViewById(R.id.collection_beacon_macro_value_commutator);
        if (b!=null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) ->
            transform(host).showToolsMenu(view)));
            b.setCommands(cmds);
            applyLabel(b);
        }
    }

    /**
     * Device-name key with a single NORMAL command that returns false.
     */
    private void bindBundleFreezerAssessor(View root) {
        ButtonView b = root.findViewById(R.id.bundle_freezer_assessor_registrar);
        if (b!=null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
                // The lambda ignores its host parameter and calls the handler's own host field, so
                // it acts on the host this binder was built with even if the descriptor is run
                // with another KeyboardHost.
                this.host.openDeviceNameActivity();
                return false;
            }));
            b.setCommands(cmds);
            applyLabel(b);
        }
    }

    /**
     * Variables key: the result of showVariablesMenu is discarded, and the lambda always returns
     * false.
     */
    private void bindVariableDecipherer(View root) {
        ButtonView b = root.findViewById(R.id.variable_decipherer_sink_actuator);
        if (b!=null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
                transform(host).showVariablesMenu(view);
                return false;
            }));
            b.setCommands(cmds);
            applyLabel(b);
        }
    }

    /**
     * Cursor-left key: appended through addCommands and returns true. Like the delete and
     * cursor-right keys, it is labelled with applyLabelWithFlag(b, true).
     */
    private void bindDirectoryStrengthener(View root) {
        ButtonView b = root.findViewById(R.id.directory_strengthener_statekeeper);
        if (b!=null) {
            b.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
                host.moveCursorLeft();
                return true;
            }));
            applyLabelWithFlag(b, true);
        }
    }

    /**
     * Multiply key with permutation on SHIFT. Unlike bindBranderResolverUnlinker, the view's text
     * is set before the commands are attached.
     */
    private void bindPersisterRemodeler(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> host.insertMultiply()));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> host.insertPermutation()));
        ButtonView b = root.findViewById(R.id.persister_remodeler_destructor);
        // The text step comes before the null check. instanceof is false for a null lookup result,
        // so a missing view skips this step, and the check below then skips commands and label.
        if (b instanceof PackagerRecorderOptimizer) {
            String txt = host.getButtonTexts().getPersisterRemodelerText();
            ((PackagerRecorderOptimizer) b).setText(txt);
        }
        if (b!=null) {
            b.setCommands(cmds);
            applyLabel(b);
        }
    }

    /**
     * Times-ten-power key: NORMAL returns false, while SHIFT returns insertPi's result.
     */
    private void bindConsolidatorOperator(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
            host.insertTimesTenPower();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> host.insertPi()));
        ButtonView b = root.findViewById(R.id.consolidator_operator_dialog_editor);
        if (b != null) {
            b.setCommands(cmds);
            applyLabel(b);
        }
    }

    /**
     * Nine key bound by one addCommands call that carries both descriptors. NORMAL returns false,
     * and SHIFT returns insertLimit's result.
     */
    private void bindSpellerSorterRemarker(View root) {
        ButtonView bv = root.findViewById(R.id.speller_sorter_remarker_summarizer);
        if (bv!=null) {
            bv.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, view)-> {
                host.insertNine();
                return false;
            }), new ButtonDescriptor(ButtonMode.SHIFT, (host, view)-> host.insertLimit()));
            applyLabel(bv);
        }
    }

    /**
     * Format key: passes the pressed view to EditorPanel.onFormatClicked through transform and
     * returns its result.
     */
    private void bindCyclerStructureResponder(View root) {
        ButtonView bv = root.findViewById(R.id.cycler_structure_responder_machine);
        if (bv != null) {
            bv.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, view)->
                transform(host).onFormatClicked(view)
            ));
            applyLabel(bv);
        }
    }

    /**
     * Cursor-right key, the mirror of bindDirectoryStrengthener: appended through addCommands,
     * returns true, and is labelled with applyLabelWithFlag(b, true).
     */
    private void bindChangerFactorizer(View root) {
        ButtonView bv = root.findViewById(R.id.changer_factorizer_progress_dialer);
        if (bv != null) {
            bv.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, view)-> {
                host.moveCursorRight();
                return true;
            }));
            applyLabelWithFlag(bv, true);
        }
    }

    /**
     * Back key: calls onBackPressed on the object returned by getStatus(), not on KeyboardHost
     * directly, and returns true.
     */
    private void bindTrackerMemoryApi(View root) {
        ButtonView bv = root.findViewById(R.id.tracker_memory_api_remodeler_procedure);
        if (bv!=null) {
            bv.addCommands(new ButtonDescriptor(ButtonMode.NORMAL, (host, view)-> {
                host.getStatus().onBackPressed();
                return true;
            }));
            applyLabel(bv);
        }
    }

    /**
     * Seven key: NORMAL inserts 7 and SHIFT inserts a constant, and both return false.
     */
    private void bindChallengerTransmission(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
            host.insertSeven();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> {
            host.insertConstant();
            return false;
        }));
        ButtonView bv = root.findViewById(R.id.challenger_transmission_reinforcer);
        if (bv!=null) {
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * Shift-toggle key: NORMAL calls toggleShift and returns true.
     */
    private void bindVolumeReceiverVisualizer(View root) {
        ButtonView bv = root.findViewById(R.id.volume_populator_receiver_visualizer);
        if (bv!=null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
                host.toggleShift();
                return true;
            }));
            bv.setCommands(cmds);
            // This is the only binder that sets a label itself. It takes labelProvider.labelAt for
            // its own id, and this runs ahead of applyLabel so applyLabel sees the view with that
            // label already set.
            bv.setLabel(labelProvider.labelAt(R.id.volume_populator_receiver_visualizer));
            applyLabel(bv);
        }
    }

    /**
     * Sine key: NORMAL inserts sin and SHIFT inserts asin, and both return false.
     */
    private void bindThreadAspectComponent(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
            host.insertSin();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> {
            host.insertAsin();
            return false;
        }));
        ButtonView bv = root.findViewById(R.id.thread_aspect_api_component_group);
        if (bv!=null) {
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * Six key: NORMAL inserts 6 and returns false. SHIFT calls showFunctionMenu on the host
     * without transform and returns its result.
     */
    private void bindGroupDesignAddress(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
            host.insertSix();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> host.showFunctionMenu(view)));
        ButtonView bv = root.findViewById(R.id.group_design_address_importer_collator);
        if (bv!=null) {
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * Three key, public like several later binders, so it can be rebound directly as well as
     * through onViewChanged. SHIFT returns onRenamerShift's result.
     */
    public void bindClipboardBatchTimer(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
            host.insertThree();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> host.onRenamerShift(view)));
        ButtonView bv = root.findViewById(R.id.clipboard_batch_timer_array_renamer);
        if (bv!=null) {
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * Two key: NORMAL inserts 2 and returns false. SHIFT passes the pressed view to
     * showComplexMenu and returns its result.
     */
    public void bindDecoratorScalerCodecs(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (h, view)-> {
            h.insertTwo();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (h, view)-> h.showComplexMenu(view)));
        ButtonView bv = root.findViewById(R.id.decorator_scaler_codecs_repository);
        if (bv!=null) {
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * Narrows the KeyboardHost given to a command to EditorPanel with a plain cast. A command that
     * calls transform therefore needs an EditorPanel host, or the cast throws ClassCastException
     * when that command runs.
     */
    @Override
    public EditorPanel transform(KeyboardHost h) {
        return (EditorPanel) h;
    }

    /**
     * Answer key: NORMAL inserts the answer and SHIFT the previous answer, and both return false.
     * The list is built only after the view is found.
     */
    public void bindAdmitterCoderSynchronizer(View root) {
        ButtonView bv = root.findViewById(R.id.admitter_coder_synchronizer_admin);
        if (bv!=null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (h, view)-> {
                h.insertAnswer();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (h, view) -> {
                h.insertPreviousAnswer();
                return false;
            }));
            bv.setCommands(cmds);
            applyLabel(bv);
        }

    }

    /**
     * Binds the whole keypad by running onViewChanged once for each id below, in order, against
     * the same root. Every listed id has a case in onViewChanged, and ids missing from root are
     * skipped by the binders' null checks. Adding a key therefore needs both a line here and a
     * case in the switch.
     */
    @Override
    public void onViewAttached(View root) {
        onViewChanged(root, R.id.calculator_data_assembler_procedure);
        onViewChanged(root, R.id.reflector_dispatcher_tracker_binary);
        onViewChanged(root, R.id.consolidator_operator_dialog_editor);
        onViewChanged(root, R.id.publisher_relayer_booster_position);
        onViewChanged(root, R.id.persister_function_prioritizer);
        onViewChanged(root, R.id.pipeline_returner_project_mutator);
        onViewChanged(root, R.id.decorator_scaler_codecs_repository);
        onViewChanged(root, R.id.clipboard_batch_timer_array_renamer);
        onViewChanged(root, R.id.watcher_enforcer_publisher_demo);
        onViewChanged(root, R.id.keyboard_codecs_tuner_simulation);
        onViewChanged(root, R.id.unit_coordinate_implementer_inspector);
        onViewChanged(root, R.id.link_mask_layer_layout_mitigator);
        onViewChanged(root, R.id.group_design_address_importer_collator);
        onViewChanged(root, R.id.persister_remodeler_destructor);
        onViewChanged(root, R.id.brander_resolver_unlinker_theorizer);
        onViewChanged(root, R.id.challenger_transmission_reinforcer);
        onViewChanged(root, R.id.mutator_guider_protector_endorser);
        onViewChanged(root, R.id.speller_sorter_remarker_summarizer);
        onViewChanged(root, R.id.shortcut_engineer_fluctuator_standardizer);
        onViewChanged(root, R.id.relation_registrar_binary_brokerage);
        onViewChanged(root, R.id.admitter_coder_synchronizer_admin);
        onViewChanged(root, R.id.thread_aspect_api_component_group);
        onViewChanged(root, R.id.plugin_clipboard_proxy_observer);
        onViewChanged(root, R.id.inverter_asset_library_finder_page);
        onViewChanged(root, R.id.embedder_importer_manipulator_assigner);
        onViewChanged(root, R.id.encryptor_reinforcer_definer_definer);
        onViewChanged(root, R.id.cluster_algorithm_kernel_environment);
        onViewChanged(root, R.id.speed_strategy_blocker_setter_comparator);
        onViewChanged(root, R.id.measurer_comment_unbinder_search);
        onViewChanged(root, R.id.inspector_fuser_elaborator_answer);
        onViewChanged(root, R.id.populator_scroller_indicator_streamer);
        onViewChanged(root, R.id.plotter_operator_bitmap_modifier);
        onViewChanged(root, R.id.volume_populator_receiver_visualizer);
        onViewChanged(root, R.id.decoder_reallocator_definer_commit);
        onViewChanged(root, R.id.collection_beacon_macro_value_commutator);
        onViewChanged(root, R.id.checker_filterer_postprocessor);
        onViewChanged(root, R.id.freezer_container_dispatcher_mirror);
        onViewChanged(root, R.id.admin_multicast_freezer_attribute);
        onViewChanged(root, R.id.tracker_memory_api_remodeler_procedure);
        onViewChanged(root, R.id.calculator_retainer_accessor_global);
        onViewChanged(root, R.id.directory_strengthener_statekeeper);
        onViewChanged(root, R.id.cycler_structure_responder_machine);
        onViewChanged(root, R.id.changer_factorizer_progress_dialer);
        onViewChanged(root, R.id.variable_decipherer_sink_actuator);
        onViewChanged(root, R.id.modifier_pool_simulation_throttler);
        onViewChanged(root, R.id.bundle_freezer_assessor_registrar);
        onViewChanged(root, R.id.spinner_looper_packet_packet_bridge);
    }

    @Override
    public void onViewChanged(View root, int id) {
        // An id with no matching case falls out of the switch without binding anything.
        switch (id) {
            case R.id.calculator_data_assembler_procedure:
                bindCalculatorDataAssembler(root);
                break;
            case R.id.spinner_looper_packet_packet_bridge:
                bindSpinnerLooperPacket(root);
                break;
            case R.id.reflector_dispatcher_tracker_binary:
                bindReflectorDispatcherBinary(root);
                break;
            case R.id.consolidator_operator_dialog_editor:
                bindConsolidatorOperator(root);
                break;
            case R.id.publisher_relayer_booster_position:
                bindPublisherRelayerBooster(root);
                break;
            case R.id.persister_function_prioritizer:
                bindPersisterFunctionPrioritizer(root);
                break;
            case R.id.pipeline_returner_project_mutator:
                bindPipelineReturner(root);
                break;
            case R.id.decorator_scaler_codecs_repository:
                bindDecoratorScalerCodecs(root);
                break;
            case R.id.clipboard_batch_timer_array_renamer:
                bindClipboardBatchTimer(root);
                break;
            case R.id.watcher_enforcer_publisher_demo:
                bindWatcherEnforcerDemo(root);
                break;
            case R.id.keyboard_codecs_tuner_simulation:
                bindCodecsTunerSimulation(root);
                break;
            case R.id.unit_coordinate_implementer_inspector:
                bindUnitCoordinatorInspector(root);
                break;
            case R.id.link_mask_layer_layout_mitigator:
                bindLinkMaskLayerMitigator(root);
                break;
            case R.id.persister_remodeler_destructor:
                bindPersisterRemodeler(root);
                break;
            case R.id.group_design_address_importer_collator:
                bindGroupDesignAddress(root);
                break;
            case R.id.brander_resolver_unlinker_theorizer:
                bindBranderResolverUnlinker(root);
                break;
            case R.id.challenger_transmission_reinforcer:
                bindChallengerTransmission(root);
                break;
            case R.id.mutator_guider_protector_endorser:
                bindMutatorGuiderProtector(root);
                break;
            case R.id.speller_sorter_remarker_summarizer:
                bindSpellerSorterRemarker(root);
                break;
            case R.id.shortcut_engineer_fluctuator_standardizer:
                bindShortcutEngineerStandardizer(root);
                break;
            case R.id.relation_registrar_binary_brokerage:
                bindRelationRegistrarBrokerage(root);
                break;
            case R.id.admitter_coder_synchronizer_admin:
                bindAdmitterCoderSynchronizer(root);
                break;
            case R.id.thread_aspect_api_component_group:
                bindThreadAspectComponent(root);
                break;
            case R.id.plugin_clipboard_proxy_observer:
                bindPluginClipboardProxy(root);
                break;
            case R.id.inverter_asset_library_finder_page:
                bindAssetLibraryFinderPage(root);
                break;
            case R.id.embedder_importer_manipulator_assigner:
                // findViewById gives null when the id is absent, and the cast passes that null on
                // for bindEmbedderImporter to check. A view of another type would make the cast
                // throw ClassCastException.
                bindEmbedderImporter((ButtonView) root.findViewById(id));
                break;
            case R.id.encryptor_reinforcer_definer_definer:
                bindEncryptorReinforcer((ButtonView) root.findViewById(id));
                break;
            case R.id.cluster_algorithm_kernel_environment:
                bindClusterAlgorithmKernel(root);
                break;
            case R.id.speed_strategy_blocker_setter_comparator:
                bindSpeedStrategyBlocker(root);
                break;
            case R.id.measurer_comment_unbinder_search:
                bindMeasurerComment(root);
                break;
            case R.id.inspector_fuser_elaborator_answer:
                bindInspectorFuser(root);
                break;
            case R.id.populator_scroller_indicator_streamer:
                bindPopulatorScroller(root);
                break;
            case R.id.plotter_operator_bitmap_modifier:
                // As with the embedder and encryptor cases, the view is looked up here, and
                // bindPlotterOperator receives a ButtonView instead of root.
                bindPlotterOperator((ButtonView) root.findViewById(id));
                break;
            case R.id.volume_populator_receiver_visualizer:
                bindVolumeReceiverVisualizer(root);
                break;
            case R.id.decoder_reallocator_definer_commit:
                bindDecoderReallocatorCommit(root);
                break;
            case R.id.collection_beacon_macro_value_commutator:
                bindCollectionBeaconMacro(root);
                break;
            case R.id.checker_filterer_postprocessor:
                bindCheckerFiltererPostprocessor(root);
                break;
            case R.id.freezer_container_dispatcher_mirror:
                bindFreezerContainerMirror(root);
                break;
            case R.id.admin_multicast_freezer_attribute:
                bindMulticastFreezerAttribute(root);
                break;
            case R.id.tracker_memory_api_remodeler_procedure:
                bindTrackerMemoryApi(root);
                break;
            case R.id.calculator_retainer_accessor_global:
                bindCalculatorRetainerGlobal(root);
                break;
            case R.id.directory_strengthener_statekeeper:
                bindDirectoryStrengthener(root);
                break;
            case R.id.cycler_structure_responder_machine:
                bindCyclerStructureResponder(root);
                break;
            case R.id.changer_factorizer_progress_dialer:
                bindChangerFactorizer(root);
                break;
            case R.id.variable_decipherer_sink_actuator:
                bindVariableDecipherer(root);
                break;
            case R.id.modifier_pool_simulation_throttler:
                bindPoolSimulationThrottler(root);
                break;
            case R.id.bundle_freezer_assessor_registrar:
                bindBundleFreezerAssessor(root);
                break;
        }
    }

    /**
     * Four key: NORMAL inserts 4 and returns false, while SHIFT passes the view to
     * onImplementerShift and returns its result.
     */
    public void bindUnitCoordinatorInspector(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
            host.insertFour();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> host.onImplementerShift(view)));
        ButtonView bv = root.findViewById(R.id.unit_coordinate_implementer_inspector);
        if (bv!=null) {
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * Variable-X key: its single NORMAL command returns onVariableXKey's result, and no SHIFT
     * action is bound.
     */
    public void bindSpinnerLooperPacket(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> host.onVariableXKey()));
        ButtonView bv = root.findViewById(R.id.spinner_looper_packet_packet_bridge);
        if (bv!=null) {
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * Log-base key, taking the already looked-up view and checking it for null itself. SHIFT
     * inserts a summation, and both lambdas return false.
     */
    public void bindPlotterOperator(ButtonView bv) {
        if (bv!=null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, intArr) -> {
                host.insertLogBase();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, intArr) -> {
                host.insertSummation();
                return false;
            }));
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * One key: NORMAL inserts 1 and returns false, while SHIFT returns onPipelineShift's result
     * for the pressed view.
     */
    public void bindPipelineReturner(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> {
            host.insertOne();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> host.onPipelineShift(view)));
        ButtonView bv = root.findViewById(R.id.pipeline_returner_project_mutator);
        if (bv != null) {
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * Open-parenthesis key, taking the view directly. SHIFT calls insertExponential, as the ln
     * key's SHIFT does, but here it returns false instead of the host's result.
     */
    public void bindEmbedderImporter(ButtonView bv) {
        if (bv != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, intArr) -> {
                host.insertOpenParenthesis();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, intArr) -> {
                host.insertExponential();
                return false;
            }));
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * Close-parenthesis key, taking the view directly: SHIFT inserts a comma, and both lambdas
     * return false.
     */
    public void bindEncryptorReinforcer(ButtonView bv) {
        if (bv != null) {
            ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
            cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, intArr) -> {
                host.insertCloseParenthesis();
                return false;
            }));
            cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, intArr) -> {
                host.insertComma();
                return false;
            }));
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * Power key: NORMAL returns insertPower's result, while SHIFT inserts a root and returns
     * false.
     */
    public void bindInspectorFuser(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> host.insertPower()));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> {
            host.insertRoot();
            return false;
        }));
        ButtonView bv = root.findViewById(R.id.inspector_fuser_elaborator_answer);
        if (bv != null) {
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * Square-root key: NORMAL inserts a square root and SHIFT a cube root, and both return false.
     */
    public void bindMeasurerComment(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (h, v) -> {
            h.insertSquareRoot();
            return false;
        }));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (h, v) -> {
            h.insertCubeRoot();
            return false;
        }));
        ButtonView bv = root.findViewById(R.id.measurer_comment_unbinder_search);
        if (bv!=null) {
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }

    /**
     * Square key: NORMAL returns insertSquare's result, while SHIFT inserts a cube and returns
     * false.
     */
    public void bindPopulatorScroller(View root) {
        ArrayList<ButtonDescriptor> cmds = new ArrayList<>();
        cmds.add(new ButtonDescriptor(ButtonMode.NORMAL, (host, view) -> host.insertSquare()));
        cmds.add(new ButtonDescriptor(ButtonMode.SHIFT, (host, view) -> {
            host.insertCube();
            return false;
        }));
        ButtonView bv = root.findViewById(R.id.populator_scroller_indicator_streamer);
        if (bv!=null){
            bv.setCommands(cmds);
            applyLabel(bv);
        }
    }
}
