package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the typography category.
 */
public class TypographyConverter extends UnitConverterFragment {
}
