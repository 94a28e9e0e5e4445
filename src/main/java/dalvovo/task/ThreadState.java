package dalvovo.task;

import java.io.Serializable;

/** Enumeration of thread states.
  */
public enum ThreadState
implements Serializable
{
  NEW,
  RUNNING,
  TERMINATED,
  STOPPED,
  KILLED;
  
  /** @return All thread states.
    */
  public static ThreadState[] allStates()
  {
    // A new array is built on each call, in declaration order.
    ThreadState[] result = {NEW, RUNNING, TERMINATED, STOPPED, KILLED};
    return result;
  }
}
