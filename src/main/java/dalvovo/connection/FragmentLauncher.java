/*
 * Holds an intent and a LifecycleFragment, and when a() is called starts the intent for a result
 * through the fragment with request code 2; a null intent makes a() do nothing.
 */
package dalvovo.connection;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.zag;

public final class FragmentLauncher extends zag {
	public final Intent intent;
	public final LifecycleFragment fragment;

	public FragmentLauncher(Intent intent, LifecycleFragment fragment, int requestCode) {
		this.intent = intent;
		this.fragment = fragment;
	}

	@Override
	public final void a() {
		if (this.intent != null) {
			this.fragment.startActivityForResult(this.intent, 2);
		}

	}

}
