package dalvovo.units4;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.UnitGroup;
import dalvovo.conversion3.ConversionUnit;
import dalvovo.temperature.CelsiusScale;
import dalvovo.temperature.FahrenheitScale;
import dalvovo.temperature.KelvinScale;
import dalvovo.temperature.NewtonScale;
import dalvovo.temperature.RankineScale;
import dalvovo.temperature.ReaumurScale;
import dalvovo.temperature.RomerScale;
import dalvovo.components.NumberWidget;
import dalvovo.components.TimeCategory;
import dalvovo.components.TemperatureCategory;
import dalvovo.speed.CentimeterPerHour;
import dalvovo.speed.CentimeterPerMinute;
import dalvovo.speed.CentimeterPerSecond;
import dalvovo.speed.FootPerHour;
import dalvovo.speed.FootPerMinute;
import dalvovo.speed.FootPerSecond;
import dalvovo.speed.HourPerFoot;
import dalvovo.speed.HourPerKilometer;
import dalvovo.speed.HourPerMeter;
import dalvovo.speed.HourPerMile;
import dalvovo.speed.InchPerHour;
import dalvovo.speed.InchPerMinute;
import dalvovo.speed.InchPerSecond;
import dalvovo.speed.KilometerPerHour;
import dalvovo.speed.KilometerPerMinute;
import dalvovo.speed.KilometerPerSecond;
import dalvovo.speed.Knot;
import dalvovo.speed.LightSpeed;
import dalvovo.speed.MachNumber;
import dalvovo.speed.MeterPerHour;
import dalvovo.speed.MeterPerMinute;
import dalvovo.speed.MeterPerSecond;
import dalvovo.speed.MilePerHour;
import dalvovo.speed.MilePerMinute;
import dalvovo.speed.MilePerSecond;
import dalvovo.speed.MillimeterPerHour;
import dalvovo.speed.ModeStageA;
import dalvovo.speed.ModeStageB;
import dalvovo.speed.ModeStageC;
import dalvovo.speed.ModeStageD;
import dalvovo.speed.ModeStageE;
import dalvovo.speed.ModeStageF;
import dalvovo.speed.ModeStageG;
import dalvovo.speed.ModeStageH;
import dalvovo.speed.ModeStageI;
import dalvovo.speed.ModeStageJ;
import dalvovo.speed.ModeStageK;
import dalvovo.speed.ModeStageL;
import dalvovo.speed.ModeStageM;
import dalvovo.rounding4.Century;
import dalvovo.rounding4.DecimalRounding;
import dalvovo.rounding4.DigitRounding;
import dalvovo.rounding4.FixedPointRounding;
import dalvovo.rounding4.FractionRounding;
import dalvovo.rounding4.IdentityRounding;
import dalvovo.rounding4.MoneyRounding;
import dalvovo.rounding4.OffsetRounding;
import dalvovo.rounding4.PlainRounding;
import dalvovo.rounding4.PrecisionRounding;
import dalvovo.rounding4.RatioRounding;
import dalvovo.rounding4.RoundedScale;
import dalvovo.rounding4.ScaleRounding;
import dalvovo.rounding4.ScaleTruncation;
import dalvovo.rounding4.ScaledRounding;
import dalvovo.rounding4.UnitRounding;

/**
 * Builds the unit groups for speed, temperature and time. Each method appends one UnitGroup to the
 * caller's list and then fills it with ConversionUnit entries, so the caller owns the list and
 * sees the units once the method returns.
 */
public class    UnitCatalog {



