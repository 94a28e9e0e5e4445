/*
 * Builds debug strings of the form Name{a=1, b=x, c} from a class's simple name and values added
 * in order. The builder keeps a singly linked list of holders behind a dummy head, appends each
 * value at tail, and walks the list only in toString. Because of that, omitNullValues applies to
 * values added before or after it is called. Primitive adders use UnconditionalHolder, which
 * toString prints even when nulls are omitted.
 */
package dalvovo.util5;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class ObjectStrings {
    public static Builder helperForClass(Class<?> clazz) {
        return new Builder(clazz.getSimpleName());
    }

    public static Builder helperForObject(Object object) {
        return new Builder(object.getClass().getSimpleName());
    }

    public static final class Builder {
        /**
         * Sentinel holder with no value. Printing starts at head.next, so an empty builder prints
         * Name{}.
         */
        public final ValueHolder head = new ValueHolder();
        public final String className;
        /**
         * Always points at the last holder; each new holder is linked after it and then becomes
         * the tail.
         */
        public ValueHolder tail = head;
        public boolean omitNulls = false;
        public boolean omitEmpties = false;

        public Builder(String className) {
            this.className = Preconditions.checkNotNull(className);
        }

        /**
         * Example: helperForClass(Point.class).addInt("x", 1).addObject("y",
         * null).omitNullValues() prints Point{x=1}; without omitNullValues it prints Point{x=1,
         * y=null}.
         */
        public Builder omitNullValues() {
            omitNulls = true;
            return this;
        }

        public Builder addObject(String name, Object value) {
            return addNamedValue(name, value);
        }

        public Builder addUnnamedValue(Object value) {
            return addUnnamed(value);
        }

        public Builder addBoolean(String name, boolean value) {
            return addUnconditionalValue(name, String.valueOf(value));
        }

        public Builder addDouble(String name, double value) {
            return addUnconditionalValue(name, String.valueOf(value));
        }

        public Builder addInt(String name, int value) {
            return addUnconditionalValue(name, String.valueOf(value));
        }

        public Builder addLong(String name, long value) {
            return addUnconditionalValue(name, String.valueOf(value));
        }

        public final ValueHolder newHolder() {
            ValueHolder valueHolder = new ValueHolder();
            tail.next = valueHolder;
            return tail = valueHolder;
        }

        public final Builder addUnnamed(Object value) {
            ValueHolder valueHolder = newHolder();
            valueHolder.value = value;
            return this;
        }

        /**
         * A named holder prints as name=value, while addUnnamed leaves name null so only the value
         * prints.
         */
        public final Builder addNamedValue(String name, Object value) {
            ValueHolder valueHolder = newHolder();
            valueHolder.value = value;
            valueHolder.name = Preconditions.checkNotNull(name);
            return this;
        }

        public final UnconditionalHolder addUnconditionalHolder() {
            UnconditionalHolder valueHolder = new UnconditionalHolder();
            tail.next = valueHolder;
            tail = valueHolder;
            return valueHolder;
        }

        public final Builder addUnconditionalValue(String name, Object value) {
            ValueHolder valueHolder = addUnconditionalHolder();
            valueHolder.value = value;
            valueHolder.name = Preconditions.checkNotNull(name);
            return this;
        }

        @Override
        public String toString() {
            boolean omitNullValues = omitNulls;
            boolean omitEmptyValues = omitEmpties;
            StringBuilder result = new StringBuilder(32).append(className).append('{');
            String separator = "";
            for (ValueHolder valueHolder = head.next; valueHolder != null;
                 valueHolder = valueHolder.next) {
                Object value = valueHolder.value;
                if (valueHolder instanceof UnconditionalHolder) {
                    // unconditional values are always appended
                } else if (value == null) {
                    // The null skip applies only to conditional holders; a null that is kept
                    // prints as the text null through append(Object).
                    if (omitNullValues) continue;
                } else if (omitEmptyValues && isEmptyValue(value)) {
                    continue;
                }
                // separator is empty before the first printed value and ", " after it, so skipped
                // values leave no stray commas.
                result.append(separator);
                separator = ", ";
                String name = valueHolder.name;
                if (name != null) {
                    result.append(name).append('=');
                }
                if (value != null && value.getClass().isArray()) {
                    // Wrapping the array in a one-element Object[] lets deepToString render nested
                    // contents, and the outer brackets are then cut off. Example: int[]{1, 2}
                    // gives "[[1, 2]]", which is trimmed to "[1, 2]".
                    String arrayString = Arrays.deepToString(new Object[]{value});
                    result.append(arrayString, 1, arrayString.length() - 1);
                } else {
                    result.append(value);
                }
            }
            return result.append('}').toString();
        }

        /**
         * A null value fails every instanceof test and then throws NullPointerException at
         * getClass; toString only calls this after its null branch.
         */
        public static boolean isEmptyValue(Object value) {
            if (value instanceof CharSequence) return ((CharSequence) value).length() == 0;
            if (value instanceof Collection) return ((Collection<?>) value).isEmpty();
            if (value instanceof Map) return ((Map<?, ?>) value).isEmpty();
            // An absent Maybe counts as empty.
            if (value instanceof Maybe) return !((Maybe<?>) value).isPresent();
            if (value.getClass().isArray()) return Array.getLength(value) == 0;
            return false;
        }

        public static class ValueHolder {
            public String name;
            public ValueHolder next;
            public Object value;
        }

        /**
         * Marks values added through addUnconditionalValue; toString checks for this type to
         * bypass the omit rules.
         */
        public static final class UnconditionalHolder extends ValueHolder {
            ;
        }
    }
}
