/*
 * An empty abstract class that Futures extends; it declares no members.
 */
package dalvovo.concurrent2;

public abstract class AbstractFutures {}
