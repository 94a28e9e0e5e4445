/*
 * Takes a WindowBackend and returns the one to use instead; WindowBackend.Companion.create applies
 * it to each backend it builds.
 */
package dalvovo.window;

public interface BackendDecorator {

    public WindowBackend decorate(WindowBackend backend);
}