    /**
     * Adds the "speed" group, filed under the "motion" group id, with 37 units whose order values
     * run from 1 to 45 with gaps.
     */
    private static void addSpeedUnits(List<UnitGroup> pendingGroups) {
        UnitGroup speed = new UnitGroup();
        // The group goes into the list before its units are added. The list holds the same object,
        // so every later addUnit call is visible through it. Moving this line does not change the
        // result, but dropping it leaves the group out entirely.
        pendingGroups.add(speed);
        speed.setId("speed");
        speed.setGroupId("motion");
        speed.setCategoryClass(NumberWidget.class);
        // This value is passed straight to setPrecision. Each group uses its own value: 25 here,
        // 51 for temperature and 15 for time.
        speed.setPrecision(25);
        // Both default ids must match a unit id added below, character for character.
        // "milePerHour" and "kilometerPerHour" are both registered in this method, so renaming
        // either unit id means updating these strings too.
        speed.setDefaultFromUnit("milePerHour");
        speed.setDefaultToUnit("kilometerPerHour");
        // The title, group title, hint and icon go into setDepth, setWidth, setHeight and
        // setOffset, in that order. Keep each resource paired with the setter the other groups use
        // for it.
        speed.setDepth(R.string.ctg_speed_title);
        speed.setWidth(R.string.group_motion_title);
        speed.setHeight(R.string.ctg_speed_hint);
        speed.setOffset(R.drawable.ic_speed);

        // Every unit follows the same pattern. setLogicalOrder receives the unit's "_name" string
        // resource, and setNameResId receives its "_symbol" resource. Swapping the two would swap
        // name and symbol wherever they are read.
        ConversionUnit kilometerPerHour = new ConversionUnit();
        kilometerPerHour.setId("kilometerPerHour");
        kilometerPerHour.setConverterClass(KilometerPerHour.class);
        // The order values follow the order in which units are added here: 1 to 21 for the
        // distance-per-time units, 25 to 36 for the time-per-distance units, and 40 to 45 for the
        // rest. The jumps leave unused numbers, so a unit can be inserted without renumbering its
        // neighbours.
        kilometerPerHour.setOrder(1.0);
        kilometerPerHour.setLogicalOrder(R.string.unit_speed_kilometerPerHour_name);
        kilometerPerHour.setNameResId(R.string.unit_speed_kilometerPerHour_symbol);
        speed.addUnit(kilometerPerHour);

        // The id spells the unit "Min", while the converter class spells it "Minute". Ids are
        // matched as strings, so the short form must be kept wherever the id is referenced.
        ConversionUnit kilometerPerMin = new ConversionUnit();
        kilometerPerMin.setId("kilometerPerMin");
        kilometerPerMin.setConverterClass(KilometerPerMinute.class);
        kilometerPerMin.setOrder(2.0);
        kilometerPerMin.setLogicalOrder(R.string.unit_speed_kilometerPerMin_name);
        kilometerPerMin.setNameResId(R.string.unit_speed_kilometerPerMin_symbol);
        speed.addUnit(kilometerPerMin);

        ConversionUnit kilometerPerSec = new ConversionUnit();
        kilometerPerSec.setId("kilometerPerSec");
        kilometerPerSec.setConverterClass(KilometerPerSecond.class);
        kilometerPerSec.setOrder(3.0);
        kilometerPerSec.setLogicalOrder(R.string.unit_speed_kilometerPerSec_name);
        kilometerPerSec.setNameResId(R.string.unit_speed_kilometerPerSec_symbol);
        speed.addUnit(kilometerPerSec);

        ConversionUnit meterPerHour = new ConversionUnit();
        meterPerHour.setId("meterPerHour");
        meterPerHour.setConverterClass(MeterPerHour.class);
        meterPerHour.setOrder(4.0);
        meterPerHour.setLogicalOrder(R.string.unit_speed_meterPerHour_name);
        meterPerHour.setNameResId(R.string.unit_speed_meterPerHour_symbol);
        speed.addUnit(meterPerHour);

        ConversionUnit meterPerMin = new ConversionUnit();
        meterPerMin.setId("meterPerMin");
        meterPerMin.setConverterClass(MeterPerMinute.class);
        meterPerMin.setOrder(5.0);
        meterPerMin.setLogicalOrder(R.string.unit_speed_meterPerMin_name);
        meterPerMin.setNameResId(R.string.unit_speed_meterPerMin_symbol);
        speed.addUnit(meterPerMin);

        ConversionUnit meterPerSec = new ConversionUnit();
        meterPerSec.setId("meterPerSec");
        meterPerSec.setConverterClass(MeterPerSecond.class);
        meterPerSec.setOrder(6.0);
        meterPerSec.setLogicalOrder(R.string.unit_speed_meterPerSec_name);
        meterPerSec.setNameResId(R.string.unit_speed_meterPerSec_symbol);
        speed.addUnit(meterPerSec);

        ConversionUnit centimeterPerHour = new ConversionUnit();
        centimeterPerHour.setId("centimeterPerHour");
        centimeterPerHour.setConverterClass(CentimeterPerHour.class);
        centimeterPerHour.setOrder(7.0);
        centimeterPerHour.setLogicalOrder(R.string.unit_speed_centimeterPerHour_name);
        centimeterPerHour.setNameResId(R.string.unit_speed_centimeterPerHour_symbol);
        speed.addUnit(centimeterPerHour);

        ConversionUnit centimeterPerMin = new ConversionUnit();
        centimeterPerMin.setId("centimeterPerMin");
        centimeterPerMin.setConverterClass(CentimeterPerMinute.class);
        centimeterPerMin.setOrder(8.0);
        centimeterPerMin.setLogicalOrder(R.string.unit_speed_centimeterPerMin_name);
        centimeterPerMin.setNameResId(R.string.unit_speed_centimeterPerMin_symbol);
        speed.addUnit(centimeterPerMin);

        ConversionUnit centimeterPerSec = new ConversionUnit();
        centimeterPerSec.setId("centimeterPerSec");
        centimeterPerSec.setConverterClass(CentimeterPerSecond.class);
        centimeterPerSec.setOrder(9.0);
        centimeterPerSec.setLogicalOrder(R.string.unit_speed_centimeterPerSec_name);
        centimeterPerSec.setNameResId(R.string.unit_speed_centimeterPerSec_symbol);
        speed.addUnit(centimeterPerSec);

        ConversionUnit millimeterPerHour = new ConversionUnit();
        millimeterPerHour.setId("millimeterPerHour");
        millimeterPerHour.setConverterClass(MillimeterPerHour.class);
        millimeterPerHour.setOrder(10.0);
        millimeterPerHour.setLogicalOrder(R.string.unit_speed_millimeterPerHour_name);
        millimeterPerHour.setNameResId(R.string.unit_speed_millimeterPerHour_symbol);
        speed.addUnit(millimeterPerHour);

        // From here on, several units use ModeStage converter classes instead of classes named
        // after the unit. The id and resources decide what is shown, and the class decides the
        // conversion, so check the mapping before moving a class between units.
        ConversionUnit millimeterPerMin = new ConversionUnit();
        millimeterPerMin.setId("millimeterPerMin");
        millimeterPerMin.setConverterClass(ModeStageA.class);
        millimeterPerMin.setOrder(11.0);
        millimeterPerMin.setLogicalOrder(R.string.unit_speed_millimeterPerMin_name);
        millimeterPerMin.setNameResId(R.string.unit_speed_millimeterPerMin_symbol);
        speed.addUnit(millimeterPerMin);

        ConversionUnit millimeterPerSec = new ConversionUnit();
        millimeterPerSec.setId("millimeterPerSec");
        millimeterPerSec.setConverterClass(ModeStageB.class);
        millimeterPerSec.setOrder(12.0);
        millimeterPerSec.setLogicalOrder(R.string.unit_speed_millimeterPerSec_name);
        millimeterPerSec.setNameResId(R.string.unit_speed_millimeterPerSec_symbol);
        speed.addUnit(millimeterPerSec);

        ConversionUnit milePerHour = new ConversionUnit();
        milePerHour.setId("milePerHour");
        milePerHour.setConverterClass(MilePerHour.class);
        milePerHour.setOrder(13.0);
        milePerHour.setLogicalOrder(R.string.unit_speed_milePerHour_name);
        milePerHour.setNameResId(R.string.unit_speed_milePerHour_symbol);
        speed.addUnit(milePerHour);

        ConversionUnit milePerMin = new ConversionUnit();
        milePerMin.setId("milePerMin");
        milePerMin.setConverterClass(MilePerMinute.class);
        milePerMin.setOrder(14.0);
        milePerMin.setLogicalOrder(R.string.unit_speed_milePerMin_name);
        milePerMin.setNameResId(R.string.unit_speed_milePerMin_symbol);
        speed.addUnit(milePerMin);

        ConversionUnit milePerSec = new ConversionUnit();
        milePerSec.setId("milePerSec");
        milePerSec.setConverterClass(MilePerSecond.class);
        milePerSec.setOrder(15.0);
        milePerSec.setLogicalOrder(R.string.unit_speed_milePerSec_name);
        milePerSec.setNameResId(R.string.unit_speed_milePerSec_symbol);
        speed.addUnit(milePerSec);

        ConversionUnit footPerHour = new ConversionUnit();
        footPerHour.setId("footPerHour");
        footPerHour.setConverterClass(FootPerHour.class);
        footPerHour.setOrder(16.0);
        footPerHour.setLogicalOrder(R.string.unit_speed_footPerHour_name);
        footPerHour.setNameResId(R.string.unit_speed_footPerHour_symbol);
        speed.addUnit(footPerHour);

        ConversionUnit footPerMin = new ConversionUnit();
        footPerMin.setId("footPerMin");
        footPerMin.setConverterClass(FootPerMinute.class);
        footPerMin.setOrder(17.0);
        footPerMin.setLogicalOrder(R.string.unit_speed_footPerMin_name);
        footPerMin.setNameResId(R.string.unit_speed_footPerMin_symbol);
        speed.addUnit(footPerMin);

        ConversionUnit footPerSec = new ConversionUnit();
        footPerSec.setId("footPerSec");
        footPerSec.setConverterClass(FootPerSecond.class);
        footPerSec.setOrder(18.0);
        footPerSec.setLogicalOrder(R.string.unit_speed_footPerSec_name);
        footPerSec.setNameResId(R.string.unit_speed_footPerSec_symbol);
        speed.addUnit(footPerSec);

        ConversionUnit inchPerHour = new ConversionUnit();
        inchPerHour.setId("inchPerHour");
        inchPerHour.setConverterClass(InchPerHour.class);
        inchPerHour.setOrder(19.0);
        inchPerHour.setLogicalOrder(R.string.unit_speed_inchPerHour_name);
        inchPerHour.setNameResId(R.string.unit_speed_inchPerHour_symbol);
        speed.addUnit(inchPerHour);

        ConversionUnit inchPerMin = new ConversionUnit();
        inchPerMin.setId("inchPerMin");
        inchPerMin.setConverterClass(InchPerMinute.class);
        inchPerMin.setOrder(20.0);
        inchPerMin.setLogicalOrder(R.string.unit_speed_inchPerMin_name);
        inchPerMin.setNameResId(R.string.unit_speed_inchPerMin_symbol);
        speed.addUnit(inchPerMin);

        ConversionUnit inchPerSec = new ConversionUnit();
        inchPerSec.setId("inchPerSec");
        inchPerSec.setConverterClass(InchPerSecond.class);
        inchPerSec.setOrder(21.0);
        inchPerSec.setLogicalOrder(R.string.unit_speed_inchPerSec_name);
        inchPerSec.setNameResId(R.string.unit_speed_inchPerSec_symbol);
        speed.addUnit(inchPerSec);

        ConversionUnit secondPerKilometer = new ConversionUnit();
        secondPerKilometer.setId("secondPerKilometer");
        secondPerKilometer.setConverterClass(ModeStageH.class);
        secondPerKilometer.setOrder(25.0);
        secondPerKilometer.setLogicalOrder(R.string.unit_speed_secondPerKilometer_name);
        secondPerKilometer.setNameResId(R.string.unit_speed_secondPerKilometer_symbol);
        speed.addUnit(secondPerKilometer);

        ConversionUnit secondPerMeter = new ConversionUnit();
        secondPerMeter.setId("secondPerMeter");
        secondPerMeter.setConverterClass(ModeStageI.class);
        secondPerMeter.setOrder(26.0);
        secondPerMeter.setLogicalOrder(R.string.unit_speed_secondPerMeter_name);
        secondPerMeter.setNameResId(R.string.unit_speed_secondPerMeter_symbol);
        speed.addUnit(secondPerMeter);

        ConversionUnit secondPerMile = new ConversionUnit();
        secondPerMile.setId("secondPerMile");
        secondPerMile.setConverterClass(ModeStageJ.class);
        secondPerMile.setOrder(27.0);
        secondPerMile.setLogicalOrder(R.string.unit_speed_secondPerMile_name);
        secondPerMile.setNameResId(R.string.unit_speed_secondPerMile_symbol);
        speed.addUnit(secondPerMile);

        ConversionUnit secondPerFoot = new ConversionUnit();
        secondPerFoot.setId("secondPerFoot");
        secondPerFoot.setConverterClass(ModeStageG.class);
        secondPerFoot.setOrder(28.0);
        secondPerFoot.setLogicalOrder(R.string.unit_speed_secondPerFoot_name);
        secondPerFoot.setNameResId(R.string.unit_speed_secondPerFoot_symbol);
        speed.addUnit(secondPerFoot);

        // Likewise, the minute-based units use D, E, F for kilometer, meter and mile, and C for
        // foot.
        ConversionUnit minPerKilometer = new ConversionUnit();
        minPerKilometer.setId("minPerKilometer");
        minPerKilometer.setConverterClass(ModeStageD.class);
        minPerKilometer.setOrder(29.0);
        minPerKilometer.setLogicalOrder(R.string.unit_speed_minPerKilometer_name);
        minPerKilometer.setNameResId(R.string.unit_speed_minPerKilometer_symbol);
        speed.addUnit(minPerKilometer);

        ConversionUnit minPerMeter = new ConversionUnit();
        minPerMeter.setId("minPerMeter");
        minPerMeter.setConverterClass(ModeStageE.class);
        minPerMeter.setOrder(30.0);
        minPerMeter.setLogicalOrder(R.string.unit_speed_minPerMeter_name);
        minPerMeter.setNameResId(R.string.unit_speed_minPerMeter_symbol);
        speed.addUnit(minPerMeter);

        ConversionUnit minPerMile = new ConversionUnit();
        minPerMile.setId("minPerMile");
        minPerMile.setConverterClass(ModeStageF.class);
        minPerMile.setOrder(31.0);
        minPerMile.setLogicalOrder(R.string.unit_speed_minPerMile_name);
        minPerMile.setNameResId(R.string.unit_speed_minPerMile_symbol);
        speed.addUnit(minPerMile);

        ConversionUnit minPerFoot = new ConversionUnit();
        minPerFoot.setId("minPerFoot");
        minPerFoot.setConverterClass(ModeStageC.class);
        minPerFoot.setOrder(32.0);
        minPerFoot.setLogicalOrder(R.string.unit_speed_minPerFoot_name);
        minPerFoot.setNameResId(R.string.unit_speed_minPerFoot_symbol);
        speed.addUnit(minPerFoot);

        // The hour-based time-per-distance units use converter classes named after the unit.
        ConversionUnit hourPerKilometer = new ConversionUnit();
        hourPerKilometer.setId("hourPerKilometer");
        hourPerKilometer.setConverterClass(HourPerKilometer.class);
        hourPerKilometer.setOrder(33.0);
        hourPerKilometer.setLogicalOrder(R.string.unit_speed_hourPerKilometer_name);
        hourPerKilometer.setNameResId(R.string.unit_speed_hourPerKilometer_symbol);
        speed.addUnit(hourPerKilometer);

        ConversionUnit hourPerMeter = new ConversionUnit();
        hourPerMeter.setId("hourPerMeter");
        hourPerMeter.setConverterClass(HourPerMeter.class);
        hourPerMeter.setOrder(34.0);
        hourPerMeter.setLogicalOrder(R.string.unit_speed_hourPerMeter_name);
        hourPerMeter.setNameResId(R.string.unit_speed_hourPerMeter_symbol);
        speed.addUnit(hourPerMeter);

        ConversionUnit hourPerMile = new ConversionUnit();
        hourPerMile.setId("hourPerMile");
        hourPerMile.setConverterClass(HourPerMile.class);
        hourPerMile.setOrder(35.0);
        hourPerMile.setLogicalOrder(R.string.unit_speed_hourPerMile_name);
        hourPerMile.setNameResId(R.string.unit_speed_hourPerMile_symbol);
        speed.addUnit(hourPerMile);

        ConversionUnit hourPerFoot = new ConversionUnit();
        hourPerFoot.setId("hourPerFoot");
        hourPerFoot.setConverterClass(HourPerFoot.class);
        hourPerFoot.setOrder(36.0);
        hourPerFoot.setLogicalOrder(R.string.unit_speed_hourPerFoot_name);
        hourPerFoot.setNameResId(R.string.unit_speed_hourPerFoot_symbol);
        speed.addUnit(hourPerFoot);

        ConversionUnit knot = new ConversionUnit();
        knot.setId("knot");
        knot.setConverterClass(Knot.class);
        knot.setOrder(40.0);
        knot.setLogicalOrder(R.string.unit_speed_knot_name);
        knot.setNameResId(R.string.unit_speed_knot_symbol);
        speed.addUnit(knot);

        ConversionUnit lightSpeed = new ConversionUnit();
        lightSpeed.setId("lightSpeed");
        lightSpeed.setConverterClass(LightSpeed.class);
        lightSpeed.setOrder(41.0);
        lightSpeed.setLogicalOrder(R.string.unit_speed_lightSpeed_name);
        lightSpeed.setNameResId(R.string.unit_speed_lightSpeed_symbol);
        speed.addUnit(lightSpeed);

        ConversionUnit machNumber = new ConversionUnit();
        machNumber.setId("machNumber");
        machNumber.setConverterClass(MachNumber.class);
        machNumber.setOrder(42.0);
        machNumber.setLogicalOrder(R.string.unit_speed_machNumber_name);
        machNumber.setNameResId(R.string.unit_speed_machNumber_symbol);
        speed.addUnit(machNumber);

        // Air uses ModeStageK, water uses M and steel uses L, so the letters do not follow the
        // order in which these units are added.
        ConversionUnit soundSpeedInAir = new ConversionUnit();
        soundSpeedInAir.setId("soundSpeedInAir");
        soundSpeedInAir.setConverterClass(ModeStageK.class);
        soundSpeedInAir.setOrder(43.0);
        soundSpeedInAir.setLogicalOrder(R.string.unit_speed_soundSpeedInAir_name);
        soundSpeedInAir.setNameResId(R.string.unit_speed_soundSpeedInAir_symbol);
        speed.addUnit(soundSpeedInAir);

        ConversionUnit soundSpeedInWater = new ConversionUnit();
        soundSpeedInWater.setId("soundSpeedInWater");
        soundSpeedInWater.setConverterClass(ModeStageM.class);
        soundSpeedInWater.setOrder(44.0);
        soundSpeedInWater.setLogicalOrder(R.string.unit_speed_soundSpeedInWater_name);
        soundSpeedInWater.setNameResId(R.string.unit_speed_soundSpeedInWater_symbol);
        speed.addUnit(soundSpeedInWater);

        ConversionUnit soundSpeedInSteel = new ConversionUnit();
        soundSpeedInSteel.setId("soundSpeedInSteel");
        soundSpeedInSteel.setConverterClass(ModeStageL.class);
        soundSpeedInSteel.setOrder(45.0);
        soundSpeedInSteel.setLogicalOrder(R.string.unit_speed_soundSpeedInSteel_name);
        soundSpeedInSteel.setNameResId(R.string.unit_speed_soundSpeedInSteel_symbol);
        speed.addUnit(soundSpeedInSteel);
    }

