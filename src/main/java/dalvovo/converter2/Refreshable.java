/*
 * Declares a refresh action, refresh2, and an isActive status query.
 */
package dalvovo.converter2;

public interface Refreshable {
     void refresh2();

    boolean isActive();
}
