/*
 * Package-private final class with assorted fields and one static Number. Its four methods each
 * return null without reading their arguments or touching any field.
 */
package dalvovo.controller;

import java.io.ByteArrayInputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.Writer;
import java.text.DateFormat;

import dalvovo.console.ConsoleEntry;
import dalvovo.editors.ItemAdapter;
import dalvovo.ownership.OwnerRef;
import dalvovo.resultlist.ConfigHolder;

final class ValueStub {
  private PrintStream printStream;
  private Cloneable cloneValue;
  private Character charValue;
  private ConfigHolder dfRef;
  protected float floatLevel;
  private Byte byteHolder;
  protected byte rawByte;
  private ConsoleEntry auxRef;

  static Number cachedNumber;

  public ValueStub() {
  }

  /**
   * java.lang.Math cannot be instantiated, so the only value a caller can pass for epochMillis is
   * null.
   */
  public DateFormat createDateFormat(Math epochMillis, String id) {
    return null;
  }

  private final ItemAdapter createAdapter(Reader resPath, Integer globalVarAccess,
                                          boolean unused) {
    return null;
  }

  public static Boolean checkStream(Writer expression, ByteArrayInputStream shimExpression) {
    return null;
  }

  public final OwnerRef buildResult(Double result, Long context) {
    return null;
  }
}
