/*
 * Stand-in for the unserved on-demand delivery library's install manager: there is no store to
 * deliver language packs, so a request fails at once and no extra language is installed (all
 * languages the app has ship with it).
 */
package dalvovo.install;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.Set;

public class TaskClient {

    private TaskClient() {
    }

    public static TaskClient create(Context context) {
        return new TaskClient();
    }

    public Task<Integer> submit(LocaleRequest request) {
        return new Task<>(false, null, new UnsupportedOperationException("no on-demand delivery"));
    }

    public Set<String> getLanguages() {
        return Collections.emptySet();
    }
}
