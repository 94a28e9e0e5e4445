/*
 * Turns plain formula text into styled Android text and converts loosely typed JSON values into
 * Java string collections. formatChemicalFormula walks the input one character at a time,
 * replacing '=' with an arrow, shrinking digits into subscripts and raising charge signs into
 * superscripts; the two JSON helpers are independent static conversions that treat unexpected
 * input differently.
 */
package dalvovo.chemistry;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;

import java.text.DateFormatSymbols;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

public class FormulaFormatter {

    /**
     * A null input throws NullPointerException from toCharArray, and an empty input yields an
     * empty builder. Each character is tested in order against the subscript, minus and plus
     * rules, and the first that applies decides its style; for example "2H2O" keeps the leading 2
     * normal because nothing precedes it, while the 2 after H becomes a 75%-size subscript, and
     * "a=b" becomes "a→b".
     */
    public static Spannable formatChemicalFormula(String input) {
        SpannableStringBuilder result = new SpannableStringBuilder();
        char[] chars = input.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c == '=') {
                c = '\u2192';
            }

            // Handle subscript numbers
            if (i > 0 && (Character.isLetter(chars[i - 1]) || Character.isDigit(chars[i - 1]) || chars[i - 1] == ')' || chars[i - 1] == ']') && Character.isDigit(c)) {
                // Only a digit directly after a letter, digit, ')' or ']' gets here, so in
                // "(NH4)2SO4" the 4, the 2 after ')' and the final 4 are all subscripted, as is
                // the 3 in "Fe3+"; a digit at the start or after a space or '+' stays normal.
                SpannableString subscript = new SpannableString(String.valueOf(c));
                subscript.setSpan(new SubscriptSpan(), 0, subscript.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subscript.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.append(subscript);
                continue;
            }

            // Handle superscript minus
            if (c == '-') {
                // Every '-' is raised wherever it appears, since no neighbour is checked; a digit
                // right after it stays normal because '-' is not in the subscript rule.
                SpannableString superscript = new SpannableString(String.valueOf(c));
                superscript.setSpan(new SuperscriptSpan(), 0, superscript.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                superscript.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.append(superscript);
                continue;
            }

            // Handle superscript plus
            if (c == '+' && (i < chars.length - 1 && chars[i + 1] == '+' || i == chars.length - 1)) {
                // A '+' is raised only when another '+' follows or it is the last character, since
                // && binds tighter than ||; the length check keeps chars[i + 1] in range. In
                // "Fe+++" all three are raised, while the '+' in "H2 + O2" is followed by a space
                // and stays normal.
                SpannableString superscript = new SpannableString(String.valueOf(c));
                superscript.setSpan(new SuperscriptSpan(), 0, superscript.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                superscript.setSpan(new RelativeSizeSpan(0.75f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                result.append(superscript);
                continue;
            }

            // Normal character
            result.append(c);
        }

        return result;
    }

    /**
     * A JsonArray becomes one string per element via toString, in index order; a String becomes a
     * one-element list; anything else, including null, throws JsonException with the message "Not
     * an array".
     */
    public static ArrayList<String> toStringList(Object jsonResponse) throws JsonException {
        ArrayList<String> strings = new ArrayList<>();

        if (jsonResponse instanceof JsonArray) {
            JsonArray array = (JsonArray) jsonResponse;
            for (int i = 0; i < array.length(); i++) {
                String study = array.get(i).toString();
                strings.add(study);
            }
            return strings;
        }

        if (jsonResponse instanceof String) {
            strings.add(jsonResponse.toString());
            return strings;
        }

        throw new JsonException("Not an array");
    }

    /**
     * Unlike toStringList, input that is not a JsonObject, null included, returns an empty map
     * instead of throwing; each key maps to its getString value.
     */
    public static HashMap<String, String> toStringMap(Object jsonResponse) throws JsonException {
        HashMap<String, String> hashMap = new HashMap<>();

        if (jsonResponse instanceof JsonObject) {
            JsonObject jsonObject = (JsonObject) jsonResponse;

            // Iterate over json keys
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String study = keys.next();
                String value = jsonObject.getString(study);
                hashMap.put(study, value);
            }
        }

        return hashMap;
    }


    public ArrayList buildItems() {
        return null;
    }


    public OffsetDateTime currentTimestamp() {
        return null;
    }


    public DateFormatSymbols dateSymbols() {
        return null;
    }

    private String prefix = "";
}
