package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the capacitance category.
 */
public class CapacitanceConverter extends UnitConverterFragment {
}
