package dalvovo.constraints;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dalvovo.controllers.BatteryChargingTracker;
import dalvovo.controllers.BatteryNotLowTracker;
import dalvovo.controllers.ConstraintController;
import dalvovo.controllers.NetworkConnectedTracker;
import dalvovo.controllers.NetworkMeteredTracker;
import dalvovo.controllers.NetworkNotRoamingTracker;
import dalvovo.controllers.NetworkUnmeteredTracker;
import dalvovo.controllers.StorageNotLowTracker;
import dalvovo.logging.Logger;
import dalvovo.model.WorkSpec;
import dalvovo.threading.MainThreadExecutorProvider;

/**
 * Responsible for tracking {@link WorkSpec}s against a set of
 * {@link ConstraintController}s.
 *
 */
public class WorkConstraintsTracker implements ConstraintController.ConstraintListener {
    public static final String TAG = Logger.tagFor("WorkConstraintsTracker");

    /**
     * May be null, in which case constraint changes are only logged and not reported.
     */
    public final ConstraintsCallback callback;

    public final ConstraintController<?>[] constraintControllers;

    public final Object lock;

    public WorkConstraintsTracker(
            Context context,
            MainThreadExecutorProvider taskExecutor,
            ConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;

        // The array is fixed at construction; every id must pass all of these controllers before
        // it is reported as met.
        this.constraintControllers = new ConstraintController<?>[] {
                new BatteryNotLowTracker(appContext, taskExecutor),
                new BatteryChargingTracker(appContext, taskExecutor),
                new StorageNotLowTracker(appContext, taskExecutor),
                new NetworkConnectedTracker(appContext, taskExecutor),
                new NetworkUnmeteredTracker(appContext, taskExecutor),
                new NetworkNotRoamingTracker(appContext, taskExecutor),
                new NetworkMeteredTracker(appContext, taskExecutor),
        };
        this.lock = new Object();
    }

    @Override
    public void onConstraintsMet(List<String> workSpecIds) {
        // Holding the lock keeps the per-id checks consistent with a concurrent replaceWorkSpecs
        // or reset.
        synchronized (lock) {
            List<String> matchingIds = new ArrayList<>();
            // Only ids whose constraints are met by every controller are reported.
            for (String id : workSpecIds) {
                if (areConstraintsMet(id)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", id));
                    matchingIds.add(id);
                }
            }

            if (callback != null) {
                // Called even when no id passed, so the callback may receive an empty list.
                callback.onAllConstraintsMet(matchingIds);
            }
        }
    }

    @Override
    public void onConstraintsNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            if (callback != null) {
                // The ids are passed through unfiltered, since one unmet controller is enough.
                callback.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    /**
     * Checks that all {@link ConstraintController}s have all their constraints met for
     * a given workspecId.
     * @param workSpecId the work spec id
     * @return {@code true}, when all constraints are met for the given workspec
     */
    public boolean areConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController<?> controller : constraintControllers) {
                // Stops at the first controller that constrains the id, so the log names only that
                // one.
                if (controller.isConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format(
                            "Work %s constrained by %s",
                            workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Replaces the {@link Iterable} of {@link WorkSpec}s to be tracked.
     *
     * @param workSpecs An {@link Iterable} of {@link WorkSpec}s that need to be tracked
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // The controllers are detached from this listener while the tracked
            // work specs are replaced, then attached again.
            for (ConstraintController<?> controller : constraintControllers) {
                // Detaching first keeps a controller from calling back while other controllers
                // still hold the old set.
                controller.setCallback(null);
            }

            for (ConstraintController<?> controller : constraintControllers) {
                // The same iterable is handed to every controller, so it must be iterable more
                // than once.
                controller.replaceWorkSpecs(workSpecs);
            }

            for (ConstraintController<?> controller : constraintControllers) {
                controller.setCallback(this);
            }
        }
    }

    /**
     * Resets all {@link ConstraintController}s.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController<?> controller : constraintControllers) {
                controller.reset();
            }
        }
    }
}
