/*
 * Boolean variable that views a Vertex and turns every domain operation into instantiateTo 0 or 1,
 * or into a reported failure when no value would remain. A stored flag from the model's
 * environment makes notifyChange act only on the first notification after assignment. That
 * notification records the removed value in a lazily created delta and then passes the event to
 * the parent. The negated counterpart is created on demand through the model and linked back to
 * this variable. Value and range iterators are cached and reused unless they are in use.
 */
package dalvovo.variable;

import dalvovo.core.StoredBoolean;
import dalvovo.delta.Delta;
import dalvovo.delta.DeltaMonitor;
import dalvovo.delta.EnumDelta;
import dalvovo.delta.NoDelta;
import dalvovo.delta.ValueDelta;
import dalvovo.errors.FailureException;
import dalvovo.eventiterators.BoolEventIterator;
import dalvovo.events.EventKind;
import dalvovo.events.VariableEvent;
import dalvovo.iterators.BoolRangeIterator;
import dalvovo.iterators.BoolValueIterator;
import dalvovo.iterators.ItemIterator;
import dalvovo.iterators.RangeIterator;
import dalvovo.iterators.ValueIterator;
import dalvovo.model.BoolVariable;
import dalvovo.model.Vertex;
import dalvovo.monitors.ValueDeltaMonitor;
import dalvovo.propagation.Cause;
import dalvovo.sets.ValueSet;

/**
 * Boolean view over a {@link Vertex}, taking the values 0 and 1.
 *
 * @param <I> Type of the viewed vertex.
 */
