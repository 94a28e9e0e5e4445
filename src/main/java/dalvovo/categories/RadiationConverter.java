package dalvovo.categories;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the radiation category.
 */
public class RadiationConverter extends UnitConverterFragment {
}
