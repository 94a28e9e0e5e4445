package dalvovo.units4;

import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.UnitGroup;
import dalvovo.conversion3.ConversionUnit;
import dalvovo.components.ReaderBase;
import dalvovo.components.CapacityWidget;
import dalvovo.components.SenderWidget;
import dalvovo.components.FileReaderWidget;
import dalvovo.timescale.ScaledRate;
import dalvovo.area.AreaUnits;
import dalvovo.astronomy.AstronomyUnits;
import dalvovo.conversion.ScaleBase;

// Builders for the angular speed, area, astronomy and capacitance unit categories,
// each adding its group to the given list.
public class UnitCatalog {
    // region Angular speed

    private static void addAngularSpeedCategory(List<UnitGroup> list) {
        // Builds the angular speed category and appends it to the list. It has fifteen units:
        // three angle measures (revolution, radian, degree), each given per week, day, hour,
        // minute and second.
        final UnitGroup c0 = new UnitGroup();
        // The group goes into the list before any setter or unit is applied. The list holds this
        // same object, so everything set afterwards is visible through it. Anything iterating the
        // list while this method runs would see a half-filled group.
        list.add(c0);

        c0.setKey("angularspeed");
        // The group key "motion" pairs with the group title resource below. Categories sharing a
        // group key are expected to point at the same group title, so the two should change
        // together.
        c0.setGroupKey("motion");
        c0.setCategoryClass(ReaderBase.class);
        // The ordinal values differ across categories: 29 here, 3 for area, 81 for astronomy and
        // 61 for capacitance. Reusing a number already taken by another category would give two
        // groups the same ordinal.
        c0.setOrdinal(29);
        // The default source and target are matched against the unit keys added below
        // ("radianPerSec" and "degreePerSec"). Renaming either unit key without updating these
        // strings leaves a default that names no unit in the group.
        c0.setDefaultSourceUnit("radianPerSec");
        c0.setDefaultTargetUnit("degreePerSec");
        c0.setTitleRes(R.string.ctg_angularspeed_title);
        c0.setGroupTitleRes(R.string.group_motion_title);
        c0.setHintRes(R.string.ctg_angularspeed_hint);
        c0.setIconRes(R.drawable.detail_balancer_distributor_reinforcer_spacer_calendar);

        {
            final ConversionUnit s1 = new ConversionUnit();

            // Each unit key must be unique within this group. Its name and symbol resources follow
            // the pattern unit_<category>_<key>_name and _symbol, so renaming a key also means
            // renaming both string resources.
            s1.setKey("revolutionPerWeek");
            s1.setUnitClass(ScaledRate.FullTurnBase.class);
            // Sort orders in this group run 1 through 15 without gaps, in the same order the units
            // are added. This puts all revolution rates first, then radian rates, then degree
            // rates, each going from per week down to per second.
            s1.setSortOrder(1d);
            s1.setNameRes(R.string.unit_angularspeed_revolutionPerWeek_name);
            s1.setSymbolRes(R.string.unit_angularspeed_revolutionPerWeek_symbol);
            c0.addUnit(s1);
        }

        {
            final ConversionUnit s2 = new ConversionUnit();

            s2.setKey("revolutionPerDay");
            s2.setUnitClass(ScaledRate.FullTurnCoreDefault.class);
            s2.setSortOrder(2d);
            s2.setNameRes(R.string.unit_angularspeed_revolutionPerDay_name);
            s2.setSymbolRes(R.string.unit_angularspeed_revolutionPerDay_symbol);
            c0.addUnit(s2);
        }

        {
            final ConversionUnit s3 = new ConversionUnit();

            s3.setKey("revolutionPerHour");
            s3.setUnitClass(ScaledRate.WeeklyHoursFullTurn.class);
            s3.setSortOrder(3d);
            s3.setNameRes(R.string.unit_angularspeed_revolutionPerHour_name);
            s3.setSymbolRes(R.string.unit_angularspeed_revolutionPerHour_symbol);
            c0.addUnit(s3);
        }

        {
            final ConversionUnit s4 = new ConversionUnit();

            s4.setKey("revolutionPerMin");
            s4.setUnitClass(ScaledRate.WeeklyMinutesFullTurn.class);
            s4.setSortOrder(4d);
            s4.setNameRes(R.string.unit_angularspeed_revolutionPerMin_name);
            s4.setSymbolRes(R.string.unit_angularspeed_revolutionPerMin_symbol);
            c0.addUnit(s4);
        }

        {
            final ConversionUnit s5 = new ConversionUnit();

            s5.setKey("revolutionPerSec");
            s5.setUnitClass(ScaledRate.WeeklySecondsFullTurn.class);
            s5.setSortOrder(5d);
            s5.setNameRes(R.string.unit_angularspeed_revolutionPerSec_name);
            s5.setSymbolRes(R.string.unit_angularspeed_revolutionPerSec_symbol);
            c0.addUnit(s5);
        }

        {
            final ConversionUnit s6 = new ConversionUnit();

            // The radian block starts at 6, directly after the five revolution units. Inserting a
            // unit into an earlier block means shifting these values or using a fractional one,
            // since the field takes a double.
            s6.setKey("radianPerWeek");
            s6.setUnitClass(ScaledRate.HalfTurn.class);
            s6.setSortOrder(6d);
            s6.setNameRes(R.string.unit_angularspeed_radianPerWeek_name);
            s6.setSymbolRes(R.string.unit_angularspeed_radianPerWeek_symbol);
            c0.addUnit(s6);
        }

        {
            final ConversionUnit s7 = new ConversionUnit();

            s7.setKey("radianPerDay");
            s7.setUnitClass(ScaledRate.HalfTurnDefault.class);
            s7.setSortOrder(7d);
            s7.setNameRes(R.string.unit_angularspeed_radianPerDay_name);
            s7.setSymbolRes(R.string.unit_angularspeed_radianPerDay_symbol);
            c0.addUnit(s7);
        }

        {
            final ConversionUnit s8 = new ConversionUnit();

            s8.setKey("radianPerHour");
            s8.setUnitClass(ScaledRate.WeeklyHoursHalfTurn.class);
            s8.setSortOrder(8d);
            s8.setNameRes(R.string.unit_angularspeed_radianPerHour_name);
            s8.setSymbolRes(R.string.unit_angularspeed_radianPerHour_symbol);
            c0.addUnit(s8);
        }

        {
            final ConversionUnit s9 = new ConversionUnit();

            s9.setKey("radianPerMin");
            s9.setUnitClass(ScaledRate.WeeklyMinutesHalfTurn.class);
            s9.setSortOrder(9d);
            s9.setNameRes(R.string.unit_angularspeed_radianPerMin_name);
            s9.setSymbolRes(R.string.unit_angularspeed_radianPerMin_symbol);
            c0.addUnit(s9);
        }

        {
            final ConversionUnit s10 = new ConversionUnit();

            s10.setKey("radianPerSec");
            s10.setUnitClass(ScaledRate.WeeklySecondsHalfTurn.class);
            s10.setSortOrder(10d);
            s10.setNameRes(R.string.unit_angularspeed_radianPerSec_name);
            s10.setSymbolRes(R.string.unit_angularspeed_radianPerSec_symbol);
            c0.addUnit(s10);
        }

        {
            final ConversionUnit s11 = new ConversionUnit();

            // The degree block occupies 11 to 15. The last entry, "degreePerSec", is the default
            // target set at the top of the method.
            s11.setKey("degreePerWeek");
            s11.setUnitClass(ScaledRate.ZeroValue.class);
            s11.setSortOrder(11d);
            s11.setNameRes(R.string.unit_angularspeed_degreePerWeek_name);
            s11.setSymbolRes(R.string.unit_angularspeed_degreePerWeek_symbol);
            c0.addUnit(s11);
        }

        {
            final ConversionUnit s12 = new ConversionUnit();

            s12.setKey("degreePerDay");
            s12.setUnitClass(ScaledRate.DefaultValue.class);
            s12.setSortOrder(12d);
            s12.setNameRes(R.string.unit_angularspeed_degreePerDay_name);
            s12.setSymbolRes(R.string.unit_angularspeed_degreePerDay_symbol);
            c0.addUnit(s12);
        }

        {
            final ConversionUnit s13 = new ConversionUnit();

            s13.setKey("degreePerHour");
            s13.setUnitClass(ScaledRate.WeeklyHours.class);
            s13.setSortOrder(13d);
            s13.setNameRes(R.string.unit_angularspeed_degreePerHour_name);
            s13.setSymbolRes(R.string.unit_angularspeed_degreePerHour_symbol);
            c0.addUnit(s13);
        }

        {
            final ConversionUnit s14 = new ConversionUnit();

            s14.setKey("degreePerMin");
            s14.setUnitClass(ScaledRate.WeeklyMinutes.class);
            s14.setSortOrder(14d);
            s14.setNameRes(R.string.unit_angularspeed_degreePerMin_name);
            s14.setSymbolRes(R.string.unit_angularspeed_degreePerMin_symbol);
            c0.addUnit(s14);
        }

        {
            final ConversionUnit s15 = new ConversionUnit();

            s15.setKey("degreePerSec");
            s15.setUnitClass(ScaledRate.WeeklySeconds.class);
            s15.setSortOrder(15d);
            s15.setNameRes(R.string.unit_angularspeed_degreePerSec_name);
            s15.setSymbolRes(R.string.unit_angularspeed_degreePerSec_symbol);
            c0.addUnit(s15);
        }
    }

