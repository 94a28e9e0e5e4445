/*
 * Input-event base that adds a timestamp and a modifier bit set to AbstractInputEvent. The
 * constructor stores both values and sets consumed from computeConsumed, which returns false, so a
 * new event starts unconsumed. buttonMask maps 1-based button numbers onto the BUTTON_MASKS table.
 */
package dalvovo.event;

import weldatec.awt.Component;

public abstract class ModifiedInputEvent
  extends AbstractInputEvent
{
  public static final int[] BUTTON_MASKS = {1024, 2048, 4096, 16384, 32768, 65536, 131072, 262144, 524288, 1048576, 2097152, 4194304, 8388608, 16777216, 33554432, 67108864, 134217728, 268435456, 536870912, 1073741824 };
  public long timestamp;
  public int modifiers;
  
  public final boolean computeConsumed()
  {
    return false;
  }
  
  public ModifiedInputEvent(Component src, int id, long when, int modifiers)
  {
    super(src, id);
    this.timestamp = when;
    this.modifiers = modifiers;
    this.consumed = computeConsumed();
  }
  
  public int getModifiers()
  {
    // Keeps only the low six bits and the sign bit; modifiers 0xC1 gives 0x01, so the 0x40 and
    // 0x80 bits are reachable only through isFlag40Set and isFlag80Set.
    return this.modifiers & 0x8000003F;
  }
  
  public static int buttonMask(int number)
  {
    // Numbers are 1-based: 1 returns the first entry, 20 the last, and 0 or 21 throw.
    if ((number > 0) && (number <= BUTTON_MASKS.length)) {
      return BUTTON_MASKS[(number - 1)];
    }
    throw new IllegalArgumentException("button doesn't exist " + number);
  }
  
  public transient boolean consumed;
  
  public boolean isFlag80Set()
  {
    return (this.modifiers & 0x80) != 0;
  }
  
  public boolean isFlag40Set()
  {
    return (this.modifiers & 0x40) != 0;
  }
}
