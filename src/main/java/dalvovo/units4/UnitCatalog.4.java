package dalvovo.units4;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.UnitGroup;
import dalvovo.components.StatekeeperWidget;
import dalvovo.components.UnitCategoryConverter;
import dalvovo.components.UploadSession;

/**
 * Builds unit categories for the converter. Each helper creates one UnitGroup, appends it to the
 * caller's list, and then fills it in, so the position of each category in the list follows the
 * order in which the helpers are called.
 */
public class UnitCatalog {

    /**
     * Adds the torque category to the list. The list must accept add, so an unmodifiable list
     * fails at this call. Calling the method twice adds a second, separate torque group, and
     * nothing here checks for duplicates.
     */
    private static void addTorqueCategory(List<UnitGroup> access) {
        final UnitGroup c =
                new UnitGroup();
        // The group goes into the list before any field or unit is set. If one of the setters
        // below throws, the caller's list is left holding a partly built group.
        access.add(c);
        c.setTitle("torque");
        c.setGroup("mechanincs");
        c.setConverterType(
                UploadSession.class);
        c.setPosition(23);
        // The tag and buffer strings are unit names, and both name units added below
        // ("newtonMeter" is d0 and "meterGramForce" is d5). Renaming either unit means changing
        // the matching string here, because nothing in this code links the two.
        c.setTag("newtonMeter");
        c.setBuffer("meterGramForce");
        c.setDepth(R.string.ctg_torque_title);
        c.setWidth(R.string.group_mechanincs_title);
        c.setHeight(R.string.ctg_torque_hint);
        c.setOffset(R.drawable.ic_torque);
        final ConversionUnit d0 = new ConversionUnit();
        d0.setName("newtonMeter");
        d0.setSystemClass(dalvovo.units3.UnitSystem.MetricSystem.class);
        // The factor values in this category run 1.0 to 11.0 in steps of one, following the order
        // of the units. They never repeat, so every unit has its own distinct factor.
        d0.setFactor(1.0);
        // The argument is the "_name" string resource and it goes to setLogicalOrder. The
        // "_symbol" resource goes to setNameResId on the next line. Every unit in this file
        // follows the same pairing, so keep it when adding a unit.
        d0.setLogicalOrder(R.string.unit_torque_newtonMeter_name);
        d0.setNameResId(R.string.unit_torque_newtonMeter_symbol);
        // Units are added in the order of their factors. Any code that reads the group in
        // insertion order will see them in the sequence they are listed here.
        c.addUnit(d0);
        final ConversionUnit d1 = new ConversionUnit();
        d1.setName("decaNewtonMeter");
        d1.setSystemClass(dalvovo.units3.UnitSystem.CipherColumnSystem.class);
        d1.setFactor(2.0);
        d1.setLogicalOrder(R.string.unit_torque_decaNewtonMeter_name);
        d1.setNameResId(R.string.unit_torque_decaNewtonMeter_symbol);
        c.addUnit(d1);
        final ConversionUnit d2 = new ConversionUnit();
        d2.setName("kiloNewtonMeter");
        d2.setSystemClass(dalvovo.units3.UnitSystem.ImperialSystem.class);
        d2.setFactor(3.0);
        d2.setLogicalOrder(R.string.unit_torque_kiloNewtonMeter_name);
        d2.setNameResId(R.string.unit_torque_kiloNewtonMeter_symbol);
        c.addUnit(d2);
        final ConversionUnit d3 = new ConversionUnit();
        d3.setName("newtonCentimeter");
        d3.setSystemClass(dalvovo.units3.UnitSystem.ScientificSystem.class);
        d3.setFactor(4.0);
        d3.setLogicalOrder(R.string.unit_torque_newtonCentimeter_name);
        d3.setNameResId(R.string.unit_torque_newtonCentimeter_symbol);
        c.addUnit(d3);
        final ConversionUnit d4 = new ConversionUnit();
        d4.setName("meterKgForce");
        d4.setSystemClass(dalvovo.units3.UnitSystem.EarthGravitySystem.class);
        d4.setFactor(5.0);
        d4.setLogicalOrder(R.string.unit_torque_meterKgForce_name);
        d4.setNameResId(R.string.unit_torque_meterKgForce_symbol);
        c.addUnit(d4);
        final ConversionUnit d5 = new ConversionUnit();
        d5.setName("meterGramForce");
        d5.setSystemClass(dalvovo.units3.UnitSystem.CentiGravitySystem.class);
        d5.setFactor(6.0);
        d5.setLogicalOrder(R.string.unit_torque_meterGramForce_name);
        d5.setNameResId(R.string.unit_torque_meterGramForce_symbol);
        c.addUnit(d5);
        final ConversionUnit d6 = new ConversionUnit();
        d6.setName("centimeterKgForce");
        d6.setSystemClass(dalvovo.units3.UnitSystem.DeciGravitySystem.class);
        d6.setFactor(7.0);
        d6.setLogicalOrder(R.string.unit_torque_centimeterKgForce_name);
        d6.setNameResId(R.string.unit_torque_centimeterKgForce_symbol);
        c.addUnit(d6);
        final ConversionUnit d7 = new ConversionUnit();
        d7.setName("centimeterGramForce");
        d7.setSystemClass(dalvovo.units3.UnitSystem.MicroGravitySystem.class);
        d7.setFactor(8.0);
        d7.setLogicalOrder(R.string.unit_torque_centimeterGramForce_name);
        d7.setNameResId(R.string.unit_torque_centimeterGramForce_symbol);
        c.addUnit(d7);
        final ConversionUnit d8 = new ConversionUnit();
        d8.setName("footPoundForce");
        d8.setSystemClass(dalvovo.units3.UnitSystem.NewtonMetreSystem.class);
        d8.setFactor(9.0);
        d8.setLogicalOrder(R.string.unit_torque_footPoundForce_name);
        d8.setNameResId(R.string.unit_torque_footPoundForce_symbol);
        c.addUnit(d8);
        final ConversionUnit d9 = new ConversionUnit();
        d9.setName("footPoundal");
        d9.setSystemClass(dalvovo.units3.UnitSystem.FootPoundSystem.class);
        d9.setFactor(10.0);
        d9.setLogicalOrder(R.string.unit_torque_footPoundal_name);
        d9.setNameResId(R.string.unit_torque_footPoundal_symbol);
        c.addUnit(d9);
        final ConversionUnit d10 = new ConversionUnit();
        d10.setName("inchPoundForce");
        d10.setSystemClass(dalvovo.units3.UnitSystem.InchPoundSystem.class);
        d10.setFactor(11.0);
        d10.setLogicalOrder(R.string.unit_torque_inchPoundForce_name);
        d10.setNameResId(R.string.unit_torque_inchPoundForce_symbol);
        c.addUnit(d10);
    }