    // endregion
    // region Area

    private static void addAreaCategory(List<UnitGroup> list) {
        // Builds the area category, with nineteen units, and appends it to the list.
        final UnitGroup c0 = new UnitGroup();
        // The group is added first and filled in place afterwards, the same order used by the
        // other builders in this class.
        list.add(c0);

        c0.setKey("area");
        // "dimension" and the group title resource that follows are kept in step, as in the other
        // builders.
        c0.setGroupKey("dimension");
        c0.setCategoryClass(FileReaderWidget.class);
        // Area takes ordinal 3, the lowest of the four categories built in this class.
        c0.setOrdinal(3);
        // "hectare" and "sqMeter" must stay equal to the keys of units added in this method. A
        // default that names a removed or renamed unit no longer refers to anything in the group.
        c0.setDefaultSourceUnit("hectare");
        c0.setDefaultTargetUnit("sqMeter");
        c0.setTitleRes(R.string.ctg_area_title);
        c0.setGroupTitleRes(R.string.group_dimension_title);
        c0.setHintRes(R.string.ctg_area_hint);
        c0.setIconRes(R.drawable.ic_area);

        {
            final ConversionUnit s1 = new ConversionUnit();

            // Area units 1 to 8 are the metric ones, from square kilometre down to square
            // millimetre. The imperial and other units start at sort order 15.
            s1.setKey("sqKilometer");
            s1.setUnitClass(AreaUnits.SqKilometer.class);
            s1.setSortOrder(1d);
            s1.setNameRes(R.string.unit_area_sqKilometer_name);
            s1.setSymbolRes(R.string.unit_area_sqKilometer_symbol);
            c0.addUnit(s1);
        }

        {
            final ConversionUnit s2 = new ConversionUnit();

            s2.setKey("hectare");
            s2.setUnitClass(AreaUnits.Hectare.class);
            s2.setSortOrder(2d);
            s2.setNameRes(R.string.unit_area_hectare_name);
            s2.setSymbolRes(R.string.unit_area_hectare_symbol);
            c0.addUnit(s2);
        }

        {
            final ConversionUnit s3 = new ConversionUnit();

            s3.setKey("decare");
            s3.setUnitClass(AreaUnits.Decare.class);
            s3.setSortOrder(3d);
            s3.setNameRes(R.string.unit_area_decare_name);
            s3.setSymbolRes(R.string.unit_area_decare_symbol);
            c0.addUnit(s3);
        }

        {
            final ConversionUnit s4 = new ConversionUnit();

            s4.setKey("are");
            s4.setUnitClass(AreaUnits.Are.class);
            s4.setSortOrder(4d);
            s4.setNameRes(R.string.unit_area_are_name);
            s4.setSymbolRes(R.string.unit_area_are_symbol);
            c0.addUnit(s4);
        }

        {
            final ConversionUnit s5 = new ConversionUnit();

            s5.setKey("sqMeter");
            s5.setUnitClass(AreaUnits.SqMeter.class);
            s5.setSortOrder(5d);
            s5.setNameRes(R.string.unit_area_sqMeter_name);
            s5.setSymbolRes(R.string.unit_area_sqMeter_symbol);
            c0.addUnit(s5);
        }

        {
            final ConversionUnit s6 = new ConversionUnit();

            s6.setKey("sqDecimeter");
            s6.setUnitClass(AreaUnits.SqDecimeter.class);
            s6.setSortOrder(6d);
            s6.setNameRes(R.string.unit_area_sqDecimeter_name);
            s6.setSymbolRes(R.string.unit_area_sqDecimeter_symbol);
            c0.addUnit(s6);
        }

        {
            final ConversionUnit s7 = new ConversionUnit();

            s7.setKey("sqCentimeter");
            s7.setUnitClass(AreaUnits.SqCentimeter.class);
            s7.setSortOrder(7d);
            s7.setNameRes(R.string.unit_area_sqCentimeter_name);
            s7.setSymbolRes(R.string.unit_area_sqCentimeter_symbol);
            c0.addUnit(s7);
        }

        {
            final ConversionUnit s8 = new ConversionUnit();

            s8.setKey("sqMillimeter");
            s8.setUnitClass(AreaUnits.SqMillimeter.class);
            s8.setSortOrder(8d);
            s8.setNameRes(R.string.unit_area_sqMillimeter_name);
            s8.setSymbolRes(R.string.unit_area_sqMillimeter_symbol);
            c0.addUnit(s8);
        }

        {
            final ConversionUnit s9 = new ConversionUnit();

            s9.setKey("sqMile");
            s9.setUnitClass(AreaUnits.SqMile.class);
            // Sort order jumps from 8 to 15 here, leaving 9 through 14 unused. The metric units
            // occupy 1 to 8 and this entry starts the next block, so a unit placed between square
            // millimetre and square mile needs a value in that gap. Renumbering the entries below
            // is not needed for that.
            s9.setSortOrder(15d);
            s9.setNameRes(R.string.unit_area_sqMile_name);
            s9.setSymbolRes(R.string.unit_area_sqMile_symbol);
            c0.addUnit(s9);
        }

        {
            final ConversionUnit s10 = new ConversionUnit();

            s10.setKey("acre");
            s10.setUnitClass(AreaUnits.Acre.class);
            s10.setSortOrder(16d);
            s10.setNameRes(R.string.unit_area_acre_name);
            s10.setSymbolRes(R.string.unit_area_acre_symbol);
            c0.addUnit(s10);
        }

        {
            final ConversionUnit s11 = new ConversionUnit();

            s11.setKey("rood");
            s11.setUnitClass(AreaUnits.Rood.class);
            s11.setSortOrder(17d);
            s11.setNameRes(R.string.unit_area_rood_name);
            s11.setSymbolRes(R.string.unit_area_rood_symbol);
            c0.addUnit(s11);
        }

        {
            final ConversionUnit s12 = new ConversionUnit();

            s12.setKey("sqChain");
            s12.setUnitClass(AreaUnits.SqChain.class);
            s12.setSortOrder(18d);
            s12.setNameRes(R.string.unit_area_sqChain_name);
            s12.setSymbolRes(R.string.unit_area_sqChain_symbol);
            c0.addUnit(s12);
        }

        {
            final ConversionUnit s13 = new ConversionUnit();

            s13.setKey("sqRod");
            s13.setUnitClass(AreaUnits.SqRod.class);
            s13.setSortOrder(19d);
            s13.setNameRes(R.string.unit_area_sqRod_name);
            s13.setSymbolRes(R.string.unit_area_sqRod_symbol);
            c0.addUnit(s13);
        }

        {
            final ConversionUnit s14 = new ConversionUnit();

            s14.setKey("square");
            s14.setUnitClass(AreaUnits.Square.class);
            s14.setSortOrder(20d);
            s14.setNameRes(R.string.unit_area_square_name);
            s14.setSymbolRes(R.string.unit_area_square_symbol);
            c0.addUnit(s14);
        }

        {
            final ConversionUnit s15 = new ConversionUnit();

            s15.setKey("sqYard");
            s15.setUnitClass(AreaUnits.SqYard.class);
            s15.setSortOrder(21d);
            s15.setNameRes(R.string.unit_area_sqYard_name);
            s15.setSymbolRes(R.string.unit_area_sqYard_symbol);
            c0.addUnit(s15);
        }

        {
            final ConversionUnit s16 = new ConversionUnit();

            s16.setKey("sqFoot");
            s16.setUnitClass(AreaUnits.SqFoot.class);
            s16.setSortOrder(22d);
            s16.setNameRes(R.string.unit_area_sqFoot_name);
            s16.setSymbolRes(R.string.unit_area_sqFoot_symbol);
            c0.addUnit(s16);
        }

        {
            final ConversionUnit s17 = new ConversionUnit();

            s17.setKey("sqInch");
            s17.setUnitClass(AreaUnits.SqInch.class);
            s17.setSortOrder(23d);
            s17.setNameRes(R.string.unit_area_sqInch_name);
            s17.setSymbolRes(R.string.unit_area_sqInch_symbol);
            c0.addUnit(s17);
        }

        {
            final ConversionUnit s18 = new ConversionUnit();

            // The "circInch" key and its resources follow the same naming pattern as the square
            // units around it. Its position at 24 places it after square inch and before square
            // thou.
            s18.setKey("circInch");
            s18.setUnitClass(AreaUnits.CircInch.class);
            s18.setSortOrder(24d);
            s18.setNameRes(R.string.unit_area_circInch_name);
            s18.setSymbolRes(R.string.unit_area_circInch_symbol);
            c0.addUnit(s18);
        }

        {
            final ConversionUnit s19 = new ConversionUnit();

            s19.setKey("sqThou");
            s19.setUnitClass(AreaUnits.SqThou.class);
            s19.setSortOrder(25d);
            s19.setNameRes(R.string.unit_area_sqThou_name);
            s19.setSymbolRes(R.string.unit_area_sqThou_symbol);
            c0.addUnit(s19);
        }
    }

