package dalvovo.converters;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the dynamic viscosity category.
 */
public class DynamicViscosityConverter extends UnitConverterFragment {
}
