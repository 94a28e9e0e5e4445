/*
 * Replaces the Firebase instance inside a RemoteConfigSource with one whose activate returns a
 * failed task. It then feeds a config update to FetchCallback and expects its listener to receive
 * false exactly once.
 */
package dalvovo.config;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** A real-time config update reports whether its activation worked. */
public class FetchCallbackTest {

    @Test
    public void updateWhoseActivationFailsIsNotReportedAsApplied() {
        RemoteConfigSource source = new RemoteConfigSource(ConfigRegistry.createFallback());
        // setField reaches the private remoteConfig field by name, so renaming that field breaks
        // this test only at run time.
        ReflectionHelpers.setField(source, "remoteConfig", new FirebaseRemoteConfig() {
            @Override
            public Task<Boolean> activate() {
                return new Task<>(false, false, new FirebaseRemoteConfigException("activation failed"));
            }
        });
        List<Boolean> results = new ArrayList<>();

        new FetchCallback(source, (s, ok) -> results.add((Boolean) ok)).onUpdate(new ConfigUpdate());

        assertEquals(Arrays.asList(false), results);
    }
}
