/*
 * Builds JSON-like array text: quoted, escaped strings from arbitrary objects, and nested numeric
 * arrays from a double matrix, joining items with commas.
 */
package dalvovo.json2;

import java.util.Arrays;

import dalvovo.text.StringEscaper;

public class JsonFormatter {

    public static String formatDoubles(double[] arr) {
        // Uses Arrays.toString, so the result has a space after each comma, e.g. [1.0, 2.5].
        return Arrays.toString(arr);
    }
    public static String toJsonStrings(Object[] obj) {
        StringBuilder buffer = new StringBuilder("[");
        for(int ndx = 0; ndx < obj.length; ++ndx){
            Object o = obj[ndx];
            buffer.append("\"");
            // String.valueOf turns a null element into the text null, which is then quoted like
            // any other value.
            appendEscaped(String.valueOf(o), buffer);
            buffer.append("\"");
            if(ndx < obj.length-1){
                buffer.append(",");
            }
        }
        return buffer.append("]")
                .toString();
    }
    public static String toJsonMatrix(double[][] a) {
        StringBuilder buffer = new StringBuilder("[");
        for(double[] ai : a) {
            buffer.append("[");
            for(double aij : ai) {
                buffer.append(aij);
                buffer.append(",");
            }
            if(ai.length > 0){
                // Each value is followed by a comma and the last one is trimmed. For example
                // {{1,2},{}} gives [[1.0,2.0],[]], because an empty row skips the trim.
                buffer.setLength(buffer.length() - 1);
            }
            buffer.append("],");
        }
        if(a.length > 0){
            // An empty outer array has nothing to trim and yields [].
            buffer.setLength(buffer.length() - 1);
        }
        return buffer.append("]")
                .toString();
    }

    public static void appendEscaped(String input, StringBuilder builder) {
        builder.append(StringEscaper
                .getInstance().escape(input));
    }
}
