/*
 * Holds an intent, an activity and a request code, and when a() is called starts that intent for a
 * result from the activity with that code; a null intent makes a() do nothing.
 */
package dalvovo.connection;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.internal.zag;

public final class ActivityLauncher extends zag {
	public final Intent intent;
	public final Activity activity;
	public final int requestCode;

	public ActivityLauncher(Intent intent, Activity activity, int requestCode) {
		this.intent = intent;
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	public final void a() {
		if (this.intent != null) {
			this.activity.startActivityForResult(this.intent, this.requestCode);
		}

	}

}