    /**
     * Adds the "temperature" group under the "energy" group id, with seven scales ordered 1 to 7.
     * Unlike speed and time, no default from and to units are set here.
     */
    private static void addTemperatureUnits(List<UnitGroup> pendingGroups) {
        UnitGroup temperatureCtg = new UnitGroup();
        pendingGroups.add(temperatureCtg);
        temperatureCtg.setId("temperature");
        temperatureCtg.setGroupId("energy");
        // This group uses TemperatureCategory instead of NumberWidget, while speed uses
        // NumberWidget and time uses TimeCategory.
        temperatureCtg.setCategoryClass(TemperatureCategory.class);
        temperatureCtg.setPrecision(51);
        temperatureCtg.setDepth(R.string.ctg_temperature_title);
        temperatureCtg.setWidth(R.string.group_energy_title);
        temperatureCtg.setHeight(R.string.ctg_temperature_hint);
        // The icon resource is given by its full drawable name and passed to setOffset, as the
        // other groups do with their icons.
        temperatureCtg.setOffset(R.drawable.car_teacher_shortener_design_platform_binder_capturer);

        ConversionUnit celsius = new ConversionUnit();
        celsius.setId("celsius");
        celsius.setConverterClass(CelsiusScale.class);
        celsius.setOrder(1.0);
        celsius.setLogicalOrder(R.string.unit_temperature_celsius_name);
        celsius.setNameResId(R.string.unit_temperature_celsius_symbol);
        temperatureCtg.addUnit(celsius);

        ConversionUnit fahrenheit = new ConversionUnit();
        fahrenheit.setId("fahrenheit");
        fahrenheit.setConverterClass(FahrenheitScale.class);
        fahrenheit.setOrder(2.0);
        fahrenheit.setLogicalOrder(R.string.unit_temperature_fahrenheit_name);
        fahrenheit.setNameResId(R.string.unit_temperature_fahrenheit_symbol);
        temperatureCtg.addUnit(fahrenheit);

        ConversionUnit kelvin = new ConversionUnit();
        kelvin.setId("kelvin");
        kelvin.setConverterClass(KelvinScale.class);
        kelvin.setOrder(3.0);
        kelvin.setLogicalOrder(R.string.unit_temperature_kelvin_name);
        kelvin.setNameResId(R.string.unit_temperature_kelvin_symbol);
        temperatureCtg.addUnit(kelvin);

        ConversionUnit rankine = new ConversionUnit();
        rankine.setId("rankine");
        rankine.setConverterClass(RankineScale.class);
        rankine.setOrder(4.0);
        rankine.setLogicalOrder(R.string.unit_temperature_rankine_name);
        rankine.setNameResId(R.string.unit_temperature_rankine_symbol);
        temperatureCtg.addUnit(rankine);

        ConversionUnit newton = new ConversionUnit();
        newton.setId("newton");
        newton.setConverterClass(NewtonScale.class);
        newton.setOrder(5.0);
        newton.setLogicalOrder(R.string.unit_temperature_newton_name);
        newton.setNameResId(R.string.unit_temperature_newton_symbol);
        temperatureCtg.addUnit(newton);

        ConversionUnit reaumur = new ConversionUnit();
        reaumur.setId("reaumur");
        reaumur.setConverterClass(ReaumurScale.class);
        reaumur.setOrder(6.0);
        reaumur.setLogicalOrder(R.string.unit_temperature_reaumur_name);
        reaumur.setNameResId(R.string.unit_temperature_reaumur_symbol);
        temperatureCtg.addUnit(reaumur);

        ConversionUnit romer = new ConversionUnit();
        romer.setId("romer");
        romer.setConverterClass(RomerScale.class);
        romer.setOrder(7.0);
        romer.setLogicalOrder(R.string.unit_temperature_romer_name);
        romer.setNameResId(R.string.unit_temperature_romer_symbol);
        temperatureCtg.addUnit(romer);
    }

