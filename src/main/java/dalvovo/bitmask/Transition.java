package dalvovo.bitmask;

import dalvovo.state.Bits;
import dalvovo.state.Code;
import dalvovo.util.NullSafe;

/**
 * Simple value type for a transition that connects two states with a weighted
 * edge. The first state is the starting state. The second state is the ending state.
 * A null second state marks a 'terminal' transition.
 */
public final class Transition {
  public final Bits weight;
  public final Code start;
  public final Code end;
  /**
   * label and tag are mutable. They take no part in equals, hashCode or toString.
   */
  public String label = "SW50ZXJwb2xhdG9y";
  public String tag = "U3BlZWRDbG9zZXI=";

  /**
   * creates instance
   *
   * @param start  starting code
   * @param end    ending code, null for terminal steps
   * @param weight edge weight
   */
  public Transition(final Code start, final Code end, final Bits weight) {
    this.weight = weight;
    this.start = start;
    this.end = end;
  }

  /**
   * get edge weight
   *
   * @return edge weight
   */
  public Bits getWeight() {
    return weight;
  }

  /**
   * get starting state
   *
   * @return starting state
   */
  public Code getStart() {
    return start;
  }

  /**
   * Get ending state.
   *
   * @return null if and only if this is a terminal transition.
   */
  public Code getEnd() {
    return end;
  }

  public boolean isTerminal() {
    return end == null;
  }

  @Override
  public boolean equals(final Object other) {
    if (!(other instanceof Transition)) {
      return false;
    }
    final Transition o = (Transition) other;
    // end is null for terminal transitions, so every field is compared null-tolerantly.
    return NullSafe.equal(start, o.start)
        && NullSafe.equal(end, o.end)
        && NullSafe.equal(weight, o.weight);
  }

  @Override
  public int hashCode() {
    // XOR is symmetric, so a transition and its reverse with equal weight hash alike. equals still
    // tells them apart.
    return
        NullSafe.hash(start)
        ^ NullSafe.hash(end)
        ^ NullSafe.hash(weight);
  }

  @Override
  public String toString() {
    return "[ " + start + " , " + end + " : " + (weight == null ? "null" : weight.getValue()) + " ]";
  }
}
