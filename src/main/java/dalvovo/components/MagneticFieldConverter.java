package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the magnetic field category.
 */
public class MagneticFieldConverter extends UnitConverterFragment {
}
