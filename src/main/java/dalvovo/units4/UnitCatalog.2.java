package dalvovo.units4;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.UnitGroup;
import dalvovo.conversion3.ConversionUnit;
import dalvovo.components.GeometryWidget;
import dalvovo.components.NamespaceWidget;
import dalvovo.categories.RadiationCategory;
import dalvovo.pressure.PressureUnits;
import dalvovo.radioactivity.RadioactivityUnits;

/**
 * Builds the pressure, radiation and radioactivity unit groups. Each add method appends one fully
 * configured UnitGroup to the caller's list. Calling a method twice appends a second group with
 * the same key, because nothing here checks for duplicates.
 */
public class UnitCatalog {

    /**
     * The list must not be null, since the new group is appended to it before any field is set.
     * Units are added in a fixed order, and that order is the order the group holds them in.
     */
    private static void addPressureCategory(List<UnitGroup> all){
        UnitGroup ctg = new UnitGroup();
        // The group goes into the list before it is configured. Any reader of the list sees it
        // half-filled until this method returns, so keep the list private to the caller while the
        // catalog is built.
        all.add(ctg);
        ctg.setKey("pressure");
        // "mechanincs" is spelled as the group key elsewhere, matching the group_mechanincs_title
        // resource below. Changing the spelling here alone would break that match.
        ctg.setGroupKey("mechanincs");
        ctg.setConverterType(GeometryWidget.class);
        // Each group gets its own code: 17 here, 67 for radiation and 69 for radioactivity. A new
        // group needs a code not already used.
        ctg.setCode(17);
        // Tag and label name units that are added below ("atmosphere" and "bar"). Renaming either
        // unit means updating these strings too.
        ctg.setTag("atmosphere");
        ctg.setLabel("bar");
        ctg.setDepth(R.string.ctg_pressure_title);
        ctg.setWidth(R.string.group_mechanincs_title);
        ctg.setHeight(R.string.ctg_pressure_hint);
        ctg.setOffset(R.drawable.ic_pressure);

        ConversionUnit unit = new ConversionUnit();
        unit.setName("atmosphere");
        unit.setConverter(PressureUnits.StandardAtmosphereUnit.class);
        // Factors in this group count up by one in insertion order, from 1.0 for atmosphere to
        // 10.0 for torr. They then resume at 20.0 for kgPerSquareMeter and continue to 40.0, so no
        // two units share a value.
        unit.setFactor(1.0);
        // Each unit takes its _name resource through setLogicalOrder and its _symbol resource
        // through setNameResId. New units should pair them the same way to stay consistent with
        // the rest of the catalog.
        unit.setLogicalOrder(R.string.unit_pressure_atmosphere_name);
        unit.setNameResId(R.string.unit_pressure_atmosphere_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("atmosphereTech");
        unit.setConverter(PressureUnits.KiloGravityAltUnit.class);
        unit.setFactor(2.0);
        unit.setLogicalOrder(R.string.unit_pressure_atmosphereTech_name);
        unit.setNameResId(R.string.unit_pressure_atmosphereTech_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("bar");
        unit.setConverter(PressureUnits.HundredThousandUnit.class);
        unit.setFactor(3.0);
        unit.setLogicalOrder(R.string.unit_pressure_bar_name);
        unit.setNameResId(R.string.unit_pressure_bar_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("millibar");
        unit.setConverter(PressureUnits.HectoUnit.class);
        unit.setFactor(4.0);
        unit.setLogicalOrder(R.string.unit_pressure_millibar_name);
        unit.setNameResId(R.string.unit_pressure_millibar_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("barye");
        unit.setConverter(PressureUnits.DecimeterUnit.class);
        unit.setFactor(5.0);
        unit.setLogicalOrder(R.string.unit_pressure_barye_name);
        unit.setNameResId(R.string.unit_pressure_barye_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("megapascal");
        unit.setConverter(PressureUnits.ConstantKUnit.class);
        unit.setFactor(6.0);
        unit.setLogicalOrder(R.string.unit_pressure_megapascal_name);
        unit.setNameResId(R.string.unit_pressure_megapascal_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("kilopascal");
        unit.setConverter(PressureUnits.ConstantJUnit.class);
        unit.setFactor(7.0);
        unit.setLogicalOrder(R.string.unit_pressure_kilopascal_name);
        unit.setNameResId(R.string.unit_pressure_kilopascal_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("hectopascal");
        unit.setConverter(PressureUnits.ConstantIUnit.class);
        unit.setFactor(8.0);
        unit.setLogicalOrder(R.string.unit_pressure_hectopascal_name);
        unit.setNameResId(R.string.unit_pressure_hectopascal_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("pascal");
        unit.setConverter(PressureUnits.IdentityUnit.class);
        unit.setFactor(9.0);
        unit.setLogicalOrder(R.string.unit_pressure_pascal_name);
        unit.setNameResId(R.string.unit_pressure_pascal_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("torr");
        unit.setConverter(PressureUnits.AtmospherePressureUnit.class);
        unit.setFactor(10.0);
        unit.setLogicalOrder(R.string.unit_pressure_torr_name);
        unit.setNameResId(R.string.unit_pressure_torr_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("kgPerSquareMeter");
        unit.setConverter(PressureUnits.StandardGravityUnit.class);
        // The factor sequence jumps here from 10.0 to 20.0. Units from here on keep counting by
        // one from 20.0.
        unit.setFactor(20.0);
        unit.setLogicalOrder(R.string.unit_pressure_kgPerSquareMeter_name);
        unit.setNameResId(R.string.unit_pressure_kgPerSquareMeter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("kgPerSquareCentimeter");
        unit.setConverter(PressureUnits.KiloGravityUnit.class);
        unit.setFactor(21.0);
        unit.setLogicalOrder(R.string.unit_pressure_kgPerSquareCentimeter_name);
        unit.setNameResId(R.string.unit_pressure_kgPerSquareCentimeter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("kgPerSquareMillimeter");
        unit.setConverter(PressureUnits.MegaGravityUnit.class);
        unit.setFactor(22.0);
        unit.setLogicalOrder(R.string.unit_pressure_kgPerSquareMillimeter_name);
        unit.setNameResId(R.string.unit_pressure_kgPerSquareMillimeter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("meganewtonPerSquareMeter");
        unit.setConverter(PressureUnits.MillionUnit.class);
        unit.setFactor(23.0);
        unit.setLogicalOrder(R.string.unit_pressure_meganewtonPerSquareMeter_name);
        unit.setNameResId(R.string.unit_pressure_meganewtonPerSquareMeter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("kilonewtonPerSquareMeter");
        unit.setConverter(PressureUnits.KiloUnit.class);
        unit.setFactor(24.0);
        unit.setLogicalOrder(R.string.unit_pressure_kilonewtonPerSquareMeter_name);
        unit.setNameResId(R.string.unit_pressure_kilonewtonPerSquareMeter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("newtonPerSquareMeter");
        unit.setConverter(PressureUnits.PlainUnit.class);
        unit.setFactor(25.0);
        unit.setLogicalOrder(R.string.unit_pressure_newtonPerSquareMeter_name);
        unit.setNameResId(R.string.unit_pressure_newtonPerSquareMeter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("newtonPerSquareCentimeter");
        unit.setConverter(PressureUnits.TenThousandUnit.class);
        unit.setFactor(26.0);
        unit.setLogicalOrder(R.string.unit_pressure_newtonPerSquareCentimeter_name);
        unit.setNameResId(R.string.unit_pressure_newtonPerSquareCentimeter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("newtonPerSquareMillimeter");
        unit.setConverter(PressureUnits.SimplifiedVolumeUnit.class);
        unit.setFactor(27.0);
        unit.setLogicalOrder(R.string.unit_pressure_newtonPerSquareMillimeter_name);
        unit.setNameResId(R.string.unit_pressure_newtonPerSquareMillimeter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("thousandPoundsPerSquareInch");
        unit.setConverter(PressureUnits.PsiPressureUnit.class);
        unit.setFactor(28.0);
        unit.setLogicalOrder(R.string.unit_pressure_thousandPoundsPerSquareInch_name);
        unit.setNameResId(R.string.unit_pressure_thousandPoundsPerSquareInch_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("poundPerSquareFoot");
        unit.setConverter(PressureUnits.ViscosityUnit.class);
        unit.setFactor(29.0);
        unit.setLogicalOrder(R.string.unit_pressure_poundPerSquareFoot_name);
        unit.setNameResId(R.string.unit_pressure_poundPerSquareFoot_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("poundPerSquareInch");
        unit.setConverter(PressureUnits.KsiPressureUnit.class);
        unit.setFactor(30.0);
        unit.setLogicalOrder(R.string.unit_pressure_poundPerSquareInch_name);
        unit.setNameResId(R.string.unit_pressure_poundPerSquareInch_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("centimeterOfMercury");
        unit.setConverter(PressureUnits.ScaledUnitE.class);
        unit.setFactor(31.0);
        unit.setLogicalOrder(R.string.unit_pressure_centimeterOfMercury_name);
        unit.setNameResId(R.string.unit_pressure_centimeterOfMercury_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("millimeterOfMercury");
        unit.setConverter(PressureUnits.MmHgUnit.class);
        unit.setFactor(32.0);
        unit.setLogicalOrder(R.string.unit_pressure_millimeterOfMercury_name);
        unit.setNameResId(R.string.unit_pressure_millimeterOfMercury_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("micrometrOfMercury");
        unit.setConverter(PressureUnits.KpaMmHgUnit.class);
        unit.setFactor(33.0);
        unit.setLogicalOrder(R.string.unit_pressure_micrometrOfMercury_name);
        unit.setNameResId(R.string.unit_pressure_micrometrOfMercury_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("footOfMercury");
        unit.setConverter(PressureUnits.ScaledUnitG.class);
        unit.setFactor(34.0);
        unit.setLogicalOrder(R.string.unit_pressure_footOfMercury_name);
        unit.setNameResId(R.string.unit_pressure_footOfMercury_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("inchOfMercury");
        unit.setConverter(PressureUnits.InchMercuryUnit.class);
        unit.setFactor(35.0);
        unit.setLogicalOrder(R.string.unit_pressure_inchOfMercury_name);
        unit.setNameResId(R.string.unit_pressure_inchOfMercury_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("meterOfWater");
        unit.setConverter(PressureUnits.MeterOfWaterUnit.class);
        unit.setFactor(36.0);
        unit.setLogicalOrder(R.string.unit_pressure_meterOfWater_name);
        unit.setNameResId(R.string.unit_pressure_meterOfWater_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("centimeterOfWater");
        unit.setConverter(PressureUnits.ScaledUnitF.class);
        unit.setFactor(37.0);
        unit.setLogicalOrder(R.string.unit_pressure_centimeterOfWater_name);
        unit.setNameResId(R.string.unit_pressure_centimeterOfWater_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("millimeterOfWater");
        unit.setConverter(PressureUnits.GravityUnit.class);
        unit.setFactor(38.0);
        unit.setLogicalOrder(R.string.unit_pressure_millimeterOfWater_name);
        unit.setNameResId(R.string.unit_pressure_millimeterOfWater_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("footOfWater");
        unit.setConverter(PressureUnits.ScaledUnitH.class);
        unit.setFactor(39.0);
        unit.setLogicalOrder(R.string.unit_pressure_footOfWater_name);
        unit.setNameResId(R.string.unit_pressure_footOfWater_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("inchOfWater");
        unit.setConverter(PressureUnits.DotsPerInchUnit.class);
        unit.setFactor(40.0);
        unit.setLogicalOrder(R.string.unit_pressure_inchOfWater_name);
        unit.setNameResId(R.string.unit_pressure_inchOfWater_symbol);
        ctg.addUnit(unit);
    }

    /**
     * This shares the group key "radioactivity" and the group_radioactivity_title resource with
     * addRadioactivityCategory. Both groups therefore fall under the same parent group.
     */
    private static void addRadiationCategory(List<UnitGroup> all){
        UnitGroup ctg = new UnitGroup();
        all.add(ctg);
        ctg.setKey("radiation");
        ctg.setGroupKey("radioactivity");
        ctg.setConverterType(RadiationCategory.class);
        ctg.setCode(67);
        // The tag "gray" is the first unit added and the label "rad" is added later. Both must
        // stay equal to a setName value in this method.
        ctg.setTag("gray");
        ctg.setLabel("rad");
        ctg.setDepth(R.string.ctg_radiation_title);
        ctg.setWidth(R.string.group_radioactivity_title);
        ctg.setHeight(R.string.ctg_radiation_hint);
        ctg.setOffset(R.drawable.resequencer_tag_applier_phaser_shortcut_retriever_steerer);

        ConversionUnit unit = new ConversionUnit();
        unit.setName("gray");
        // Every radiation unit uses the same RoundingConfig converter. Units differ only by their
        // short code string, so the short codes carry the scale between units.
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(1.0);
        // The short codes are decimal strings scaled by powers of ten from gray's "115". For
        // example, kilogray is 115 × 1000 = "115000", and milligray is 115 / 1000 = "0.115". A new
        // unit's string should follow the same scaling.
        unit.setShortCode("115");
        unit.setLogicalOrder(R.string.unit_radiation_gray_name);
        unit.setNameResId(R.string.unit_radiation_gray_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("megagray");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(2.0);
        // "115000000" is 115 × 10^6. It lines up with megagray being a million grays.
        unit.setShortCode("115000000");
        unit.setLogicalOrder(R.string.unit_radiation_megagray_name);
        unit.setNameResId(R.string.unit_radiation_megagray_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("kilogray");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(3.0);
        unit.setShortCode("115000");
        unit.setLogicalOrder(R.string.unit_radiation_kilogray_name);
        unit.setNameResId(R.string.unit_radiation_kilogray_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("hectogray");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(4.0);
        unit.setShortCode("11500");
        unit.setLogicalOrder(R.string.unit_radiation_hectogray_name);
        unit.setNameResId(R.string.unit_radiation_hectogray_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("dekagray");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(5.0);
        unit.setShortCode("1150");
        unit.setLogicalOrder(R.string.unit_radiation_dekagray_name);
        unit.setNameResId(R.string.unit_radiation_dekagray_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("decigray");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(6.0);
        // Below gray the string keeps the 115 digits and moves the decimal point. Decigray is 115
        // / 10 = "11.5" and centigray is 115 / 100 = "1.15".
        unit.setShortCode("11.5");
        unit.setLogicalOrder(R.string.unit_radiation_decigray_name);
        unit.setNameResId(R.string.unit_radiation_decigray_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("centigray");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(7.0);
        unit.setShortCode("1.15");
        unit.setLogicalOrder(R.string.unit_radiation_centigray_name);
        unit.setNameResId(R.string.unit_radiation_centigray_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("milligray");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(8.0);
        unit.setShortCode("0.115");
        unit.setLogicalOrder(R.string.unit_radiation_milligray_name);
        unit.setNameResId(R.string.unit_radiation_milligray_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("microgray");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(9.0);
        // Microgray is 115 / 10^6 = "0.000115". The zeros must be counted exactly, because the
        // string is not derived from gray's value at run time.
        unit.setShortCode("0.000115");
        unit.setLogicalOrder(R.string.unit_radiation_microgray_name);
        unit.setNameResId(R.string.unit_radiation_microgray_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("rad");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(10.0);
        // Rad carries the same code as centigray, "1.15". Millirad below is that value divided by
        // 1000: "0.00115".
        unit.setShortCode("1.15");
        unit.setLogicalOrder(R.string.unit_radiation_rad_name);
        unit.setNameResId(R.string.unit_radiation_rad_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("millirad");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(11.0);
        unit.setShortCode("0.00115");
        unit.setLogicalOrder(R.string.unit_radiation_millirad_name);
        unit.setNameResId(R.string.unit_radiation_millirad_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("sievert");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(12.0);
        // Sievert repeats gray's "115". The milli, micro and nano sievert strings divide it by
        // 10^3, 10^6 and 10^9.
        unit.setShortCode("115");
        unit.setLogicalOrder(R.string.unit_radiation_sievert_name);
        unit.setNameResId(R.string.unit_radiation_sievert_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("milliSievert");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(13.0);
        unit.setShortCode("0.115");
        unit.setLogicalOrder(R.string.unit_radiation_milliSievert_name);
        unit.setNameResId(R.string.unit_radiation_milliSievert_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("microSievert");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(14.0);
        unit.setShortCode("0.000115");
        unit.setLogicalOrder(R.string.unit_radiation_microSievert_name);
        unit.setNameResId(R.string.unit_radiation_microSievert_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("nanoSievert");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(15.0);
        unit.setShortCode("0.000000115");
        unit.setLogicalOrder(R.string.unit_radiation_nanoSievert_name);
        unit.setNameResId(R.string.unit_radiation_nanoSievert_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("rem");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(16.0);
        // Rem repeats rad's "1.15".
        unit.setShortCode("1.15");
        unit.setLogicalOrder(R.string.unit_radiation_rem_name);
        unit.setNameResId(R.string.unit_radiation_rem_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("roentgen");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(17.0);
        // The roentgen entries do not use the 115 digits. They start from "1", and milliRoentgen
        // and microRoentgen divide that by 1000 and 10^6: "0.001" and "0.000001".
        unit.setShortCode("1");
        unit.setLogicalOrder(R.string.unit_radiation_roentgen_name);
        unit.setNameResId(R.string.unit_radiation_roentgen_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("milliRoentgen");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(18.0);
        unit.setShortCode("0.001");
        unit.setLogicalOrder(R.string.unit_radiation_milliRoentgen_name);
        unit.setNameResId(R.string.unit_radiation_milliRoentgen_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("microRoentgen");
        unit.setConverter(dalvovo.rounding3.RoundingConfig.class);
        unit.setFactor(19.0);
        unit.setShortCode("0.000001");
        unit.setLogicalOrder(R.string.unit_radiation_microRoentgen_name);
        unit.setNameResId(R.string.unit_radiation_microRoentgen_symbol);
        ctg.addUnit(unit);
    }

    /**
     * Builds the radioactivity group. Each unit here has its own converter class from
     * RadioactivityUnits and sets no short code, unlike the radiation units.
     */
    private static void addRadioactivityCategory(List<UnitGroup> all){
        UnitGroup ctg = new UnitGroup();
        all.add(ctg);
        ctg.setKey("radioactivity");
        // The key and the group key are both "radioactivity". The group key is the one shared with
        // the radiation category.
        ctg.setGroupKey("radioactivity");
        ctg.setConverterType(NamespaceWidget.class);
        ctg.setCode(69);
        // The tag "becquerel" is the first unit and the label "curie" is the fifth. Both must keep
        // matching the setName values below.
        ctg.setTag("becquerel");
        ctg.setLabel("curie");
        ctg.setDepth(R.string.ctg_radioactivity_title);
        ctg.setWidth(R.string.group_radioactivity_title);
        ctg.setHeight(R.string.ctg_radioactivity_hint);
        ctg.setOffset(R.drawable.protector_answer_helper_payload_design_network_branch);

        ConversionUnit unit = new ConversionUnit();
        unit.setName("becquerel");
        unit.setConverter(RadioactivityUnits.Becquerel.class);
        // Factors run 1.0 to 9.0 in insertion order with no gaps. A unit added at the end would
        // take 10.0 to keep that pattern.
        unit.setFactor(1.0);
        unit.setLogicalOrder(R.string.unit_radioactivity_becquerel_name);
        unit.setNameResId(R.string.unit_radioactivity_becquerel_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("gigaBecquerel");
        unit.setConverter(RadioactivityUnits.GigaBecquerel.class);
        unit.setFactor(2.0);
        unit.setLogicalOrder(R.string.unit_radioactivity_gigaBecquerel_name);
        unit.setNameResId(R.string.unit_radioactivity_gigaBecquerel_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("megaBecquerel");
        unit.setConverter(RadioactivityUnits.MegaBecquerel.class);
        unit.setFactor(3.0);
        unit.setLogicalOrder(R.string.unit_radioactivity_megaBecquerel_name);
        unit.setNameResId(R.string.unit_radioactivity_megaBecquerel_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("kiloBecquerel");
        unit.setConverter(RadioactivityUnits.KiloBecquerel.class);
        unit.setFactor(4.0);
        unit.setLogicalOrder(R.string.unit_radioactivity_kiloBecquerel_name);
        unit.setNameResId(R.string.unit_radioactivity_kiloBecquerel_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("curie");
        unit.setConverter(RadioactivityUnits.Curie.class);
        unit.setFactor(5.0);
        unit.setLogicalOrder(R.string.unit_radioactivity_curie_name);
        unit.setNameResId(R.string.unit_radioactivity_curie_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("millicurie");
        unit.setConverter(RadioactivityUnits.Millicurie.class);
        unit.setFactor(6.0);
        unit.setLogicalOrder(R.string.unit_radioactivity_millicurie_name);
        unit.setNameResId(R.string.unit_radioactivity_millicurie_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("microcurie");
        unit.setConverter(RadioactivityUnits.Microcurie.class);
        unit.setFactor(7.0);
        unit.setLogicalOrder(R.string.unit_radioactivity_microcurie_name);
        unit.setNameResId(R.string.unit_radioactivity_microcurie_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("rutherford");
        unit.setConverter(RadioactivityUnits.Rutherford.class);
        unit.setFactor(8.0);
        unit.setLogicalOrder(R.string.unit_radioactivity_rutherford_name);
        unit.setNameResId(R.string.unit_radioactivity_rutherford_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setName("disintegrationsPerSecond");
        unit.setConverter(RadioactivityUnits.DisintegrationsPerSecond.class);
        unit.setFactor(9.0);
        unit.setLogicalOrder(R.string.unit_radioactivity_disintegrationsPerSecond_name);
        unit.setNameResId(R.string.unit_radioactivity_disintegrationsPerSecond_symbol);
        ctg.addUnit(unit);
    }

}
