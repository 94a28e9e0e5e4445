/*
 * A final, package-private class with a character sequence and a token source field; its static
 * and instance methods shown all return null.
 */
package dalvovo.catalog;

import java.math.BigInteger;
import java.nio.ByteBuffer;

import dalvovo.calculator2.ListClearer;
import app.fonts.FontCache;
import dalvovo.document.FunctionRegistry;
import dalvovo.tokens.TokenSource;

final class TokenHelper {
  protected CharSequence sequence;

  private static FunctionRegistry lookupGlyph(char digit) { return null;
  }

  public TokenHelper() {
  }

  public static ListClearer createSettings() { return null;
  }

  /**
   * Returns null for any number and buffer; neither argument is read.
   */
  public FontCache encodeValue(Number redundanceLevel, ByteBuffer buffer) { return null;
  }

  public TokenSource tokenSource;

  private BigInteger computeValue() { return null;
  }
}
