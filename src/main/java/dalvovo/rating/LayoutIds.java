/*
 * Exposes two layout resource ids as constants; RatingBottomSheet inflates ratingLayoutId.
 */
package dalvovo.rating;

import scientific.calculator.es991.es115.es300.R;

public final class LayoutIds {
    public LayoutIds() {
    }

    public static final int fallbackLayoutId = R.layout.bottom_sheet;
    public static final int ratingLayoutId = R.layout.rating_bottom_sheet;
}
