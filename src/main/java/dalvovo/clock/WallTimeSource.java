package dalvovo.clock;

/**
 * Clock implementation backed by {@link System#currentTimeMillis()}.
 */
public class WallTimeSource implements TimeSource {
    @Override
    public long now() {
        // Wall time can jump backwards or forwards when the system clock changes.
        return System.currentTimeMillis();
    }
}
