/*
 * Builds the list of alternative forms shown for one evaluated Result, in this order: symbolic,
 * numeric, hexadecimal, binary and octal, polar, DMS, symbolic-numeric, symbolic fraction and
 * prime factors. Each conversion runs in its own try block, so a conversion that throws is logged
 * and skipped while the later ones still run. Every candidate goes through addUnique, which keeps
 * the earliest of any equal results. Base and prime-factor forms are offered only when the input
 * is a single integer number token.
 */
package dalvovo.converter3;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.CharBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import dalvovo.constant.NumberToken;
import dalvovo.context.EvaluationConfig;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.numeric.NumberEvaluator.BitWidth;
import dalvovo.numeric.Radix;
import dalvovo.result.BaseNumberResult;
import dalvovo.result.PrimeFactorResult;
import dalvovo.result.Result;
import dalvovo.util3.AppLog;

import org.matheclipse.core.interfaces.IExpr;

public class ResultConverter{

    /* ****************************
     *       Field variables
     * ***************************/
    private static final String logTag = "ResultConverter";

    protected ByteArrayInputStream inputStream;
    private OffsetDateTime timestamp;
    public DateFormat dateFormat;
    protected SimpleDateFormat timeFormat;
    private String encodedText = "TGljZW5zZQ==";




    /* ****************************
     *       Methods and Functions
     * ***************************/

    private void addUnique(Result result, ArrayList<Result> results) {
        // Null candidates are ignored. Duplicates are found by a linear scan with equals, and the
        // result already in the list wins; the new one is dropped rather than replacing it.
        if (result != null) {
            for (Result result1 : results) {
                if (result1.equals(result)) return;
            }
            results.add(result);
        }
    }

    // Adds hexadecimal, binary and octal forms of a single integer input that fits in 64 bits
    private void addNumberBases(Result result, ArrayList<Result> results) {
        CopyOnWriteArrayList<Token> l = result.getInputs();
        BigInteger bi;
        // Only an input of exactly one token qualifies, so a bare 255 gets base forms while 250+5
        // does not, even though both evaluate to the same value.
        if (l.size() == 1) {
            Token t = l.get(0);
            if (t instanceof NumberToken) {
                NumberToken nt = (NumberToken) t;
                if (nt.isInteger()) {
                    bi = nt.toBigDecimal().toBigInteger();
                    // The range test is inclusive at both ends and matches the signed 64-bit width
                    // set below; 9223372036854775807 passes, while 9223372036854775808 fails and
                    // yields no base results.
                    BigInteger lmx = new BigInteger(String.valueOf(Long.MAX_VALUE));
                    BigInteger lmn = new BigInteger(String.valueOf(Long.MIN_VALUE));
                    if (bi.compareTo(lmx) <= 0 && bi.compareTo(lmn) >= 0) {
                        // Each base gets its own token, with display radix and bit size set on it
                        // before it is wrapped in a BaseNumberResult.
                        NumberToken ntx = new NumberToken(bi);
                        Radix base = Radix.HEXADECIMAL;
                        ntx.setDisplayRadix(base.getRadix());
                        BitWidth bitSize = BitWidth.BIT_64;
                        ntx.setBitSize(bitSize.getBits());
                        BaseNumberResult br;
                        br = new BaseNumberResult(ntx, base);
                        addUnique(br, results);
                        ntx = new NumberToken(bi);
                        base = Radix.BINARY;
                        ntx.setDisplayRadix(base.getRadix());
                        ntx.setBitSize(bitSize.getBits());
                        br = new BaseNumberResult(ntx, base);
                        addUnique(br, results);
                        ntx = new NumberToken(bi);
                        base = Radix.OCTAL;
                        ntx.setDisplayRadix(base.getRadix());
                        ntx.setBitSize(bitSize.getBits());
                        br = new BaseNumberResult(ntx, base);
                        addUnique(br, results);
                    }
                }
            }
        }
    }

    private CharBuffer createBuffer() {
        return null;
    }



    /**
     * The evaluator and config are passed unchanged to every conversion. The initial result itself
     * is never added, only what its conversions return, so the new list is empty when every
     * conversion fails or yields null.
     */
    public List<Result> collectResults(MathEvaluator nullEvaluator, Result initial, EvaluationConfig config) {
        ArrayList<Result> results = new ArrayList<>();
        ExpressionList input;
        Result reslt;
        try {
            reslt = initial.toSymbolic(config, nullEvaluator);
            addUnique(reslt, results);
        } catch (Exception e) {
            AppLog.warnError(logTag, e);
        }
        try {
            reslt = initial.toNumeric(config, nullEvaluator);
            addUnique(reslt, results);
        } catch (Exception e) {
            AppLog.warnError(logTag, e);
        }
        try {
            addNumberBases(initial, results);
        } catch (Exception e) {
            AppLog.warnError(logTag, e);
        }
        try {
            reslt = initial.toPolar(config, nullEvaluator);
            addUnique(reslt, results);
        } catch (Exception e) {
            AppLog.warnError(logTag, e);
        }
        try {
            reslt = initial.toDms(config, nullEvaluator);
            addUnique(reslt, results);
        } catch (Exception e) {
            AppLog.warnError(logTag, e);
        }
        try {
            reslt = initial.toSymbolicNumeric(config, nullEvaluator);
            addUnique(reslt, results);
        } catch (Exception e) {
            AppLog.warnError(logTag, e);
        }

        try {
            // The symbolic fraction is tried only when the input, rendered back to text with the
            // config, parses to a non-blank expression; a parse failure throws and is caught
            // below.
            String inputString = ExpressionConverter.toStringWithContext(initial.getInputs(), config);
            IExpr exl = nullEvaluator.parseSymbol(inputString);
            if (!(exl.isBlank())) {
                reslt = initial.toSymbolicFraction(config, nullEvaluator);
                addUnique(reslt, results);
            }
        } catch (Exception e) {
            AppLog.warnError(
                    logTag, e
            );
        }
        try {
            input = initial.getInputs();
            if (input.size() == 1) {
                Token t = input.get(0);
                if (t instanceof NumberToken) {
                    NumberToken nt = (NumberToken) t;
                    if (nt.isInteger()) {
                        BigInteger bi = nt.toBigDecimal().toBigInteger();
                        BigInteger bi6 = BigInteger.valueOf(6);
                        // Both bounds are inclusive: 5 gets no factorization, 6 does, and
                        // 9999999999 is accepted while 10000000000 is skipped.
                        BigInteger bi10 = BigInteger.valueOf(9999999999L);
                        // Prime factorization is only offered for integers in this range
                        if (bi.compareTo(bi6) >= 0 && bi.compareTo(bi10) <= 0) {
                            // The factors come from evaluating the original input list, not from
                            // the numeric result collected above.
                            ExpressionList localList = nullEvaluator.evaluateAlgebra(input, config
                            );
                            reslt = new PrimeFactorResult(localList);
                            addUnique(reslt, results);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Unlike the other conversions, a failed factorization is logged at debug level rather
            // than as a warning.
            AppLog.debugError(
                    logTag, e
            );
        }
        return results;
    }


}
