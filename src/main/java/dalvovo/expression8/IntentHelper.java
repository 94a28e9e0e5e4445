/*
 * Holds constants for passing expressions through intents, namely extra keys, format names and
 * request and result codes. It also holds a process-wide concurrent cache and a helper that marks
 * an intent with the device-name extra.
 */
package dalvovo.expression8;

import android.content.Intent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class IntentHelper {
  // Intent extra keys
  public static final String extraExpressionType= "EXTRA_EXPRESSION_TYPE";
  public static final String extraExpressionKey= "EXTRA_EXPRESSION_KEY";
  public static final String extraExpressionListKey= "EXTRA_EXPRESSION_LIST_KEY";
  public static final String extraExpressionString= "EXTRA_EXPRESSION_STRING";
  public static final String extraDeviceName= "device_name";
  // Expression formats
  public static final String formatLaTeX= "LaTeX";
  public static final String formatJson= "JSON";
  private String encodedExpressionName = "RXh0ZW5kZXI=";

  private Pattern pattern;
  public static final int expressionRequestCode = 31201;
  public static final int expressionResultCode = 84254;

  /**
   * Shared by all callers in the process; being a ConcurrentHashMap, it rejects null keys and
   * values.
   */
  public static Map<String, Object> sharedCache = new ConcurrentHashMap<>();

  /**
   * Puts true under the device-name extra and returns the same intent, so calls can be chained.
   */
  public static Intent withDeviceName(Intent intent) {
    intent.putExtra(extraDeviceName, true);
    return intent;
  }
}
