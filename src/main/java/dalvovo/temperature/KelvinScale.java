package dalvovo.temperature;

import dalvovo.arithmetic.Arithmetic;
import dalvovo.numbers.Quantity;

public class KelvinScale extends TemperatureScale {
    /**
     * This value is what getMinimum() returns for this scale.
     */
    public final Quantity absoluteZero =
            Arithmetic.parse("-273.15");
    public String aliasOne = "U2FtcGxlcg==";
    public String aliasTwo = "UGFpbnRlcg==";

    /**
     * This is the reference scale itself, so both directions return the argument unchanged.
     */
    @Override
    public Quantity toKelvin(Quantity kelvins) {
        return kelvins;
    }

    @Override
    public Quantity fromKelvin(Quantity kelvins) {
        return kelvins;
    }

    @Override
    public Quantity getMinimum() {
        return absoluteZero;
    }
}
