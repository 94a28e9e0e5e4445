package dalvovo.units4;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.UnitGroup;
import dalvovo.dimensions.LengthDimension;
import dalvovo.dimensions.LuminanceDimension;
import dalvovo.components.ServerWidget;
import dalvovo.length.units.ArshinOperation;
import dalvovo.Ib.DualTextOperationA;
import dalvovo.Ib.DualTextOperationB;
import dalvovo.Ib.DualTextOperationC;
import dalvovo.Ib.DualTextOperationD;
import dalvovo.Ib.DualTextOperationE;
import dalvovo.Ib.DualTextOperationF;
import dalvovo.Ib.DualTextOperationG;
import dalvovo.Ib.DualTextOperationI;
import dalvovo.Ib.DualTextOperationJ;
import dalvovo.Ib.NoTextOperationA;
import dalvovo.Ib.NoTextOperationB;
import dalvovo.Ib.NoTextOperationC;
import dalvovo.Ib.NoTextOperationD;
import dalvovo.Ib.NoTextOperationE;
import dalvovo.Ib.NoTextOperationG;
import dalvovo.Ib.SingleTextOperationA;
import dalvovo.Ib.SingleTextOperationB;
import dalvovo.Ib.SingleTextOperationC;
import dalvovo.Ib.SingleTextOperationD;
import dalvovo.Ib.SingleTextOperationE;
import dalvovo.Ib.SingleTextOperationF;
import dalvovo.Ib.SingleTextOperationG;
import dalvovo.Ib.SingleTextOperationH;
import dalvovo.Ib.SingleTextOperationI;
import dalvovo.Ib.SingleTextOperationJ;
import dalvovo.length.units.SingleTextOperationK;
import dalvovo.Ib.TripleTextOperationA;
import dalvovo.Ib.TripleTextOperationB;
import dalvovo.Ib.TripleTextOperationC;
import dalvovo.Ib.TripleTextOperationD;
import dalvovo.Ib.TripleTextOperationE;
import dalvovo.Ib.TripleTextOperationF;
import dalvovo.Ib.TripleTextOperationG;
import dalvovo.Ib.TripleTextOperationH;
import dalvovo.Ib.TripleTextOperationI;
import dalvovo.luminance.units.CandelaPerSqCentimeterOperation;
import dalvovo.luminance.units.CandelaPerSqFootOperation;
import dalvovo.luminance.units.CandelaPerSqInchOperation;
import dalvovo.luminance.units.CandelaPerSqMeterOperation;
import dalvovo.luminance.units.FootlambertOperation;
import dalvovo.luminance.units.KilocandelaPerSqMeterOperation;
import dalvovo.luminance.units.LambertOperation;
import dalvovo.luminance.units.StilbOperation;
import dalvovo.scale2.DefaultUnitPreset;
import dalvovo.scale2.UnitPresetA;
import dalvovo.scale2.UnitPresetB;
import dalvovo.scale2.UnitPresetBase;
import dalvovo.scale2.UnitPresetC;
import dalvovo.scale2.UnitPresetD;
import dalvovo.scale2.UnitPresetE;
import dalvovo.scale2.UnitPresetF;
import dalvovo.scale2.UnitPresetG;
import dalvovo.scale2.UnitPresetWide;

/**
 * Builds the unit catalog: each method appends one UnitGroup to the caller's list and fills it
 * with its ConversionUnit entries. The list is only appended to, so a category's position in it is
 * the order of the calls, not its index value.
 */
public class UnitCatalog {

