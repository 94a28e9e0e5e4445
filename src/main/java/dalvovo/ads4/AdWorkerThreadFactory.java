/*
 * Creates threads named "AdWorker(prefix) #n", numbering them 1, 2, 3 and so on across all calls
 * on one factory.
 */
package dalvovo.ads4;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final AtomicInteger counter;

    public AdWorkerThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement keeps numbers distinct under concurrent calls, and the first call yields
        // 1.
        int id = this.counter.getAndIncrement();
        String name = "AdWorker(" + this.namePrefix + ") #" + id;
        return new Thread(runnable, name);
    }
}