    /**
     * Adds the typography category. This is the only category in this file that calls setSymbol,
     * and every unit in it uses RoundingOperator as its system class.
     */
    private static void addTypographyCategory(List<UnitGroup> access) {
        final UnitGroup c =
                new UnitGroup();
        access.add(c);
        c.setTitle("typography");
        c.setGroup("other");
        c.setConverterType(
                StatekeeperWidget.class);
        c.setPosition(83);
        // "pixel" is d9 and "millimeter" is d0, and both are defined below. These strings have to
        // stay exactly the same as the names passed to setName.
        c.setTag("pixel");
        c.setBuffer("millimeter");
        c.setDepth(R.string.ctg_typography_title);
        c.setWidth(R.string.group_other_title);
        c.setHeight(R.string.ctg_typography_hint);
        c.setOffset(R.drawable.gradient_documenter_shape_feature_device_conjugator_endorser);
        final ConversionUnit d0 = new ConversionUnit();
        d0.setName("millimeter");
        d0.setSystemClass(dalvovo.rounding5.RoundingOperator.class);
        // The factors here skip some values (2, 3, 5, 6, 10 to 14, 16, 20, 21). They are not
        // consecutive and do not start at 1, but they still rise in the order the units are added.
        d0.setFactor(2.0);
        // The symbol string holds how many millimeters one of this unit equals, with millimeter
        // itself as "1". For example, inch is "25.4", so 2 inches is 2 × 25.4 = 50.8 mm.
        // Converting between two units therefore divides one symbol value by the other.
        d0.setSymbol("1");
        d0.setLogicalOrder(R.string.unit_typography_millimeter_name);
        d0.setNameResId(R.string.unit_typography_millimeter_symbol);
        c.addUnit(d0);
        final ConversionUnit d1 = new ConversionUnit();
        d1.setName("inch");
        d1.setSystemClass(dalvovo.rounding5.RoundingOperator.class);
        d1.setFactor(3.0);
        d1.setSymbol("25.4");
        d1.setLogicalOrder(R.string.unit_typography_inch_name);
        d1.setNameResId(R.string.unit_typography_inch_symbol);
        c.addUnit(d1);
        final ConversionUnit d2 = new ConversionUnit();
        d2.setName("picaPostscript");
        d2.setSystemClass(dalvovo.rounding5.RoundingOperator.class);
        d2.setFactor(5.0);
        // The value is truncated to a fixed number of decimals. The number of digits differs from
        // unit to unit, so results carry rounding at different scales.
        d2.setSymbol("4.2333333333");
        d2.setLogicalOrder(R.string.unit_typography_picaPostscript_name);
        d2.setNameResId(R.string.unit_typography_picaPostscript_symbol);
        c.addUnit(d2);
        final ConversionUnit d3 = new ConversionUnit();
        d3.setName("picaPrinter");
        d3.setSystemClass(dalvovo.rounding5.RoundingOperator.class);
        d3.setFactor(6.0);
        d3.setSymbol("4.216867464");
        d3.setLogicalOrder(R.string.unit_typography_picaPrinter_name);
        d3.setNameResId(R.string.unit_typography_picaPrinter_symbol);
        c.addUnit(d3);
        final ConversionUnit d4 = new ConversionUnit();
        d4.setName("pointPostscript");
        d4.setSystemClass(dalvovo.rounding5.RoundingOperator.class);
        d4.setFactor(10.0);
        // For point, pica and cicero the value is one twelfth of its pica: 4.2333333333 / 12 ≈
        // 0.35277777777. If a pica value is edited, the matching point value needs to change with
        // it.
        d4.setSymbol("0.35277777777");
        d4.setLogicalOrder(R.string.unit_typography_pointPostscript_name);
        d4.setNameResId(R.string.unit_typography_pointPostscript_symbol);
        c.addUnit(d4);
        final ConversionUnit d5 = new ConversionUnit();
        d5.setName("pointPrinter");
        d5.setSystemClass(dalvovo.rounding5.RoundingOperator.class);
        d5.setFactor(11.0);
        d5.setSymbol("0.351405622");
        d5.setLogicalOrder(R.string.unit_typography_pointPrinter_name);
        d5.setNameResId(R.string.unit_typography_pointPrinter_symbol);
        c.addUnit(d5);
        final ConversionUnit d6 = new ConversionUnit();
        d6.setName("pointDidot");
        d6.setSystemClass(dalvovo.rounding5.RoundingOperator.class);
        d6.setFactor(12.0);
        d6.setSymbol("0.37594");
        d6.setLogicalOrder(R.string.unit_typography_pointDidot_name);
        d6.setNameResId(R.string.unit_typography_pointDidot_symbol);
        c.addUnit(d6);
        final ConversionUnit d7 = new ConversionUnit();
        d7.setName("cicero");
        d7.setSystemClass(dalvovo.rounding5.RoundingOperator.class);
        d7.setFactor(13.0);
        d7.setSymbol("4.511278195");
        d7.setLogicalOrder(R.string.unit_typography_cicero_name);
        d7.setNameResId(R.string.unit_typography_cicero_symbol);
        c.addUnit(d7);
        final ConversionUnit d8 = new ConversionUnit();
        d8.setName("agate");
        d8.setSystemClass(dalvovo.rounding5.RoundingOperator.class);
        d8.setFactor(14.0);
        d8.setSymbol("1.940277777777");
        d8.setLogicalOrder(R.string.unit_typography_agate_name);
        d8.setNameResId(R.string.unit_typography_agate_symbol);
        c.addUnit(d8);
        final ConversionUnit d9 = new ConversionUnit();
        d9.setName("pixel");
        d9.setSystemClass(dalvovo.rounding5.RoundingOperator.class);
        d9.setFactor(16.0);
        // 0.264583333 mm is 25.4 / 96, so the "pixel" tag default assumes 96 pixels per inch.
        d9.setSymbol("0.264583333");
        d9.setLogicalOrder(R.string.unit_typography_pixel_name);
        d9.setNameResId(R.string.unit_typography_pixel_symbol);
        c.addUnit(d9);
        final ConversionUnit d10 = new ConversionUnit();
        d10.setName("characterX");
        d10.setSystemClass(dalvovo.rounding5.RoundingOperator.class);
        d10.setFactor(20.0);
        // characterX is half of characterY: 2.116666666666 × 2 ≈ 4.233333333333.
        d10.setSymbol("2.116666666666");
        d10.setLogicalOrder(R.string.unit_typography_characterX_name);
        d10.setNameResId(R.string.unit_typography_characterX_symbol);
        c.addUnit(d10);
        final ConversionUnit d11 = new ConversionUnit();
        d11.setName("characterY");
        d11.setSystemClass(dalvovo.rounding5.RoundingOperator.class);
        d11.setFactor(21.0);
        d11.setSymbol("4.233333333333");
        d11.setLogicalOrder(R.string.unit_typography_characterY_name);
        d11.setNameResId(R.string.unit_typography_characterY_symbol);
        c.addUnit(d11);
    }

