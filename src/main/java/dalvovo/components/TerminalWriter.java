package dalvovo.components;

import dalvovo.converter.UnitConverterFragment;

/**
 * The converter screen of the weight category.
 */
public class TerminalWriter extends UnitConverterFragment {
}
