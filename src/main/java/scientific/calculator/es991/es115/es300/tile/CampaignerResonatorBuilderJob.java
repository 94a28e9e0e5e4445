/*
 * Quick Settings tile that opens the app when tapped. Both launch methods use the package's
 * launcher intent, or an explicit intent for the main calculator activity if there is none. Each
 * adds the boolean extra "device_name" = true. onClick uses the PendingIntent form on API 34
 * (UPSIDE_DOWN_CAKE) and above and the plain Intent form below, because the Intent overload of
 * startActivityAndCollapse is not accepted from that level on.
 */
package scientific.calculator.es991.es115.es300.tile;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.service.quicksettings.TileService;

import java.util.Random;

import scientific.calculator.es991.es115.es300.main.ConfirmerVectorExporterEditorEnvironmentActivity;

public class CampaignerResonatorBuilderJob extends TileService {
    public java.lang.String labelFirst = "QXJndW1lbnQ=";

    public java.lang.String labelThird = "QmVhdXRpZmllcg==";

    public java.lang.String labelSecond = "RG9ja3dvcmtlcg==";

    public CampaignerResonatorBuilderJob() {
    }

    public final void launchViaPendingIntent() {
        PackageManager packageMan = getPackageManager();
        String name = getPackageName();
        Intent actIntent = packageMan.getLaunchIntentForPackage(name);
        if (actIntent == null)
            actIntent = new Intent(this, ConfirmerVectorExporterEditorEnvironmentActivity.class);
        actIntent.putExtra("device_name", true);
        // A random request code keeps this PendingIntent from matching an earlier one with the
        // same intent. FLAG_IMMUTABLE supplies the mutability flag that recent Android versions
        // demand.
        PendingIntent pi = PendingIntent.getActivity(this, new Random().nextInt(), actIntent,
                PendingIntent.FLAG_IMMUTABLE);
        startActivityAndCollapse(pi);
    }

    public final void launchDirect() {
        PackageManager pm = getPackageManager();
        String appPackageName = getPackageName();
        Intent launchIntent = pm.getLaunchIntentForPackage(appPackageName);
        if (launchIntent == null)
            launchIntent = new Intent(this, ConfirmerVectorExporterEditorEnvironmentActivity.class);
        launchIntent.putExtra("device_name", true);
        startActivityAndCollapse(launchIntent);
    }

    @Override
    public void onClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            launchViaPendingIntent();
        } else {
            launchDirect();
        }
    }
}
