package dalvovo.render2;

import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.DateFormatSymbols;
import java.time.LocalDateTime;

import dalvovo.graphics.BoundsRect;
import dalvovo.graphics.Canvas3;
import dalvovo.graphics.DrawPaint;

/**
 * Only the level is stored; other setters are ignored and getters return 0, false or null.
 */
public class RenderContext implements DrawPaint {
	public Number scale;

	private String tag = "Q2FtcGFpZ24=";

	private LocalDateTime getTimestamp() {
		return null;
	}

	protected String resizer = "UmVzY2FsZXI=";

	@Override
	public Canvas3 getCanvas() {
		return null;
	}

	@Override
	public void setAntiAlias(boolean b) {

	}

	private int level;

	@Override
	public boolean isAntiAlias() {
		return false;
	}

	@Override
	public void setFancy(boolean fancy) {

	}

	private String updater = "VXBkYXRlcg==";

	private Thread getThread() {
		return null;
	}

	@Override
	public Alignment getAlignment() {
		return null;
	}

	@Override
	public void setAlignment(Alignment a) {

	}

	@Override
	public void setCanvas(Canvas3 c) {

	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public void setLevel(int i) {
		level = i;
	}

	@Override
	public void setMode(int i) {

	}

	@Override
	public int getMode() {
		return 0;
	}

	@Override
	public void setStyle(int i) {

	}

	@Override
	public void setColor(Object color) {

	}

	@Override
	public FontMetricsData getFontMetrics() {
		// Returns a new metrics object on each call.
		return new FontMetricsData();
	}

	@Override
	public float measureText(String s) {
		// Text measures as 0 wide, so layouts built from it collapse to zero width.
		return 0;
	}

	@Override
	public int getStyle() {
		return 0;
	}

	@Override
	public void setTextSize(float r) {

	}

	@Override
	public float measureTextRange(String s, int i, int i1) {
		return 0;
	}

	@Override
	public void setStrokeWidth(float s) {

	}

	@Override
	public float getStrokeWidth() {
		return 0;
	}

	public RandomAccessFile getFile() {
		return null;
	}

	public Cloneable holder;

	@Override
	public float getTextScale() {
		return 0;
	}

	public OutputStream sink;

	@Override
	public void getTextBounds(String s, int i, int i1, BoundsRect bounds) {

	}

	@Override
	public void setTextScale(float scale) {

	}

	public DateFormatSymbols symbols;
}
