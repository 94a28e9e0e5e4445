/*
 * Abstract base with weight and rank fields; spawn ignores its ByteOrder argument and returns
 * null.
 */
package dalvovo.gateway;

import java.nio.ByteOrder;

abstract class Endian
{
  private Double weight;
  protected Integer rank;

  public Endian()
  {
    super();
  }

  public Thread spawn( ByteOrder template )
  {
    return null;
  }
}
