/*
 * Reports a ChemistryAtomic with its variable names, either as success or as failure.
 */
package dalvovo.chemistry;

import java.util.ArrayList;

import dalvovo.chemistry2.ChemistryAtomic;

public interface ResultListener {
    void onSuccess(ChemistryAtomic solution, ArrayList<String> varNames);

    void onFailure(ChemistryAtomic solution, ArrayList<String> varNames);
}
