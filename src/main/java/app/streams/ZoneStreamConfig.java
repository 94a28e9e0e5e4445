/*
 * Plain holder of three public fields, each null until a caller sets it.
 */
package app.streams;

import java.io.DataOutputStream;
import java.time.ZoneOffset;

import dalvovo.formula.FavoriteFormulas;

public class ZoneStreamConfig {
    public ZoneOffset zoneOffset;
    public DataOutputStream output = null;
    public FavoriteFormulas formatter;
}
