/*
 * Reports the argument names a filter, test or function declares.
 */
package dalvovo.extension;

import java.util.List;

public interface Invocable {
    List<String> getArgumentNames();
}
