package dalvovo.rounding;

import dalvovo.units2.UnitSystem;

/**
 * The converter that all energy units share: each unit hands it its own factor, the number of
 * joules in one unit, so the class itself fixes none.
 */
public class EnergyUnitConverter extends UnitSystem {
}
