/*
 * A concrete app-open manager that adds nothing; constructing it still triggers the shared
 * one-time ads initialization.
 */
package dalvovo.ads2;

import android.app.Application;

import dalvovo.adsettings.AdSettings;

public final class DefaultAppOpenManager extends AppOpenManager {

    public DefaultAppOpenManager(Application application, AdSettings adSettings) {
        super(application, adSettings);
    }
}
