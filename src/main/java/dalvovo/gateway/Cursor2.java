/*
 * Holds a class-wide ItemAdapter and a public per-instance Matcher; the constructor is its only
 * behavior.
 */
package dalvovo.gateway;

import java.util.regex.Matcher;

import dalvovo.editors.ItemAdapter;

public class Cursor2
{
  static ItemAdapter resolver;

  public Matcher matcher;

  public Cursor2()
  {
    super();
  }
}
