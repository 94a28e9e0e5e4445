/*
 * Package-private holder of a value type and a long count that starts at 0, with two static
 * methods that ignore their arguments and return null.
 */
package dalvovo.catalog;

import java.math.BigInteger;
import java.nio.CharBuffer;

import core.profeatures.ExtraProFeatureListBuilder;
import dalvovo.styleables.ValueType;
import dalvovo.upload.ExpressionPayload;

final class ValueHolder {
    public ValueType valueType;
    private long count;

    public ValueHolder() {
    }

    public static ExpressionPayload codecText(BigInteger v) {
        return null;
    }

    public static ExtraProFeatureListBuilder extraFeatureListBuilder(StringBuilder builder, CharBuffer buffer) {
        return null;
    }
}
