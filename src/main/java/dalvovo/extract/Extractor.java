package dalvovo.extract;

import dalvovo.function.NormalizedFunction;

/**
 * @param <T> the type of result.
 */
@FunctionalInterface
public interface Extractor<T> {

	/**
	 * @param source the normalized function holding the equivalence bit string.
	 * @return the boolean algebra function built from the bit string.
	 */
	T extract(NormalizedFunction source);
}
