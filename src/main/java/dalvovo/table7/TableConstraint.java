/*
 * Enforces a table of allowed tuples over its variables by keeping the set of still-valid tuples
 * as bit words. initSupports gives each tuple that fits the initial domains one bit, and records
 * for every variable value the mask of tuples containing it. On a domain change, propagate(int,
 * int) builds a mask from the removed or remaining values, intersects the valid tuples with it in
 * SupportState, and fails when none remain. propagateAll then removes values, or moves bounds,
 * whose mask no longer meets any valid tuple. SupportState must exist before initSupports runs,
 * because the masks are sized by its word count.
 */
package dalvovo.table7;

import dalvovo.delta.DeltaMonitor;
import dalvovo.events.PropagationEvent;
import dalvovo.exceptions.ContradictionException;
import dalvovo.memory.BitSet2;
import dalvovo.memory.BitSetFactory;
import dalvovo.memory.ConstraintVariable;
import dalvovo.procedures.ValueIterator;
import dalvovo.Tj.PropagationStrength;
import dalvovo.propagation.Propagator;
import dalvovo.status.ConstraintTable;
import dalvovo.tuple.SetFactory;
import dalvovo.variables.Vertex;

/**
 * GAC-schema table constraint that propagates using bitwise support reasoning.
 */

public class TableConstraint extends Propagator<Vertex> {
    public SetFactory tuples;
    public int[] offsets;
    /**
     * supportBits[v][value - offsets[v]] is the mask of tuple bits in which variable v takes that
     * value, one long per state word.
     */
    public long[][][] supportBits;
    public DeltaMonitor[] propagators;
    public SupportState state;
    /**
     * Per value, the word index where a support was last found; it is checked first, so the full
     * findSupport scan is needed only when that word no longer holds one.
     */
    public int[][] supportIndex;
    public final ValueIterator<Integer> valueIterator;

    public TableConstraint(Vertex[] vars, SetFactory tuples) {
        super(vars, PropagationStrength.QUADRATIC, true);
        this.tuples = tuples;
        // Must precede initSupports, which sizes each mask by state.supports.length.
        state = new SupportState(Registry.getBitSetFactory(), this.tuples.size());
        initSupports(tuples);
        propagators = new DeltaMonitor[vars.length];
        for (int i = 0; i < vars.length; i++) {
            propagators[i] = vars[i].monitorDelta(this);
        }
        valueIterator = createValueIterator();
    }

    /**
     * Returns a procedure that adds to the mask the supports of each removed value
     * of the variable given to {@code set}.
     */
    public ValueIterator<Integer> createValueIterator() {
        return new ValueIterator<Integer>() {
            int index;
            int offset;

            @Override
            public void apply(int event) {

                // apply receives a removed value of the variable chosen by set and ORs that
                // value's tuple mask into the scratch words.
                state.unionWith(supportBits[index][event - offset]);
            }

            @Override
            public ValueIterator<Integer> set(Integer ub) {
                index = ub;
                offset = offsets[index];
                return this;
            }
        };
    }

    @Override
    public ConstraintTable checkEntailment() {
        return tuples.check(vars);
    }

    /**
     * On a full propagation, rebuilds the table from the current domains and starts
     * the delta monitors; then filters every domain.
     */
    @Override
    public void propagate(int idxVarInProp) throws ContradictionException {
        // A full propagation recomputes the valid tuples from scratch: for each variable the masks
        // of all its current values are OR-ed and the valid set is cut down to them, so afterwards
        // only tuples consistent with every domain remain. Monitoring starts only after that, so
        // later deltas count removals from this point on.
        if (PropagationEvent.isFullPropagation(idxVarInProp)) {
            for (int varNum = 0; varNum < vars.length; varNum++) {
                state.clear();
                int ub = vars[varNum].getUpperBound(), n = vars[varNum].getLowerBound();
                while (n <= ub) {
                    state.unionWith(supportBits[varNum][n - offsets[varNum]]);
                    n = vars[varNum].nextValue(n);
                }
                SupportState.commit(state);
            }
            for (int varNum = 0; varNum < vars.length; varNum++) {
                propagators[varNum].startMonitoring();
            }
        }
        propagateAll();
    }

