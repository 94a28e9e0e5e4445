package dalvovo.restart;

import java.util.function.IntSupplier;

import dalvovo.model2.RestartCause;
import dalvovo.exceptions.ArityException;

/**
 * Abstract class of restart policy description.
 */
public abstract class RestartPolicy {

  /**
   * {@link RestartPolicy} that never restarts and rejects any next policy.
   */
  public static final RestartPolicy NO_RESTART = new RestartPolicy() {
    // Overridden so this shared instance can never be chained; its shouldRestart keeps the default
    // false.
    @Override
    public void setNext(RestartPolicy next) {
      throw new UnsupportedOperationException("Cannot set 'next' restart policy to 'NO_RESTART'.");
    }
  };

  /**
   * Null until setNext is called; setNext itself never stores null.
   */
  public RestartPolicy next = null;


  /**
   * Receives a supplier of an integer delay; does nothing by default.
   */
  public void onDelaySupplied(IntSupplier delaySupplier) {}


  /**
   * Returns whether a restart should happen; {@code false} by default.
   */
  public boolean shouldRestart(RestartCause cause){
    return false;
  }

  /**
   * Resets this policy; does nothing by default.
   */
  public void reset(){}

  /**
   * @param next sets the {@link RestartPolicy} next.
   */
  public void setNext(RestartPolicy next) {
    if (next == null) {
      throw new ArityException("Next restart policy cannot be null");
    }
    this.next = next;
  }

}
