package dalvovo.dimensions;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the length category.
 */
public class LengthConverter extends UnitConverterFragment {
}
