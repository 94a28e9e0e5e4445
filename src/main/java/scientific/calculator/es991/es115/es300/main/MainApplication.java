/*
 * Prepares the calculator application when its process starts: it initializes app preferences,
 * records ConfirmerVectorExporterEditorEnvironmentActivity as the main screen class, registers an
 * AppLovin ad factory, and adds two handlers keyed by view id to the static PackageChecker.entries
 * list. Each handler acts only when the view belongs to that activity. One opens the overflow
 * menu, and the other relaunches the activity through an ad step.
 */
package scientific.calculator.es991.es115.es300.main;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.PopupMenu;

import com.applovin.sdk.AppLovinSdk;

import java.util.List;

import scientific.calculator.es991.es115.es300.CalculatorApplication;
import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.PackageChecker;
import dalvovo.expression8.PreferenceReader;
import dalvovo.popup.MenuPopup;
import dalvovo.navigation.MenuClickHandler;
import dalvovo.settings2.AppPreferences;
import core.mediation.AdRegistry;
import dalvovo.ads.ApplovinAds;

public class MainApplication extends CalculatorApplication {

    /**
     * Appends to a shared static list rather than replacing it, so each call adds another copy of
     * both entries; onCreate calls it once.
     */
    public static void registerScreenEntries(Context ctxt) {
        final List<PackageChecker.ScreenEntry> entries = PackageChecker.entries;
        entries.add(new PackageChecker.ScreenEntry(null, null, R.id.action_overflow_menu,
                (v, evt) -> {
                    boolean result = false;
                    final Context context = v.getContext();
                    // Entries are looked up by view id, so they can fire from screens that are not
                    // a ConfirmerVectorExporterEditorEnvironmentActivity; those screens get no menu.
                    if (!(context instanceof ConfirmerVectorExporterEditorEnvironmentActivity)) return result;
                    final ConfirmerVectorExporterEditorEnvironmentActivity overflowMenu = (ConfirmerVectorExporterEditorEnvironmentActivity) context;
                    // The menu is inflated into a PopupMenu only to obtain its items; MenuPopup
                    // shows them as a dropdown below v and forwards each chosen item to the
                    // activity's onNavigationItemSelected.
                    PopupMenu popup = new PopupMenu(v.getContext(), v);
                    popup.getMenuInflater().inflate(R.menu.menu_main, popup.getMenu());

                    MenuPopup menuPopup = new MenuPopup(overflowMenu, popup.getMenu());
                    menuPopup.setIconsEnabled(true);
                    menuPopup.showAsDropDown(v);
                    menuPopup.setItemClickListener(item -> overflowMenu.onNavigationItemSelected(item));
                    // Returns false whether or not the menu was shown.
                    return result;
                }));

        entries.add(new PackageChecker.ScreenEntry(null, null, R.id.action_select_device,
                (v, evt) -> {
                    boolean result = false;
                    final Context context = v.getContext();
                    if (!(context instanceof ConfirmerVectorExporterEditorEnvironmentActivity)) return result;
                    final ConfirmerVectorExporterEditorEnvironmentActivity overflowMenu = (ConfirmerVectorExporterEditorEnvironmentActivity) context;
                    // The relaunch is handed to showAdThen as a callback, so it runs only when
                    // that helper invokes it, not immediately.
                    MenuClickHandler.showAdThen(b -> {
                        Intent intent = new Intent(overflowMenu, ConfirmerVectorExporterEditorEnvironmentActivity.class);
                        // Restarts the same activity with the boolean extra device_name set to
                        // true, then finishes the current instance so only the new one remains.
                        intent.putExtra("device_name", true);
                        overflowMenu.startActivity(intent);
                        overflowMenu.finish();
                    }, overflowMenu);
                    return result;
                })
        );
    }

    public final void initApplovin() {
        // Stores a factory under the key applovin; the ads object is built only when AdRegistry
        // calls it with a host.
        AdRegistry.register("applovin",
                (host) -> ApplovinAds.create(host, "YOUR_APPLOVIN_SDK_KEY"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences are initialized before the screen class, ad factory and handlers are
        // registered.
        AppPreferences.init(this);
        PreferenceReader.putValue("main_screen_class", ConfirmerVectorExporterEditorEnvironmentActivity.class);
        initApplovin();
        registerScreenEntries(this);
    }

    @Override
    public void initSdk() {
        super.initSdk();
        // Obtains the AppLovin SDK instance for this context after the base class's SDK setup.
        AppLovinSdk.getInstance(this);
    }
}
