/*
 * Builds the main-thread dispatcher once, during class initialization, by wrapping a Handler on
 * the main Looper in a LooperDispatcher. Any Throwable raised while building it is captured as a
 * Result failure, which leaves mainDispatcher null instead of failing class loading. createHandler
 * decides how that Handler is made: with immediate set, API 28 and later use Handler.createAsync
 * through reflection, older releases use the constructor taking an async flag, and a plain Handler
 * is the fallback.
 */
package dalvovo.dispatch;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import dalvovo.result.Result;
import dalvovo.result.ResultFailures;

/**
 * UI dispatcher backed by Android main thread handler.
 */
public final class HandlerFactory {

    private static volatile Choreographer choreographer;

    public final static TimeoutDispatcher mainDispatcher;

    // null when the main thread dispatcher could not be created
    static {
        Object outcome;
        try {
            outcome = Result.wrap(new LooperDispatcher(createHandler(Looper.getMainLooper(), true), null, 2, null));
        } catch (Throwable ex) {
            outcome = Result.wrap(ResultFailures.createFailure(ex));
        }
        // Result.wrap holds either the dispatcher or the failure, so the cast only runs on the
        // success branch.
        mainDispatcher = (TimeoutDispatcher) (!Result.isFailure(outcome) ? outcome : null);
    }
    /*
     Creates an asynchronous handler when requested, falling back to a plain one.
      */
    public static final Handler createHandler(Looper looper, boolean immediate)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {

        if (immediate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Reflection errors from the lookup or call propagate as the declared checked
                // exceptions; during class initialization they land in the Throwable catch above.
                Method method = Handler.class.getDeclaredMethod("createAsync", Looper.class);
                return (Handler) method.invoke(null, looper);
            } else {
                Constructor<Handler> constructor;
                try {
                    constructor = Handler.class.getDeclaredConstructor(
                            Looper.class, Handler.Callback.class, boolean.class);
                } catch (NoSuchMethodException e) {
                    // When the three-argument constructor is absent, a plain Handler is returned
                    // instead of an error.
                    return new Handler(looper);
                }
                return constructor.newInstance(looper, null, true);
            }
        } else {
            return new Handler(looper);
        }
    }


}
