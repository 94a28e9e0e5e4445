package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the mineralization category.
 */
public class MineralizationConverter extends UnitConverterFragment {
}
