package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the data storage (1024) category.
 */
public class BinaryDataStorageConverter extends UnitConverterFragment {
}
