package dalvovo.units4;

import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.UnitGroup;
import dalvovo.units.UnitScale;
import dalvovo.force.ForceScale;
import dalvovo.categories.ForceDimension;
import dalvovo.components.PointSorter;

public class UnitCatalog {

    /**
     * Adds the flow category with all of its units to the given list.
     */
    private static void addFlowUnits(List<UnitGroup> destination) {
        UnitGroup group = new UnitGroup();
        destination.add(group);
        group.setCategoryKey("flow");
        group.setGroupKey("motion");
        // The group is added to the list before any setter runs, so the list already holds this
        // object while it is being filled in. Any code that reads the list while this method runs
        // would see a half-built group.
        group.setCategoryClass(PointSorter.class);
        // The flow category gets index 31. The force category in this class gets 21, so the two
        // values differ.
        group.setIndex(31);
        // Both default unit keys must match the key of a unit added below. "gallonPerMin" is set
        // at position 7.0 and "literPerMin" at position 3.0. If either unit key is renamed, rename
        // the default here too.
        group.setDefaultFromUnit("gallonPerMin");
        group.setDefaultToUnit("literPerMin");
        // These four calls pass the category's title string, the group's title string, a hint
        // string and a drawable, in that order. They follow the naming of their resource ids, so
        // keep each resource with the call it is passed to now.
        group.setDepth(R.string.ctg_flow_title);
        group.setWidth(R.string.group_motion_title);
        group.setHeight(R.string.ctg_flow_hint);
        group.setOffset(R.drawable.ic_flow);

        // Each unit is built the same way. A new ConversionUnit is created, then it gets its key,
        // scale class, position and two string resources, and then it is added to the group. A
        // fresh instance per unit keeps each entry separate, whatever addUnit does with the
        // reference it is handed.
        ConversionUnit unit = new ConversionUnit();
        unit.setUnitKey("literPerDay");
        // The scale class, not the key or the position, is what this unit is linked to for its
        // value. A unit whose key and scale class come from different families would still be
        // added without complaint here.
        unit.setScaleClass(UnitScale.Milli.class);
        // Flow positions rise in the order the units are added. Each volume family takes four
        // consecutive positions, in the order day, hour, minute, second.
        unit.setPosition(1.0);
        // The resource passed to setLogicalOrder is the unit's _name string, and the one passed to
        // setNameResId is its _symbol string. Every unit in both categories follows this same
        // pairing.
        unit.setLogicalOrder(R.string.unit_flow_literPerDay_name);
        unit.setNameResId(R.string.unit_flow_literPerDay_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("literPerHour");
        unit.setScaleClass(UnitScale.MilliDayHours.class);
        unit.setPosition(2.0);
        unit.setLogicalOrder(R.string.unit_flow_literPerHour_name);
        unit.setNameResId(R.string.unit_flow_literPerHour_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("literPerMin");
        unit.setScaleClass(UnitScale.MilliDayMinutes.class);
        unit.setPosition(3.0);
        unit.setLogicalOrder(R.string.unit_flow_literPerMin_name);
        unit.setNameResId(R.string.unit_flow_literPerMin_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("literPerSec");
        unit.setScaleClass(UnitScale.MilliDaySeconds.class);
        unit.setPosition(4.0);
        unit.setLogicalOrder(R.string.unit_flow_literPerSec_name);
        unit.setNameResId(R.string.unit_flow_literPerSec_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("gallonPerDay");
        // From here on, the US gallon units use the UsGallon scale classes and the imperial gallon
        // units, keyed "gallonUk", use the ImperialGallon classes. Keep each key with the class
        // family it is paired with now.
        unit.setScaleClass(UnitScale.UsGallon.class);
        unit.setPosition(5.0);
        unit.setLogicalOrder(R.string.unit_flow_gallonPerDay_name);
        unit.setNameResId(R.string.unit_flow_gallonPerDay_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("gallonPerHour");
        unit.setScaleClass(UnitScale.UsGallonDayHours.class);
        unit.setPosition(6.0);
        unit.setLogicalOrder(R.string.unit_flow_gallonPerHour_name);
        unit.setNameResId(R.string.unit_flow_gallonPerHour_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("gallonPerMin");
        unit.setScaleClass(UnitScale.UsGallonDayMinutes.class);
        unit.setPosition(7.0);
        unit.setLogicalOrder(R.string.unit_flow_gallonPerMin_name);
        unit.setNameResId(R.string.unit_flow_gallonPerMin_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("gallonPerSec");
        unit.setScaleClass(UnitScale.UsGallonDaySeconds.class);
        unit.setPosition(8.0);
        unit.setLogicalOrder(R.string.unit_flow_gallonPerSec_name);
        unit.setNameResId(R.string.unit_flow_gallonPerSec_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("gallonUkPerDay");
        unit.setScaleClass(UnitScale.ImperialGallon.class);
        unit.setPosition(9.0);
        unit.setLogicalOrder(R.string.unit_flow_gallonUkPerDay_name);
        unit.setNameResId(R.string.unit_flow_gallonUkPerDay_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("gallonUkPerHour");
        unit.setScaleClass(UnitScale.ImperialGallonDayHours.class);
        unit.setPosition(10.0);
        unit.setLogicalOrder(R.string.unit_flow_gallonUkPerHour_name);
        unit.setNameResId(R.string.unit_flow_gallonUkPerHour_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("gallonUkPerMin");
        unit.setScaleClass(UnitScale.ImperialGallonDayMinutes.class);
        unit.setPosition(11.0);
        unit.setLogicalOrder(R.string.unit_flow_gallonUkPerMin_name);
        unit.setNameResId(R.string.unit_flow_gallonUkPerMin_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("gallonUkPerSec");
        unit.setScaleClass(UnitScale.ImperialGallonDaySeconds.class);
        unit.setPosition(12.0);
        unit.setLogicalOrder(R.string.unit_flow_gallonUkPerSec_name);
        unit.setNameResId(R.string.unit_flow_gallonUkPerSec_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubKmPerDay");
        unit.setScaleClass(UnitScale.Giga.class);
        unit.setPosition(13.0);
        unit.setLogicalOrder(R.string.unit_flow_cubKmPerDay_name);
        unit.setNameResId(R.string.unit_flow_cubKmPerDay_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubKmPerHour");
        unit.setScaleClass(UnitScale.GigaDayHours.class);
        unit.setPosition(14.0);
        unit.setLogicalOrder(R.string.unit_flow_cubKmPerHour_name);
        unit.setNameResId(R.string.unit_flow_cubKmPerHour_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubKmPerMin");
        unit.setScaleClass(UnitScale.GigaDayMinutes.class);
        unit.setPosition(15.0);
        unit.setLogicalOrder(R.string.unit_flow_cubKmPerMin_name);
        unit.setNameResId(R.string.unit_flow_cubKmPerMin_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubKmPerSec");
        unit.setScaleClass(UnitScale.GigaDaySeconds.class);
        unit.setPosition(16.0);
        unit.setLogicalOrder(R.string.unit_flow_cubKmPerSec_name);
        unit.setNameResId(R.string.unit_flow_cubKmPerSec_symbol);
        group.addUnit(unit);

        // Cubic meters per day uses UnitScale.Identity. In the flow units, each volume has a
        // per-day scale class, and its per-hour, per-minute and per-second units use classes named
        // with the suffixes DayHours, DayMinutes and DaySeconds.
        unit = new ConversionUnit();
        unit.setUnitKey("cubMeterPerDay");
        unit.setScaleClass(UnitScale.Identity.class);
        unit.setPosition(17.0);
        unit.setLogicalOrder(R.string.unit_flow_cubMeterPerDay_name);
        unit.setNameResId(R.string.unit_flow_cubMeterPerDay_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubMeterPerHour");
        unit.setScaleClass(UnitScale.DayHours.class);
        unit.setPosition(18.0);
        unit.setLogicalOrder(R.string.unit_flow_cubMeterPerHour_name);
        unit.setNameResId(R.string.unit_flow_cubMeterPerHour_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubMeterPerMin");
        unit.setScaleClass(UnitScale.DayMinutes.class);
        unit.setPosition(19.0);
        unit.setLogicalOrder(R.string.unit_flow_cubMeterPerMin_name);
        unit.setNameResId(R.string.unit_flow_cubMeterPerMin_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubMeterPerSec");
        unit.setScaleClass(UnitScale.DaySeconds.class);
        unit.setPosition(20.0);
        unit.setLogicalOrder(R.string.unit_flow_cubMeterPerSec_name);
        unit.setNameResId(R.string.unit_flow_cubMeterPerSec_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubCentimeterPerDay");
        unit.setScaleClass(UnitScale.Micro.class);
        // Positions jump from 20.0 to 30.0 here. Only the relative order of the values is set in
        // this method, so the gap leaves room for more units between the cubic-meter and
        // cubic-centimeter families.
        unit.setPosition(30.0);
        unit.setLogicalOrder(R.string.unit_flow_cubCentimeterPerDay_name);
        unit.setNameResId(R.string.unit_flow_cubCentimeterPerDay_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubCentimeterPerHour");
        unit.setScaleClass(UnitScale.MicroDayHours.class);
        unit.setPosition(31.0);
        unit.setLogicalOrder(R.string.unit_flow_cubCentimeterPerHour_name);
        unit.setNameResId(R.string.unit_flow_cubCentimeterPerHour_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubCentimeterPerMin");
        unit.setScaleClass(UnitScale.MicroDayMinutes.class);
        unit.setPosition(32.0);
        unit.setLogicalOrder(R.string.unit_flow_cubCentimeterPerMin_name);
        unit.setNameResId(R.string.unit_flow_cubCentimeterPerMin_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubCentimeterPerSec");
        unit.setScaleClass(UnitScale.MicroDaySeconds.class);
        unit.setPosition(33.0);
        unit.setLogicalOrder(R.string.unit_flow_cubCentimeterPerSec_name);
        unit.setNameResId(R.string.unit_flow_cubCentimeterPerSec_symbol);
        group.addUnit(unit);

        // The cubic-mile per-day unit uses UnitScale.K2. Its hour, minute and second units use
        // KDayHours, KDayMinutes and KDaySeconds. These classes are used exactly as named here.
        unit = new ConversionUnit();
        unit.setUnitKey("cubMilePerDay");
        unit.setScaleClass(UnitScale.K2.class);
        unit.setPosition(34.0);
        unit.setLogicalOrder(R.string.unit_flow_cubMilePerDay_name);
        unit.setNameResId(R.string.unit_flow_cubMilePerDay_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubMilePerHour");
        unit.setScaleClass(UnitScale.KDayHours.class);
        unit.setPosition(35.0);
        unit.setLogicalOrder(R.string.unit_flow_cubMilePerHour_name);
        unit.setNameResId(R.string.unit_flow_cubMilePerHour_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubMilePerMin");
        unit.setScaleClass(UnitScale.KDayMinutes.class);
        unit.setPosition(36.0);
        unit.setLogicalOrder(R.string.unit_flow_cubMilePerMin_name);
        unit.setNameResId(R.string.unit_flow_cubMilePerMin_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubMilePerSec");
        unit.setScaleClass(UnitScale.KDaySeconds.class);
        unit.setPosition(37.0);
        unit.setLogicalOrder(R.string.unit_flow_cubMilePerSec_name);
        unit.setNameResId(R.string.unit_flow_cubMilePerSec_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubFootPerDay");
        unit.setScaleClass(UnitScale.CubicFoot.class);
        unit.setPosition(38.0);
        unit.setLogicalOrder(R.string.unit_flow_cubFootPerDay_name);
        unit.setNameResId(R.string.unit_flow_cubFootPerDay_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubFootPerHour");
        unit.setScaleClass(UnitScale.CubicFootDayHours.class);
        unit.setPosition(39.0);
        unit.setLogicalOrder(R.string.unit_flow_cubFootPerHour_name);
        unit.setNameResId(R.string.unit_flow_cubFootPerHour_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubFootPerMin");
        unit.setScaleClass(UnitScale.CubicFootDayMinutes.class);
        unit.setPosition(40.0);
        unit.setLogicalOrder(R.string.unit_flow_cubFootPerMin_name);
        unit.setNameResId(R.string.unit_flow_cubFootPerMin_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubFootPerSec");
        unit.setScaleClass(UnitScale.CubicFootDaySeconds.class);
        unit.setPosition(41.0);
        unit.setLogicalOrder(R.string.unit_flow_cubFootPerSec_name);
        unit.setNameResId(R.string.unit_flow_cubFootPerSec_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubInchPerDay");
        unit.setScaleClass(UnitScale.CubicInch.class);
        unit.setPosition(42.0);
        unit.setLogicalOrder(R.string.unit_flow_cubInchPerDay_name);
        unit.setNameResId(R.string.unit_flow_cubInchPerDay_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubInchPerHour");
        unit.setScaleClass(UnitScale.CubicInchDayHours.class);
        unit.setPosition(43.0);
        unit.setLogicalOrder(R.string.unit_flow_cubInchPerHour_name);
        unit.setNameResId(R.string.unit_flow_cubInchPerHour_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubInchPerMin");
        unit.setScaleClass(UnitScale.CubicInchDayMinutes.class);
        unit.setPosition(44.0);
        unit.setLogicalOrder(R.string.unit_flow_cubInchPerMin_name);
        unit.setNameResId(R.string.unit_flow_cubInchPerMin_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("cubInchPerSec");
        unit.setScaleClass(UnitScale.CubicInchDaySeconds.class);
        unit.setPosition(45.0);
        unit.setLogicalOrder(R.string.unit_flow_cubInchPerSec_name);
        unit.setNameResId(R.string.unit_flow_cubInchPerSec_symbol);
        group.addUnit(unit);
    }

    /**
     * Adds the force category with all of its units to the given list.
     */
    private static void addForceUnits(List<UnitGroup> destination) {
        UnitGroup group = new UnitGroup();
        destination.add(group);
        group.setCategoryKey("force");
        // The group key is spelled "mechanincs", and the title resource on the
        // group_mechanincs_title line has the same spelling. Change both together or neither, so
        // that the key and its resource stay paired.
        group.setGroupKey("mechanincs");
        group.setCategoryClass(ForceDimension.class);
        // The force category gets index 21. The flow category in this class gets 31.
        group.setIndex(21);
        // Both defaults name units added later in this method. "newton" is at position 3.0 and
        // "kilogramForce" is at position 12.0. Renaming either unit key breaks the link unless
        // this default changes with it.
        group.setDefaultFromUnit("newton");
        group.setDefaultToUnit("kilogramForce");
        // As in the flow category, the four calls receive the title, the group title, the hint and
        // the drawable.
        group.setDepth(R.string.ctg_force_title);
        group.setWidth(R.string.group_mechanincs_title);
        group.setHeight(R.string.ctg_force_hint);
        group.setOffset(R.drawable.ic_force);

        ConversionUnit unit = new ConversionUnit();
        unit.setUnitKey("meganewton");
        // Every force unit takes its scale class from ForceScale, with a class named like its key.
        // The flow units all use UnitScale instead.
        unit.setScaleClass(ForceScale.Meganewton.class);
        // Positions in this group rise in the order the units are added, from 1.0 to 20.0. Keeping
        // the position and the adding order in step makes the list easy to follow when a unit is
        // inserted.
        unit.setPosition(1.0);
        unit.setLogicalOrder(R.string.unit_force_meganewton_name);
        unit.setNameResId(R.string.unit_force_meganewton_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("kilonewton");
        unit.setScaleClass(ForceScale.Kilonewton.class);
        unit.setPosition(2.0);
        unit.setLogicalOrder(R.string.unit_force_kilonewton_name);
        unit.setNameResId(R.string.unit_force_kilonewton_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("newton");
        unit.setScaleClass(ForceScale.Newton.class);
        unit.setPosition(3.0);
        unit.setLogicalOrder(R.string.unit_force_newton_name);
        unit.setNameResId(R.string.unit_force_newton_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("millinewton");
        unit.setScaleClass(ForceScale.Millinewton.class);
        unit.setPosition(4.0);
        unit.setLogicalOrder(R.string.unit_force_millinewton_name);
        unit.setNameResId(R.string.unit_force_millinewton_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("micronewton");
        unit.setScaleClass(ForceScale.Micronewton.class);
        unit.setPosition(5.0);
        unit.setLogicalOrder(R.string.unit_force_micronewton_name);
        unit.setNameResId(R.string.unit_force_micronewton_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("tonForceMetric");
        unit.setScaleClass(ForceScale.TonForceMetric.class);
        unit.setPosition(6.0);
        unit.setLogicalOrder(R.string.unit_force_tonForceMetric_name);
        unit.setNameResId(R.string.unit_force_tonForceMetric_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("tonForceShort");
        unit.setScaleClass(ForceScale.TonForceShort.class);
        // Positions are doubles, so a unit can be placed between two whole numbers without
        // renumbering the others. The three ton-force units sit at 6.0, 6.1 and 6.2, all before
        // kipForce at 7.0.
        unit.setPosition(6.1);
        unit.setLogicalOrder(R.string.unit_force_tonForceShort_name);
        unit.setNameResId(R.string.unit_force_tonForceShort_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("tonForceLong");
        unit.setScaleClass(ForceScale.TonForceLong.class);
        unit.setPosition(6.2);
        unit.setLogicalOrder(R.string.unit_force_tonForceLong_name);
        unit.setNameResId(R.string.unit_force_tonForceLong_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("kipForce");
        unit.setScaleClass(ForceScale.KipForce.class);
        unit.setPosition(7.0);
        unit.setLogicalOrder(R.string.unit_force_kipForce_name);
        unit.setNameResId(R.string.unit_force_kipForce_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("poundForce");
        unit.setScaleClass(ForceScale.PoundForce.class);
        unit.setPosition(8.0);
        unit.setLogicalOrder(R.string.unit_force_poundForce_name);
        unit.setNameResId(R.string.unit_force_poundForce_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("ounceForce");
        unit.setScaleClass(ForceScale.OunceForce.class);
        unit.setPosition(9.0);
        unit.setLogicalOrder(R.string.unit_force_ounceForce_name);
        unit.setNameResId(R.string.unit_force_ounceForce_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("kilopond");
        unit.setScaleClass(ForceScale.Kilopond.class);
        // There is no unit at position 10.0 in this group. Ounce-force at 9.0 is followed directly
        // by kilopond at 11.0.
        unit.setPosition(11.0);
        unit.setLogicalOrder(R.string.unit_force_kilopond_name);
        unit.setNameResId(R.string.unit_force_kilopond_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("kilogramForce");
        unit.setScaleClass(ForceScale.KilogramForce.class);
        unit.setPosition(12.0);
        unit.setLogicalOrder(R.string.unit_force_kilogramForce_name);
        unit.setNameResId(R.string.unit_force_kilogramForce_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        // graveForce, milligraveForce and gravetForce are kept as spelled. Their keys, scale
        // classes and resource names all use the same spelling, so change all of them together if
        // one changes.
        unit.setUnitKey("graveForce");
        unit.setScaleClass(ForceScale.GraveForce.class);
        unit.setPosition(13.0);
        unit.setLogicalOrder(R.string.unit_force_graveForce_name);
        unit.setNameResId(R.string.unit_force_graveForce_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("gramForce");
        unit.setScaleClass(ForceScale.GramForce.class);
        unit.setPosition(14.0);
        unit.setLogicalOrder(R.string.unit_force_gramForce_name);
        unit.setNameResId(R.string.unit_force_gramForce_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("milligraveForce");
        unit.setScaleClass(ForceScale.MilligraveForce.class);
        unit.setPosition(15.0);
        unit.setLogicalOrder(R.string.unit_force_milligraveForce_name);
        unit.setNameResId(R.string.unit_force_milligraveForce_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("gravetForce");
        unit.setScaleClass(ForceScale.GravetForce.class);
        unit.setPosition(16.0);
        unit.setLogicalOrder(R.string.unit_force_gravetForce_name);
        unit.setNameResId(R.string.unit_force_gravetForce_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("milligramForce");
        unit.setScaleClass(ForceScale.MilligramForce.class);
        unit.setPosition(17.0);
        unit.setLogicalOrder(R.string.unit_force_milligramForce_name);
        unit.setNameResId(R.string.unit_force_milligramForce_symbol);
        group.addUnit(unit);

        // sthene, poundal and dyne take the last positions, 18.0 to 20.0. A new unit added after
        // dyne needs a position above 20.0 to come after it.
        unit = new ConversionUnit();
        unit.setUnitKey("sthene");
        unit.setScaleClass(ForceScale.Sthene.class);
        unit.setPosition(18.0);
        unit.setLogicalOrder(R.string.unit_force_sthene_name);
        unit.setNameResId(R.string.unit_force_sthene_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("poundal");
        unit.setScaleClass(ForceScale.Poundal.class);
        unit.setPosition(19.0);
        unit.setLogicalOrder(R.string.unit_force_poundal_name);
        unit.setNameResId(R.string.unit_force_poundal_symbol);
        group.addUnit(unit);

        unit = new ConversionUnit();
        unit.setUnitKey("dyne");
        unit.setScaleClass(ForceScale.Dyne.class);
        unit.setPosition(20.0);
        unit.setLogicalOrder(R.string.unit_force_dyne_name);
        unit.setNameResId(R.string.unit_force_dyne_symbol);
        group.addUnit(unit);
    }

}