    /**
     * Adds the length category. The group is added to the list before it is filled, so the
     * caller's list holds a reference to the same object that the following setters and addUnit
     * calls change.
     */
    private static void addLengthCategory(List<UnitGroup> units) {
        UnitGroup category = new UnitGroup();
        // Adding first is safe because the group is the same object either way. If a setter below
        // throws, the list is still left holding a partly filled group.
        units.add(category);
        category.setName("length");
        category.setGroup("dimension");
        category.setConverterType(LengthDimension.class);
        // Category index 1. The luminance and magnetic field categories use 63 and 71, so each
        // category has its own value. A new category should not reuse one of these.
        category.setIndex(1);
        // The base unit and the alternate base unit are given by name and must match the name of a
        // unit added below. Here "foot" and "centimeter" are both in this method, so renaming
        // either unit means changing it here too.
        category.setBaseUnit("foot");
        category.setAltBaseUnit("centimeter");
        // Depth, width and height take the title, group title and hint string resources, and
        // offset takes the icon drawable. The setter names do not describe what these values are.
        category.setDepth(R.string.ctg_length_title);
        category.setWidth(R.string.group_dimension_title);
        category.setHeight(R.string.ctg_length_hint);
        category.setOffset(R.drawable.ic_length);
        // One variable is reused for every unit. Each block must start with a new ConversionUnit.
        // Reusing the previous object would change a unit that was already added to the category.
        ConversionUnit unit;
        unit = new ConversionUnit();
        unit.setName("kilometer");
        unit.setUnitConverter(SingleTextOperationC.class);
        // Factor values set the order within the category rather than a conversion ratio. Metric
        // units run 1 to 11, imperial 21 to 30, nautical 40 to 42 and legacy units from 50. The
        // gaps leave room to insert a unit without renumbering the rest.
        unit.setFactor(1.0);
        // setLogicalOrder gets the full-name string and setNameResId gets the symbol string. The
        // names are swapped compared with what is passed, so keep this pairing when adding a unit.
        unit.setLogicalOrder(R.string.unit_length_kilometer_name);
        unit.setNameResId(R.string.unit_length_kilometer_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("hectometer");
        unit.setUnitConverter(TripleTextOperationE.class);
        unit.setFactor(2.0);
        unit.setLogicalOrder(R.string.unit_length_hectometer_name);
        unit.setNameResId(R.string.unit_length_hectometer_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("decameter");
        unit.setUnitConverter(SingleTextOperationH.class);
        unit.setFactor(3.0);
        unit.setLogicalOrder(R.string.unit_length_decameter_name);
        unit.setNameResId(R.string.unit_length_decameter_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("meter");
        unit.setUnitConverter(TripleTextOperationC.class);
        unit.setFactor(4.0);
        unit.setLogicalOrder(R.string.unit_length_meter_name);
        unit.setNameResId(R.string.unit_length_meter_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("decimeter");
        unit.setUnitConverter(SingleTextOperationG.class);
        unit.setFactor(5.0);
        unit.setLogicalOrder(R.string.unit_length_decimeter_name);
        unit.setNameResId(R.string.unit_length_decimeter_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("centimeter");
        unit.setUnitConverter(SingleTextOperationI.class);
        unit.setFactor(6.0);
        unit.setLogicalOrder(R.string.unit_length_centimeter_name);
        unit.setNameResId(R.string.unit_length_centimeter_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("millimeter");
        unit.setUnitConverter(SingleTextOperationA.class);
        unit.setFactor(7.0);
        unit.setLogicalOrder(R.string.unit_length_millimeter_name);
        unit.setNameResId(R.string.unit_length_millimeter_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("micron");
        unit.setUnitConverter(TripleTextOperationB.class);
        unit.setFactor(8.0);
        unit.setLogicalOrder(R.string.unit_length_micron_name);
        unit.setNameResId(R.string.unit_length_micron_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("nanometer");
        unit.setUnitConverter(DualTextOperationC.class);
        unit.setFactor(9.0);
        unit.setLogicalOrder(R.string.unit_length_nanometer_name);
        unit.setNameResId(R.string.unit_length_nanometer_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("angstrom");
        unit.setUnitConverter(SingleTextOperationJ.class);
        unit.setFactor(10.0);
        unit.setLogicalOrder(R.string.unit_length_angstrom_name);
        unit.setNameResId(R.string.unit_length_angstrom_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("picometer");
        unit.setUnitConverter(DualTextOperationA.class);
        unit.setFactor(11.0);
        unit.setLogicalOrder(R.string.unit_length_picometer_name);
        unit.setNameResId(R.string.unit_length_picometer_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("mile");
        unit.setUnitConverter(SingleTextOperationB.class);
        // The imperial block starts at 21, which leaves 12 to 20 free for more metric units.
        unit.setFactor(21.0);
        unit.setLogicalOrder(R.string.unit_length_mile_name);
        unit.setNameResId(R.string.unit_length_mile_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("furlong");
        unit.setUnitConverter(NoTextOperationG.class);
        unit.setFactor(22.0);
        unit.setLogicalOrder(R.string.unit_length_furlong_name);
        unit.setNameResId(R.string.unit_length_furlong_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("chain");
        unit.setUnitConverter(TripleTextOperationH.class);
        unit.setFactor(23.0);
        unit.setLogicalOrder(R.string.unit_length_chain_name);
        unit.setNameResId(R.string.unit_length_chain_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("rod");
        unit.setUnitConverter(NoTextOperationB.class);
        unit.setFactor(24.0);
        unit.setLogicalOrder(R.string.unit_length_rod_name);
        unit.setNameResId(R.string.unit_length_rod_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("yard");
        unit.setUnitConverter(TripleTextOperationA.class);
        unit.setFactor(25.0);
        unit.setLogicalOrder(R.string.unit_length_yard_name);
        unit.setNameResId(R.string.unit_length_yard_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("foot");
        unit.setUnitConverter(TripleTextOperationG.class);
        unit.setFactor(26.0);
        unit.setLogicalOrder(R.string.unit_length_foot_name);
        unit.setNameResId(R.string.unit_length_foot_symbol);
        category.addUnit(unit);
        // "feet" is a plural alias of "foot". It uses the same converter class,
        // TripleTextOperationG, and factor 26.5, so it sorts between foot (26) and link (27). Any
        // change to foot's converter has to be made here too.
        unit = new ConversionUnit();
        unit.setName("feet");
        unit.setUnitConverter(TripleTextOperationG.class);
        // A half step keeps the alias right after its singular form without moving any other unit.
        unit.setFactor(26.5);
        unit.setPlural(true);
        // The alias target is given by name, so it must stay equal to the name of the foot unit
        // above.
        unit.setAliasOf("foot");
        unit.setLogicalOrder(R.string.unit_length_feet_name);
        unit.setNameResId(R.string.unit_length_feet_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("link");
        unit.setUnitConverter(NoTextOperationD.class);
        unit.setFactor(27.0);
        unit.setLogicalOrder(R.string.unit_length_link_name);
        unit.setNameResId(R.string.unit_length_link_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("hand");
        unit.setUnitConverter(SingleTextOperationD.class);
        unit.setFactor(28.0);
        unit.setLogicalOrder(R.string.unit_length_hand_name);
        unit.setNameResId(R.string.unit_length_hand_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("inch");
        unit.setUnitConverter(DualTextOperationD.class);
        unit.setFactor(29.0);
        unit.setLogicalOrder(R.string.unit_length_inch_name);
        unit.setNameResId(R.string.unit_length_inch_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        // Same plural alias scheme as feet: the same converter as "inch" and factor 29.5, between
        // inch (29) and thou (30).
        unit.setName("inches");
        unit.setUnitConverter(DualTextOperationD.class);
        unit.setFactor(29.5);
        unit.setPlural(true);
        unit.setAliasOf("inch");
        unit.setLogicalOrder(R.string.unit_length_inches_name);
        unit.setNameResId(R.string.unit_length_inches_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("thou");
        unit.setUnitConverter(NoTextOperationA.class);
        unit.setFactor(30.0);
        unit.setLogicalOrder(R.string.unit_length_thou_name);
        unit.setNameResId(R.string.unit_length_thou_symbol);
        category.addUnit(unit);
        // The nautical block starts at 40.
        unit = new ConversionUnit();
        unit.setName("nauticalMile");
        unit.setUnitConverter(NoTextOperationC.class);
        unit.setFactor(40.0);
        unit.setLogicalOrder(R.string.unit_length_nauticalMile_name);
        unit.setNameResId(R.string.unit_length_nauticalMile_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("cable");
        unit.setUnitConverter(TripleTextOperationI.class);
        unit.setFactor(41.0);
        unit.setLogicalOrder(R.string.unit_length_cable_name);
        unit.setNameResId(R.string.unit_length_cable_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("fathom");
        unit.setUnitConverter(DualTextOperationJ.class);
        unit.setFactor(42.0);
        unit.setLogicalOrder(R.string.unit_length_fathom_name);
        unit.setNameResId(R.string.unit_length_fathom_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        // Units from here on are marked legacy, and each one sets the flag separately. A new
        // legacy unit needs setLegacy(true) as well as a factor of 50 or more.
        unit.setName("league");
        unit.setUnitConverter(TripleTextOperationD.class);
        unit.setFactor(50.0);
        unit.setLegacy(true);
        unit.setLogicalOrder(R.string.unit_length_league_name);
        unit.setNameResId(R.string.unit_length_league_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("nauticalLeague");
        unit.setUnitConverter(DualTextOperationB.class);
        unit.setFactor(51.0);
        unit.setLegacy(true);
        unit.setLogicalOrder(R.string.unit_length_nauticalLeague_name);
        unit.setNameResId(R.string.unit_length_nauticalLeague_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        // The units with the russia_ prefix run from 60 to 69, with 60 to 65 in the same order the
        // names are listed here. Factor 69 is the last length slot used so far.
        unit.setName("russia_Verst");
        unit.setUnitConverter(DualTextOperationE.class);
        unit.setFactor(60.0);
        unit.setLegacy(true);
        unit.setLogicalOrder(R.string.unit_length_russia_Verst_name);
        unit.setNameResId(R.string.unit_length_russia_Verst_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("russia_MezhevayaVerst");
        // SingleTextOperationK and ArshinOperation come from the length.units package, while the
        // other length converters come from Ib. Moving this unit means keeping that import.
        unit.setUnitConverter(SingleTextOperationK.class);
        unit.setFactor(61.0);
        unit.setLegacy(true);
        unit.setLogicalOrder(R.string.unit_length_russia_MezhevayaVerst_name);
        unit.setNameResId(R.string.unit_length_russia_MezhevayaVerst_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("russia_KosayaSazhen");
        unit.setUnitConverter(DualTextOperationI.class);
        unit.setFactor(62.0);
        unit.setLegacy(true);
        unit.setLogicalOrder(R.string.unit_length_russia_KosayaSazhen_name);
        unit.setNameResId(R.string.unit_length_russia_KosayaSazhen_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("russia_MakhovayaSazhen");
        unit.setUnitConverter(SingleTextOperationE.class);
        unit.setFactor(63.0);
        unit.setLegacy(true);
        unit.setLogicalOrder(R.string.unit_length_russia_MakhovayaSazhen_name);
        unit.setNameResId(R.string.unit_length_russia_MakhovayaSazhen_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("russia_Sazhen");
        unit.setUnitConverter(DualTextOperationG.class);
        unit.setFactor(64.0);
        unit.setLegacy(true);
        unit.setLogicalOrder(R.string.unit_length_russia_Sazhen_name);
        unit.setNameResId(R.string.unit_length_russia_Sazhen_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("russia_Arshin");
        unit.setUnitConverter(ArshinOperation.class);
        unit.setFactor(65.0);
        unit.setLegacy(true);
        unit.setLogicalOrder(R.string.unit_length_russia_Arshin_name);
        unit.setNameResId(R.string.unit_length_russia_Arshin_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("russia_Span");
        unit.setUnitConverter(DualTextOperationF.class);
        unit.setFactor(66.0);
        unit.setLegacy(true);
        unit.setLogicalOrder(R.string.unit_length_russia_Span_name);
        unit.setNameResId(R.string.unit_length_russia_Span_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("russia_Vershok");
        unit.setUnitConverter(NoTextOperationE.class);
        unit.setFactor(67.0);
        unit.setLegacy(true);
        unit.setLogicalOrder(R.string.unit_length_russia_Vershok_name);
        unit.setNameResId(R.string.unit_length_russia_Vershok_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("russia_Line");
        unit.setUnitConverter(TripleTextOperationF.class);
        unit.setFactor(68.0);
        unit.setLegacy(true);
        unit.setLogicalOrder(R.string.unit_length_russia_Line_name);
        unit.setNameResId(R.string.unit_length_russia_Line_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("russia_Dot");
        unit.setUnitConverter(SingleTextOperationF.class);
        unit.setFactor(69.0);
        unit.setLegacy(true);
        unit.setLogicalOrder(R.string.unit_length_russia_Dot_name);
        unit.setNameResId(R.string.unit_length_russia_Dot_symbol);
        category.addUnit(unit);
    }

    /**
     * Adds the luminance category with index 63. It has the same layout as the length category:
     * the group goes into the list first, then its fields and units are filled in.
     */
    private static void addLuminanceCategory(List<UnitGroup> units) {
        UnitGroup category = new UnitGroup();
        units.add(category);
        category.setName("luminance");
        category.setGroup("photometry");
        category.setConverterType(LuminanceDimension.class);
        category.setIndex(63);
        // The base unit "candelaPerSqMeter" is also the first unit, with factor 1.0. The alternate
        // base "lambert" has factor 6.0. Both names must match units added below.
        category.setBaseUnit("candelaPerSqMeter");
        category.setAltBaseUnit("lambert");
        category.setDepth(R.string.ctg_luminance_title);
        category.setWidth(R.string.group_photometry_title);
        category.setHeight(R.string.ctg_luminance_hint);
        // The icon is a drawable resource whose name has nothing to do with luminance. It is
        // referenced by identifier only, so renaming the drawable breaks this line at compile
        // time.
        category.setOffset(R.drawable.supporter_resolver_display_relayer_strengthener_shielder);
        ConversionUnit unit;
        unit = new ConversionUnit();
        unit.setName("candelaPerSqMeter");
        unit.setUnitConverter(CandelaPerSqMeterOperation.class);
        // Luminance factors run from 1.0 to 8.0 with no gaps. Inserting a unit between two others
        // means renumbering the ones after it, or using a half step as the length aliases do.
        unit.setFactor(1.0);
        unit.setLogicalOrder(R.string.unit_luminance_candelaPerSqMeter_name);
        unit.setNameResId(R.string.unit_luminance_candelaPerSqMeter_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("candelaPerSqCentimeter");
        unit.setUnitConverter(CandelaPerSqCentimeterOperation.class);
        unit.setFactor(2.0);
        unit.setLogicalOrder(R.string.unit_luminance_candelaPerSqCentimeter_name);
        unit.setNameResId(R.string.unit_luminance_candelaPerSqCentimeter_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("candelaPerSqFoot");
        unit.setUnitConverter(CandelaPerSqFootOperation.class);
        unit.setFactor(3.0);
        unit.setLogicalOrder(R.string.unit_luminance_candelaPerSqFoot_name);
        unit.setNameResId(R.string.unit_luminance_candelaPerSqFoot_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("candelaPerSqInch");
        unit.setUnitConverter(CandelaPerSqInchOperation.class);
        unit.setFactor(4.0);
        unit.setLogicalOrder(R.string.unit_luminance_candelaPerSqInch_name);
        unit.setNameResId(R.string.unit_luminance_candelaPerSqInch_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("kilocandelaPerSqMeter");
        unit.setUnitConverter(KilocandelaPerSqMeterOperation.class);
        unit.setFactor(5.0);
        unit.setLogicalOrder(R.string.unit_luminance_kilocandelaPerSqMeter_name);
        unit.setNameResId(R.string.unit_luminance_kilocandelaPerSqMeter_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("lambert");
        unit.setUnitConverter(LambertOperation.class);
        unit.setFactor(6.0);
        unit.setLogicalOrder(R.string.unit_luminance_lambert_name);
        unit.setNameResId(R.string.unit_luminance_lambert_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("footlambert");
        unit.setUnitConverter(FootlambertOperation.class);
        unit.setFactor(7.0);
        unit.setLogicalOrder(R.string.unit_luminance_footlambert_name);
        unit.setNameResId(R.string.unit_luminance_footlambert_symbol);
        category.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("stilb");
        unit.setUnitConverter(StilbOperation.class);
        unit.setFactor(8.0);
        unit.setLogicalOrder(R.string.unit_luminance_stilb_name);
        unit.setNameResId(R.string.unit_luminance_stilb_symbol);
        category.addUnit(unit);
    }

	/**
	 * Adds the magnetic field category with index 71. Unlike the other two categories, it sets no
	 * base unit and no alternate base unit. Whatever reads those values gets the UnitGroup
	 * defaults for this category.
	 */
	private static void addMagneticFieldCategory(List<UnitGroup> units) {
		UnitGroup magneticfield = new UnitGroup();
		units.add(magneticfield);
		magneticfield.setName("magneticfield");
		magneticfield.setGroup("magnetism");
		// The converter type is ServerWidget, not a class from the dimensions package. Keep it in
		// step with whatever the caller expects for this group.
		magneticfield.setConverterType(ServerWidget.class);
		magneticfield.setIndex(71);
		magneticfield.setDepth(R.string.ctg_magneticfield_title);
		magneticfield.setWidth(R.string.group_magnetism_title);
		magneticfield.setHeight(R.string.ctg_magneticfield_hint);
        magneticfield.setOffset(R.drawable.match_gesture_maximizer_operator_app_constructor_modulator);
        ConversionUnit unit;
		unit = new ConversionUnit();
		// Unit order runs from the largest tesla multiple down to pico, followed by gauss, gamma
		// and weber per square meter. The factors 1.0 to 10.0 keep that order.
		unit.setName("megaTesla");
		// Each unit gets its own preset converter class. Converter names do not follow prefix
		// order. For example, milliTesla uses F and microTesla uses E. Check the mapping before
		// changing either one.
		unit.setUnitConverter(UnitPresetD.class);
		unit.setFactor(1.0);
		unit.setLogicalOrder(R.string.unit_magneticfield_megaTesla_name);
		unit.setNameResId(R.string.unit_magneticfield_megaTesla_symbol);
		magneticfield.addUnit(unit);
		unit = new ConversionUnit();
		unit.setName("kiloTesla");
		unit.setUnitConverter(UnitPresetC.class);
		unit.setFactor(2.0);
		unit.setLogicalOrder(R.string.unit_magneticfield_kiloTesla_name);
		unit.setNameResId(R.string.unit_magneticfield_kiloTesla_symbol);
		magneticfield.addUnit(unit);
		unit = new ConversionUnit();
		unit.setName("tesla");
		unit.setUnitConverter(UnitPresetB.class);
		unit.setFactor(3.0);
		unit.setLogicalOrder(R.string.unit_magneticfield_tesla_name);
		unit.setNameResId(R.string.unit_magneticfield_tesla_symbol);
		magneticfield.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("milliTesla");
        unit.setUnitConverter(UnitPresetF.class);
        unit.setFactor(4.0);
        unit.setLogicalOrder(R.string.unit_magneticfield_milliTesla_name);
        unit.setNameResId(R.string.unit_magneticfield_milliTesla_symbol);
		magneticfield.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("microTesla");
        unit.setUnitConverter(UnitPresetE.class);
        unit.setFactor(5.0);
        unit.setLogicalOrder(R.string.unit_magneticfield_microTesla_name);
        unit.setNameResId(R.string.unit_magneticfield_microTesla_symbol);
		magneticfield.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("nanoTesla");
        unit.setUnitConverter(UnitPresetG.class);
        unit.setFactor(6.0);
        unit.setLogicalOrder(R.string.unit_magneticfield_nanoTesla_name);
        unit.setNameResId(R.string.unit_magneticfield_nanoTesla_symbol);
		magneticfield.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("picoTesla");
        unit.setUnitConverter(UnitPresetWide.class);
        unit.setFactor(7.0);
        unit.setLogicalOrder(R.string.unit_magneticfield_picoTesla_name);
        unit.setNameResId(R.string.unit_magneticfield_picoTesla_symbol);
		magneticfield.addUnit(unit);
        unit = new ConversionUnit();
        unit.setName("gauss");
        unit.setUnitConverter(UnitPresetBase.class);
        unit.setFactor(8.0);
        unit.setLogicalOrder(R.string.unit_magneticfield_gauss_name);
        unit.setNameResId(R.string.unit_magneticfield_gauss_symbol);
		magneticfield.addUnit(unit);
		unit = new ConversionUnit();
		unit.setName("gamma");
		unit.setUnitConverter(UnitPresetA.class);
		unit.setFactor(9.0);
		unit.setLogicalOrder(R.string.unit_magneticfield_gamma_name);
		unit.setNameResId(R.string.unit_magneticfield_gamma_symbol);
		magneticfield.addUnit(unit);
		unit = new ConversionUnit();
		// The unit name "waberPerSqMeter" and its resource names must match exactly as written,
		// because the name string and the two string resources are looked up under this spelling.
		unit.setName("waberPerSqMeter");
		unit.setUnitConverter(DefaultUnitPreset.class);
		unit.setFactor(10.0);
		unit.setLogicalOrder(R.string.unit_magneticfield_waberPerSqMeter_name);
		unit.setNameResId(R.string.unit_magneticfield_waberPerSqMeter_symbol);
		magneticfield.addUnit(unit);
	}
}
