package dalvovo.carousel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Calculates the arrangement of the items of a carousel described by {@link CarouselParams}.
 *
 * <p>Whether an arrangement needs to be recalculated is determined by
 * {@link #shouldRefreshArrangement(CarouselParams, int)}.
 *
 */
public abstract class CarouselStrategy {
	/**
	 * A value of 0 or less means unset, and applyDefaults replaces it.
	 */
	public float minItemSize, maxItemSize;

	/** Calculate an arrangement for the carousel 
	 * @param params parameters required to produce an arrangement
	 * @param childLayout a view that could be used to measure other views
	 * @return An arrangement deemed appropriate. */
	public abstract com.google.android.material.carousel.b createArrangement(CarouselParams params, @NonNull View childLayout);

	/** Tells whether a given scroll offset would require recalculating the arrangement */
	public abstract boolean shouldRefreshArrangement(CarouselParams params, int scrollOffset);

	public float getMinItemSize() {
		return minItemSize;
	}

	public float getMaxItemSize() {
		return maxItemSize;
	}

	/**
	 * Only non-positive sizes are replaced, so values above zero set before this call are kept.
	 */
	public void applyDefaults(@NonNull Context context) {
		maxItemSize = maxItemSize > 0 ? maxItemSize : com.google.android.material.carousel.a_2.h(context);
		minItemSize = minItemSize > 0 ? minItemSize : com.google.android.material.carousel.a_2.g(context);
	}

	/** Tells whether this strategy supports smooth scrolling. */
	public boolean supportsSmoothScrolling() {
		return true;
	}

	// Doubles each of the given counts.
	public static int[] doubled(int[] origCounts) {
		// Returns a new array and leaves the input unchanged. Example: {1, 0} becomes {2, 0}.
		int[] counts = new int[origCounts.length];
		for (int i = 0;i < counts.length;++i)
			counts[i] = origCounts[i] * 2;
		return counts;
	}

	/** Calculate progress ratio between min value and max value
	 *  @param value Value for which to calculate the progress ratio
	 *  @param max Upper bound of the range to calculate the progress ratio
	 *  @param min Lower bound of the range to calculate the progress ratio
	 *  @return A decimal number from 0 to 1 */
	public static float calculateProgress(float value, float max, float min) {
		// Returns 1 at min and 0 at max. Example: min 10, max 30, value 15 gives 1 - 5/20 = 0.75.
		// Values outside the range fall outside 0..1, and max equal to min gives NaN or infinity
		// instead of throwing.
		return 1f - (value - min) / (max - min);// distance from min / interval between max and min
	}
}