    // endregion
    // region Astronomy

    private static void addAstronomyCategory(List<UnitGroup> list) {
        // Builds the astronomy category, with eleven distance units, and appends it to the list.
        final UnitGroup c0 = new UnitGroup();
        // This group is added to the list before it is configured, like the others. It receives no
        // default units, so only key, group, class, ordinal, resources and units are filled.
        list.add(c0);

        c0.setKey("astronomy");
        // Astronomy is filed under the "mathematics" group key, with the matching mathematics
        // group title below.
        c0.setGroupKey("mathematics");
        c0.setCategoryClass(CapacityWidget.class);
        // This category sets no default source or target unit, unlike the other three builders
        // here. Whatever the rest of the program does when those defaults are absent applies to
        // astronomy alone, so adding defaults later changes its behaviour rather than merely
        // restating it.
        c0.setOrdinal(81);
        c0.setTitleRes(R.string.ctg_astronomy_title);
        c0.setGroupTitleRes(R.string.group_mathematics_title);
        c0.setHintRes(R.string.ctg_astronomy_hint);
        c0.setIconRes(R.drawable.range_section_tuner_rescaler_categorizer_combiner_arranger);

        {
            final ConversionUnit s1 = new ConversionUnit();

            // Every astronomy unit class comes from AstronomyUnits, and each key matches its class
            // name with a lower-case first letter.
            s1.setKey("astronomicalUnit");
            s1.setUnitClass(AstronomyUnits.AstronomicalUnit.class);
            // Astronomy sort orders run 1 to 11 in insertion order: astronomical unit, light-based
            // distances, parsec multiples, then kilometre and mile.
            s1.setSortOrder(1d);
            s1.setNameRes(R.string.unit_astronomy_astronomicalUnit_name);
            s1.setSymbolRes(R.string.unit_astronomy_astronomicalUnit_symbol);
            c0.addUnit(s1);
        }

        {
            final ConversionUnit s2 = new ConversionUnit();

            s2.setKey("lightYear");
            s2.setUnitClass(AstronomyUnits.LightYear.class);
            s2.setSortOrder(2d);
            s2.setNameRes(R.string.unit_astronomy_lightYear_name);
            s2.setSymbolRes(R.string.unit_astronomy_lightYear_symbol);
            c0.addUnit(s2);
        }

        {
            final ConversionUnit s3 = new ConversionUnit();

            s3.setKey("lightDay");
            s3.setUnitClass(AstronomyUnits.LightDay.class);
            s3.setSortOrder(3d);
            s3.setNameRes(R.string.unit_astronomy_lightDay_name);
            s3.setSymbolRes(R.string.unit_astronomy_lightDay_symbol);
            c0.addUnit(s3);
        }

        {
            final ConversionUnit s4 = new ConversionUnit();

            s4.setKey("lightHour");
            s4.setUnitClass(AstronomyUnits.LightHour.class);
            s4.setSortOrder(4d);
            s4.setNameRes(R.string.unit_astronomy_lightHour_name);
            s4.setSymbolRes(R.string.unit_astronomy_lightHour_symbol);
            c0.addUnit(s4);
        }

        {
            final ConversionUnit s5 = new ConversionUnit();

            s5.setKey("lightMinute");
            s5.setUnitClass(AstronomyUnits.LightMinute.class);
            s5.setSortOrder(5d);
            s5.setNameRes(R.string.unit_astronomy_lightMinute_name);
            s5.setSymbolRes(R.string.unit_astronomy_lightMinute_symbol);
            c0.addUnit(s5);
        }

        {
            final ConversionUnit s6 = new ConversionUnit();

            s6.setKey("lightSecond");
            s6.setUnitClass(AstronomyUnits.LightSecond.class);
            s6.setSortOrder(6d);
            s6.setNameRes(R.string.unit_astronomy_lightSecond_name);
            s6.setSymbolRes(R.string.unit_astronomy_lightSecond_symbol);
            c0.addUnit(s6);
        }

        {
            final ConversionUnit s7 = new ConversionUnit();

            s7.setKey("parsec");
            s7.setUnitClass(AstronomyUnits.Parsec.class);
            s7.setSortOrder(7d);
            s7.setNameRes(R.string.unit_astronomy_parsec_name);
            s7.setSymbolRes(R.string.unit_astronomy_parsec_symbol);
            c0.addUnit(s7);
        }

        {
            final ConversionUnit s8 = new ConversionUnit();

            s8.setKey("megaParsec");
            s8.setUnitClass(AstronomyUnits.MegaParsec.class);
            s8.setSortOrder(8d);
            s8.setNameRes(R.string.unit_astronomy_megaParsec_name);
            s8.setSymbolRes(R.string.unit_astronomy_megaParsec_symbol);
            c0.addUnit(s8);
        }

        {
            final ConversionUnit s9 = new ConversionUnit();

            s9.setKey("gigaParsec");
            s9.setUnitClass(AstronomyUnits.GigaParsec.class);
            s9.setSortOrder(9d);
            s9.setNameRes(R.string.unit_astronomy_gigaParsec_name);
            s9.setSymbolRes(R.string.unit_astronomy_gigaParsec_symbol);
            c0.addUnit(s9);
        }

        {
            final ConversionUnit s10 = new ConversionUnit();

            // Kilometre and mile appear here as astronomy units with their own resource strings,
            // separate from any length category.
            s10.setKey("kilometer");
            s10.setUnitClass(AstronomyUnits.Kilometer.class);
            s10.setSortOrder(10d);
            s10.setNameRes(R.string.unit_astronomy_kilometer_name);
            s10.setSymbolRes(R.string.unit_astronomy_kilometer_symbol);
            c0.addUnit(s10);
        }

        {
            final ConversionUnit s11 = new ConversionUnit();

            s11.setKey("mile");
            s11.setUnitClass(AstronomyUnits.Mile.class);
            s11.setSortOrder(11d);
            s11.setNameRes(R.string.unit_astronomy_mile_name);
            s11.setSymbolRes(R.string.unit_astronomy_mile_symbol);
            c0.addUnit(s11);
        }
    }

