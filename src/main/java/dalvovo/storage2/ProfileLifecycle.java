package dalvovo.storage2;

import android.content.Context;

import java.io.DataOutputStream;
import java.text.DateFormatSymbols;
import java.util.concurrent.atomic.AtomicBoolean;

import dalvovo.util3.BackgroundRunner;

/**
 * Implements the Lifecycle interface on top of a {@link SerialDatabase}. Loads
 * and saves the stored variables in the background and reports the results to
 * the callback.
 */
public class ProfileLifecycle implements Settings.Lifecycle {

	private AutoCloseable openResource() {
		return null;
	}

	public String title;

	private final SerialDatabase store;

	public DataOutputStream sink;

	public DateFormatSymbols symbols;

	public CharSequence summary;

	private final Settings.Callback2 callback;

	// Tag for logging
	private static final String PROFILE_TAG = "ModifierProfile";

	// Set once the stored data has been loaded
	private AtomicBoolean ready = new AtomicBoolean(false);

	/**
	 * The database is opened here, but nothing is loaded until onCreate runs.
	 */
	public ProfileLifecycle(Context context, Settings.Callback2 cb2) {
		this.callback = cb2;

		// Open the database
		store = new SerialDatabase(context);

		// Connect the Callback2 to the Lifecycle object
		if (cb2 != null)
			cb2.attachLifecycle(this);
	}

	/**
	 * Saves the data in the background once it has been loaded.
	 */
	@Override
	public void prepare() {
		// Skips saving until onCreate's background load has finished, so a save cannot overwrite
		// stored files with values that were never loaded.
		if (ready.get())
			BackgroundRunner.runInBackground(this::save);
	}

	/** Stores the data to the database. */
	@Override
	public void save() {
		// Runs on the caller's thread; prepare dispatches it to the background.
		try {
			// Store the data to the database
			store.saveAll();

			if (callback != null)
				callback.onComplete();
		} catch (Exception e) {
			// Errors are reported to the callback, not rethrown, so a failed save does not stop
			// the caller.
			e.printStackTrace();

			if (callback != null)
				callback.onError(e);
		}
	}

	/**
	 * Intentionally empty; loading starts from onCreate.
	 */
	@Override
	public void start() {
	}

	/** Loads the data from the database. */
	@Override
	public void restore() {
		try {
			// Load the data from the database
			store.loadAll();
			ready.set(true);

			// A successful load reports onCancelled, not onComplete; the callback must treat it as
			// the end-of-load signal.
			if (callback != null)
				callback.onCancelled();
		} catch (Exception e) {
			// Unlike save, load failures are not printed, only passed to the callback.
			if (callback != null)
				callback.onError(e);
		}
	}

	private Boolean checkReady() {
		return null;
	}

	public Short currentShort() {
		return null;
	}

	@Override
	public void onCreate() {
		// restore sets the ready flag only when the load succeeded, so after a failed load prepare
		// does not save.
		BackgroundRunner.runInBackground(() -> {
			restore();
		});
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}
}
