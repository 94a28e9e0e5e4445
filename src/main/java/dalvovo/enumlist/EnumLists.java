/*
 * Wraps an enum array as an EnumList backed by ArrayEnumList.
 */
package dalvovo.enumlist;

public final class EnumLists {
	public static final <E extends Enum<E>> EnumList<E> asEnumList(E[] values) {
		return new ArrayEnumList<E>(values);
	}

}
