package dalvovo.converters;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the data transfer category.
 */
public class DataTransferConverter extends UnitConverterFragment {
}
