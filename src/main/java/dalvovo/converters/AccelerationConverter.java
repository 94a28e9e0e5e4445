package dalvovo.converters;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the acceleration category.
 */
public class AccelerationConverter extends UnitConverterFragment {
}
