/*
 * Keeps the next composition ready in next. The constructor builds the first one, and next clones
 * it before advancing. advance sets the array to null after the last composition, and a null array
 * is what ends hasNext.
 */
package dalvovo.composition;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The compositions of n into k positive parts, in lexicographic order: for n = 4, k = 2 these are
 * [1,3], [2,2], [3,1]. None when k < 1 or k > n. Each call to next returns a new array.
 */
public class CompositionIterator implements Iterator<int[]> {
    private final int n, k;
    private int[] next;

    public CompositionIterator(int n, int k) {
        this.n = n;
        this.k = k;
        if (k >= 1 && k <= n) {
            next = new int[k];
            for (int i = 0; i < k - 1; i++) {
                next[i] = 1;
            }
            // The last part takes what the k-1 ones leave, so n = 5, k = 3 starts at [1,1,3]; for
            // k = 1 this is [n], the only composition.
            next[k - 1] = n - (k - 1);
        }
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public int[] next() {
        if (next == null) throw new NoSuchElementException();
        // Cloned because advance changes next in place; without the copy, the array a caller holds
        // would change on the following call.
        int[] current = next.clone();
        advance();
        return current;
    }

    private void advance() {
        // The rightmost part that can give one unit to the part on its left: find i < k-1 whose
        // suffix sum exceeds the number of parts after it, raise part i by one and make the rest
        // as small as possible.
        int suffix = next[k - 1];
        for (int i = k - 2; i >= 0; i--) {
            int partsAfter = k - 1 - i;
            // Trace from [1,1,3]: at i = 1, suffix 3 > 1, giving [1,2,2]. From [1,3,1]: at i = 1,
            // suffix 1 fails; at i = 0, suffix 4 > 2, giving [2,1,2].
            if (suffix > partsAfter) {
                next[i]++;
                int rest = suffix - 1;
                for (int j = i + 1; j < k - 1; j++) {
                    next[j] = 1;
                }
                next[k - 1] = rest - (k - 2 - i);
                return;
            }
            suffix += next[i];
        }
        // Reached when every part but the first is 1, as in [3,1,1], which is the last
        // composition; for k = 1 the loop never runs.
        next = null;
    }
}
