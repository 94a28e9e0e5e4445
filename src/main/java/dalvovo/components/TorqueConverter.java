package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the torque category.
 */
public class TorqueConverter extends UnitConverterFragment {
}
