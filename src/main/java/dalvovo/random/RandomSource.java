/*
 * Defines a source of random integers with two shared instances: platformSource, built by the
 * platform when the class initializes, and defaultSource, which forwards each draw to
 * platformSource.
 */
package dalvovo.random;

import java.io.Serializable;

import dalvovo.platform.Platform;
import dalvovo.policy.AdPolicy;

public abstract class RandomSource {
  public abstract int nextInt2();
  
  public abstract int nextIntBounded(int bound);
  
  public static final DefaultRandomSource defaultSource = new DefaultRandomSource(null);
  
  public static final RandomSource platformSource = Platform.INSTANCE.createRandomSource();
  
  public static final class DefaultRandomSource extends RandomSource implements Serializable {
    public DefaultRandomSource() {}

    /**
     * The policy argument is not stored; this constructor just delegates to the no-argument one.
     */
    public DefaultRandomSource(AdPolicy policy) {
      this();
    }

    @Override
    public int nextInt2() {
      // The platform source is looked up on each call rather than captured at construction.
      return RandomSource.getPlatformSource().nextInt2();
    }
    
    @Override
    public int nextIntBounded(int bound) {
      return RandomSource.getPlatformSource().nextIntBounded(bound);
    }
  }
  
  public static final RandomSource getPlatformSource() {
    return platformSource;
  }
}
