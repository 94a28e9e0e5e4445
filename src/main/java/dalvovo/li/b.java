/*
 * Invokes a two-argument block directly with a receiver and a second argument, then routes what it
 * returns. a passes a completion wrapped by h.a and resumes that wrapper with the result or with
 * the caught throwable. b and c pass a scope, feed the result to scope.f0 and translate the state
 * it returns, differing only in how a C state is handled.
 */
package dalvovo.li;

import dalvovo.Gh.k;
import dalvovo.Gh.l;
import dalvovo.Kh.d;
import dalvovo.Kh.g;
import dalvovo.Lh.c;
import dalvovo.Mh.h;
import dalvovo.Th.p;
import dalvovo.Uh.F;
import dalvovo.deferred.C;
import dalvovo.deferred.I0;
import dalvovo.deferred.Y0;
import dalvovo.ki.B;
import dalvovo.ki.J;

public final class b {
    public static final <R, T> void a(p<? super R, ? super d<? super T>, ? extends Object> block, R receiver,
            d<? super T> completion) {
        d wrapped = h.a(completion);
        Object result;
        try {
            g context = completion.getContext();
            Object oldState = J.c(context, null);
            try {
                result = ((p) F.d(block, 2)).invoke(receiver, wrapped);
            } finally {
                // Restoring in finally puts the old state back even when the block throws, and it
                // does so before the catch below resumes the completion.
                J.a(context, oldState);
            }
        } catch (Throwable th) {
            k.a_2 companion = k.b;
            wrapped.resumeWith(k.c(l.a(th)));
            return;
        }
        // Together with the early return in the catch, this resumes wrapped at most once, and not
        // at all when the result equals c.c().
        if (result != c.c()) {
            wrapped.resumeWith(k.c(result));
        }
    }

    public static final <T, R> Object b(B<? super T> scope, R receiver,
            p<? super R, ? super d<? super T>, ? extends Object> block) {
        Object result;
        try {
            result = ((p) F.d(block, 2)).invoke(receiver, scope);
        } catch (Throwable th) {
            // A throwing block becomes a C holding the throwable, so the failure flows through
            // scope.f0 like any other result.
            result = new C(th, false, 2, null);
        }
        Object value;
        if (result == c.c()) {
            value = c.c();
        } else {
            Object state = scope.f0(result);
            if (state == I0.b) {
                value = c.c();
            } else {
                if (state instanceof C) {
                    throw sneakyThrow(((C) state).a);
                }
                value = I0.h(state);
            }
        }
        return value;
    }

    public static final <T, R> Object c(B<? super T> scope, R receiver,
            p<? super R, ? super d<? super T>, ? extends Object> block) {
        Object result;
        try {
            result = ((p) F.d(block, 2)).invoke(receiver, scope);
        } catch (Throwable th) {
            result = new C(th, false, 2, null);
        }
        if (result == c.c()) {
            result = c.c();
        } else {
            Object state = scope.f0(result);
            if (state == I0.b) {
                result = c.c();
            } else if (state instanceof C) {
                Throwable cause = ((C) state).a;
                // Only a cancellation raised by this very scope is tolerated here.
                if (!(cause instanceof Y0) || ((Y0) cause).a != scope) {
                    throw sneakyThrow(cause);
                }
                // Even when the cancellation came from this scope, a throwable raised by the block
                // itself is still rethrown; otherwise the block's raw result is returned as is,
                // without going through I0.h.
                if (result instanceof C) {
                    throw sneakyThrow(((C) result).a);
                }
            } else {
                result = I0.h(state);
            }
        }
        return result;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
