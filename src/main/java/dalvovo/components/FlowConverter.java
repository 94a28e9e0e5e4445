package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the flow category.
 */
public class FlowConverter extends UnitConverterFragment {
}
