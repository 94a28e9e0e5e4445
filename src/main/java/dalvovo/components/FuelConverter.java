package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the fuel category.
 */
public class FuelConverter extends UnitConverterFragment {
}
