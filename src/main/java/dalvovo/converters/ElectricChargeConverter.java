package dalvovo.converters;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the electric charge category.
 */
public class ElectricChargeConverter extends UnitConverterFragment {
}
