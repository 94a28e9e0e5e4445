package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the illuminance category.
 */
public class IlluminanceConverter extends UnitConverterFragment {
}
