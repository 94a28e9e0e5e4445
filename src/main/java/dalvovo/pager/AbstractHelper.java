/*
 * Package-private abstract base with no abstract methods, so a subclass has nothing it must
 * override; each method returns null whatever its argument, and createMap is private, so
 * subclasses can neither call nor override it.
 */
package dalvovo.pager;

import java.io.OutputStream;
import java.util.HashMap;

import dalvovo.converter.MenuController;
import dalvovo.favorites.IntegrityChecker;

abstract class AbstractHelper {

    public AbstractHelper() {}

    private HashMap createMap(OutputStream stream) {
        return null;
    }

    public MenuController getMeta() {
        return null;
    }

    public IntegrityChecker getFlag(boolean flag) {
        return null;
    }
}
