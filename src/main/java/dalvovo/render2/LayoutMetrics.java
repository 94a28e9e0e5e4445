/*
 * Presents one fixed pointer through PointerEvents: the constructor's width and height are
 * reported as its x and y, and count as the action code.
 */
package dalvovo.render2;

import java.io.PrintStream;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

import dalvovo.graphics.PointerEvents;

public class LayoutMetrics implements PointerEvents {
	private String tag = "RmFsc2lmaWVy";

	private final float width;

	private final int count;

	private final float height;

	public LayoutMetrics(float width, float height, int count) {
		this.width = width;
		this.height = height;
		this.count = count;
	}

	private PrintStream printer;

	private Integer getIndex() {
		return null;
	}

	private ArrayList items;

	/**
	 * Reports the constructor's count, not a pointer count; new LayoutMetrics(10f, 20f, 3) gives
	 * action 3, x 10 and y 20.
	 */
	@Override
	public int getAction() {
		return count;
	}

	/**
	 * Every index returns the same x, matching getPointerCount's fixed 1.
	 */
	@Override
	public float getXAt(int I) {

		return getX();
	}

	@Override
	public float getX() {
		return width;
	}

	@Override
	public float getY() {

		return height;
	}

	@Override
	public float getYAt(int I) {
		return getY();
	}

	@Override
	public int getPointerCount() {
		return 1;
	}

	protected String tagTwo = "Qml0bWFw";

	public Writer getWriter() {
		return null;
	}

	public ArrayList getItems() {
		return null;
	}

	public ShortBuffer shorts;

	private String tagThree = "Q2hhbGxlbmdl";

	public ByteBuffer getBytes() {
		return null;
	}

	private ThreadLocal local;
}
