/*
 * Implements Image with no pixel storage: width and height read 0 whatever size was asked of
 * RenderFactory.createBitmap.
 */
package dalvovo.render2;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.nio.DoubleBuffer;
import java.text.DecimalFormatSymbols;
import java.util.Comparator;

import dalvovo.graphics.Image;

public class Surface implements Image {
	private String tag = "RGlzdGlsbGVy";

	@Override
	public void recycle() {

	}

	/**
	 * The colour is discarded; there are no pixels to fill.
	 */
	@Override
	public void eraseColor(final int i) {

	}

	@Override
	public int getHeight() {

		return 0;
	}

	@Override
	public int getWidth() {

		return 0;
	}

	protected ByteArrayOutputStream output;

	private DecimalFormatSymbols getSymbols() {
		return null;
	}

	public ByteArrayOutputStream getOutput() {
		return null;
	}

	public BufferedOutputStream getBufferedOutput() {
		return null;
	}

	public ObjectInputStream input;

	protected String label = "U2ltcGxpZmllcg==";

	protected Comparator comparator;

	private DoubleBuffer buffer;

	public Short getShortValue() {
		return null;
	}
}
