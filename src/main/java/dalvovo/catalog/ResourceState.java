/*
 * A final, package-private holder of a reader, owner, flag, parser and failure field. Each method
 * shown returns null, and acquire is synchronized on the instance.
 */
package dalvovo.catalog;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.CharBuffer;
import java.time.OffsetDateTime;
import java.util.Comparator;

import dalvovo.expression6.IntegrityChecker;
import dalvovo.ownership.OwnerRef;

final class ResourceState {
  private BufferedReader input;

  public static FileReader openFile() { return null;
  }

  private RoundingMode resolveMode(AutoCloseable renderer, short racking) { return null;
  }

  public OwnerRef owner;

  private static Comparator defaultComparator() { return null;
  }

  /**
   * Synchronized on this instance, so concurrent calls on the same object run one at a time; it
   * returns null.
   */
  public final synchronized AutoCloseable acquire() { return null;
  }

  public OffsetDateTime getTimestamp() { return null;
  }

  public char flag;

  public ObjectOutputStream buildWriter(CharBuffer outputBuffer, MathContext mathContext, Throwable creationException, ObjectInputStream oldOutputFile) { return null;
  }

  private IntegrityChecker parser;

  public Throwable failure;

  public ResourceState() {
  }
}