    // endregion
    // region Capacitance

    private static void addCapacitanceCategory(List<UnitGroup> list) {
        // Builds the capacitance category, with thirteen units, and appends it to the list.
        final UnitGroup c0 = new UnitGroup();
        // The group is appended first and then filled through the same reference, so the entry in
        // the list ends up fully configured once this method returns.
        list.add(c0);

        c0.setKey("capacitance");
        c0.setGroupKey("electricity");
        c0.setCategoryClass(SenderWidget.class);
        // Capacitance uses ordinal 61. It shares the "electricity" group key, so its group title
        // resource must match the one used by other categories under that key.
        c0.setOrdinal(61);
        c0.setDefaultSourceUnit("farad");
        // The default target must be the exact key of a unit added below, spelled the same way,
        // including "coulumbPerVolt". Correcting the spelling in only one of the two places would
        // leave the default pointing at no unit in this group.
        c0.setDefaultTargetUnit("coulumbPerVolt");
        c0.setTitleRes(R.string.ctg_capacitance_title);
        c0.setGroupTitleRes(R.string.group_electricity_title);
        c0.setHintRes(R.string.ctg_capacitance_hint);
        c0.setIconRes(R.drawable.topographer_statement_predicate_excluder_correlator_sequencer);

        {
            final ConversionUnit s1 = new ConversionUnit();

            // Farad is the default source unit for this group, so this key must stay equal to the
            // string passed to setDefaultSourceUnit above.
            s1.setKey("farad");
            s1.setUnitClass(ScaleBase.ScalePipelineSub.class);
            // Capacitance runs 1 to 13 in insertion order. The submultiples of farad come first,
            // then its multiples, then the coulomb-per-volt, abfarad and statfarad entries.
            s1.setSortOrder(1d);
            s1.setNameRes(R.string.unit_capacitance_farad_name);
            s1.setSymbolRes(R.string.unit_capacitance_farad_symbol);
            c0.addUnit(s1);
        }

        {
            final ConversionUnit s2 = new ConversionUnit();

            s2.setKey("milliFarad");
            s2.setUnitClass(ScaleBase.ScaleCaptionResolverSub.class);
            s2.setSortOrder(2d);
            s2.setNameRes(R.string.unit_capacitance_milliFarad_name);
            s2.setSymbolRes(R.string.unit_capacitance_milliFarad_symbol);
            c0.addUnit(s2);
        }

        {
            final ConversionUnit s3 = new ConversionUnit();

            s3.setKey("microFarad");
            s3.setUnitClass(ScaleBase.ScaleRefresherSub.class);
            s3.setSortOrder(3d);
            s3.setNameRes(R.string.unit_capacitance_microFarad_name);
            s3.setSymbolRes(R.string.unit_capacitance_microFarad_symbol);
            c0.addUnit(s3);
        }

        {
            final ConversionUnit s4 = new ConversionUnit();

            s4.setKey("nanoFarad");
            s4.setUnitClass(ScaleBase.ScaleCaptionSub.class);
            s4.setSortOrder(4d);
            s4.setNameRes(R.string.unit_capacitance_nanoFarad_name);
            s4.setSymbolRes(R.string.unit_capacitance_nanoFarad_symbol);
            c0.addUnit(s4);
        }

        {
            final ConversionUnit s5 = new ConversionUnit();

            s5.setKey("picoFarad");
            s5.setUnitClass(ScaleBase.ScaleBlenderSub.class);
            s5.setSortOrder(5d);
            s5.setNameRes(R.string.unit_capacitance_picoFarad_name);
            s5.setSymbolRes(R.string.unit_capacitance_picoFarad_symbol);
            c0.addUnit(s5);
        }

        {
            final ConversionUnit s6 = new ConversionUnit();

            s6.setKey("decaFarad");
            s6.setUnitClass(ScaleBase.ScaleCoreSub.class);
            s6.setSortOrder(6d);
            s6.setNameRes(R.string.unit_capacitance_decaFarad_name);
            s6.setSymbolRes(R.string.unit_capacitance_decaFarad_symbol);
            c0.addUnit(s6);
        }

        {
            final ConversionUnit s7 = new ConversionUnit();

            s7.setKey("hectoFarad");
            s7.setUnitClass(ScaleBase.ScaleRequencerSub.class);
            s7.setSortOrder(7d);
            s7.setNameRes(R.string.unit_capacitance_hectoFarad_name);
            s7.setSymbolRes(R.string.unit_capacitance_hectoFarad_symbol);
            c0.addUnit(s7);
        }

        {
            final ConversionUnit s8 = new ConversionUnit();

            s8.setKey("kiloFarad");
            s8.setUnitClass(ScaleBase.ScaleSignatureSub.class);
            s8.setSortOrder(8d);
            s8.setNameRes(R.string.unit_capacitance_kiloFarad_name);
            s8.setSymbolRes(R.string.unit_capacitance_kiloFarad_symbol);
            c0.addUnit(s8);
        }

        {
            final ConversionUnit s9 = new ConversionUnit();

            s9.setKey("megaFarad");
            s9.setUnitClass(ScaleBase.ScalePermissionSub.class);
            s9.setSortOrder(9d);
            s9.setNameRes(R.string.unit_capacitance_megaFarad_name);
            s9.setSymbolRes(R.string.unit_capacitance_megaFarad_symbol);
            c0.addUnit(s9);
        }

        {
            final ConversionUnit s10 = new ConversionUnit();

            s10.setKey("gigaFarad");
            s10.setUnitClass(ScaleBase.ScaleEmptySub.class);
            s10.setSortOrder(10d);
            s10.setNameRes(R.string.unit_capacitance_gigaFarad_name);
            s10.setSymbolRes(R.string.unit_capacitance_gigaFarad_symbol);
            c0.addUnit(s10);
        }

        {
            final ConversionUnit s11 = new ConversionUnit();

            // This key is also the default target set above, so both strings have to change
            // together. The name and symbol resource identifiers carry the same spelling and would
            // need renaming with it.
            s11.setKey("coulumbPerVolt");
            s11.setUnitClass(ScaleBase.ScaleProjectionSub.class);
            s11.setSortOrder(11d);
            s11.setNameRes(R.string.unit_capacitance_coulumbPerVolt_name);
            s11.setSymbolRes(R.string.unit_capacitance_coulumbPerVolt_symbol);
            c0.addUnit(s11);
        }

        {
            final ConversionUnit s12 = new ConversionUnit();

            s12.setKey("abfarad");
            s12.setUnitClass(ScaleBase.ScaleDefaultSub.class);
            s12.setSortOrder(12d);
            s12.setNameRes(R.string.unit_capacitance_abfarad_name);
            s12.setSymbolRes(R.string.unit_capacitance_abfarad_symbol);
            c0.addUnit(s12);
        }

        {
            final ConversionUnit s13 = new ConversionUnit();

            s13.setKey("statfarad");
            s13.setUnitClass(ScaleBase.ScaleMeterSub.class);
            s13.setSortOrder(13d);
            s13.setNameRes(R.string.unit_capacitance_statfarad_name);
            s13.setSymbolRes(R.string.unit_capacitance_statfarad_symbol);
            c0.addUnit(s13);
        }
    }

    // endregion
}
