/*
 * Builds a finance help menu: a "Finance" TreeNode with a CALC group of time-value-of-money
 * commands and payment-timing modes, and a VARS group of TVM variables. It then appends the
 * sections produced by a CachedMenuProvider. getSections stores the result in a static list built
 * once, from the first instance to call it, and reuses it while the list is non-empty. Each item's
 * callback hands a command or variable object to the host, then returns false.
 */
package dalvovo.catalog3;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import dalvovo.callback.ActionCallback;
import dalvovo.calculator.EditorContract;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.host.KeyboardHost;
import dalvovo.keyboard2.ViewActions;
import dalvovo.menu4.CachedMenuProvider;
import dalvovo.stats.StatCommands;
import dalvovo.statistics.VariableFactory;
import app.tree.TreeNode;

public class FinanceMenu extends MagnifierPopulator
{
    /**
     * Shared by all FinanceMenu instances; null until the first getSections call, and rebuilt if
     * found empty.
     */
    private static ArrayList<TreeNode> financeEntries;

    public FinanceMenu(EditorContract.EditorCallbacks eval){
        super(eval);

    }

    @Override
    public List<TreeNode> getSections(){
        // built once and shared by all instances
        if((financeEntries==null) || (financeEntries.isEmpty())) {
            financeEntries = new ArrayList<TreeNode>();

            // The Finance node is added before the provider's sections, so it appears first in the
            // returned list.
            addFinanceEntries(financeEntries);
            // The provider is built from this instance's host. Because the result is cached
            // statically, later instances get sections tied to the host of whichever instance
            // built the list first.
            CachedMenuProvider coreProvider = new CachedMenuProvider(getHost());
            financeEntries.addAll(coreProvider.getSections());
        }
        return financeEntries;
    }

    /**
     * Fills the given list with one Finance node; the list must be mutable because the node is
     * added to it directly.
     */
    private void addFinanceEntries(List<TreeNode> financeents) {

        // Shared by the TVM Solver item. It casts the host to ViewActions, so a host that does not
        // implement that interface causes a ClassCastException when the item is acted on.
        ActionCallback<Boolean, KeyboardHost> menusections = new ActionCallback<Boolean, KeyboardHost>() {
            @Override
            public Boolean onAction(KeyboardHost keyboardhost, View view) {
                ((ViewActions) keyboardhost).onPreviousPage();
                return false;
            }

        };

        TreeNode financeMenu = new TreeNode("Finance");
        // The node is added before its children are attached; this works because the list holds
        // the same node object that the following calls fill.
        financeents.add(financeMenu);

        // Headers are inserted between items, so the CALC and VARS grouping depends on the order
        // of these calls; moving an item call moves it to another group.
        MagnifierPopulator.addHeaderItem(financeMenu,"CALC");

        MagnifierPopulator.addExpandedHelpItem(financeMenu,"TVM Solver...","Displays the TVM Solver","help/tihelp/finance/TVMSolver.md", menusections);

        // Each tvm_ label lists in brackets the TVM values the command uses, without the value it
        // solves for; for example, tvm_Pmt omits PMT.
        MagnifierPopulator.addExpandedHelpItem(financeMenu, "tvm_Pmt[N,I%,PV,FV,PY,CY]", "computes the amount of each payment.", "help/tihelp/finance/tvm_Pmt.md"
                , (m, v) -> {
            m.isVisibleFor( StatCommands.tvmPmt());
              return Boolean.valueOf(false);
        });
        MagnifierPopulator.addExpandedHelpItem(financeMenu,"tvm_I%[N,PV,PMT,FV,PY,CY]","computes the annual interest rate.", "help/tihelp/finance/tmv_Ir.md",
                (m,v) ->
                 {
                 m.isVisibleFor(StatCommands.tvmInterestRate());
                 return Boolean.valueOf(false);
        });
        MagnifierPopulator.addExpandedHelpItem(financeMenu, "tvm_PV[N,I%,PMT,FV,PY,CY]", "computes the present value.", "help/tihelp/finance/tvm_PV.md",
                (m, v) ->
                    {
                    m.isVisibleFor( StatCommands.tvmPv());
                    return Boolean.valueOf(false);
                        });
        MagnifierPopulator.addExpandedHelpItem(financeMenu, "tvm_N[I%,PV,PMT,FV,PY,CY]", "computes the number of payment periods.", "help/tihelp/finance/tvm_N.md",
                (m, v) ->
                    {
                        m.isVisibleFor( StatCommands.tvmN());
                        return Boolean.valueOf(false);
                     });
        MagnifierPopulator.addExpandedHelpItem(financeMenu, "tvm_FV[N,I%,PV,PMT,PY,CY]", "computes the future value.", "help/tihelp/finance/tvm_FV.md"
                ,(m, v) ->
                    {
                        m.isVisibleFor( StatCommands.tvmFv());
                        return Boolean.valueOf(false);
                        });

        // The mode and variable entries have no help file and call isEnabledFor rather than
        // isVisibleFor with the object from VariableFactory.
        MagnifierPopulator.addHelpItemWithoutFile(financeMenu,"Pmt_End", "Selects ordinary annuity (end of period).",
                (m,v)->{
                    m.isEnabledFor(
                            VariableFactory.getPmtEnd());
                return Boolean.valueOf(false);
        });
        MagnifierPopulator.addHelpItemWithoutFile(financeMenu,"Pmt_Bgn", "Selects annuity due (beginning of period).",
                (m,v)->{
                    m.isEnabledFor(
                            VariableFactory.getPmtBegin());
                    return Boolean.valueOf(false);
                });


        MagnifierPopulator.addHeaderItem(financeMenu,"VARS");

        // Each VARS entry maps a label shown in the menu to one TVM variable object from
        // VariableFactory.
        MagnifierPopulator.addHelpItemWithoutFile(financeMenu,"N", "Total number of payment periods",
                (m, v) ->
                    {
                        m.isEnabledFor( VariableFactory.getTvmN());
                        return Boolean.valueOf(false);
                    });
        MagnifierPopulator.addHelpItemWithoutFile(financeMenu, "I%", "Annual interest rate",
                (m,v)-> {
                        m.isEnabledFor(VariableFactory.getTvmIR());
                    return Boolean.valueOf(false);
        });
        MagnifierPopulator.addHelpItemWithoutFile(financeMenu,"PV", "Present value",
                (m,v)->{
                    m.isEnabledFor(VariableFactory.getTvmPV());
                return Boolean.valueOf(false);
            });
        MagnifierPopulator.addHelpItemWithoutFile(financeMenu,"PMT", "Payment amount",
                (m,v)->{
                    m.isEnabledFor(VariableFactory.getTvmPmt());
                    return Boolean.valueOf(false);
                });
        MagnifierPopulator.addHelpItemWithoutFile(financeMenu,"FV", "Future value",
                (m,v)->{
                    m.isEnabledFor(VariableFactory.getTvmFV());
                    return Boolean.valueOf(false);
                });
        MagnifierPopulator.addHelpItemWithoutFile(financeMenu,"P/Y", "Number of payment periods per year",
                (m,v)->{
                    m.isEnabledFor(VariableFactory.getTvmPY());
                    return Boolean.valueOf(false);
                });
        MagnifierPopulator.addHelpItemWithoutFile(financeMenu,"C/Y","Number of compounding periods/year",
                (m,v)->{
                    m.isEnabledFor(VariableFactory.getTvmCY());
                    return Boolean.valueOf(false);
                });
    }
}
