package dalvovo.ids2;

import scientific.calculator.es991.es115.es300.R;

/**
 * Resource ids that screens look up by name.
 */
public final class ResourceIds {
    /** The action bar toolbar of the themed screens. */
    public static final int toolbar = R.id.toolbar;
}
