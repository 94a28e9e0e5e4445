package dalvovo.constraints;

import java.util.List;

/**
 * Callback interface that can be implemented to act on constraint state changes
 * of {@link dalvovo.model.WorkSpec}s.
 *
 */
public interface ConstraintsCallback {

    /**
     * Called when the constraints for a set of {@link dalvovo.model.WorkSpec}s are not met.
     *
     * @param workSpecIds A {@link List} of work ids that are impacted due to the
     *                    constraint not being met
     */
    void onAllConstraintsNotMet(List<String> workSpecIds);

    /**
     * Callback for when the constraints for a set of {@link dalvovo.model.WorkSpec}s are met.
     *
     * @param workSpecIds A {@link List} of work ids that have their constraints met
     */
    void onAllConstraintsMet(List<String> workSpecIds);
}
