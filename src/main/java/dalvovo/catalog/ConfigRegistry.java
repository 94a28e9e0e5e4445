/*
 * Holds a raw static map and a static ListHolder shared across instances, plus per-instance
 * stream, buffer and lookup fields; each method shown returns null without reading its argument.
 */
package dalvovo.catalog;

import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.nio.CharBuffer;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.HashMap;

import dalvovo.expression6.ListPruner;
import dalvovo.table3.ListHolder;
import dalvovo.display4.ButtonPanel;

/**
 * Final and package-private: it cannot be subclassed, and only code in dalvovo.catalog can use it.
 */
final class ConfigRegistry {

  static HashMap registry;
  private ThreadLocal threadCache;

  private ButtonPanel lookup;

  public ConfigRegistry() {
  }

  private ListPruner getContext() { return null;
  }

  protected ObjectInputStream inputStream;

  private Byte findByGroup(ThreadGroup group) { return null;
  }

  public NumberFormat createFormat(Short count) { return null;
  }

  public ByteArrayOutputStream openBuffer(DateFormat anchor) { return null;
  }

  public CharBuffer charBuffer;

  static ListHolder sharedOptions;
}
