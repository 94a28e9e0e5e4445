package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the energy category.
 */
public class EnergyConverter extends UnitConverterFragment {
}
