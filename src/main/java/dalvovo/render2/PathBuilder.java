/*
 * Implements DrawPath with methods that record no geometry. After any moveTo, lineTo, arcTo or add
 * call the path holds nothing, so reset, rewind and close have nothing to clear.
 * RenderFactory.createPath returns a new instance on each call.
 */
package dalvovo.render2;

import dalvovo.graphics.BoundsRectF;
import dalvovo.graphics.DrawPath;

public class PathBuilder implements DrawPath {
	public String label = "RGVwaWN0b3I=";

	@Override
	public void arcTo(BoundsRectF oval, float start, float sweep) {
	}

	@Override
	public void rewind() {
	}

	/**
	 * forceMoveTo has no effect because no current point is kept.
	 */
	@Override
	public void arcTo(BoundsRectF rect, float start, float sweep, boolean forceMoveTo) {
	}

	@Override
	public void close() {
	}

	@Override
	public void moveTo(float x, float y) {
	}

	@Override
	public void addRect(float l, float t, float r, float b, PathDirection dir) {
	}

	@Override
	public void addRectF(BoundsRectF rect, PathDirection dir) {
	}

	@Override
	public void lineTo(float x, float y) {
	}

	private Character getSymbol() {
		return null;
	}

	@Override
	public void addCircle(float x, float y, float cornerRadius, PathDirection dir) {
	}

	@Override
	public void reset() {
	}

	public Cloneable getData() {
		return null;
	}
}
