/*
 * Returns the CoroutineSingletons.COROUTINE_SUSPENDED marker through a static accessor.
 */
package dalvovo.coroutine;

public class CoroutineSuspended extends CoroutineIntrinsics {
    public static Object coroutineSuspended() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
