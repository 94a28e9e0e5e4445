package dalvovo.partition2;

import dalvovo.expression.DigitVector;
import dalvovo.expression.Expr;

public abstract class AbstractPartitionHolder<T> implements PartitionPredicate {
	
	public final DigitVector input;
	public Expr[] elements;
	
	public AbstractPartitionHolder(DigitVector input) {
		super();
		this.input = input;
		initElements(input);
	}

	/**
	 * Copies entries 1 to size() - 1 of input into elements from index 0 on. Entry 0 is not
	 * copied, and elements has argSize() slots.
	 */
	public final void initElements(final DigitVector input) {
		elements = new Expr[input.argSize()];
		
		for (int i=1, j=0; i<input.size(); i++,j++) {
			final Expr elementAtIdx = input.get(i);  // copy argument
			elements[j] = elementAtIdx;
		}
	}

}
