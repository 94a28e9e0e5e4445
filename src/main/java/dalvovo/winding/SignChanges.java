package dalvovo.winding;

import java.util.List;

import edu.jas.structure.AbelianGroupElem;
import edu.jas.structure.RingElem;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.LogManager;

/**
 * Count sign changes for elements in a list
 *
 */
public class SignChanges  {
	public static final Logger LOG = LogManager
			.getLogger(SignChanges.class);
	public static final boolean DEBUG =
			LOG.isDebugEnabled();
	/**
	 * Count sign changes in sequence of values, ignoring zeros
	 * @param field values whose signs are compared
	 * @return number of sign changes between consecutive terms
	 * in list of values.
	 */
	public static <C extends RingElem<C>> long countSignChanges(List<C> field) {
		// For example, [1, 0, -2, 3] gives 2. Zeros and nulls are skipped, and each sign is
		// compared with the last non-zero one.
		long c = 0l;
		
		if (field == null
				|| field.isEmpty())
			return c;
		AbelianGroupElem
			prev = field.get(0), next;
		
		for (int i=1; i<field.size(); i++) {
			next = field.get(i);
			while (next == null
							|| next.signum() == 0) {
				if (++i >= field.size())
					// no more terms after this zero
					return c;
				next = field.get(i);
			}
			
			// A zero first term gives a product of 0, so it counts no change and is then replaced
			// as prev.
			int testSign = next.signum()*prev.signum();
			if (testSign < 0)
				// different signs imply a change
				c++;
			prev = next;
		}
		
		return c;
	}
}
