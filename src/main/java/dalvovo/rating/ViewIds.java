/*
 * Names the rating sheet's three button ids; laterButtonId maps to noButton and rateButtonId to
 * yesButton.
 */
package dalvovo.rating;

import scientific.calculator.es991.es115.es300.R;

public final class ViewIds {
    public ViewIds() {
    }

    public static final int laterButtonId = R.id.noButton;
    public static final int feedbackButtonId = R.id.feedbackButton;
    public static final int rateButtonId = R.id.yesButton;
}
