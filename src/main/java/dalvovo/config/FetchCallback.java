/*
 * Reacts to real-time remote config updates by activating them. It then reports the outcome to the
 * consumer given to fetch and, on success, tells every registered listener.
 */
package dalvovo.config;

import java.util.function.BiConsumer;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import dalvovo.util3.AppLog;

class FetchCallback implements ConfigUpdateListener
{
    final RemoteConfigSource source;
    final BiConsumer consumer;

    public FetchCallback(RemoteConfigSource source, BiConsumer consumer)
    {
        this.source = source;
        this.consumer = consumer;
    }

    @Override
    public void onError(FirebaseRemoteConfigException error)
    {

    }
    @Override
    public void onUpdate(ConfigUpdate update)
    {
        try {
            // The consumer is the same one fetch received, so it may run again on every update
            // after the first fetch result; here it runs before the listeners, the reverse of the
            // order in fetch.
            RemoteConfigSource.getRemoteConfig(source).activate().addOnCompleteListener((task)->{
                this.consumer.accept(source,task.isSuccessful());
                if(task.isSuccessful())RemoteConfigSource.getListeners(this.source).forEach((l,obj)->l.onConfigApplied(this.source));
            });
        }
        catch (Exception e)
        {
            AppLog.warnErrorFor(RemoteConfigSource.getEmptyKey(),e);
        }
    }
}
