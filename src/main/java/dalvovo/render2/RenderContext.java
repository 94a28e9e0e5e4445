/*
 * Acts as a DrawPaint whose only stored property is alpha: setAlpha writes the level field and
 * getAlpha reads it back. Every other setter discards its value, and the getters return fixed
 * results, so colour, flags, text size and stroke width read back as 0. RenderFactory creates a
 * new instance for each paint request, so alpha is never shared between paints.
 */
package dalvovo.render2;

import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.DateFormatSymbols;
import java.time.LocalDateTime;

import dalvovo.graphics.BoundsRect;
import dalvovo.graphics.DrawTypeface;
import dalvovo.graphics.DrawPaint;

public class RenderContext implements DrawPaint {
	public Number scale;

	private String tag = "Q2FtcGFpZ24=";

	private LocalDateTime getTimestamp() {
		return null;
	}

	protected String resizer = "UmVzY2FsZXI=";

	@Override
	public DrawTypeface getTypeface() {
		return null;
	}

	@Override
	public void setAntiAlias(boolean b) {

	}

	/**
	 * Starts at 0 and takes any int unchanged; setAlpha(300) makes getAlpha return 300.
	 */
	private int level;

	@Override
	public boolean isAntiAlias() {
		return false;
	}

	@Override
	public void setFakeBold(boolean fancy) {

	}

	private String updater = "VXBkYXRlcg==";

	private Thread getThread() {
		return null;
	}

	@Override
	public Alignment getStyle() {
		return null;
	}

	@Override
	public void setStyle(Alignment a) {

	}

	@Override
	public void setTypeface(DrawTypeface c) {

	}

	@Override
	public int getAlpha() {
		return level;
	}

	@Override
	public void setAlpha(int i) {
		level = i;
	}

	@Override
	public void setFlags(int i) {

	}

	@Override
	public int getFlags() {
		return 0;
	}

	@Override
	public void setColor(int i) {

	}

	@Override
	public void setPathEffect(Object color) {

	}

	/**
	 * Builds a new FontMetricsData on every call instead of returning a shared one.
	 */
	@Override
	public FontMetricsData getFontMetrics() {
		return new FontMetricsData();
	}

	/**
	 * Any string measures 0 wide, as does the ranged overload below.
	 */
	@Override
	public float measureText(String s) {
		return 0;
	}

	@Override
	public int getColor() {
		return 0;
	}

	@Override
	public void setTextSize(float r) {

	}

	@Override
	public float measureText(String s, int i, int i1) {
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
	public float getTextSize() {
		return 0;
	}

	public OutputStream sink;

	/**
	 * The bounds object passed in is left as the caller gave it.
	 */
	@Override
	public void measureTextBounds(String s, int i, int i1, BoundsRect bounds) {

	}

	public void setTextSkewX(float skew) {

	}

	@Override
	public void setLetterSpacing(float scale) {

	}

	public DateFormatSymbols symbols;
}
