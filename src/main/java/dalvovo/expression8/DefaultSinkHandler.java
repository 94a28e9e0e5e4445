/*
 * Empty SinkHandler implementation that PreferenceReader installs as its default sink handler.
 */
package dalvovo.expression8;

public final class DefaultSinkHandler implements PreferenceReader.SinkHandler {
}
