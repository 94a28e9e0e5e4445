/*
 * Base for partition predicates that keeps the source expression and a zero-based array of its
 * arguments, filled once by the constructor.
 */
package dalvovo.partition2;

import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public abstract class AbstractPartitionHolder<T> implements PartitionPredicate {
	
	public final IAST input;
	public IExpr[] elements;
	
	public AbstractPartitionHolder(IAST input) {
		super();
		this.input = input;
		initElements(input);
	}

	public final void initElements(final IAST input) {
		elements = new IExpr[input.argSize()];
		
		// Arguments start at index 1, so j runs one behind i and the array gets exactly argSize()
		// slots.
		for (int i=1, j=0; i<input.size(); i++,j++) {
			final IExpr elementAtIdx = input.get(i);  // copy argument
			elements[j] = elementAtIdx;
		}
	}

}
