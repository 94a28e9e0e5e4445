/*
 * Each Canvas2 method here ignores its arguments and keeps no state, so nothing drawn, cleared or
 * transformed can later be read back. RenderFactory.createCanvas returns a new instance for any
 * bitmap without linking the two.
 */
package dalvovo.render2;

import java.io.InputStream;
import java.nio.FloatBuffer;

import dalvovo.graphics.BoundsRect;
import dalvovo.graphics.BoundsRectF;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.DrawPath;
import dalvovo.graphics.Image;

/** Canvas whose drawing operations do nothing. */
public class CanvasImpl implements Canvas2 {
	/**
	 * No state stack is kept, so save and restore calls need not be balanced.
	 */
	@Override
	public void save() {
	}

	@Override
	public void drawPoint(float i, float i1, DrawPaint renderingContext) {
	}

	/**
	 * No transform matrix is held; translate, scale and rotate leave later calls unaffected.
	 */
	@Override
	public void translate(float i, float i1) {
	}

	@Override
	public void drawCircle(float i, float i1, float i2, DrawPaint renderingContext) {
	}

	/**
	 * The string and its index range are not read, so an out-of-range index raises nothing here.
	 */
	@Override
	public void drawText(String s, int i, int i1, float i2, float i3, DrawPaint renderingContext) {

	}

	@Override
	public void drawRect(BoundsRect region, DrawPaint renderingContext) {
	}

	@Override
	public void drawArc(BoundsRectF region, float i, float i1, boolean b, DrawPaint renderingContext) {
	}

	@Override
	public void scale(float i, float i1) {
	}

	@Override
	public void restore() {
	}

	@Override
	public void drawText(String s, float x, float y, DrawPaint renderingContext) {
	}

	@Override
	public void drawArc(float i, float i1, float i2, float i3, float i4, float i5, boolean largeArc,
			DrawPaint renderingContext) {
	}

	/**
	 * The colour value is discarded; no surface is held to clear.
	 */
	@Override
	public void clear(int i) {
	}

	@Override
	public void rotate(float i) {
	}

	@Override
	public void drawLine(float i, float i1, float i2, float i3, DrawPaint renderingContext) {
	}

	@Override
	public void drawPath(DrawPath path, DrawPaint renderingContext) {
	}

	@Override
	public void drawRoundRect(BoundsRectF region, float i, float i1, DrawPaint renderingContext) {
	}

	@Override
	public void drawRectF(BoundsRectF region, DrawPaint renderingContext) {
	}

	/**
	 * The bitmap is not read, so a null or recycled Image passes without error.
	 */
	@Override
	public void drawBitmap(Image bitmap, float i, float i1, DrawPaint renderingContext) {
	}

	/**
	 * Like the two-argument scale, this records neither the factors nor the pivot.
	 */
	@Override
	public void scale(float i, float i1, float i2, float i3) {

	}

	@Override
	public void drawRoundRect(float top, float end, float bottom, float start, float i4, float i5, DrawPaint renderingContext) {
	}

	@Override
	public void drawRect(float top, float end, float bottom, float start, DrawPaint renderingContext) {
	}

	private Runnable getTask() {
		return null;
	}

	private FloatBuffer getFloats() {
		return null;
	}

	private InputStream getInput() {
		return null;
	}

	public ThreadLocal getLocal() {
		return null;
	}
}
