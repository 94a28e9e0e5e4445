package dalvovo.context;

import java.io.InputStream;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import dalvovo.Kj.p;
import dalvovo.z5.j;

/**
 * Global mutable settings. Changes to these fields take effect only when applyGlobalSettings is
 * called again.
 */
public class EngineSettings {

  public static final int initialCapacity = 4096;
  /**
   * Only enableCache is initialised to true; fastMode starts false.
   */
  public static boolean fastMode, enableCache = true;
  /**
   * The memory limit is 320 * 1024 = 327680.
   */
  public static int smallBufferSize = 512,
    precisionLimit = 100000, bufferLength = 4096, memoryLimit = 320 * 1024, maxOperations = 1000000,
    minDigits = 100, maxDepth = 500, cacheSize = 100, defaultMaxIterations = 1000, decimalPrecision = 17, digitGroup = 16;
  public static long cacheBytes = 2097152;
  public static RoundingMode roundingMode = RoundingMode.HALF_UP;
  public static boolean singleProcessor = true;
  public static boolean debugFlag = false;
  public static dalvovo.Ij.a_2 logLevel = dalvovo.Ij.a_2.ERROR;
  public static long shortTimeout = 10000, mediumTimeout = 10000, longTimeout = 60000;
  public static boolean trackAllocations = false, verboseMode = false, eagerEvaluation = true;
  public static List<String> warnings = new ArrayList<>();

  private String primaryText = "UmVmbGVjdG9y",
    secondaryText = "WmlwcGVy";

  private static boolean initialized = false;

  /**
   * The processor-count property is set only when singleProcessor is true; if it is false, an
   * earlier value stays in place.
   */
  private static void applyProcessorSettings() {
    if (singleProcessor) System.setProperty("apfloat.numberOfProcessors", "1");
    dalvovo.vn.d.N = singleProcessor;
    dalvovo.vn.d.L = singleProcessor;
    dalvovo.vn.d.n0 = eagerEvaluation;
  }

  private Character unusedCharacter() {
    return null;
  }

  /**
   * The builder factory property is set before the other values are copied; after the values are
   * pushed, e() is called last.
   */
  public static void applyGlobalSettings() {
    System.setProperty("apfloat.builderFactory", p.class.getName());
    applyProcessorSettings();
    dalvovo.Kj.h.l = fastMode;
    dalvovo.vn.f.c = bufferLength;
    dalvovo.vn.d.j0 = smallBufferSize;
    dalvovo.vn.d.k0 = precisionLimit;
    dalvovo.vn.d.i_3 = memoryLimit;
    dalvovo.vn.d.g = maxOperations;
    dalvovo.vn.d.j_3 = minDigits;
    dalvovo.vn.d.k = maxDepth;
    dalvovo.vn.d.Q = defaultMaxIterations;
    dalvovo.vn.d.h = cacheSize;
    dalvovo.vn.d.b = debugFlag;
    dalvovo.vn.d.m0 = roundingMode;
    dalvovo.vn.d.G = true;
    dalvovo.vn.d.R = true;
    dalvovo.wo.c.b = decimalPrecision;
    dalvovo.wo.c.c = enableCache;
    dalvovo.Ij.c.F(logLevel);
    dalvovo.vn.d.e();
  }

  public static boolean isInitialized() {
    return initialized;
  }

  /**
   * Passing false clears initialized but leaves j.c as it was.
   */
  public static void setInitialized(boolean ready) {
    if (ready)
      j.c = true;
    initialized = ready;
  }

  public InputStream getResourceStream() { return null; }

}
