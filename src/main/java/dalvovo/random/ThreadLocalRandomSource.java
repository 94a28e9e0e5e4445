/*
 * Draws random integers from a separate java.util.Random per calling thread, through
 * ThreadLocalRandomHolder.
 */
package dalvovo.random;

import java.util.Random;

public final class ThreadLocalRandomSource extends AbstractRandomSource {
  public final ThreadLocalRandomHolder threadRandom = new ThreadLocalRandomHolder();
  
  @Override
  public Random random() {
    return this.threadRandom.get();
  }
}
