package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the radioactivity category.
 */
public class RadioactivityConverter extends UnitConverterFragment {
}
