/* Stand-in for a dialog helper from an unserved third-party package, called once when the main screen is created: shows nothing. */
package com.apkmanager.dialog;

import android.app.Activity;

public class abror {
    public static void sD(Activity activity) {
    }
}