    /**
     * Adds the counting category ("unit"). Each unit's system class is a ScoringConfig preset. The
     * factor here runs 1.0 to 15.0 in the order the units are listed, and it acts only as an
     * ordinal, not as a count such as 12 for a dozen.
     */
    private static void addUnitCategory(List<UnitGroup> access) {
        final UnitGroup c =
                new UnitGroup();
        access.add(c);
        c.setTitle("unit");
        c.setGroup("mathematics");
        c.setConverterType(
                UnitCategoryConverter.class);
        c.setPosition(77);
        // "unit" is d0 and "pair" is d1. Both strings must stay equal to the names passed to
        // setName below.
        c.setTag("unit");
        c.setBuffer("pair");
        c.setDepth(R.string.ctg_unit_title);
        c.setWidth(R.string.group_mathematics_title);
        c.setHeight(R.string.ctg_unit_hint);
        c.setOffset(R.drawable.ic_unit);
        final ConversionUnit d0 = new ConversionUnit();
        d0.setName("unit");
        d0.setSystemClass(dalvovo.scoring.ScoringConfig.LabelOnlyPreset.class);
        d0.setFactor(1.0);
        d0.setLogicalOrder(R.string.unit_unit_unit_name);
        d0.setNameResId(R.string.unit_unit_unit_symbol);
        c.addUnit(d0);
        final ConversionUnit d1 = new ConversionUnit();
        d1.setName("pair");
        // The preset chosen for each unit differs from unit to unit. For example, DepthTwoPreset
        // is used for pair and DepthTwoStatPreset for half, so presets that look alike are not
        // interchangeable.
        d1.setSystemClass(dalvovo.scoring.ScoringConfig.DepthTwoPreset.class);
        d1.setFactor(2.0);
        d1.setLogicalOrder(R.string.unit_unit_pair_name);
        d1.setNameResId(R.string.unit_unit_pair_symbol);
        c.addUnit(d1);
        final ConversionUnit d2 = new ConversionUnit();
        d2.setName("halfDozen");
        // halfDozen uses DepthSixAltPreset, while oneSixth (d10) uses DepthSixPreset. Keep them
        // distinct when reordering units.
        d2.setSystemClass(dalvovo.scoring.ScoringConfig.DepthSixAltPreset.class);
        d2.setFactor(3.0);
        d2.setLogicalOrder(R.string.unit_unit_halfDozen_name);
        d2.setNameResId(R.string.unit_unit_halfDozen_symbol);
        c.addUnit(d2);
        final ConversionUnit d3 = new ConversionUnit();
        d3.setName("dozen");
        d3.setSystemClass(dalvovo.scoring.ScoringConfig.DepthTwelvePreset.class);
        d3.setFactor(4.0);
        d3.setLogicalOrder(R.string.unit_unit_dozen_name);
        d3.setNameResId(R.string.unit_unit_dozen_symbol);
        c.addUnit(d3);
        final ConversionUnit d4 = new ConversionUnit();
        d4.setName("bakerDozen");
        d4.setSystemClass(dalvovo.scoring.ScoringConfig.DepthThirteenPreset.class);
        d4.setFactor(5.0);
        d4.setLogicalOrder(R.string.unit_unit_bakerDozen_name);
        d4.setNameResId(R.string.unit_unit_bakerDozen_symbol);
        c.addUnit(d4);
        final ConversionUnit d5 = new ConversionUnit();
        d5.setName("gross");
        d5.setSystemClass(dalvovo.scoring.ScoringConfig.DepthOneFortyFourPreset.class);
        d5.setFactor(6.0);
        d5.setLogicalOrder(R.string.unit_unit_gross_name);
        d5.setNameResId(R.string.unit_unit_gross_symbol);
        c.addUnit(d5);
        final ConversionUnit d6 = new ConversionUnit();
        d6.setName("half");
        d6.setSystemClass(dalvovo.scoring.ScoringConfig.DepthTwoStatPreset.class);
        d6.setFactor(7.0);
        d6.setLogicalOrder(R.string.unit_unit_half_name);
        d6.setNameResId(R.string.unit_unit_half_symbol);
        c.addUnit(d6);
        final ConversionUnit d7 = new ConversionUnit();
        d7.setName("oneThird");
        d7.setSystemClass(dalvovo.scoring.ScoringConfig.DepthThreePreset.class);
        d7.setFactor(8.0);
        d7.setLogicalOrder(R.string.unit_unit_oneThird_name);
        d7.setNameResId(R.string.unit_unit_oneThird_symbol);
        c.addUnit(d7);
        final ConversionUnit d8 = new ConversionUnit();
        // The name "oneForth" is used as written. It also forms part of the resource identifiers
        // on the lines that follow, so spelling it differently would break those references.
        d8.setName("oneForth");
        d8.setSystemClass(dalvovo.scoring.ScoringConfig.DepthFourPreset.class);
        d8.setFactor(9.0);
        d8.setLogicalOrder(R.string.unit_unit_oneForth_name);
        d8.setNameResId(R.string.unit_unit_oneForth_symbol);
        c.addUnit(d8);
        final ConversionUnit d9 = new ConversionUnit();
        d9.setName("oneFifth");
        d9.setSystemClass(dalvovo.scoring.ScoringConfig.DepthFivePreset.class);
        d9.setFactor(10.0);
        d9.setLogicalOrder(R.string.unit_unit_oneFifth_name);
        d9.setNameResId(R.string.unit_unit_oneFifth_symbol);
        c.addUnit(d9);
        final ConversionUnit d10 = new ConversionUnit();
        d10.setName("oneSixth");
        d10.setSystemClass(dalvovo.scoring.ScoringConfig.DepthSixPreset.class);
        d10.setFactor(11.0);
        d10.setLogicalOrder(R.string.unit_unit_oneSixth_name);
        d10.setNameResId(R.string.unit_unit_oneSixth_symbol);
        c.addUnit(d10);
        final ConversionUnit d11 = new ConversionUnit();
        d11.setName("oneSeventh");
        d11.setSystemClass(dalvovo.scoring.ScoringConfig.DepthSevenPreset.class);
        d11.setFactor(12.0);
        d11.setLogicalOrder(R.string.unit_unit_oneSeventh_name);
        d11.setNameResId(R.string.unit_unit_oneSeventh_symbol);
        c.addUnit(d11);
        final ConversionUnit d12 = new ConversionUnit();
        d12.setName("oneEighth");
        d12.setSystemClass(dalvovo.scoring.ScoringConfig.DepthEightPreset.class);
        d12.setFactor(13.0);
        d12.setLogicalOrder(R.string.unit_unit_oneEighth_name);
        d12.setNameResId(R.string.unit_unit_oneEighth_symbol);
        c.addUnit(d12);
        final ConversionUnit d13 = new ConversionUnit();
        d13.setName("oneNinth");
        d13.setSystemClass(dalvovo.scoring.ScoringConfig.DepthNinePreset.class);
        d13.setFactor(14.0);
        d13.setLogicalOrder(R.string.unit_unit_oneNinth_name);
        d13.setNameResId(R.string.unit_unit_oneNinth_symbol);
        c.addUnit(d13);
        final ConversionUnit d14 = new ConversionUnit();
        d14.setName("oneTenth");
        d14.setSystemClass(dalvovo.scoring.ScoringConfig.DepthTenPreset.class);
        d14.setFactor(15.0);
        d14.setLogicalOrder(R.string.unit_unit_oneTenth_name);
        d14.setNameResId(R.string.unit_unit_oneTenth_symbol);
        // The last unit added has factor 15.0. A new unit appended after it should continue the
        // sequence at 16.0 so the factors stay unique.
        c.addUnit(d14);
    }

}
