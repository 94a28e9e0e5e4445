/*
 * Final, package-private class grouping references to preference, favourites and history objects,
 * a deque, a BigInteger and a System field. It declares methods returning session, feature,
 * formula and format types. Each method body returns null and reads no field, so there is no data
 * flow between members and no call order to keep.
 */
package dalvovo.catalog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.StringReader;
import java.math.BigInteger;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;

import dalvovo.display5.HistoryStore;
import dalvovo.favorites.FavoritesStore;
import dalvovo.favorites.IntegrityChecker;
import core.profeatures.Calc84FeatureListBuilder;
import dalvovo.formula.FormulaCatalog;
import dalvovo.quotient.QuotientFeature;
import dalvovo.sessions.SessionResult;
import dalvovo.settings2.PreferenceInitializer;
import dalvovo.util3.FileStreamUtils;

final class MathState {

    public PreferenceInitializer preferenceInitializer;
    protected ArrayDeque stack;
    /**
     * Static, so bigInteger and historyStore are shared by all instances and start as null; the
     * other fields belong to each instance.
     */
    static BigInteger bigInteger;

    protected FavoritesStore favoritesStore;
    static HistoryStore historyStore;

    protected System system;

    public MathState() {
    }

    private SessionResult sessionResult(BufferedOutputStream stream) {
        return null;
    }

    private IntegrityChecker integrityChecker(boolean ifTrue, Runnable runnable) {
        return null;
    }

    private final FileStreamUtils cloneResult(ObjectInputStream stream) {
        return null;
    }

    public static Math math() {
        return null;
    }

    public QuotientFeature quotientFeature() {
        return null;
    }

    /**
     * Overloads the static no-argument math(): passing a Float selects this instance method, which
     * returns a FormulaCatalog rather than a Math.
     */
    public FormulaCatalog math(Float formula) {
        return null;
    }

    public SimpleDateFormat dateFormat(StringReader dateFormat, DecimalFormatSymbols decimalFormatSymbols) {
        return null;
    }

    public Calc84FeatureListBuilder featureListBuilder() {
        return null;
    }

    public FormulaCatalog formula(ByteArrayOutputStream formula, AutoCloseable context) {
        return null;
    }
}
