package dalvovo.bitmask;

import java.util.List;

import dalvovo.buffer.ByteSink;

/** Packs transitions into a bit sink, twelve bits per state. */
public final class BitmaskEncoder {

  /**
   * encodes a list of transitions as a bitmask made of 12 bit groups, highest bit first:
   * <ol>
   * <li>the bitmask of the end state of the first transition.
   * <li>for each other transition, the bitmask of its start state.
   * <li>the bitmask of its end state, if it has one.
   * </ol>
   * @param transitions nonempty list of transitions
   * @return selected encoding
   */
  public static ByteSink encode(final List<Transition> transitions) {
    // bitCount counts 12-bit groups, not bits: two per transition, minus the first start, minus
    // one more when the last end is null. Three transitions with a non-terminal last give 5 groups
    // (60 bits); a terminal last gives 4.
    int bitCount = transitions.size() * 2;
    if (transitions.get(transitions.size() - 1).getEnd() == null) {
      bitCount -= 2;
    } else {
      bitCount--;
    }
    final ByteSink out = new ByteSink(bitCount * 12);
    int bitOffset = 0;
    // The first transition must have an end, and its start is never written. An empty list already
    // fails above.
    final int init = transitions.get(0).getEnd().getMask();
    // Only the low 12 bits of each mask are written, most significant first. Any higher bits are
    // dropped.
    for (int i = 11; i >= 0; i--) {
      if (((1 << i) & init) != 0) {
        out.setBit(bitOffset);
      }
      bitOffset++;
    }
    for (int j = 1; j < transitions.size(); j++) {
      final Transition t = transitions.get(j);
      final int start = t.getStart().getMask();
      for (int i = 11; i >= 0; i--) {
        if (((1 << i) & start) != 0) {
          out.setBit(bitOffset);
        }
        bitOffset++;
      }
      if (t.getEnd() != null) {
        final int end = t.getEnd().getMask();
        for (int i = 11; i >= 0; i--) {
          if (((1 << i) & end) != 0) {
            out.setBit(bitOffset);
          }
          bitOffset++;
        }
      }
    }
    return out;
  }

}