    public final void pruneBounds(int varNum) throws ContradictionException {

        // Bounded domains are scanned as contiguous ranges, value by value, from the lower bound
        // up to the first value with a support; nmin ends at ub + 1 when no value has one.
        int ub = vars[varNum].getUpperBound(), n = vars[varNum].getLowerBound();

        int nmin = n;
        while (n <= ub) {
            int idx = supportIndex[varNum][(n - offsets[varNum])];
            if ((state.supports[idx].get() & supportBits[varNum][n - offsets[varNum]][idx]) != 0)
                break;
            idx = SupportState.findSupport(state, supportBits[varNum][n - offsets[varNum]]);
            if (idx != -1) {
                supportIndex[varNum][n - offsets[varNum]] = idx;
                break;
            }
            nmin++;
            n++;
        }
        // nmin hold the (new) min value
        vars[varNum].updateLowerBound(nmin, this);
        n = ub;
        int nmax = n;
        // The downward scan stops at the first supported value and never goes below nmin.
        while (n >= nmin) {
            int idx = supportIndex[varNum][(n - offsets[varNum])];
            if ((state.supports[idx].get() & supportBits[varNum][n - offsets[varNum]][idx]) != 0) {
                break;
            }
            idx = SupportState.findSupport(state, supportBits[varNum][n - offsets[varNum]]);
            if (idx != -1) {
                supportIndex[varNum][n - offsets[varNum]] = idx;
                break;
            }
            nmax--;
            n--;
        }
        // nmax hold the (new) max value
        vars[varNum].updateUpperBound(nmax, this);
    }

    /**
     * Configures the support bitsets and first-support indexes for each variable.
     */
    public void initSupports(SetFactory tuples) {
        int[] tuple;
        offsets = new int[vars.length];
        supportBits = new long[vars.length][][];
        supportIndex = new int[vars.length][];
        for (int varNum = 0; varNum < vars.length; varNum++) {
            int min = vars[varNum].getLowerBound(), max = vars[varNum].getUpperBound();
            offsets[varNum] = min;
            supportBits[varNum] = new long[max - min + 1][state.supports.length];
            supportIndex[varNum] = new int[max - min + 1];
        }
        // Each valid tuple takes the next bit, from bit 63 of word 0 downwards.
        int index_in_word = 63, index_of_word = 0;
        for (int tupleNum = 0; tupleNum < tuples.size(); tupleNum++) {
            tuple = tuples.get(tupleNum);
            boolean ok = true;
            for (int varNum = 0; varNum < tuple.length; varNum++) {
                // A tuple that uses a value outside a variable's initial domain gets no bit at
                // all, so it can never support anything.
                if (!vars[varNum].contains(tuple[varNum])) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                for (int varNum = 0; varNum < tuple.length; varNum++) {
                    supportBits[varNum][tuple[varNum] - offsets[varNum]][index_of_word] |= 1L << index_in_word;
                }
                --index_in_word;
                index_in_word &= 0x3F;
                index_of_word = (index_in_word == 63) ? index_of_word + 1 : index_of_word;
            }
        }

    }

    @Override
    public void propagate(int idxVarInProp, int mask) throws ContradictionException {
        state.clear();
        // Picks the cheaper mask. With more values left than removed, say 8 left and 2 removed, it
        // ORs the two removed values' masks and complements them, giving the tuples that avoid
        // those values. Otherwise it ORs the masks of the values still in the domain.
        if (vars[idxVarInProp].getDomainSize() > propagators[idxVarInProp].size()) {
            propagators[idxVarInProp].forEachRemovedValue(valueIterator.set(idxVarInProp));
            state.complement();
        } else {
            int ub = vars[idxVarInProp].getUpperBound(), n = vars[idxVarInProp].getLowerBound();
            while (n <= ub) {
                state.unionWith(supportBits[idxVarInProp][n - offsets[idxVarInProp]]);
                n = vars[idxVarInProp].nextValue(n);
            }
        }
        SupportState.commit(state);
        // Commit intersects the valid tuples with the mask; if no valid tuple is left, the
        // constraint cannot be satisfied.
        if (SupportState.isEmptyState(state))
            fails();
        // Requests a CUSTOM_PROPAGATION pass; propagate(int) treats that as a non-full event and
        // goes straight to propagateAll.
        forcePropagate(PropagationEvent.CUSTOM_PROPAGATION);
    }

