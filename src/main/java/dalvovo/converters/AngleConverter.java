package dalvovo.converters;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the angle category.
 */
public class AngleConverter extends UnitConverterFragment {
}
