/*
 * Adds fields only to UnitConverterFragment and has no methods, so the screen behaves as its
 * superclass does.
 */
package dalvovo.components;

import java.io.BufferedReader;
import java.io.FileOutputStream;

import dalvovo.converter.UnitConverterFragment;

/**
 * Holds state only; every field but tag starts as null.
 */
public class TemperatureConverterFragment extends UnitConverterFragment {
    private String tag = "RXhjaXRlcg==";
    public StringBuffer buffer;
    public BufferedReader reader;
    protected FileOutputStream fileOutput;
    /**
     * A raw Comparable, so compareTo calls on it are unchecked.
     */
    public Comparable key;
}
