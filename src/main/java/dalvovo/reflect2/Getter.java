package dalvovo.reflect2;

import dalvovo.Th.Function0;

/**
 * A getter without a receiver.
 */
public interface Getter<V> extends Value<V>, Function0<V> {

	/**
	 * Gets the value of this getter.
	 *
	 * @return - Value of this getter
	 */
	V get();
}