    /**
     * Adds the "time" group under the "useful" group id, with 17 units ordered from the longest
     * span down to the shortest.
     */
    private static void addTimeUnits(List<UnitGroup> pendingGroups) {
        UnitGroup time = new UnitGroup();
        pendingGroups.add(time);
        time.setId("time");
        time.setGroupId("useful");
        time.setCategoryClass(TimeCategory.class);
        time.setPrecision(15);
        // "day" and "second" must stay registered ids in this method for these defaults to
        // resolve.
        time.setDefaultFromUnit("day");
        time.setDefaultToUnit("second");
        time.setDepth(R.string.ctg_time_title);
        time.setWidth(R.string.group_useful_title);
        time.setHeight(R.string.ctg_time_hint);
        time.setOffset(R.drawable.ic_time);

        // Time converters come from the rounding4 package, and their class names do not follow the
        // unit names, for example ScaledRounding for "millenium" and Century for "century". Check
        // the mapping before reusing a class for another unit.
        ConversionUnit millenium = new ConversionUnit();
        // The id is spelled "millenium". Any string lookup by id has to use this exact spelling.
        millenium.setId("millenium");
        millenium.setConverterClass(ScaledRounding.class);
        millenium.setOrder(1.0);
        millenium.setLogicalOrder(R.string.unit_time_millenium_name);
        millenium.setNameResId(R.string.unit_time_millenium_symbol);
        time.addUnit(millenium);

        ConversionUnit century = new ConversionUnit();
        century.setId("century");
        century.setConverterClass(Century.class);
        century.setOrder(2.0);
        century.setLogicalOrder(R.string.unit_time_century_name);
        century.setNameResId(R.string.unit_time_century_symbol);
        time.addUnit(century);

        ConversionUnit decade = new ConversionUnit();
        decade.setId("decade");
        decade.setConverterClass(UnitRounding.class);
        decade.setOrder(3.0);
        decade.setLogicalOrder(R.string.unit_time_decade_name);
        decade.setNameResId(R.string.unit_time_decade_symbol);
        time.addUnit(decade);

        // Order values jump from 3 to 10 between the decade and year units, so year variants can
        // be inserted without renumbering.
        ConversionUnit gregorianYear = new ConversionUnit();
        gregorianYear.setId("gregorianYear");
        gregorianYear.setConverterClass(FractionRounding.class);
        gregorianYear.setOrder(10.0);
        gregorianYear.setLogicalOrder(R.string.unit_time_gregorianYear_name);
        gregorianYear.setNameResId(R.string.unit_time_gregorianYear_symbol);
        time.addUnit(gregorianYear);

        ConversionUnit leapYear = new ConversionUnit();
        leapYear.setId("leapYear");
        leapYear.setConverterClass(ScaleTruncation.class);
        leapYear.setOrder(11.0);
        leapYear.setLogicalOrder(R.string.unit_time_leapYear_name);
        leapYear.setNameResId(R.string.unit_time_leapYear_symbol);
        time.addUnit(leapYear);

        ConversionUnit siderealYear = new ConversionUnit();
        siderealYear.setId("siderealYear");
        siderealYear.setConverterClass(MoneyRounding.class);
        siderealYear.setOrder(12.0);
        siderealYear.setLogicalOrder(R.string.unit_time_siderealYear_name);
        siderealYear.setNameResId(R.string.unit_time_siderealYear_symbol);
        time.addUnit(siderealYear);

        ConversionUnit tropicalYear = new ConversionUnit();
        tropicalYear.setId("tropicalYear");
        tropicalYear.setConverterClass(PlainRounding.class);
        tropicalYear.setOrder(13.0);
        tropicalYear.setLogicalOrder(R.string.unit_time_tropicalYear_name);
        tropicalYear.setNameResId(R.string.unit_time_tropicalYear_symbol);
        time.addUnit(tropicalYear);

        ConversionUnit year = new ConversionUnit();
        year.setId("year");
        year.setConverterClass(PrecisionRounding.class);
        year.setOrder(14.0);
        year.setLogicalOrder(R.string.unit_time_year_name);
        year.setNameResId(R.string.unit_time_year_symbol);
        time.addUnit(year);

        ConversionUnit fortnight = new ConversionUnit();
        fortnight.setId("fortnight");
        fortnight.setConverterClass(DigitRounding.class);
        fortnight.setOrder(15.0);
        fortnight.setLogicalOrder(R.string.unit_time_fortnight_name);
        fortnight.setNameResId(R.string.unit_time_fortnight_symbol);
        time.addUnit(fortnight);

        ConversionUnit week = new ConversionUnit();
        week.setId("week");
        week.setConverterClass(ScaleRounding.class);
        week.setOrder(16.0);
        week.setLogicalOrder(R.string.unit_time_week_name);
        week.setNameResId(R.string.unit_time_week_symbol);
        time.addUnit(week);

        ConversionUnit day = new ConversionUnit();
        day.setId("day");
        day.setConverterClass(OffsetRounding.class);
        day.setOrder(17.0);
        day.setLogicalOrder(R.string.unit_time_day_name);
        day.setNameResId(R.string.unit_time_day_symbol);
        time.addUnit(day);

        ConversionUnit hour = new ConversionUnit();
        hour.setId("hour");
        hour.setConverterClass(RoundedScale.class);
        hour.setOrder(18.0);
        hour.setLogicalOrder(R.string.unit_time_hour_name);
        hour.setNameResId(R.string.unit_time_hour_symbol);
        time.addUnit(hour);

        ConversionUnit minute = new ConversionUnit();
        minute.setId("minute");
        minute.setConverterClass(FixedPointRounding.class);
        minute.setOrder(19.0);
        minute.setLogicalOrder(R.string.unit_time_minute_name);
        minute.setNameResId(R.string.unit_time_minute_symbol);
        time.addUnit(minute);

        ConversionUnit second = new ConversionUnit();
        second.setId("second");
        // The base unit uses IdentityRounding, and "second" is also the default target unit.
        second.setConverterClass(IdentityRounding.class);
        second.setOrder(20.0);
        second.setLogicalOrder(R.string.unit_time_second_name);
        second.setNameResId(R.string.unit_time_second_symbol);
        time.addUnit(second);

        ConversionUnit millisecond = new ConversionUnit();
        millisecond.setId("millisecond");
        millisecond.setConverterClass(DecimalRounding.class);
        millisecond.setOrder(21.0);
        millisecond.setLogicalOrder(R.string.unit_time_millisecond_name);
        millisecond.setNameResId(R.string.unit_time_millisecond_symbol);
        time.addUnit(millisecond);

        ConversionUnit microsecond = new ConversionUnit();
        microsecond.setId("microsecond");
        microsecond.setConverterClass(RatioRounding.class);
        microsecond.setOrder(22.0);
        microsecond.setLogicalOrder(R.string.unit_time_microsecond_name);
        microsecond.setNameResId(R.string.unit_time_microsecond_symbol);
        time.addUnit(microsecond);
    }


}