public abstract class AbstractVariable<I extends Vertex> extends VariableView<I>
        implements BoolVariable {

    /** Counterpart variable, created on first request. */
    public BoolVariable owner;

    /** Flag set through {@link #setInstantiated(boolean)}. */
    public boolean instantiated = false;

    /** Index that is part of this variable's name. */
    public final int index;

    /** Stored flag that is set once the instantiation has been propagated. */
    public StoredBoolean propagationLock;

    /** Delta of removed values; a shared no-op delta until it is created. */
    public ValueDelta domainDefinition = NoDelta.singleton;

    /** Flag that's set when the delta has been created. */
    public boolean domainReady = false;

    /**
     * The name is the vertex name, prefix and index inside parentheses; vertex "x", prefix "_b"
     * and index 3 give "(x_b3)". The propagation lock starts false.
     */
    public AbstractVariable(I vertex, String prefix, int index) {
        super("(" + vertex.getName() + prefix + index + ")", vertex);
        this.index = index;
        propagationLock = vertex.getModel().getEnvironment().newStoredBoolean(false);
    }

    @Override
    public final void setOwner(BoolVariable owner) {
        this.owner = owner;
    }

    /**
     * Removes every value that delta contains: 0 in delta forces 1, and 1 in delta forces 0. When
     * both are present, the returned result comes from the second call.
     */
    @Override
    public final boolean propagateIfSet(ValueSet delta, Cause cause)
            throws FailureException {
        boolean modified = false;
        if (delta.contains(0)) {
            modified = instantiateTo(1, cause);
        }
        if (delta.contains(1)) {
            return instantiateTo(0, cause);
        }
        return modified;
    }

    /**
     * Keeps only the values that delta contains: a delta of {1} forces 1, and a delta of {0}
     * forces 0.
     */
    @Override
    public final boolean propagateIfUnset(ValueSet delta, Cause cause)
            throws FailureException {
        boolean modified = false;
        if (!delta.contains(0)) {
            modified = instantiateTo(1, cause);
        }
        if (!delta.contains(1)) {
            return instantiateTo(0, cause);
        }
        return modified;
    }

    @Override
    public final ItemIterator<EventKind> createEventIterator() {
        return new BoolEventIterator();
    }

    /**
     * Bounds are clipped to {0,1}. With lb > 1 or ub < 0 nothing remains, so the event is recorded
     * and a failure is reported. Otherwise lb == 1 forces 1 and ub == 0 forces 0. For example,
     * [-5,7] changes nothing and returns false.
     */
    @Override
    public final boolean restrictDomain(int lb, int ub, Cause cause)
            throws FailureException {
        if (lb > 1 || ub < 0) {
            model.getSolver().getEventObserver().recordEvent(this, 2, cause, 0, 1);
            reportFailure(cause, "empty domain");
            return false;
        }
        boolean modified = false;
        if (lb == 1) {
            modified = instantiateTo(1, cause);
        }
        if (ub == 0) {
            return instantiateTo(0, cause);
        }
        return modified;
    }

    /**
     * Replaces the cached value iterator when it is absent or in use. Either way it is reset to
     * the requested direction before it is returned.
     */
    @Override
    public final ValueIterator getEventHandler(boolean ascending) {
        if (domainEvents == null || domainEvents.isInUse()) {
            domainEvents = new BoolValueIterator(this);
        }
        if (ascending) {
            domainEvents.initAscending();
        } else {
            domainEvents.initDescending();
        }
        return domainEvents;
    }

    /**
     * Returns the kind identifier of this variable.
     *
     * @return Type identifier.
     */
    @Override
    public final int getKind() {
        return 28;
    }

    @Override
    public final void setInstantiated(boolean flag) {
        instantiated = flag;
    }

    /**
     * For a ub below 1 the bound itself is passed on, so a ub of 0 requests value 0.
     */
    @Override
    public final boolean removeValueAbove(int ub, Cause cause)
            throws FailureException {
        // ub >= 1 returns false without calling instantiateTo.
        return ub < 1 && instantiateTo(ub, cause);
    }

    /**
     * The guard ensures readValue is reached only once the variable is assigned, and the exception
     * message names this variable.
     */
    @Override
    public final int getValue() throws IllegalStateException {
        if (!isAssigned()) {
            throw new IllegalStateException(
                    "getValue() can be only called on instantiated variable. " + name + " is not instantiated");
        }
        return readValue();
    }

    /**
     * The first call creates the negation through the model and links it back, so each of the two
     * points at the other. Later calls return that same object.
     */
    @Override
    public final BoolVariable getOwner() {
        if (!hasOwner()) {
            owner = model.createNegation(this);
            owner.setOwner(this);
        }
        return owner;
    }

    /**
     * Same reuse rule as getEventHandler, applied to the cached range iterator.
     */
    @Override
    public final RangeIterator getDomainIterator(boolean ascending) {
        if (domainTrigger == null || domainTrigger.isInUse()) {
            domainTrigger = new BoolRangeIterator(this);
        }
        if (ascending) {
            domainTrigger.initAscending();
        } else {
            domainTrigger.initDescending();
        }
        return domainTrigger;
    }

    /**
     * An lb of 1 requests value 1; a larger lb is passed to instantiateTo as is.
     */
    @Override
    public final boolean removeValueBelow(int lb, Cause cause)
            throws FailureException {
        // lb <= 0 returns false without calling instantiateTo.
        return lb > 0 && instantiateTo(lb, cause);
    }

    /**
     * Runs at most once and swaps the shared no-op delta for an EnumDelta. Removals notified
     * before this call are not recorded, because notifyChange writes only when domainReady is set.
     */
    @Override
    public final void createDomainDefinition() {
        if (!domainReady) {
            domainDefinition = new EnumDelta(model.getEnvironment());
            domainReady = true;
        }
    }

    /**
     * Acts only on a non-empty interval that overlaps {0,1}. Starting at 1 removes 1 and forces 0,
     * and ending at 0 removes 0 and forces 1. An interval covering both, such as [-2,3], empties
     * the domain and fails. Any other interval returns false.
     */
    @Override
    public final boolean removeInterval(int from, int to, Cause cause)
            throws FailureException {
        if (from <= to && from <= 1 && to >= 0) {
            if (from == 1) {
                return instantiateTo(0, cause);
            }
            if (to == 0) {
                return instantiateTo(1, cause);
            }
            model.getSolver().getEventObserver().recordEvent(this, 2, cause, 0, 1);
            reportFailure(cause, "empty domain");
            return false;
        }
        return false;
    }

    /**
     * Creates the delta first, so the monitor wraps the real delta and not the no-op one.
     */
    @Override
    public final DeltaMonitor getDomainDelta(
            Cause cause) {
        createDomainDefinition();
        return new ValueDeltaMonitor(domainDefinition, cause);
    }

    /**
     * The first notification after assignment sets the lock, records the removed value 1 - v (an
     * assignment of 1 records 0) if the delta exists, and forwards the event. Calls while
     * unassigned or after the lock is set do nothing.
     */
    @Override
    public final void notifyChange(VariableEvent modification, int constraintId)
            throws FailureException {
        if (!propagationLock.get()) {
            if (isAssigned()) {
                propagationLock.set(true);
                if (domainReady) {
                    domainDefinition.add(1 - getValue(), this);
                }
                super.notifyChange(modification, constraintId);
            }
        }
    }

    @Override
    public final boolean hasOwner() {
        return owner != null;
    }

    /**
     * Only 0 and 1 matter: removing one forces the other, and any other value returns false
     * without a change.
     */
    @Override
    public final boolean removeValue(int value, Cause cause)
            throws FailureException {
        if (value == 0) {
            return instantiateTo(1, cause);
        }
        if (value == 1) {
            return instantiateTo(0, cause);
        }
        return false;
    }

    /**
     * Gives "(x_b3) = 1" once assigned, and "(x_b3) = [0,1]" before that.
     */
    @Override
    public final String toString() {
        if (isAssigned()) {
            return name + " = " + getValue();
        }
        return name + " = [0,1]";
    }

    /**
     * Returns the shared no-op delta until createDomainDefinition has run.
     */
    @Override
    public Delta getDomain() {
        return domainDefinition;
    }
}
