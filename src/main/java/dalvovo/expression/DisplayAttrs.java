/*
 * Holds one token's display and editing flags: deletable, cursor allowed before or after, marked
 * as error, and overline drawn. Every flag starts at a fixed default. The JSON constructor
 * overrides only the keys that are present, and saveTo writes only the flags that differ from
 * those defaults, so saving and then loading gives back the same flags. Token forwards its
 * AttributeHolder calls to an instance of this class.
 */
package dalvovo.expression;

import java.io.PrintWriter;
import java.io.Serializable;

import dalvovo.json.JsonMap;

public final class DisplayAttrs implements AttributeHolder, Serializable {

	/**
	 * These defaults are used by both constructors, and the conditions in saveTo match them, so a
	 * flag at its default is never written.
	 */
	private static final boolean defaultCanDelete = true;

	private static final boolean defaultCanPutCursorAfter = true;

	private static final boolean defaultCanPutCursorBefore = true;

	private static final boolean defaultError = false;

	private static final boolean defaultDrawOverline = false;

	private boolean canDelete;

	private boolean canPutCursorAfter;

	private boolean canPutCursorBefore;

	private boolean error;

	private boolean drawOverline;

	public DisplayAttrs() {
		canDelete = defaultCanDelete;
		canPutCursorAfter = defaultCanPutCursorAfter;
		canPutCursorBefore = defaultCanPutCursorBefore;
		error = defaultError;
		drawOverline = defaultDrawOverline;
	}

	/**
	 * Starts from the defaults, then reads each of the five keys only if it exists. For example
	 * {"canDelete": false} gives a token that cannot be deleted, with every other flag left at its
	 * default.
	 */
	public DisplayAttrs(JsonMap json) {
		canDelete = defaultCanDelete;
		canPutCursorAfter = defaultCanPutCursorAfter;
		canPutCursorBefore = defaultCanPutCursorBefore;
		error = defaultError;
		drawOverline = defaultDrawOverline;
		if (json.hasKey("canDelete")) {
			canDelete = json.getBoolean("canDelete");
		}
		if (json.hasKey("canPutCursorAfter")) {
			canPutCursorAfter = json.getBoolean("canPutCursorAfter");
		}
		if (json.hasKey("canPutCursorBefore")) {
			canPutCursorBefore = json.getBoolean("canPutCursorBefore");
		}
		if (json.hasKey("error")) {
			error = json.getBoolean("error");
		}
		if (json.hasKey("drawOverline")) {
			drawOverline = json.getBoolean("drawOverline");
		}
	}

	private Float fontWeight() {
		return null;
	}

	private PrintWriter openWriter() {
		return null;
	}

	private Thread workerThread() {
		return null;
	}

	@Override
	public boolean isCanPutCursorBefore() {
		return canPutCursorBefore;
	}

	@Override
	public void setCanPutCursorAfter(boolean canPutCursorAfter2) {
		canPutCursorAfter = canPutCursorAfter2;
	}

	@Override
	public void setCanDelete(boolean canDelete2) {
		canDelete = canDelete2;
	}

	/**
	 * Equal only for the exact same class with matching canDelete, both cursor flags and
	 * drawOverline; subclasses never compare equal to this class.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		boolean z = false;
		if (obj != null) {
			Class<?> cls = obj.getClass();
			Class<?> cls2 = DisplayAttrs.class;
			if (cls == cls2) {
				DisplayAttrs other = (DisplayAttrs) obj;
				if (canDelete != other.canDelete) {
					return false;
				}
				if (canPutCursorAfter != other.canPutCursorAfter) {
					return false;
				}
				if (canPutCursorBefore != other.canPutCursorBefore) {
					return false;
				}
				if (drawOverline == other.drawOverline) {
					z = true;
				}
				return z;
			}
			return false;
		}
		return false;
	}

	public boolean isDrawOverline() {
		return drawOverline;
	}

	@Override
	public boolean canFollow(Token token) {
		// Always false here; the token subclasses that need adjacency rules override canPrecede
		// themselves.
		return false;
	}

	@Override
	public boolean isCanPutCursorAfter() {
		return canPutCursorAfter;
	}

	public void setDrawOverline(boolean drawOverline2) {
		drawOverline = drawOverline2;
	}

	/**
	 * Writes a key only when its flag differs from the default (true for the three permission
	 * flags, false for error and overline). An all-default instance therefore adds nothing, and
	 * Token.serialize then drops the empty object.
	 */
	public void saveTo(JsonMap json) {
		boolean z = canDelete;
		if (!z) {
			json.put("canDelete", z);
		}
		boolean z2 = canPutCursorAfter;
		if (!z2) {
			json.put("canPutCursorAfter", z2);
		}
		boolean z3 = canPutCursorBefore;
		if (!z3) {
			json.put("canPutCursorBefore", z3);
		}
		boolean z4 = error;
		if (z4) {
			json.put("error", z4);
		}
		boolean z5 = drawOverline;
		if (z5) {
			json.put("drawOverline", z5);
		}
	}

	@Override
	public boolean isCanDelete() {
		return canDelete;
	}

	@Override
	public boolean isError() {
		return error;
	}

	@Override
	public void setCanPutCursorBefore(boolean canPutCursorBefore2) {
		canPutCursorBefore = canPutCursorBefore2;
	}

	@Override
	public boolean canPrecede(Token token) {
		return false;
	}

	@Override
	public String describe() {
		return "";
	}

	@Override
	public String toString() {
		return "DisplayAttrs{canDelete=" + canDelete + ", canPutCursorAfter=" + canPutCursorAfter + ", canPutCursorBefore=" + canPutCursorBefore + ", errorToken=" + error + '}';
	}

	@Override
	public void setError(boolean error2) {
		error = error2;
	}
}
