/*
 * Turns a two-argument function, taking a receiver and a completion continuation, into a startable
 * continuation, and unwraps continuations to their intercepted form. createCoroutine first passes
 * the completion through DebugProbesKt. It then either delegates to the function's own create
 * method or wraps the function in an anonymous continuation whose label field drives a three-state
 * machine. intercepted asks a ContinuationImpl for its intercepted continuation and otherwise
 * returns the argument unchanged.
 */
package dalvovo.coroutine;

import dalvovo.Gh.ResultKt;
import dalvovo.Gh.Unit;
import dalvovo.Kh.Continuation;
import dalvovo.Kh.CoroutineContext;
import dalvovo.Kh.EmptyCoroutineContext;
import dalvovo.Mh.BaseContinuationImpl;
import dalvovo.Mh.ContinuationImpl;
import dalvovo.Mh.DebugProbesKt;
import dalvovo.Mh.RestrictedContinuationImpl;
import dalvovo.Th.Function2;
import dalvovo.Uh.TypeIntrinsics;

public class CoroutineIntrinsics {
    public static <R, T> Continuation<Unit> createCoroutine(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R r, Continuation<? super T> continuation) {
        Continuation probeCoroutineCreated = DebugProbesKt.probeCoroutineCreated(continuation);
        // A function that is already a BaseContinuationImpl builds its own continuation from the
        // receiver and the probed completion.
        if (function2 instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) function2).create((Object) r, probeCoroutineCreated);
        }
        CoroutineContext context = probeCoroutineCreated.getContext();
        // An empty context, checked by identity against the singleton, gets the restricted
        // implementation; any other context goes into ContinuationImpl.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return (Continuation<Unit>) (Continuation) new RestrictedContinuationImpl(probeCoroutineCreated) {
                public int label;

                @Override
                public Object invokeSuspend(Object obj) {
                    // At label 0 the first resume moves to 1, rethrows a failure result, then
                    // invokes the function with the receiver and this continuation. At label 1 the
                    // next resume moves to 2, rethrows a failure, and returns the value as the
                    // result. Any later resume throws.
                    int i = this.label;
                    if (i != 0) {
                        if (i == 1) {
                            this.label = 2;
                            ResultKt.throwOnFailure(obj);
                            return obj;
                        }
                        throw new IllegalStateException("This coroutine had already completed");
                    }
                    this.label = 1;
                    ResultKt.throwOnFailure(obj);
                    return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2)).invoke(r, this);
                }
            };
        }
        // Used for non-empty contexts, which it carries along; invokeSuspend follows the same
        // label states as the restricted version.
        return (Continuation<Unit>) (Continuation) new ContinuationImpl(probeCoroutineCreated, context) {
            public int label;

            @Override
            public Object invokeSuspend(Object obj) {
                int i = this.label;
                if (i != 0) {
                    if (i == 1) {
                        this.label = 2;
                        ResultKt.throwOnFailure(obj);
                        return obj;
                    }
                    throw new IllegalStateException("This coroutine had already completed");
                }
                this.label = 1;
                ResultKt.throwOnFailure(obj);
                return ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function2, 2)).invoke(r, this);
            }
        };
    }

    public static <T> Continuation<T> intercepted(Continuation<? super T> continuation) {
        ContinuationImpl continuationImpl;
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        // A continuation that is not a ContinuationImpl, or a null from intercepted(), falls back
        // to returning the argument itself.
        if (continuationImpl != null) {
            Continuation intercepted = continuationImpl.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return (Continuation<T>) continuation;
    }
}
