package dalvovo.media;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestFactory {
  /**
   * Creates an {@link AudioFocusRequest.Builder} for the given focus gain.
   */
  public static
      AudioFocusRequest.Builder createBuilder(final int focusGain) {
    // The focus gain is passed on unchecked, so the builder validates it.
    return (new AudioFocusRequest.Builder(focusGain));
  }
}
