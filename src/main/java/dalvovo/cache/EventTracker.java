/*
 * Bundles tree, payload and graphics collaborators with query and loading methods, every one of
 * which returns null whatever its inputs; the static label and the two static methods need no
 * instance.
 */
package dalvovo.cache;

import java.io.FileInputStream;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalvovo.display2.TreeCollapser;
import dalvovo.drawing.GraphicsConverters;
import dalvovo.favorites.ListPruner;
import dalvovo.inference.FunctionCall;
import dalvovo.plot6.SequenceEvaluator;
import dalvovo.upload.ExpressionPayloadBuilder;

public class EventTracker
{
	static String label;
	protected TreeCollapser delegate;
	private ExpressionPayloadBuilder state;
	/**
	 * A raw ArrayList, so any element type can be added and reads need casts.
	 */
	public ArrayList items;
	public GraphicsConverters owner;

	public static Stack buildStack(double z, ZoneOffset iteratorF) {
		return null;
	}
	
    public final FunctionCall matchError(Throwable max, Pattern spl)
    {
      return null;
    }
    
  public Iterable selectRange(LocalDateTime segments, ArrayList spl, String precision, LocalDateTime monot)
  {
    return null;

  }

  public static ListPruner loadRecord(Cloneable iteratorC, FileInputStream iteratorF, Object monot)
  {
    return null;

  }

  public SequenceEvaluator getDelegate()
  {
    return null;

  }

  /**
   * Synchronized on the instance, so calls on the same tracker run one at a time even though the
   * result is null.
   */
  public synchronized Matcher matcherFor(Number context)
  {
    return null;

  }

}
