/*
 * Immutable pair of a name and a long timestamp; Ledger compares tokens by identity.
 */
package dalvovo.ledger;

public final class Token {
	public final String name;
	public final long timestamp;
	public Token(String name, long ts) {
		this.name= name;
		this.timestamp = ts;
	}
}
