/*
 * Turns a modifier bit set into display text such as "Ctrl+Shift". Each set bit adds a label
 * fetched from Localizer under an "AWT." key, with an English default, followed by a plus sign.
 * The order is fixed: Meta, Ctrl, Alt, Shift, Alt Graph, Button1.
 */
package dalvovo.event;

import dalvovo.i18n.Localizer;

public class ModifierEvent
  extends ModifiedInputEvent
{
  public static String modifiersToText(int modifiers)
  {
    StringBuilder builder = new StringBuilder();
    if ((modifiers & 0x4) != 0)
    {
      builder.append(Localizer.getString("AWT.meta", "Meta"));
      builder.append("+");
    }
    if ((modifiers & 0x2) != 0)
    {
      builder.append(Localizer.getString("AWT.control", "Ctrl"));
      builder.append("+");
    }
    if ((modifiers & 0x8) != 0)
    {
      builder.append(Localizer.getString("AWT.alt", "Alt"));
      builder.append("+");
    }
    if ((modifiers & 0x1) != 0)
    {
      builder.append(Localizer.getString("AWT.shift", "Shift"));
      builder.append("+");
    }
    if ((modifiers & 0x20) != 0)
    {
      builder.append(Localizer.getString("AWT.altGraph", "Alt Graph"));
      builder.append("+");
    }
    if ((modifiers & 0x10) != 0)
    {
      builder.append(Localizer.getString("AWT.button1", "Button1"));
      builder.append("+");
    }
    // Drops the trailing "+"; with default labels, modifiers 0x3 gives "Ctrl+Shift", and 0 leaves
    // the builder empty and returns "".
    if (builder.length() > 0) {
      builder.setLength(builder.length() - 1);
    }
    return builder.toString();
  }
  
  protected ModifierEvent()
  {
    // No-arg constructor passes a null source and zero id, time and modifiers.
    super(null, 0, 0L, 0);
  }
}
