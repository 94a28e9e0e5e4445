/*
 * Constraint built around a BufferedPipelineNode made from the network and kept as variable.
 * evaluate checks each propagator's entailment in order and stops at the first result that is not
 * TRUE.
 */
package dalvovo.sat;

import dalvovo.common.ConstraintTable;
import dalvovo.Tj.Constraint;
import dalvovo.model2.Network;
import dalvovo.pipeline.BufferedPipelineNode;

public class SatConstraint extends Constraint {

    public final BufferedPipelineNode variable;

    public SatConstraint(Network model) {
        super("SATCONSTRAINT", new BufferedPipelineNode(model));
        variable = (BufferedPipelineNode) propagators[0];
    }

    @Override
    public ConstraintTable evaluate() {
        // With no propagators the loop never runs and UNDEFINED is returned.
        ConstraintTable satisfied = ConstraintTable.UNDEFINED;
        for (int i = 0; i < propagators.length; i++) {
            satisfied = propagators[i].checkEntailment();
            if (!satisfied.equals(ConstraintTable.TRUE)) {
                return satisfied;
            }
        }

        return satisfied;
    }

    public BufferedPipelineNode getVariable() {
        return variable;
    }

}
