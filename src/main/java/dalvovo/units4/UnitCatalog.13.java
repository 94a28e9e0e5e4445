package dalvovo.units4;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.UnitGroup;
import dalvovo.conversion3.ConversionUnit;
import dalvovo.components.UserSession;
import dalvovo.components.RefreshWidget;
import dalvovo.components.TaskWidget;
import dalvovo.components.FrequencyDimension;
import dalvovo.conversion4.ScaledValue;
import dalvovo.fuel.FuelConverters;
import dalvovo.illuminance.IlluminanceConverters;
import dalvovo.viscosity.KinematicViscosityConverter;

public class UnitCatalog {

    /**
     * Adds the frequency category to the caller's list. The group is appended before it is filled
     * in, so its place in the list matches the order of these calls, and the later setters change
     * the instance already in the list.
     */
    private static void addFrequencyUnits(List<UnitGroup> groups) {
        UnitGroup g = new UnitGroup();
        groups.add(g);

        g.setCategoryName("frequency");
        g.setGroup("motion");
        g.setConverterType(FrequencyDimension.class);
        g.setCategoryId(32);
        // The primary and secondary units must match unit names registered below in this group;
        // here they are the first two units added.
        g.setPrimaryUnit("attohertz");
        g.setSecondaryUnit("centihertz");
        g.setDepth(R.string.ctg_frequency_title);
        g.setWidth(R.string.group_motion_title);
        g.setHeight(R.string.ctg_frequency_hint);
        g.setOffset(R.drawable.archiver_blocker_directive_design_compensator_image_scope);
        // Each factor is how many of the unit make one hertz.
        ConversionUnit u = new ConversionUnit();
        u.setUnitName("attohertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(1.0);
        // One hertz is 10^18 attohertz. The factor is given as text, which keeps magnitudes from
        // 1e18 down to 1e-18 in the same notation as the other entries.
        u.setFactor("1000000000000000000");
        u.setLogicalOrder(R.string.unit_frequency_attohertz_name);
        u.setNameResId(R.string.unit_frequency_attohertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("centihertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(2.0);
        u.setFactor("100");
        u.setLogicalOrder(R.string.unit_frequency_centihertz_name);
        u.setNameResId(R.string.unit_frequency_centihertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("decihertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(3.0);
        u.setFactor("10");
        u.setLogicalOrder(R.string.unit_frequency_decihertz_name);
        u.setNameResId(R.string.unit_frequency_decihertz_symbol);
        g.addUnit(u);

        // One hertz is one turn per second, and one turn is 360 degrees. So 360 degrees per second
        // times 3600 seconds per hour gives 1296000 degrees per hour.
        u = new ConversionUnit();
        u.setUnitName("degree_hour");
        u.setConversionClass(ScaledValue.class);
        u.setScale(4.0);
        u.setFactor("1296000 ");
        u.setLogicalOrder(R.string.unit_frequency_degree_hour_name);
        u.setNameResId(R.string.unit_frequency_degree_hour_symbol);
        g.addUnit(u);

        // 360 degrees per second times 60 seconds per minute gives 21600 degrees per minute.
        u = new ConversionUnit();
        u.setUnitName("degree_minute");
        u.setConversionClass(ScaledValue.class);
        u.setScale(5.0);
        u.setFactor("21600");
        u.setLogicalOrder(R.string.unit_frequency_degree_minute_name);
        u.setNameResId(R.string.unit_frequency_degree_minute_symbol);
        g.addUnit(u);

        // One turn per second is 360 degrees per second, so the factor equals the number of
        // degrees in a turn.
        u = new ConversionUnit();
        u.setUnitName("degree_second");
        u.setConversionClass(ScaledValue.class);
        u.setScale(6.0);
        u.setFactor("360");
        u.setLogicalOrder(R.string.unit_frequency_degree_second_name);
        u.setNameResId(R.string.unit_frequency_degree_second_symbol);
        g.addUnit(u);

        // Prefixed units above hertz get factors below 1. For example, 1 Hz is 0.1 daHz, because
        // 10 Hz make one dekahertz.
        u = new ConversionUnit();
        u.setUnitName("dekahertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(7.0);
        u.setFactor("0.1");
        u.setLogicalOrder(R.string.unit_frequency_dekahertz_name);
        u.setNameResId(R.string.unit_frequency_dekahertz_symbol);
        g.addUnit(u);

        // Mixed notation is used across this list: very small factors are written with an exponent
        // ("1e-18"), while others are spelled out in decimals.
        u = new ConversionUnit();
        u.setUnitName("exahertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(8.0);
        u.setFactor("1e-18");
        u.setLogicalOrder(R.string.unit_frequency_exahertz_name);
        u.setNameResId(R.string.unit_frequency_exahertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("femtohertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(9.0);
        u.setFactor("1000000000000000");
        u.setLogicalOrder(R.string.unit_frequency_femtohertz_name);
        u.setNameResId(R.string.unit_frequency_femtohertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("gigahertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(10.0);
        u.setFactor("0.000000001");
        u.setLogicalOrder(R.string.unit_frequency_gigahertz_name);
        u.setNameResId(R.string.unit_frequency_gigahertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("hectohertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(11.0);
        u.setFactor("0.01");
        u.setLogicalOrder(R.string.unit_frequency_hectohertz_name);
        u.setNameResId(R.string.unit_frequency_hectohertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("hertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(12.0);
        u.setFactor("1");
        u.setLogicalOrder(R.string.unit_frequency_hertz_name);
        u.setNameResId(R.string.unit_frequency_hertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("kilohertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(13.0);
        u.setFactor("0.001");
        u.setLogicalOrder(R.string.unit_frequency_kilohertz_name);
        u.setNameResId(R.string.unit_frequency_kilohertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("megahertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(14.0);
        u.setFactor("0.000001");
        u.setLogicalOrder(R.string.unit_frequency_megahertz_name);
        u.setNameResId(R.string.unit_frequency_megahertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("microhertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(15.0);
        u.setFactor("1000000");
        u.setLogicalOrder(R.string.unit_frequency_microhertz_name);
        u.setNameResId(R.string.unit_frequency_microhertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("millihertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(16.0);
        u.setFactor("1000");
        u.setLogicalOrder(R.string.unit_frequency_millihertz_name);
        u.setNameResId(R.string.unit_frequency_millihertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("nanohertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(17.0);
        u.setFactor("1000000000");
        u.setLogicalOrder(R.string.unit_frequency_nanohertz_name);
        u.setNameResId(R.string.unit_frequency_nanohertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("petahertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(18.0);
        u.setFactor("1e-15");
        u.setLogicalOrder(R.string.unit_frequency_petahertz_name);
        u.setNameResId(R.string.unit_frequency_petahertz_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("picohertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(19.0);
        u.setFactor("1000000000000");
        u.setLogicalOrder(R.string.unit_frequency_picohertz_name);
        u.setNameResId(R.string.unit_frequency_picohertz_symbol);
        g.addUnit(u);

        // Two pi radians per second times 3600 seconds per hour is about 22619.467 radians per
        // hour. The factor is rounded, so round trips through this unit are only approximate.
        u = new ConversionUnit();
        u.setUnitName("radian_hour");
        u.setConversionClass(ScaledValue.class);
        u.setScale(20.0);
        u.setFactor("22619.467");
        u.setLogicalOrder(R.string.unit_frequency_radian_hour_name);
        u.setNameResId(R.string.unit_frequency_radian_hour_symbol);
        g.addUnit(u);

        // Two pi times 60 is about 376.99112 radians per minute for each hertz.
        u = new ConversionUnit();
        u.setUnitName("radian_minute");
        u.setConversionClass(ScaledValue.class);
        u.setScale(21.0);
        u.setFactor("376.99112 ");
        u.setLogicalOrder(R.string.unit_frequency_radian_minute_name);
        u.setNameResId(R.string.unit_frequency_radian_minute_symbol);
        g.addUnit(u);

        // Two pi is about 6.2831853 radians per turn. This is the only per-second angular unit
        // besides degree_second.
        u = new ConversionUnit();
        u.setUnitName("radian_second");
        u.setConversionClass(ScaledValue.class);
        u.setScale(22.0);
        u.setFactor("6.2831853");
        u.setLogicalOrder(R.string.unit_frequency_radian_second_name);
        u.setNameResId(R.string.unit_frequency_radian_second_symbol);
        g.addUnit(u);

        // One revolution per second is 3600 revolutions per hour.
        u = new ConversionUnit();
        u.setUnitName("revolution_hour");
        u.setConversionClass(ScaledValue.class);
        u.setScale(23.0);
        u.setFactor("3600");
        u.setLogicalOrder(R.string.unit_frequency_revolution_hour_name);
        u.setNameResId(R.string.unit_frequency_revolution_hour_symbol);
        g.addUnit(u);

        // One revolution per second is 60 revolutions per minute, so 1 Hz equals 60 rpm.
        u = new ConversionUnit();
        u.setUnitName("revolution_minute");
        u.setConversionClass(ScaledValue.class);
        u.setScale(24.0);
        u.setFactor("60");
        u.setLogicalOrder(R.string.unit_frequency_revolution_minute_name);
        u.setNameResId(R.string.unit_frequency_revolution_minute_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("terrahertz");
        u.setConversionClass(ScaledValue.class);
        u.setScale(25.0);
        u.setFactor("0.000000000001");
        u.setLogicalOrder(R.string.unit_frequency_terrahertz_name);
        u.setNameResId(R.string.unit_frequency_terrahertz_symbol);
        g.addUnit(u);
    }

    /**
     * Adds the fuel category. Fuel units carry no factor; each unit instead names its own
     * converter class, because quantities like litres per 100 km and km per litre are reciprocals
     * rather than simple multiples of each other.
     */
    private static void addFuelUnits(List<UnitGroup> groups) {
        UnitGroup g = new UnitGroup();
        groups.add(g);

        g.setCategoryName("fuel");
        g.setGroup("useful");
        g.setConverterType(UserSession.class);
        g.setCategoryId(13);
        g.setPrimaryUnit("literPer100Km");
        g.setSecondaryUnit("kmPerLiter");
        g.setDepth(R.string.ctg_fuel_title);
        g.setWidth(R.string.group_useful_title);
        g.setHeight(R.string.ctg_fuel_hint);
        g.setOffset(R.drawable.ic_fuel);
        // The scale values in this group rise in the order the units are added, starting at 1.0.
        ConversionUnit u = new ConversionUnit();
        u.setUnitName("literPer100Km");
        u.setConversionClass(FuelConverters.PercentDirectConversion.class);
        u.setScale(1.0);
        u.setLogicalOrder(R.string.unit_fuel_literPer100Km_name);
        u.setNameResId(R.string.unit_fuel_literPer100Km_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("kmPerLiter");
        u.setConversionClass(FuelConverters.IdentityConversion.class);
        u.setScale(2.0);
        u.setLogicalOrder(R.string.unit_fuel_kmPerLiter_name);
        u.setNameResId(R.string.unit_fuel_kmPerLiter_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("literPer100Miles");
        u.setConversionClass(FuelConverters.MpgDirectConversion.class);
        u.setScale(3.0);
        u.setLogicalOrder(R.string.unit_fuel_literPer100Miles_name);
        u.setNameResId(R.string.unit_fuel_literPer100Miles_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("milesPerLiter");
        u.setConversionClass(FuelConverters.MileConversion.class);
        u.setScale(4.0);
        u.setLogicalOrder(R.string.unit_fuel_milesPerLiter_name);
        u.setNameResId(R.string.unit_fuel_milesPerLiter_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("gallonUSPer100Miles");
        u.setConversionClass(FuelConverters.MpgPercentConversion.class);
        u.setScale(5.0);
        u.setLogicalOrder(R.string.unit_fuel_gallonUSPer100Miles_name);
        u.setNameResId(R.string.unit_fuel_gallonUSPer100Miles_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("gallonUSPer100Kilometers");
        u.setConversionClass(FuelConverters.HundredOverGallonConversion.class);
        // 5.1 places this unit between the entries with 5.0 and 6.0 without renumbering the units
        // that follow.
        u.setScale(5.1);
        u.setLogicalOrder(R.string.unit_fuel_gallonUSPer100Kilometers_name);
        u.setNameResId(R.string.unit_fuel_gallonUSPer100Kilometers_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("milesPerUSGallon");
        u.setConversionClass(FuelConverters.GallonMileConversion.class);
        u.setScale(6.0);
        u.setLogicalOrder(R.string.unit_fuel_milesPerUSGallon_name);
        u.setNameResId(R.string.unit_fuel_milesPerUSGallon_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("gallonUKPer100Miles");
        u.setConversionClass(FuelConverters.ImperialMpgConversion.class);
        u.setScale(7.0);
        u.setLogicalOrder(R.string.unit_fuel_gallonUKPer100Miles_name);
        u.setNameResId(R.string.unit_fuel_gallonUKPer100Miles_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("gallonUKPer100Kilometers");
        u.setConversionClass(FuelConverters.ImperialPercentConversion.class);
        // 7.1 likewise places this unit between the entries with 7.0 and 8.0.
        u.setScale(7.1);
        u.setLogicalOrder(R.string.unit_fuel_gallonUKPer100Kilometers_name);
        u.setNameResId(R.string.unit_fuel_gallonUKPer100Kilometers_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("milesPerUKGallon");
        u.setConversionClass(FuelConverters.ImperialMileConversion.class);
        u.setScale(8.0);
        u.setLogicalOrder(R.string.unit_fuel_milesPerUKGallon_name);
        u.setNameResId(R.string.unit_fuel_milesPerUKGallon_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("kilometerPerUSGallon");
        u.setConversionClass(FuelConverters.GallonConversion.class);
        u.setScale(9.0);
        u.setLogicalOrder(R.string.unit_fuel_kilometerPerUSGallon_name);
        u.setNameResId(R.string.unit_fuel_kilometerPerUSGallon_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("kilometerPerUKGallon");
        u.setConversionClass(FuelConverters.ImperialGallonConversion.class);
        u.setScale(10.0);
        u.setLogicalOrder(R.string.unit_fuel_kilometerPerUKGallon_name);
        u.setNameResId(R.string.unit_fuel_kilometerPerUKGallon_symbol);
        g.addUnit(u);
    }

    /**
     * Adds the illuminance category. As with fuel, no factors are set, and each unit relies on the
     * converter class it names.
     */
    private static void addIlluminanceUnits(List<UnitGroup> groups) {
        UnitGroup g = new UnitGroup();
        groups.add(g);

        g.setCategoryName("illuminance");
        g.setGroup("photometry");
        g.setConverterType(RefreshWidget.class);
        g.setCategoryId(65);
        // Lumen per square metre and lux are the first and the sixth unit added, and each has its
        // own converter class: Reset for the first and Identity for lux.
        g.setPrimaryUnit("lumenPerSqMeter");
        g.setSecondaryUnit("lux");
        g.setDepth(R.string.ctg_illuminance_title);
        g.setWidth(R.string.group_photometry_title);
        g.setHeight(R.string.ctg_illuminance_hint);
        g.setOffset(R.drawable.reinforcer_gluer_application_recommender_determiner_analysis);
        ConversionUnit u = new ConversionUnit();
        u.setUnitName("lumenPerSqMeter");
        u.setConversionClass(IlluminanceConverters.Reset.class);
        u.setScale(1.0);
        u.setLogicalOrder(R.string.unit_illuminance_lumenPerSqMeter_name);
        u.setNameResId(R.string.unit_illuminance_lumenPerSqMeter_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("lumenPerSqCentimeter");
        u.setConversionClass(IlluminanceConverters.Bounded.class);
        u.setScale(2.0);
        u.setLogicalOrder(R.string.unit_illuminance_lumenPerSqCentimeter_name);
        u.setNameResId(R.string.unit_illuminance_lumenPerSqCentimeter_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("lumenPerSqFoot");
        u.setConversionClass(IlluminanceConverters.Coarse.class);
        u.setScale(3.0);
        u.setLogicalOrder(R.string.unit_illuminance_lumenPerSqFoot_name);
        u.setNameResId(R.string.unit_illuminance_lumenPerSqFoot_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("lumenPerSqInch");
        u.setConversionClass(IlluminanceConverters.Fine.class);
        u.setScale(4.0);
        u.setLogicalOrder(R.string.unit_illuminance_lumenPerSqInch_name);
        u.setNameResId(R.string.unit_illuminance_lumenPerSqInch_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("footcandle");
        u.setConversionClass(IlluminanceConverters.Staged.class);
        u.setScale(5.0);
        u.setLogicalOrder(R.string.unit_illuminance_footcandle_name);
        u.setNameResId(R.string.unit_illuminance_footcandle_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("lux");
        u.setConversionClass(IlluminanceConverters.Identity.class);
        u.setScale(6.0);
        u.setLogicalOrder(R.string.unit_illuminance_lux_name);
        u.setNameResId(R.string.unit_illuminance_lux_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("phot");
        u.setConversionClass(IlluminanceConverters.Scaled.class);
        u.setScale(7.0);
        u.setLogicalOrder(R.string.unit_illuminance_phot_name);
        u.setNameResId(R.string.unit_illuminance_phot_symbol);
        g.addUnit(u);
    }

    /**
     * Adds the kinematic viscosity category. Unlike the frequency group, primary and secondary
     * units are not set here, and every unit shares one converter class and differs only by
     * factor.
     */
    private static void addKinematicViscosityUnits(List<UnitGroup> groups) {
        UnitGroup g = new UnitGroup();
        groups.add(g);

        g.setCategoryName("kinematicviscosity");
        g.setGroup("chemistry");
        g.setConverterType(TaskWidget.class);
        g.setCategoryId(37);
        g.setDepth(R.string.ctg_kinematicviscosity_title);
        g.setWidth(R.string.group_chemistry_title);
        g.setHeight(R.string.ctg_kinematicviscosity_hint);
        g.setOffset(R.drawable.reallocator_tinter_background_initializer_hierarchy_instance);
        // Here each factor is the value in square metres per second of one of the unit, which is
        // the reverse of the frequency convention. For example, 1 ft²/s is 0.09290304 m²/s, since
        // a foot is 0.3048 m and 0.3048² = 0.09290304.
        ConversionUnit u = new ConversionUnit();
        u.setUnitName("sqMeterPerSecond");
        u.setConversionClass(KinematicViscosityConverter.class);
        u.setScale(1.0);
        u.setFactor("1");
        u.setLogicalOrder(R.string.unit_kinematicviscosity_sqMeterPerSecond_name);
        u.setNameResId(R.string.unit_kinematicviscosity_sqMeterPerSecond_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("sqFootPerSecond");
        u.setConversionClass(KinematicViscosityConverter.class);
        u.setScale(2.0);
        u.setFactor("0.09290304");
        u.setLogicalOrder(R.string.unit_kinematicviscosity_sqFootPerSecond_name);
        u.setNameResId(R.string.unit_kinematicviscosity_sqFootPerSecond_symbol);
        g.addUnit(u);

        // One stokes is 1 cm²/s, and 1 cm² is 0.0001 m², so 1 St is 0.0001 m²/s.
        u = new ConversionUnit();
        u.setUnitName("stokes");
        u.setConversionClass(KinematicViscosityConverter.class);
        u.setScale(3.0);
        u.setFactor("0.0001");
        u.setLogicalOrder(R.string.unit_kinematicviscosity_stokes_name);
        u.setNameResId(R.string.unit_kinematicviscosity_stokes_symbol);
        g.addUnit(u);
    }

}
