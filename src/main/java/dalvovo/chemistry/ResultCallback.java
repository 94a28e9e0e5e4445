/*
 * Receives the start signal and then the result list of a QueryTask search.
 */
package dalvovo.chemistry;

import java.util.List;

public interface ResultCallback<E> {
    void onStart();
    void onResult(List<E> result);
}
