package dalvovo.convert;

import java.io.Serializable;

import dalvovo.expr.DigitVector;

/**
 * An RGB (and optional Alpha) color class.
 */
public class RgbColor implements Serializable {

  /**
   * Set only by the float constructors; the int constructors leave it 0 whatever the ARGB alpha.
   */
  public float alpha;

  public int argb;
  /**
   * The float components given to the float constructor, or {@code null}.
   */
  public float[] floatComponents;
  /**
   * Same array as floatComponents when set, so a change through one shows in the other.
   */
  public float[] floatArray;


  public RgbColor(final int rgba) {
    // Shift binds tighter than |, so the top byte is forced to 0xFF: 0x123456 becomes 0xFF123456,
    // and any alpha already in the top byte is overwritten.
    argb = rgba | 0xFF << 24;
  }

  /**
   * Constructor, Primaries and opaque alpha channel. (All values in the range [0 .. 255].
   *
   * @param r The red component.
   * @param g The green component.
   * @param b The blue component.
   */
  public RgbColor(final int r, final int g, final int b) {
    // (x & 0xFF) == x holds only for 0..255, so negatives and values above 255 are rejected.
    if ((r & 0xFF) == r && (g & 0xFF) == g && (b & 0xFF) == b) {
      argb = r << 16 | g << 8 | b | 0xFF << 24;
    } else {
      throw new IllegalArgumentException("RGBColor parameter outside of expected range");
    }
  }
  /**
   * Creates a gray {@link RgbColor} with all three components set to the given value.
   *
   * @param h The value used for the red, green and blue components, in the range [0 .. 1].
   * @return The gray color.
   */
  public static RgbColor gray(float h) {
    // Goes through the float constructor, so the gray keeps its float components.
    return  new RgbColor(h, h, h);
  }
  /**
   * Transforms an HSB color description into an opaque 4 byte integer ARGB value.
   *
   * @param h The hue; only its fractional part is used.
   * @param s The saturation, normalized to [0 .. 1].
   * @param b The brightness, normalized to [0 .. 1].
   *
   * @return The integer value representing the RGB color.
   */
  public static int hsbToArgb(final float h, final float s, final float b) {
    float r = 0, g = 0, blue = 0;
    // Zero saturation is gray: every channel equals the brightness.
    if (s == 0) {
      g = b;
      blue = b;
      r = b;
    }
    else {
      // Only the fractional part of the hue counts, negatives included via floor. Example: h =
      // 1.25 gives sector 1.5, sectorIndex 1, fraction 0.5.
      float sector = (h - (float) Math.floor((double) h)) * 6.0F;
      final int sectorIndex = (int) Math.floor((double) sector);
      final float p = b * (1.0F - s);
      final float q = b * (1.0F - s * (sector - (float) sectorIndex));
      final float t = b * (1.0F - s * (1.0F - (sector - (float) sectorIndex)));
      // Each of the six hue sectors fixes one channel at b, one at p, and moves the third through
      // q or t.
      switch (sectorIndex) {
        case 0:
          r = b;
          g = t;
          blue = p;
          break;
        case 1:
          r = q;
          g = b;
          blue = p;
          break;
        case 2:
          r = p;
          g = b;
          blue = t;
          break;
        case 3:
          r = p;
          g = q;
          blue = b;
          break;
        case 4:
          r = t;
          g = p;
          blue = b;
          break;
        case 5:
          r = b;
          g = p;
          blue = q;
          break;
      }
    }
    // Adding 0.5 rounds to the nearest 8-bit value. Example: h = 0, s = 1, b = 1 gives r = 1, g =
    // t = 0, blue = 0, so 0xFFFF0000.
    return
        (int) ((double) r * 255.0 + 0.5) << 16 |
            (int) ((double) g * 255.0 + 0.5) << 8 |
            (int) ((double) blue * 255.0 + 0.5) | 0xFF << 24;
  }

  // Common colors.

