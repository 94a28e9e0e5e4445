/*
 * Supplies the render2 types behind AbstractRenderFactory: Surface for bitmaps, CanvasImpl for
 * canvases, PathBuilder for paths, RenderContext for paints and ExtendedContext for text paints.
 * Each method builds a new instance and ignores its arguments, so sizes, ids and source paints do
 * not shape the result.
 */
package dalvovo.render2;

import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.text.DateFormatSymbols;

import dalvovo.graphics.AbstractRenderFactory;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.DrawPath;
import dalvovo.graphics.DrawTextPaint;
import dalvovo.graphics.Image;

public class RenderFactory extends AbstractRenderFactory {
	public BigInteger largeValue;

	@Override
	public Image createBitmap(int i, int i1, Image.ImageOptions opt_config) {
		return new Surface();
	}

	@Override
	public Canvas2 createCanvas(Image bitmap) {
		return new CanvasImpl();
	}

	/**
	 * Returns null and does not read the float array.
	 */
	@Override
	public Object createBuffer(float[] floats) {
		return null;
	}

	@Override
	public DrawPaint createPaint() {
		return new RenderContext();
	}

	@Override
	public DrawPaint createPaintForId(int i) {
		return new RenderContext();
	}

	/**
	 * Returns a fresh RenderContext rather than copying paint, so the copy's alpha starts at 0
	 * even if the source's was 128.
	 */
	@Override
	public DrawPaint copyPaint(DrawPaint paint) {
		return new RenderContext();
	}

	@Override
	public DrawPath createPath() {
		return new PathBuilder();
	}

	@Override
	public DrawTextPaint createRect() {
		return new ExtendedContext();
	}

	/**
	 * As with copyPaint, nothing is taken from the state argument.
	 */
	@Override
	public DrawTextPaint clonePaint(DrawTextPaint state) {
		return new ExtendedContext();
	}

	public FloatBuffer getBuffer() {
		return null;
	}

	private ObjectOutputStream output;

	public InputStreamReader getReader() {
		return null;
	}

	public DateFormatSymbols getSymbols() {
		return null;
	}

	public ObjectOutputStream getOutput() {
		return null;
	}
}
