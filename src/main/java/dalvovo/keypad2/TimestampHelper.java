/*
 * Final, package-private helper with a private float scoring method and a public conversion from
 * an Instant to a ListPruner.
 */
package dalvovo.keypad2;

import java.io.BufferedReader;
import java.time.Instant;

import dalvovo.favorites.ListPruner;

final class TimestampHelper {

	public TimestampHelper() {
	}

    private final float computeScore(String arg0, CharSequence arg1, Double cosineAngle, BufferedReader br) {
	float score = 0.0f;
	return score;
    }

    public final ListPruner convertInstant(Instant instant) {
	return null;
    }

}