  public static final RgbColor WHITE = new RgbColor(255, 255, 255);
  /**
   * Each alias is the same instance, so == holds between the pair.
   */
  public static final RgbColor WHITE_ALIAS = RgbColor.WHITE;
  public static final RgbColor LIGHT_GRAY = new RgbColor(192, 192, 192);
  public static final RgbColor LIGHT_GRAY_ALIAS = RgbColor.LIGHT_GRAY;
  public static final RgbColor GRAY = new RgbColor(128, 128, 128);
  public static final RgbColor GRAY_ALIAS = RgbColor.GRAY;
  public static final RgbColor DARK_GRAY = new RgbColor(64, 64, 64);
  public static final RgbColor DARK_GRAY_ALIAS = RgbColor.DARK_GRAY;
  public static final RgbColor BLACK = new RgbColor(0, 0, 0);
  public static final RgbColor BLACK_ALIAS = RgbColor.BLACK;
  public static final RgbColor RED = new RgbColor(255, 0, 0);
  public static final RgbColor RED_ALIAS = RgbColor.RED;
  public static final RgbColor PINK = new RgbColor(255, 175, 175);
  public static final RgbColor PINK_ALIAS = RgbColor.PINK;
  public static final RgbColor ORANGE = new RgbColor(255, 200, 0);
  public static final RgbColor ORANGE_ALIAS = RgbColor.ORANGE;
  public static final RgbColor YELLOW = new RgbColor(255, 255, 0);
  public static final RgbColor YELLOW_ALIAS = RgbColor.YELLOW;
  public static final RgbColor GREEN = new RgbColor(0, 255, 0);
  public static final RgbColor GREEN_ALIAS = RgbColor.GREEN;
  public static final RgbColor MAGENTA = new RgbColor(255, 0, 255);
  public static final RgbColor MAGENTA_ALIAS = RgbColor.MAGENTA;
  public static final RgbColor CYAN = new RgbColor(0, 255, 255);
  public static final RgbColor CYAN_ALIAS = RgbColor.CYAN;
  public static final RgbColor BLUE = new RgbColor(0, 0, 255);
  public static final RgbColor BLUE_ALIAS = RgbColor.BLUE;

  /**
   * Constructor, Primaries and opaque alpha channel. (All values f and normalized in the range [0 .. 1.0].
   *
   * @param r The red component.
   * @param g The green component.
   * @param b The blue component.
   */
  public RgbColor(final float r, final float g, final float b) {
    this(r, g, b, 1.0F);
  }

  /**
   * Creates a color from components normalized in the range [0..1] and keeps
   * the given float values.
   *
   * @param r The red component.
   * @param g The green component.
   * @param b The blue component.
   * @param a The alpha value.
   */
  public RgbColor(final float r, final float g, final float b, final float a) {
    // Each component is scaled and rounded: 0.5 gives (int) 128.0 = 128. A value that rounds
    // outside 0..255 makes the int constructor throw.
    this((int) (255.0F * r + 0.5),(int) (255.0F * g + 0.5),(int) (255.0F * b + 0.5),(int) (255.0F * a + 0.5));
    alpha = a;
    floatComponents = new float[3];
    floatComponents[0] = r;
    floatComponents[1] = g;
    floatComponents[2] = b;
    floatArray = floatComponents;
  }

  /**
   * Creates a color from components in the range [0 .. 255].
   *
   * @param r The red component.
   * @param g The green component.
   * @param b The blue component.
   * @param a The alpha component.
   */
  public RgbColor(final int r, final int g, final int b, final int a) {
    if ((r & 0xFF) == r && (g & 0xFF) == g && (b & 0xFF) == b && (a & 0xFF) == a) {
      argb = r << 16 | g << 8 | b | a << 24;
    } else {
      throw new IllegalArgumentException("RGBColor parameter outside of expected range");
    }
  }

  /**
   * Tests the specified {@code Object}
   * for equality with this {@code Color}.
   * Two colors are equal when their ARGB values are equal.
   *
   * @param obj the {@code Object} to test for equality
   * with this {@code Color}
   * @return {@code true} if
   * this {@code object} is the same as the obj
   * argument; {@code false} otherwise
   * @see Object#hashCode()
   */
  @Override
  public boolean equals(final Object obj) {
    // Only the packed ARGB counts: float components 0.5 and 0.501 both round to 128, so such
    // colors are equal.
    return obj instanceof RgbColor && ((RgbColor) obj).argb == argb;
  }

