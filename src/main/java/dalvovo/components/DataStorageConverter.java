package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the data storage category.
 */
public class DataStorageConverter extends UnitConverterFragment {
}
