package dalvovo.Sf;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the volume category.
 */
public class VolumeConverter extends UnitConverterFragment {
}