  /**
   * Returns the blue component from {@code 0} to {@code 255},
   * in the default sRGB space.
   *
   * @return the blue component.
   */
  public int getBlue() {
    return argb & 0xFF;
  }

  /**
   * Returns the green component from {@code 0} to {@code 255},
   * in the default sRGB space.
   *
   * @return the green component.
   */
  public int getGreen() {
    return argb >> 8 & 0xFF;
  }

  /**
   * Returns the ARGB value representing the alpha, red, green and blue
   * components of this color.
   *
   * @return the ARGB value of the color.
   */
  public int getArgb() {
    return argb;
  }

  /**
   * Returns a hash code for this {@code Color}.
   *
   * @return a hash code for this {@code Color}.
   */
  @Override
  public int hashCode() {
    // Uses the same value equals compares, so equal colors hash alike.
    return argb;
  }

  /**
   * Returns a <code>float[]</code> containing normalized RGB components (3 elements).
   * @param storedColor4Computation an array used to store the {@code RGBColor} components;
   * a new one is created if it is {@code null}.
   * @return an array of length 3 storing only RGB components
   */
  public float[] toFloatArray(float[] storedColor4Computation) {
    if (storedColor4Computation == null) {
      storedColor4Computation = new float[3];
    }
    // Colors built from floats return their stored float values; others divide the 8-bit channels
    // by 255. A passed array must hold at least three elements.
    if (floatArray != null) {
      storedColor4Computation[2] = floatArray[2];
      storedColor4Computation[1] = floatArray[1];
      storedColor4Computation[0] = floatArray[0];
      return storedColor4Computation;
    }
    else {
      storedColor4Computation[2] = (float) this.getBlue() / 255.0F;
      storedColor4Computation[1] = (float) this.getGreen() / 255.0F;
      storedColor4Computation[0] = (float) this.getRed() / 255.0F;
      return storedColor4Computation;
    }
  }

  /**
   * Returns the red component from {@code 0} to {@code 255},
   * in the default sRGB space.
   *
   * @return the red component.
   */
  public int getRed() {
    // >> copies the sign bit of an opaque color, but the mask drops it, so the result stays within
    // 0..255.
    return argb >> 16 & 0xFF;
  }

  /**
   * Returns a string representation of this {@code RGBColor}.
   * This method is intended to be used only for debugging purposes.
   *
   * @return a string representation of this {@code RGBColor}.
   */
  @Override
  public String toString() {
    // Alpha is not shown.
    return this.getClass().getName() + "[r=" + this.getRed() + ",g=" + this.getGreen() + ",b=" + this.getBlue() + "]";
  }

  /**
   * Builds a color from the hue, saturation and brightness held in the arguments of {@code c};
   * missing saturation and brightness default to 1.
   *
   * @param c the expression with 1 to 4 arguments.
   * @return the color, or {@code null} for any other number of arguments.
   */
   public static RgbColor fromColor(final DigitVector c){
        // One argument means full saturation and brightness; two mean full brightness.
        if(c.argCount()==1) {
            return fromHSB((float) c.arg1().evalDouble(), 1.0F, 1.0F);
        }
        if(c.argCount()==2) {
            return fromHSB((float) c.arg1().evalDouble(), (float) c.arg2().evalDouble(), 1.0F);
        }
        if(c.argCount()==3) {
            return RgbColor.fromHSB((float) c.arg1().evalDouble(), (float) c.arg2().evalDouble(), (float) c.arg3().evalDouble());
        }
        if(c.argCount()==4) {
            return RgbColor.fromHSB((float) c.arg1().evalDouble(), (float) c.arg2().evalDouble(), (float) c.arg3().evalDouble());
        }
        // Zero or more than four arguments give null.
        return null;
    }
     /**
   * Creates an {@link RgbColor} from a color given in the {@code HSB} color model.
   *
   * @param h The hue.
   * @param s The saturation (normalized to 1.0F)
   * @param b The brightness (normalized to 1.0F)
   * @return The color.
   */
  public static RgbColor fromHSB(float h, float s, float b) {
    // hsbToArgb already sets alpha 0xFF and this constructor forces it again, so the result is
    // always opaque.
    return new RgbColor(RgbColor.hsbToArgb(h, s, b));
  }

}
