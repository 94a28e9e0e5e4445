/*
 * Declares a package-private abstract base with file, palette, sink, threshold and static item
 * fields, none of them assigned here, and three methods that return null without reading their
 * arguments.
 */
package dalvovo.vector;

import java.io.File;
import java.io.FileWriter;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneId;

import dalvovo.display2.GradientPalette;
import dalvovo.editor2.IntTriple;
import dalvovo.output.Sink;

abstract class AbstractRecord {
    public File outputFile;
    protected GradientPalette config;
    private Sink handler;
    private Double threshold;
    static Iterable items;
	public AbstractRecord()
	{
	}
	public LocalDateTime readTime(OutputStream outputStream)
	{
		return null;
	}
	/**
	 * The synchronized modifier locks the instance, though the body touches no state.
	 */
	public synchronized IntTriple formatTimestamp(System _osSystem, ZoneId zoneOfFile_id, RoundingMode bign95_rounding_mode)
	{
		return null;
	}
	public static Integer parseCount(LocalDateTime dateTimeModified, FileWriter fileWriter)
	{
		return null;
	}
}
