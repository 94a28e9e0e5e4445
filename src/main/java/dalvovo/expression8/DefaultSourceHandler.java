/*
 * Empty SourceHandler implementation that PreferenceReader installs as its default source handler.
 */
package dalvovo.expression8;

public final class DefaultSourceHandler implements PreferenceReader.SourceHandler {
}
