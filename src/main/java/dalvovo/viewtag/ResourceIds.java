/*
 * Fixed integer keys for view tags, one for a flag and one for a disposable list.
 */
package dalvovo.viewtag;

public final class ResourceIds {
    public static final int flagTagId;
    public static final int disposableTagId;

    static {
        flagTagId = 2131362608;
        disposableTagId = 2131362919;
    }
}
