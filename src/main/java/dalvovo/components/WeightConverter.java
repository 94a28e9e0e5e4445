package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the weight category.
 */
public class WeightConverter extends UnitConverterFragment {
}
