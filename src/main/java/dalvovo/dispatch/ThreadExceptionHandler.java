/*
 * Exception handler context element that forwards a coroutine exception to the thread's
 * uncaught-exception pre-handler, but only on API 26 and 27; on every other release
 * handleException does nothing. The pre-handler comes from invoking
 * Thread.getUncaughtExceptionPreHandler reflectively, and the Method lookup result is cached in
 * _preHandler.
 */
package dalvovo.dispatch;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import dalvovo.context.ContextElement;
import dalvovo.context.CoroutineContext;
import dalvovo.deferred.ExceptionHandler;

public final class ThreadExceptionHandler extends ContextElement implements ExceptionHandler {

    private volatile Object _preHandler;

    public ThreadExceptionHandler() {
        super(ExceptionHandler.KEY);
        _preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Method preHandler = getPreHandler();
            Object ex = null;
            // The method is static, so it is invoked with a null receiver; a null or non-handler
            // return skips forwarding.
            if (preHandler != null) ex = preHandler.invoke(null);
            Thread.UncaughtExceptionHandler handlerThread = null;
            if (ex instanceof Thread.UncaughtExceptionHandler)
                handlerThread = (Thread.UncaughtExceptionHandler) ex;
            if (handlerThread != null) {
                handlerThread.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    // looked up once; the field holds this object until the lookup has run
    public final Method getPreHandler() {
        var hand = _preHandler;
        // A cached null is returned here too, so a missing method is not looked up again.
        if (hand != this) return (Method) hand;
        Method result = null;
        try {
            Method h = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // Only a public static method is accepted; otherwise result stays null.
            if (Modifier.isPublic(h.getModifiers()) && Modifier.isStatic(h.getModifiers())) {
                result = h;
            }
        } catch (Throwable ignored) {
        }
        // Concurrent first calls may each run the lookup, but they compute and store the same
        // result.
        _preHandler = result;
        return result;
    }
}
