package dalvovo.categories;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the force category.
 */
public class ForceConverter extends UnitConverterFragment {
}
