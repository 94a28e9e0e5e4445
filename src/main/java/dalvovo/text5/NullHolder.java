/*
 * Declares an empty class; TextLayout's constructor takes one but never reads it.
 */
package dalvovo.text5;

public class NullHolder {
}
