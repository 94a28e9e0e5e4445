package dalvovo.Ib;

import java.math.RoundingMode;

import java.math.BigDecimal;
import dalvovo.arithmetic.Arithmetic;
import dalvovo.units.Base;
import dalvovo.units.Dimensions;

public abstract class PercentOperation extends Base  {
    public BigDecimal value = Arithmetic.IDENTITY;

    @Override
    public  BigDecimal convert(BigDecimal t, Base other) {return dalvovo.Ib.PercentCombiner.applyPercent(t,this, (PercentOperation) other);}
    @Override
    public void setValue(BigDecimal t) {value = t;}

    public BigDecimal multiplyByValue(BigDecimal t) {
        return t.multiply(value);
    }

    public BigDecimal applyRounding(BigDecimal t) {
        return Arithmetic.divide(t, value, scale, RoundingMode.HALF_UP);
    }

    public static class NoTextOperationA extends PercentOperation {

        public NoTextOperationA() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class NoTextOperationB extends PercentOperation {

        public NoTextOperationB() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class NoTextOperationC extends PercentOperation {

        public NoTextOperationC() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class NoTextOperationD extends PercentOperation {

        public NoTextOperationD() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class NoTextOperationE extends PercentOperation {


        public NoTextOperationE() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class NoTextOperationF extends PercentOperation {

        public NoTextOperationF() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class NoTextOperationG extends PercentOperation {

        public NoTextOperationG() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class SingleTextOperationA extends PercentOperation {
        public String primary = "";

        public SingleTextOperationA() {
            setValue(Dimensions.SINGLE_TEXT_A_FACTOR);
        }
    }

    public static class SingleTextOperationB extends PercentOperation {
        public String primary = "";

        public SingleTextOperationB() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class SingleTextOperationC extends PercentOperation {
        public String primary = "";

        public SingleTextOperationC() {
            setValue(Dimensions.SINGLE_TEXT_C_FACTOR);
        }
    }

    public static class SingleTextOperationD extends PercentOperation {
        public String primary = "";

        public SingleTextOperationD() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class SingleTextOperationE extends PercentOperation {
        public String primary = "";

        public SingleTextOperationE() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class SingleTextOperationF extends PercentOperation {
        public String primary = "";

        public SingleTextOperationF() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class SingleTextOperationG extends PercentOperation {
        public String primary = "";

        public SingleTextOperationG() {
            setValue(Dimensions.SINGLE_TEXT_G_FACTOR);
        }
    }

    public static class SingleTextOperationH extends PercentOperation {
        public String primary = "";

        public SingleTextOperationH() {
            setValue(Dimensions.SINGLE_TEXT_H_FACTOR);
        }
    }

    public static class SingleTextOperationI extends PercentOperation {
        public String primary = "";

        public SingleTextOperationI() {
            setValue(Dimensions.SINGLE_TEXT_I_FACTOR);
        }
    }

    public static class SingleTextOperationJ extends PercentOperation {
        public String primary = "";

        public SingleTextOperationJ() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationA extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationA() {
            setValue(Dimensions.DUAL_TEXT_A_FACTOR);
        }
    }

    public static class DualTextOperationB extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationB() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationC extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationC() {
            setValue(Dimensions.DUAL_TEXT_C_FACTOR);
        }
    }

    public static class DualTextOperationD extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationD() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationE extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationE() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationF extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationF() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationG extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationG() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationH extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationH() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationI extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationI() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class DualTextOperationJ extends PercentOperation {
        public String primary = "";
        public String secondary = "";

        public DualTextOperationJ() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class TripleTextOperationA extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationA() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class TripleTextOperationB extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationB() {
            setValue(Dimensions.TRIPLE_TEXT_B_FACTOR);
        }
    }

    public static class TripleTextOperationC extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationC() {
            setValue(Arithmetic.IDENTITY);
        }
    }

    public static class TripleTextOperationD extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationD() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class TripleTextOperationE extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationE() {
            setValue(Dimensions.TRIPLE_TEXT_E_FACTOR);
        }
    }

    public static class TripleTextOperationF extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationF() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class TripleTextOperationG extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationG() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class TripleTextOperationH extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationH() {
            setValue(Arithmetic.parse(""));
        }
    }

    public static class TripleTextOperationI extends PercentOperation {
        public String primary = "";
        public String secondary = "";
        public String tertiary = "";

        public TripleTextOperationI() {
            setValue(Arithmetic.parse(""));
        }
    }
}
