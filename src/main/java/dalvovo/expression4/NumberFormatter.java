/*
 * Turns doubles into short display strings within a character budget clamped to 6 to 25, with 15
 * as the default. Whole numbers print without a fraction and short values print as Java gives
 * them. Longer values are cut by roundDigits and trimmed by stripZeros, and parseNumber maps
 * unreadable text to NaN.
 */
package dalvovo.expression4;

public class NumberFormatter {

    public static String format(double val){
        return formatPrecision(val,15);
    }

    public static String formatPrecision(double val,int maxLgt){
        maxLgt = Math.min(25,Math.max(6,maxLgt));
        if (Double.isNaN(val)) return "undefined";
        if (Double.isInfinite(val)) if (val<0) return ""; else return "";
        String s = String.valueOf(val);
        int n;
        boolean neg = false;
        // Whole values such as 3.0 print as "3" when they are small enough to survive the cast to
        // long.
        if (Math.rint(val) == val && (Math.abs(val) < 5e15) && s.length() <= maxLgt+2) {
            return String.valueOf((long) val);
        }
        if (s.length() <= maxLgt) return s;
        if (val < 0){
            neg = true;
            val = -val;
            s = String.valueOf(val);
            n = maxLgt - 1;
        } else n = maxLgt;
        // Upper bound for plain formatting; with n = 15 it is 5 times 10^13.
        long l = (long) (Math.pow(10,n-2))*5;
        if (val >= 0.0005 && val <= l && s.indexOf('E')==-1&&s.indexOf('e')==-1){
            s = roundDigits(s,n);
            s = stripZeros(s);
        } else {
            // mantissa digits followed by the decimal exponent
            if (val > 1){
                long e = (long) Math.floor(Math.log(val)/Math.log(10));
                val /= Math.pow(10,e);
                String es = ""+e;
                // The exponent digits use part of the budget, so the mantissa is shortened by as
                // many characters.
                n -= es.length();
                s = String.valueOf(val);
                s = roundDigits(s,n);
                s = stripZeros(s);
                s += es;
            } else {
                long e = (long) Math.ceil(-Math.log(val)/Math.log(10));
                val *= Math.pow(10,e);
                String es = ""+e;
                n -= es.length();
                s = String.valueOf(val);
                s = roundDigits(s,n);
                s = stripZeros(s);
                s += es;
            }
        }
        if (neg) s = "-"+s;
        return s;
    }

    public static String roundDigits(String s, int amount){
        int p = s.indexOf('.');
        // Text without a point, or already within amount characters, is returned as is.
        if (p<0||s.length()<=amount) return s;
        // Rounds up by carrying leftward past the point. "1.2996" with amount 5 gives "1.300", and
        // "9.996" with amount 4 carries out to "10.00", one character longer.
        if (s.charAt(amount)>='5'&&s.charAt(amount)!='.'){
            int b = 1;
            char[] ss = new char[amount+1];
            p = amount;
            for (int i = amount-1;i>=0;i--){
                char c = s.charAt(i);
                ss[p] = c;
                char q = ss[p];
                if (b == 1&&q!='.'){
                    if (q<'9'){
                        ss[p] = (char)(c+1);
                        b=0;
                    } else {
                        ss[p] = '0';
                    }
                }
                p--;
            }
            if (b==1){
                ss[p] = '1';
                p--;
            }
            return new String(ss,p+1,amount-p);
        }
        return s.substring(0,amount);
    }

    public static double parseNumber(String num){
        try {
            return Double.parseDouble(num);
        }catch (NumberFormatException e){
            return Double.NaN;
        }
    }

    public static String stripZeros(String s){
        int i;
        if (s.indexOf('.')>=0){
            i = s.length()-1;
            // Trailing zeros are removed, and the point too if nothing follows it, so "10.00"
            // becomes "10" and "1.300" becomes "1.3".
            if (s.charAt(i)=='0'){
                i--;
                while (s.charAt(i)=='0') i--;
                if (s.charAt(i)=='.'){
                  return s.substring(0,i);
                }
                else return s.substring(0,i+1);
            }
        }
        return s;
    }
}
