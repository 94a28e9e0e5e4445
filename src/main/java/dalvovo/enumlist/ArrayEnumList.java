/*
 * A read-only list over an enum array in which lookup goes by ordinal: a constant is found only
 * when the array slot at its ordinal holds that same constant. So each constant has at most one
 * position, and lastIndexOf gives the same answer as indexOf.
 */
package dalvovo.enumlist;

import java.io.Serializable;

import dalvovo.collections.ArrayUtils;
import dalvovo.collections.BaseList;

public final class ArrayEnumList<T extends Enum<T>> extends BaseList<T> implements
		EnumList<T>, Serializable {
	public final T[] values;

	public ArrayEnumList(T[] values) {
		this.values = values;
	}

	@Override
	public int getSize() {
		return values.length;
	}

	@Override
	public final boolean contains(Object o) {
		if (!(o instanceof Enum<?>)) {
			return false;
		}
		return containsEnum((T) o);
	}

	/**
	 * Checks only the slot at target's ordinal. For example, with values {B, A} and A.ordinal() ==
	 * 0, slot 0 holds B, so A is reported absent even though it is in the array.
	 */
	public boolean containsEnum(T target) {
		final int ordinal = target.ordinal();
		final T current = ArrayUtils.getOrNull(values, ordinal);
		return current == target;
	}

	@Override
	public T get(int index) {
		BaseList.Bounds.checkElementIndex(index, values.length);
		return values[index];
	}

	@Override
	public final int indexOf(Object o) {
		if (!(o instanceof Enum<?>)) {
			return -1;
		}
		return indexOfEnum((T) o);
	}

	/**
	 * Returns the ordinal itself as the position, so it is right only when the constant sits at
	 * its own ordinal; otherwise it gives -1.
	 */
	public int indexOfEnum(T object) {
		final int ordinal = object.ordinal();
		final T current = ArrayUtils.getOrNull(values, ordinal);
		if (current == object) {
			return ordinal;
		}
		return -1;
	}

	@Override
	public final int lastIndexOf(Object o) {
		if (!(o instanceof Enum<?>)) {
			return -1;
		}
		return lastIndexOfEnum((T) o);
	}
	
	/**
	 * A constant can match at most one slot, its ordinal, so the first and last index are the
	 * same.
	 */
	public int lastIndexOfEnum(T object) {
		return indexOf(object);
	}

}
