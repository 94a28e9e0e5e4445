/*
 * Empty implementation of the ListenerHandler marker interface, installed as PreferenceReader's
 * default listener handler.
 */
package dalvovo.expression8;

public final class DefaultListenerHandler implements PreferenceReader.ListenerHandler {
}
