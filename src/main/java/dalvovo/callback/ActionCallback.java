package dalvovo.callback;

import android.view.View;

/**
 * The action bound to a key, menu entry or help item: runs against the host (usually the keyboard
 * host) and the view that was touched, and answers whether it was handled.
 *
 * <p>Implementations give the action under one of the names {@link #onAction}, {@link #invoke},
 * {@link #apply}, {@link #execute} or {@link #call}, and callers may use any of them: each name
 * hands over to the next, so a call under any name reaches the one an implementation gives.
 * An implementation must give exactly one of them.
 *
 * @param <R> the result, usually Boolean
 * @param <T> the host the action runs against
 */
public interface ActionCallback<R, T> {

    default R onAction(T host, View view) {
        return invoke(host, view);
    }

    default R invoke(T host, View view) {
        return apply(host, view);
    }

    default R apply(T host, View view) {
        return execute(host, view);
    }

    default R execute(T host, View view) {
        return call(host, view);
    }

    default R call(T host, View view) {
        return onAction(host, view);
    }
}
