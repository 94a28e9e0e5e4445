/*
 * Declares a package-private abstract base that only carries fields, among them a static log
 * writer and a static prefix. Its four methods each return null or 0 without reading their
 * arguments, and nothing here assigns any field.
 */
package dalvovo.vector;

import java.io.BufferedWriter;
import java.io.FileFilter;
import java.io.PrintWriter;
import java.nio.DoubleBuffer;
import java.nio.FloatBuffer;
import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.time.Instant;

import dalvovo.animation3.BaseValueAnimator;
import dalvovo.calculator2.TableController;
import dalvovo.keymap5.KeymapEntry;

abstract class AbstractSink {
    protected Number amount;
    public TableController holder;
    public BaseValueAnimator listener;
    private double value;
    public FloatBuffer samples;
    public DateFormatSymbols dateSymbols;
    public PrintWriter printer;
    static BufferedWriter logWriter;
    static String logPrefix;
	public AbstractSink()
	{
	}
	private final KeymapEntry createHandle(Runnable svgGeneratorRule, FileFilter serializedContext_filter, FileFilter serializedRuleBase_filter)
	{
		return null;
	}
	/**
	 * Returns 0 for any buffer, zoom level, appendable and thread, null ones included.
	 */
	public static int computeChecksum(DoubleBuffer doubleBuffer, short zoomLevel, Appendable fileNameRegex_appendable, Thread executor)
	{
		return 0;
	}
	public Instant parseInstant(NumberFormat integerInstance, String calendarName, BufferedWriter defaultCloser)
	{
		return null;
	}
	public Math selectMath(char c, ThreadGroup threadPool)
	{
		return null;
	}
}
