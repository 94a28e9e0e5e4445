/*
 * Immutable split configuration holding a strategy, a trim flag, a trimmer matcher and a result
 * limit. The factories and withTrimmer each return a new Splitter rather than changing an existing
 * one.
 */
package dalvovo.util5;

public final class Splitter {
    public final Strategy strategy;
    public final int limit;
    public final CharMatcher trimmer;
    public final boolean trimmed;

    public Splitter(Strategy strategy) {
        // Defaults are no trimming, a trimmer that matches nothing, and a limit of
        // Integer.MAX_VALUE.
        this(strategy, false, CharMatcher.noMatch(), Integer.MAX_VALUE);
    }

    public Splitter(Strategy strategy, boolean trimResults,
                    CharMatcher trimmer, int limit) {
        this.strategy = strategy;
        this.trimmed = trimResults;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public static Splitter onChar(char separator) {
        return onMatcher(CharMatcher.forChar(separator));
    }

    public static Splitter onMatcher(CharMatcher separatorMatcher) {
        Preconditions.checkNotNull(separatorMatcher);
        return new Splitter(new Strategy() {
        });
    }

    public Splitter trimResults() {
        return withTrimmer(CharMatcher.whitespace());
    }

    public Splitter withTrimmer(CharMatcher trimmer) {
        Preconditions.checkNotNull(trimmer);
        // Copies the strategy, the trimmed flag and the limit from this instance, replacing only
        // the trimmer.
        return new Splitter(strategy, trimmed, trimmer, limit);
    }

    public interface Strategy {
        ;
    }
}
