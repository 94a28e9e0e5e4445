/* Stand-in for the unserved User Messaging Platform (consent) SDK: no form to show; consent is settled at once. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
