/*
 * Adds four getters to UnitConverterFragment and overrides nothing. Each getter returns null, and
 * the two private ones can be reached only from inside this class.
 */
package dalvovo.components;

import java.io.BufferedWriter;
import java.io.File;
import java.math.BigDecimal;

import dalvovo.converter.UnitConverterFragment;

/**
 * Fragment subclass exposing task, file and decimal getters.
 */
public class KinematicViscosityConverterFragment extends UnitConverterFragment {

    private Runnable fetchRunnable() {
        return null;
    }

    private File fetchFile() {
        return null;
    }

    /**
     * Returns null rather than BigDecimal.ZERO; callers need a default.
     */
    public BigDecimal fetchBigDecimal() {
        return null;
    }

    /**
     * Returns null; there is no writer to flush or close.
     */
    public BufferedWriter fetchBufferedWriter() {
        return null;
    }

}
