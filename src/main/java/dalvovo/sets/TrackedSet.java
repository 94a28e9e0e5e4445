/*
 * Wraps another IntSet and records each change that succeeds as a TrailEntry, passed to the
 * network's BitSetFactory through save. Running an entry applies the inverse change: add records a
 * removal, remove records an add, and clear records an add for every element before clearing.
 * Attached sets are then notified through MultiSet. Entries come from an ObjectPool that every
 * TrackedSet of the same network shares through a graph property.
 */
package dalvovo.sets;

import dalvovo.bitset.Action;
import dalvovo.common.ObjectPool;
import dalvovo.memory.BitSetFactory;
import dalvovo.model2.Network;

public class TrackedSet extends MultiSet {

	// Undoes one change of the wrapped set and returns itself to the pool.
	public class TrailEntry implements Action{
		public int value;
		public boolean adding;
		public IntSet set;

		@Override
        public void run() {
			if(adding){
				set.add(value);
			}else{
				set.remove(value);
			}
			// Each entry returns itself to the pool after being applied, so the next change can
			// reuse it.
			operationPool.release(this);
		}

		public void set(IntSet set, int value, boolean adding) {
			this.set = set;
			this.value = value;
			this.adding = adding;
			environment.save(this);
		}
	}
	public final BitSetFactory environment;
	public ObjectPool<TrailEntry> operationPool;
	public final IntSet set;

	@SuppressWarnings("unchecked")
	public TrackedSet(Network gr, IntSet set) {
        super();
        environment = gr.getConfiguration();
        // the pool is shared through the graph's properties
        operationPool = (ObjectPool<TrailEntry>) gr.getProperty("HK_LIST_OP_PM");
		if (operationPool==null){
			operationPool = new ObjectPool<>();
			gr.setProperty("HK_LIST_OP_PM", operationPool);
		}
		this.set=set;
	}

	@Override
	public boolean add(int e) {
		if(set.add(e)){
			TrailEntry roperation = operationPool.acquire();
			// acquire may return null when the pool is empty, so a new entry is made.
			if (roperation == null) {
				roperation = new TrailEntry();
			}
			// false records a removal, so undoing this add takes the value out again.
			roperation.set(set, e, false);
			assign(e);
			return true;
		}
		return false;
	}

	@Override
	public void clear() {
		// Elements are recorded before set.clear(), because the iterator reads the wrapped set.
		IntIterator iterator = iterator();
		while(iterator.hasNext()){
            TrailEntry roperation = operationPool.acquire();
			if (roperation == null) {
				roperation = new TrailEntry();
			}
			roperation.set(set, iterator.nextInt(), true);
		}
		set.clear();
		commit();
	}

	@Override
	public IntIterator iterator(){
		return set.iterator();
	}

	@Override
	public boolean contains(int val) {
		return set.contains(val);
	}

	@Override
	public boolean remove(int e) {
		if(set.remove(e)){
			TrailEntry roperation = operationPool.acquire();
			if (roperation == null) {
                roperation = new TrailEntry();
            }
            roperation.set(set, e, true);
			unassign(e);
			return true;
		}
		return false;
	}

	@Override
	public int size() {
		return set.size();
	}

	@Override
	public String toString() {
		return set.toString();
	}
}
