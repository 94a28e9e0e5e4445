package dalvovo.context;

import java.io.InputStream;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.apfloat.internal.IntBuilderFactory;
import org.matheclipse.core.basic.Config;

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
  /** Numbers whose decimal exponent passes this are written in scientific notation. */
  public static int maxPlainExponent = 20;
  public static long cacheBytes = 2097152;
  public static RoundingMode roundingMode = RoundingMode.HALF_UP;
  public static boolean singleProcessor = true;
  public static boolean debugFlag = false;
  public static org.apache.logging.log4j.Level logLevel = org.apache.logging.log4j.Level.ERROR;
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
    Config.JAS_NO_THREADS = singleProcessor;
    Config.TIMECONSTRAINED_NO_THREAD = singleProcessor;
  }

  private Character unusedCharacter() {
    return null;
  }

  /**
   * The builder factory property is set before the other values are copied; after the values are
   * pushed, e() is called last.
   */
  public static void applyGlobalSettings() {
    // The values go to the engine's (Symja's) Config under the limits they stand for: the
    // recursion and iteration limits are the ones MathEvaluator also sets on each engine.
    System.setProperty("apfloat.builderFactory", IntBuilderFactory.class.getName());
    applyProcessorSettings();
    Config.DEFAULT_RECURSION_LIMIT = smallBufferSize;
    Config.DEFAULT_ITERATION_LIMIT = precisionLimit;
    Config.MAX_BIT_LENGTH = memoryLimit;
    Config.MAX_LOOP_COUNT = maxOperations;
    Config.MAX_POLYNOMIAL_DEGREE = minDigits;
    // The most digits a decimal is worked at (the N(x, 1000) of integer functions) and the
    // precision of a decimal met outside N(x, digits): without it the kernel works at 32767 digits.
    Config.MAX_PRECISION_APFLOAT = defaultMaxIterations;
    Config.MAX_MATRIX_DIMENSION_SIZE = cacheSize;
    Config.ROUNDING_MODE = roundingMode;
  }

  public static boolean isInitialized() {
    return initialized;
  }

  /**
   * Passing false clears initialized.
   */
  public static void setInitialized(boolean ready) {
    initialized = ready;
  }

  public InputStream getResourceStream() { return null; }

}
