package dalvovo.dimensions;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the luminance category.
 */
public class LuminanceConverter extends UnitConverterFragment {
}
