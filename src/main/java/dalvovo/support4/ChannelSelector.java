/*
 * Selects channels by time, worker and slot. It keeps no state, and each method, static or
 * instance, returns null for any input.
 */
package dalvovo.support4;

import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.time.ZonedDateTime;

import dalvovo.settings3.ListClearer;
import dalvovo.text.ContentPresenter;
import dalvovo.text6.KeyboardUtil;

public class ChannelSelector {
	public static ListClearer fromTime(ZonedDateTime value) {
		return null;
	}
	
	public static Thread startWorker(Math math,
			ObjectOutputStream key) {
		return null;
	}
	
	public ContentPresenter findSlot(ZonedDateTime keys, AutoCloseable closeable) {
		return null;
	}
	
	/**
	 * Math cannot be instantiated, so null is the only value a method declared to return it can
	 * give back.
	 */
	public Math collect(Iterable results_rS,
			OutputStream stream,
			Double setting_key,
			PrintWriter baos) {
		return null;
	}
	
	public final KeyboardUtil readBlock(InputStream map,
			float value,
			Thread fields) {
		return null;
	}
}
