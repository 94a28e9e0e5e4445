/*
 * Adds the DrawTextPaint type to RenderContext without overriding anything, so it inherits the
 * same alpha storage and fixed return values. RenderFactory returns it from createRect and
 * clonePaint.
 */
package dalvovo.render2;

import java.io.CharArrayWriter;
import java.time.Duration;

import dalvovo.graphics.DrawTextPaint;

public class ExtendedContext extends RenderContext implements DrawTextPaint {
	private Math arithmetic;

	private Duration getDuration() {
		return null;
	}

	private String paneTag = "UGFuZWw=";

	public CharArrayWriter getCharWriter() {
		return null;
	}

	protected String persisterTag = "Q29tbWl0UGVyc2lzdGVy";

	private Double getRatio() {
		return null;
	}

	private String accessorTag = "QWNjZXNzb3I=";

	private Thread worker;

	public StringBuilder getBuilder() {
		return null;
	}
}
