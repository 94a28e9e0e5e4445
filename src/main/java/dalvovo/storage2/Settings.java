/*
 * Holds the Lifecycle and Callback2 contracts used by ProfileLifecycle; the class's own methods
 * return null, and its fields are not read here.
 */
package dalvovo.storage2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.math.MathContext;
import java.time.LocalTime;
import java.util.Collections;

public class Settings {

	public ByteArrayInputStream byteStream() {
		return null;
	}

	private Collections valueHolder() {
		return null;
	}

	private String labelOne = "U3ViZGl2aWRlcg==";

	public LocalTime localTime() {
		return null;
	}

	private BigInteger bigValue;

	protected String labelTwo = "RGVtbw==";

	private AutoCloseable closeable() {
		return null;
	}

	protected String labelThree = "VGlsZXI=";

	public MathContext mathContext;

	public interface Lifecycle {
		void start();

		void prepare();

		void save() throws Exception;

		void restore() throws IOException, ClassNotFoundException;

		// Call back methods
		void onCreate();

		void onDestroy();

		void onPause();

		void onResume();
	}

	/**
	 * ProfileLifecycle calls attachLifecycle from its constructor, onComplete after a successful
	 * save, onCancelled after a successful restore, and onError when either fails.
	 */
	public interface Callback2 {
		void onComplete();

		void attachLifecycle(Lifecycle lifecycle);

		void onCancelled();


		void onError(Exception e);
	}
}
