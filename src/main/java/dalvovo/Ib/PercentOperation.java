/*
 * Defines a family of scaling operations on BigDecimal values, each holding one factor in the
 * value field. multiplyByValue multiplies an amount by that factor, and applyRounding hands the
 * amount and the factor to Arithmetic.divide at SCALE digits with HALF_UP rounding. The nested
 * subclasses differ only in the factor their constructor installs through setFactor and in how
 * many public String slots they carry: none, primary, primary and secondary, or all three, each
 * starting empty. Conversion between two operations is delegated to LengthUnitConverter with both
 * instances.
 */
package dalvovo.Ib;

import java.math.RoundingMode;

import java.math.BigDecimal;
import dalvovo.arithmetic.Arithmetic;
import dalvovo.units.Base;
import dalvovo.units.Dimensions;

/**
 * The factor is a public field, so callers can read or replace it directly as well as through
 * setFactor.
 */
public abstract class PercentOperation extends Base  {
    /**
     * Defaults to one. This initializer runs during the super() chain before any subclass
     * constructor body, so each subclass's setFactor call overwrites it afterwards.
     */
    public BigDecimal value = Arithmetic.ONE;

    /**
     * Casts other to PercentOperation before delegating, so passing any other Base subtype throws
     * ClassCastException here. This instance is passed first and other second.
     */
    @Override
    public  BigDecimal convert(BigDecimal t, Base other) {return dalvovo.Ib.LengthUnitConverter.convert(t,this, (PercentOperation) other);}
    /**
     * Stores t with no validation. A null factor is accepted here, and multiplyByValue would then
     * throw NullPointerException from BigDecimal.multiply.
     */
    @Override
    public void setFactor(BigDecimal t) {value = t;}

    /**
     * No rounding is applied, because BigDecimal.multiply keeps every digit and the result scale
     * is the sum of both scales. For example, t = 2.5 with factor 4 gives 10.0.
     */
    public BigDecimal multiplyByValue(BigDecimal t) {
        return t.multiply(value);
    }

    /**
     * Hands t and the factor, in that order, to Arithmetic.divide with HALF_UP and SCALE, which is
     * not declared here and so comes from Base's hierarchy. The factor is not checked for zero or
     * null before the call.
     */
    public BigDecimal applyRounding(BigDecimal t) {
        return Arithmetic.divide(t, value, SCALE, RoundingMode.HALF_UP);
    }

    /**
     * These operations have no text slots. Each NoTextOperation constructor installs whatever
     * Arithmetic.parse returns for its literal, so the factor depends entirely on that parse.
     */
    public static class NoTextOperationA extends PercentOperation {

        public NoTextOperationA() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class NoTextOperationB extends PercentOperation {

        public NoTextOperationB() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class NoTextOperationC extends PercentOperation {

        public NoTextOperationC() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class NoTextOperationD extends PercentOperation {

        public NoTextOperationD() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class NoTextOperationE extends PercentOperation {


        public NoTextOperationE() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class NoTextOperationF extends PercentOperation {

        public NoTextOperationF() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class NoTextOperationG extends PercentOperation {

        public NoTextOperationG() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class SingleTextOperationA extends PercentOperation {
        public String primary = "";

        public SingleTextOperationA() {
            // The Dimensions constant is stored by reference, so every SingleTextOperationA holds
            // the same BigDecimal. Because BigDecimal is immutable, changing one instance's factor
            // means replacing its field, not altering the shared object.
            setFactor(Dimensions.SINGLE_TEXT_A_FACTOR);
        }
    }

    public static class SingleTextOperationB extends PercentOperation {
        public String primary = "";

        public SingleTextOperationB() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class SingleTextOperationC extends PercentOperation {
        public String primary = "";

        public SingleTextOperationC() {
            setFactor(Dimensions.SINGLE_TEXT_C_FACTOR);
        }
    }

    public static class SingleTextOperationD extends PercentOperation {
        public String primary = "";

        public SingleTextOperationD() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class SingleTextOperationE extends PercentOperation {
        public String primary = "";

        public SingleTextOperationE() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class SingleTextOperationF extends PercentOperation {
        public String primary = "";

        public SingleTextOperationF() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class SingleTextOperationG extends PercentOperation {
        public String primary = "";

        public SingleTextOperationG() {
            setFactor(Dimensions.SINGLE_TEXT_G_FACTOR);
        }
    }

    public static class SingleTextOperationH extends PercentOperation {
        public String primary = "";

        public SingleTextOperationH() {
            setFactor(Dimensions.SINGLE_TEXT_H_FACTOR);
        }
    }

    public static class SingleTextOperationI extends PercentOperation {
        public String primary = "";

        public SingleTextOperationI() {
            setFactor(Dimensions.SINGLE_TEXT_I_FACTOR);
        }
    }

    public static class SingleTextOperationJ extends PercentOperation {
        public String primary = "";

        public SingleTextOperationJ() {
            setFactor(Arithmetic.parse(""));
        }
    }

    /**
     * Dual-text variants carry primary and secondary strings. Only A and C take their factor from
     * Dimensions constants.
     */
    public static class DualTextOperationA extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationA() {
            setFactor(Dimensions.DUAL_TEXT_A_FACTOR);
        }
    }

    public static class DualTextOperationB extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationB() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationC extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationC() {
            setFactor(Dimensions.DUAL_TEXT_C_FACTOR);
        }
    }

    public static class DualTextOperationD extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationD() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationE extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationE() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationF extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationF() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationG extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationG() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationH extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationH() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationI extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationI() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationJ extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationJ() {
            setFactor(Arithmetic.parse(""));
        }
    }

    /**
     * Triple-text variants add a tertiary string as well. B and E read Dimensions constants, and C
     * sets its factor explicitly.
     */
    public static class TripleTextOperationA extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationA() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class TripleTextOperationB extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationB() {
            setFactor(Dimensions.TRIPLE_TEXT_B_FACTOR);
        }
    }

    public static class TripleTextOperationC extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationC() {
            // Sets the same factor the field initializer already gave, so a TripleTextOperationC
            // holds factor one after construction.
            setFactor(Arithmetic.ONE);
        }
    }

    public static class TripleTextOperationD extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationD() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class TripleTextOperationE extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationE() {
            setFactor(Dimensions.TRIPLE_TEXT_E_FACTOR);
        }
    }

    public static class TripleTextOperationF extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationF() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class TripleTextOperationG extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationG() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class TripleTextOperationH extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationH() {
            setFactor(Arithmetic.parse(""));
        }
    }

    public static class TripleTextOperationI extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationI() {
            // As with the other parse-based constructors, the parsed factor replaces the default
            // one before the instance is returned.
            setFactor(Arithmetic.parse(""));
        }
    }
}
