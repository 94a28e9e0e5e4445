/*
 * Starts a block or a continuation after passing it through dalvovo.Lh.b.b. If that start throws,
 * the throwable goes to a completion through resumeWith and is then rethrown unchecked. b and c
 * wrap their start step in try/catch and send any failure to a. d forwards to c and drops the
 * cancellation handler when the value 4 is set in mask.
 */
package dalvovo.li;

import dalvovo.Gh.k;
import dalvovo.Gh.l;
import dalvovo.Gh.s;
import dalvovo.Kh.d;
import dalvovo.Th.p;

public final class a_2 {
    public static final void a(d<?> completion, Throwable exception) {
        k.a_2 companion = k.b;
        completion.resumeWith(k.c(l.a(exception)));
        // Because a resumes first and then rethrows, it never returns normally, so the completion
        // and the caller of b or c both see the same throwable.
        throw sneakyThrow(exception);
    }

    public static final void b(d<? super s> continuation, d<?> fatalCompletion) {
        try {
            d intercepted = dalvovo.Lh.b.b(continuation);
            k.a_2 companion = k.b;
            dalvovo.ki.k.c(intercepted, k.c(s.a), null, 2, null);
        } catch (Throwable th) {
            a(fatalCompletion, th);
        }
    }

    public static final <R, T> void c(p<? super R, ? super d<? super T>, ? extends Object> block, R receiver,
            d<? super T> completion, dalvovo.Th.l<? super Throwable, s> onCancellation) {
        try {
            d intercepted = dalvovo.Lh.b.b(dalvovo.Lh.b.a(block, receiver, completion));
            k.a_2 companion = k.b;
            dalvovo.ki.k.b(intercepted, k.c(s.a), onCancellation);
        } catch (Throwable th) {
            a(completion, th);
        }
    }

    // Bit 4 of the mask means the cancellation handler was left out by the caller.
    public static void d(p block, Object receiver, d completion, dalvovo.Th.l onCancellation, int mask,
            Object ignored) {
        c(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
