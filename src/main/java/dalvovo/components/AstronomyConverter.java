package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the astronomy category.
 */
public class AstronomyConverter extends UnitConverterFragment {
}
