package dalvovo.converters;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the density category.
 */
public class DensityConverter extends UnitConverterFragment {
}
