/*
 * Each task is wrapped so that, once it finishes or throws, the next queued task goes to the
 * delegate. active marks the task in flight, and both methods lock on this executor.
 */
package dalvovo.lazyresources;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs submitted tasks one at a time, in order, on the delegate executor.
public class SerialExecutor implements Executor {
  public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
  public final Executor delegate;
  public Runnable active;

  public SerialExecutor(Executor executor) {
    delegate = executor;
  }

  public synchronized void scheduleNext() {
    active = tasks.poll();
    if (active != null) {
      delegate.execute(active);
    }
  }

  @Override
  public synchronized void execute(final Runnable command) {
    tasks.offer(new Runnable() {
      @Override
      public void run() {
        try {
          command.run();
        } finally {
          scheduleNext();
        }
      }
    });
    // The chain starts only when nothing is in flight; otherwise the running wrapper's finally
    // block picks this task up.
    if (active == null) {
      scheduleNext();
    }
  }
}
