/*
 * Gives each thread its own lazily created java.util.Random instance.
 */
package dalvovo.random;

import java.util.Random;

public final class ThreadLocalRandomHolder extends ThreadLocal<Random> {
  @Override
  public Random initialValue() {
    return new Random();
  }
}