    public final void pruneValues(int varNum) throws ContradictionException {
        int ub = vars[varNum].getUpperBound(), n = vars[varNum].getLowerBound();
        while (n <= ub) {
            int idx = supportIndex[varNum][(n - offsets[varNum])];
            // A value stays while its cached word still meets a valid tuple; otherwise another
            // word is searched for and cached, and the value is removed only if none is found.
            if ((state.supports[idx].get() & supportBits[varNum][n - offsets[varNum]][idx]) == 0) {
                idx = SupportState.findSupport(state, supportBits[varNum][n - offsets[varNum]]);
                if (idx == -1) {
                    vars[varNum].removeValue(n, this);
                } else {
                    supportIndex[varNum][n - offsets[varNum]] = idx;
                }
            }
            n = vars[varNum].nextValue(n);
        }
    }

    public final void propagateAll() throws ContradictionException {
        if (SupportState.isEmptyState(state))
            fails();
        for (int varNum = 0; varNum < vars.length; varNum++) {
            // Enumerated domains can lose inner values; other domains can only have their bounds
            // moved.
            if (vars[varNum].hasEnumeratedDomain())
                pruneValues(varNum);
            else
                pruneBounds(varNum);
        }
    }

    /**
     * Valid-tuple set stored as one word per 64 tuples, with indexMap used as a sparse set.
     * Positions 0 to sparseSet.get() hold the indexes of words that are still nonzero, so every
     * loop visits only live words. bitWords is the scratch mask that clear, unionWith and
     * complement build before commit.
     */
    public static class SupportState {
        // uses sparse-set

        public final int[] indexMap;
        public final ConstraintVariable sparseSet;
        public BitSet2[] supports;
        public final long[] bitWords;

        public SupportState(BitSetFactory prov, int wordCapacity) {
            // Rounds up to whole words: 130 tuples give 2 words, and since 2*64 < 130, capacity
            // becomes 3. With no tuples capacity is 0, sparseSet starts at -1 and the state is
            // empty from the start.
            int capacity = wordCapacity / 64;
            capacity = (capacity * 64 < wordCapacity) ? capacity + 1 : capacity;
            this.indexMap = new int[capacity];
            bitWords = new long[capacity];
            sparseSet = prov.makeInt(capacity - 1);
            supports = new BitSet2[capacity];
            for (int i = 0; i < capacity; i++) {
                indexMap[i] = i;
                // All words start as all ones; commits only ever clear bits, storing supports AND
                // bitWords.
                supports[i] = prov.makeLong(~0L);
            }

        }


        public static void commit(SupportState state) {

            state.removeUnsupported();
        }

        public static boolean isEmptyState(SupportState state) {
            return state.isEmpty();
        }

        public static int findSupport(SupportState state, long[] support) {
            return state.findFirstSupport(support);
        }

        public void unionWith(long[] mask) {
            for (int i = sparseSet.get(); i >= 0; i--) {
                int k = indexMap[i];
                bitWords[k] |= mask[k];
            }
        }


        public void clear() {
            for (int i = sparseSet.get(); i >= 0; i--) {
                int k = indexMap[i];
                bitWords[k] = 0;
            }
        }

        /**
         * Returns a word index, not a sparse-set position, which is what supportIndex caches.
         */
        public final int findFirstSupport(long[] support) {
            for (int k = sparseSet.get(); k >= 0; k--) {
                int i1 = indexMap[k];
                if ((supports[i1].get() & support[i1]) != 0)
                    return i1;
            }
            return -1;
        }

        public final void removeUnsupported() {
            for (int k = sparseSet.get(); k >= 0; k--) {
                int i1 = indexMap[k];
                long mask = (supports[i1].get() & bitWords[i1]);
                if (supports[i1].get() != mask) {
                    supports[i1].set(mask);
                    if (mask == 0) {
                        // A word that drops to zero swaps with the last live position and the live
                        // count shrinks; because the scan runs downward, the word moved into
                        // position k has already been processed.
                        indexMap[k] = indexMap[sparseSet.get()];
                        indexMap[sparseSet.get()] = i1;
                        sparseSet.add(-1);
                    }
                }
            }
        }

        public final boolean isEmpty() {
            return sparseSet.get() == -1;
        }

        public void complement() {
            for (int i = sparseSet.get(); i >= 0; i--) {
                int k = indexMap[i];
                bitWords[k] = ~bitWords[k];
            }
        }

    }


}
