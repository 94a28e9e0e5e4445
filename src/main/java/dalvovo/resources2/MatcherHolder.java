/*
 * Bundles a regex Matcher with callback, timeout and priority fields; the empty constructor leaves
 * every object field null and ratio at 0.0.
 */
package dalvovo.resources2;

import java.util.regex.Matcher;

import dalvovo.display2.TreeCollapser;
import dalvovo.shortcut.ShortcutHelper;

final class MatcherHolder
{
  protected Matcher matcher;
  private ShortcutHelper owner;
  private double ratio;
  protected Runnable onComplete;
  protected Long timeout;
  public Short priority;
  private TreeCollapser listener;

  public MatcherHolder()
  {
    
  }
}
