/*
 * A ledger whose operations do nothing: acquire returns the shared empty token, current returns
 * the shared zero value, and the other methods have empty bodies.
 */
package dalvovo.ledger;

public class Ledger {
	public final static Token emptyKey = new Token("", Long.MIN_VALUE);
	public final static LongId zeroValue = new LongId(Long.MIN_VALUE);
	
	public Ledger(Token t) {
		// The check compares references, so a new Token with the same fields still throws.
		if (emptyKey != t) {
			throw new AssertionError("nope");
		}
	}
	
	public void release(Token t) {
		
	}
	
	public Token acquire(String name, long ts) {
		return emptyKey;
	}
	
	public void store(String name, Token t) {
		
	}
	
	public void put(LongId states) {
		
	}
	
	public LongId current() {
		return zeroValue;
	}
	
	public void remove(String name) {
		
	}
	
	public void reset() {
		
	}
}
