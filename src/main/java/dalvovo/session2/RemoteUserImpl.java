/*
 * Empty interface shared by the two implementations that RemoteUserHandle chooses between.
 */
package dalvovo.session2;

public interface RemoteUserImpl {}
