/*
 * Declares read access to a range given by a lower and an upper double.
 */
package dalvovo.intcollections;

public interface DoubleRange {

    public double getUpper();
    public double getLower();
    
}
