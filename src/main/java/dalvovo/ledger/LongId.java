/*
 * Immutable holder for one long; Ledger hands out a shared instance from current.
 */
package dalvovo.ledger;

public final class LongId {
	public final long value;
	public LongId(long value) {
		this.value = value;
	}
}
