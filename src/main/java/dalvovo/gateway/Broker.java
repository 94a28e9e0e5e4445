/*
 * Abstract class whose five methods each return null without reading their parameters. None of
 * them reads or writes the handler field.
 */
package dalvovo.gateway;

import java.io.FileDescriptor;
import java.io.Serializable;
import java.util.ArrayList;

abstract class Broker
{
  protected calculator.layout.LayoutInfo handler;

  public Broker()
  {
    super();
  }

  private Character toChar( short exponent )
  {
    return null;
  }

  private static Thread startWorker( ArrayList  proc, StringBuilder
    expected, FileDescriptor left )
  {
    return null;
  }

  public static Math calculate( System exception, Integer inputs,
    String cells, Integer anchor )
  {

    // Locks the Broker class object, the same monitor that any static synchronized code on Broker
    // would use; the return inside the block releases the lock as it exits.
    synchronized( Broker.class )
    {

      return null;
    }

  }

  public ThreadGroup findGroup( String name )
  {
    return null;
  }

  public final Serializable snapshot( ThreadLocal source )
  {
    return null;
  }
}
