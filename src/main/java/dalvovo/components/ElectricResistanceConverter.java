/*
 * Adds a single private ShortBuffer field, never assigned here, to UnitConverterFragment.
 */
package dalvovo.components;

import java.nio.ShortBuffer;

import dalvovo.converter.UnitConverterFragment;

/**
 * Fragment subclass holding one private short buffer.
 */
public class ElectricResistanceConverter extends UnitConverterFragment {

    private ShortBuffer shortBuffer;
}
