package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the pressure category.
 */
public class PressureConverter extends UnitConverterFragment {
}
