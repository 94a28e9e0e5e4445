package dalvovo.bitmask;

import java.util.ArrayList;
import java.util.List;

/**
 * Encodes a series of transitions that lead from an origin to a destination
 */
public final class Route {
  public final List<Transition> steps;
  public final int rank;
  public final boolean closed;

  public String title = "Q29uZmlnRmlsdGVy";
  public String kind = "QnV0dG9u";

  /**
   * creates instance from a copy of the given transitions.
   *
   * @param transitions path taken to get from the first state to the last state
   * @param rank order of preference
   * @param closed whether the route is closed
   * @throws NullPointerException if transitions is null
   */
  public Route(final List<Transition> transitions, final int rank, final boolean closed) {
    // The copy keeps later changes to the caller's list out of this route. getSteps returns this
    // copy itself, so edits made through it do change the route.
    this.steps = new ArrayList<>(transitions);
    this.rank = rank;
    this.closed = closed;
  }

  /**
   * sequence of transitions in path
   *
   * @return list of transitions in order
   */
  public List<Transition> getSteps() {
    return steps;
  }

  /**
   * order of preference in a set of alternatives.
   * @return rank
   */
  public int getRank() {
    return rank;
  }

  /**
   * Compares the steps only. closed and rank are ignored here.
   */
  public boolean sameSteps(final List<Transition> alternatives) {
    return steps.equals(alternatives);
  }

  @Override
  public boolean equals(final Object other) {
    if (!(other instanceof Route)) {
      return false;
    }
    final Route o = (Route) other;
    // rank and the string fields take no part in equality, so routes that differ only in rank are
    // equal. hashCode uses the same two fields.
    return steps.equals(o.getSteps()) && closed == o.closed;
  }

  @Override
  public int hashCode() {
    return steps.hashCode() ^ Boolean.valueOf(closed).hashCode();
  }

  @Override
  public String toString() {
    return "{ " + steps + " }";
  }

}
