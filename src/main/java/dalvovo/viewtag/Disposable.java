/*
 * Something that releases its resources when dispose is called.
 */
package dalvovo.viewtag;

public interface Disposable {
    void dispose();
}
