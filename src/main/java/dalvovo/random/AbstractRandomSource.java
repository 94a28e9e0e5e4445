/*
 * Implements both integer draws of RandomSource by delegating to whatever java.util.Random the
 * subclass returns from random().
 */
package dalvovo.random;

import java.util.Random;

public abstract class AbstractRandomSource extends RandomSource {
  @Override
  public int nextInt2() {
    return random().nextInt();
  }
  
  @Override
  public int nextIntBounded(int bound) {
    return random().nextInt(bound);
  }
  
  public abstract Random random();
}
