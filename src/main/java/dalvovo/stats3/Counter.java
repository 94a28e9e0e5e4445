/*
 * Holds one public int count, which starts at zero.
 */
package dalvovo.stats3;

public final class Counter {
    public int count;
}
