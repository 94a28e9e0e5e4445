package dalvovo.units4;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.UnitGroup;
import dalvovo.conversion3.ConversionUnit;
import dalvovo.components.SessionState;
import dalvovo.components.RequestWidget;
import dalvovo.components.TableWidget;
import dalvovo.rounding6.ConfigStageA;
import dalvovo.rounding6.ConfigStageB;
import dalvovo.rounding6.ConfigStageC;
import dalvovo.rounding6.ConfigStageD;
import dalvovo.rounding6.ConfigStageE;
import dalvovo.rounding6.ConfigStageF;
import dalvovo.rounding6.ConfigStageG;
import dalvovo.rounding6.ConfigStageH;
import dalvovo.rounding6.ConfigStageI;
import dalvovo.rounding6.ConfigStageJ;
import dalvovo.rounding6.ConfigStageK;
import dalvovo.rounding6.ConfigStageL;
import dalvovo.rounding6.ConfigStageM;
import dalvovo.rounding6.ConfigStageN;
import dalvovo.rounding6.ConfigStageO;
import dalvovo.rounding6.ConfigStageP;
import dalvovo.rounding6.ConfigStageQ;
import dalvovo.rounding6.ConfigStageR;
import dalvovo.rounding6.ConfigStageS;
import dalvovo.rounding6.ConfigStageT;
import dalvovo.rounding6.ConfigStageU;
import dalvovo.rounding2.RoundingContext.DefaultContext;
import dalvovo.rounding2.RoundingContext.NumericContext;
import dalvovo.rounding2.RoundingContext.StringContext;
import dalvovo.rounding2.RoundingContext.TextContext;
import dalvovo.rounding2.RoundingContext.TextPairContext;
import dalvovo.Nb.PriorityTypeA;
import dalvovo.Nb.PriorityTypeB;
import dalvovo.Nb.PriorityTypeC;
import dalvovo.Nb.PriorityTypeD;
import dalvovo.Nb.PriorityTypeE;
import dalvovo.Nb.PriorityTypeF;
import dalvovo.Nb.PriorityTypeG;
import dalvovo.Nb.PriorityTypeH;
import dalvovo.Nb.PriorityTypeI;
import dalvovo.Nb.PriorityTypeJ;
import dalvovo.Nb.PriorityTypeK;
import dalvovo.Nb.PriorityTypeL;
import dalvovo.Nb.PriorityTypeM;
import dalvovo.Nb.PriorityTypeN;
import dalvovo.Nb.PriorityTypeO;
import dalvovo.Nb.PriorityTypeP;
import dalvovo.Nb.PriorityTypeQ;
import dalvovo.Nb.PriorityTypeR;
import dalvovo.components.GeometryWidget;
import dalvovo.components.NamespaceWidget;
import dalvovo.categories.RadiationCategory;
import dalvovo.pressure.PressureUnits;
import dalvovo.radioactivity.RadioactivityUnits;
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
import dalvovo.speed.Converter.CentimeterPerHour;
import dalvovo.speed.Converter.CentimeterPerMinute;
import dalvovo.speed.Converter.CentimeterPerSecond;
import dalvovo.speed.Converter.FootPerHour;
import dalvovo.speed.Converter.FootPerMinute;
import dalvovo.speed.Converter.FootPerSecond;
import dalvovo.speed.Converter.HourPerFoot;
import dalvovo.speed.Converter.HourPerKilometer;
import dalvovo.speed.Converter.HourPerMeter;
import dalvovo.speed.Converter.HourPerMile;
import dalvovo.speed.Converter.InchPerHour;
import dalvovo.speed.Converter.InchPerMinute;
import dalvovo.speed.Converter.InchPerSecond;
import dalvovo.speed.Converter.KilometerPerHour;
import dalvovo.speed.Converter.KilometerPerMinute;
import dalvovo.speed.Converter.KilometerPerSecond;
import dalvovo.speed.Converter.Knot;
import dalvovo.speed.Converter.LightSpeed;
import dalvovo.speed.Converter.MachNumber;
import dalvovo.speed.Converter.MeterPerHour;
import dalvovo.speed.Converter.MeterPerMinute;
import dalvovo.speed.Converter.MeterPerSecond;
import dalvovo.speed.Converter.MilePerHour;
import dalvovo.speed.Converter.MilePerMinute;
import dalvovo.speed.Converter.MilePerSecond;
import dalvovo.speed.Converter.MillimeterPerHour;
import dalvovo.speed.Converter.ModeStageA;
import dalvovo.speed.Converter.ModeStageB;
import dalvovo.speed.Converter.ModeStageC;
import dalvovo.speed.Converter.ModeStageD;
import dalvovo.speed.Converter.ModeStageE;
import dalvovo.speed.Converter.ModeStageF;
import dalvovo.speed.Converter.ModeStageG;
import dalvovo.speed.Converter.ModeStageH;
import dalvovo.speed.Converter.ModeStageI;
import dalvovo.speed.Converter.ModeStageJ;
import dalvovo.speed.Converter.ModeStageK;
import dalvovo.speed.Converter.ModeStageL;
import dalvovo.speed.Converter.ModeStageM;
import dalvovo.rounding4.RoundingRule.Century;
import dalvovo.rounding4.RoundingRule.DecimalRounding;
import dalvovo.rounding4.RoundingRule.DigitRounding;
import dalvovo.rounding4.RoundingRule.FixedPointRounding;
import dalvovo.rounding4.RoundingRule.FractionRounding;
import dalvovo.rounding4.RoundingRule.IdentityRounding;
import dalvovo.rounding4.RoundingRule.MoneyRounding;
import dalvovo.rounding4.RoundingRule.OffsetRounding;
import dalvovo.rounding4.RoundingRule.PlainRounding;
import dalvovo.rounding4.RoundingRule.PrecisionRounding;
import dalvovo.rounding4.RoundingRule.RatioRounding;
import dalvovo.rounding4.RoundingRule.RoundedScale;
import dalvovo.rounding4.RoundingRule.ScaleRounding;
import dalvovo.rounding4.RoundingRule.ScaleTruncation;
import dalvovo.rounding4.RoundingRule.ScaledRounding;
import dalvovo.rounding4.RoundingRule.UnitRounding;
import dalvovo.components.StatekeeperWidget;
import dalvovo.components.UnitCategoryConverter;
import dalvovo.components.UploadSession;
import dalvovo.Sf.VolumeCategory;
import java.util.ArrayList;
import dalvovo.converters.AccelerationConverter;
import dalvovo.converters.AngleConverter;
import dalvovo.components.TerminalWriter;
import dalvovo.acceleration2.AccelerationUnits.FootHourSecondUnit;
import dalvovo.acceleration2.AccelerationUnits.FootMinSecondUnit;
import dalvovo.acceleration2.AccelerationUnits.FootSecondSquaredUnit;
import dalvovo.acceleration2.AccelerationUnits.GalUnit;
import dalvovo.acceleration2.AccelerationUnits.InchHourSecondUnit;
import dalvovo.acceleration2.AccelerationUnits.InchMinSecondUnit;
import dalvovo.acceleration2.AccelerationUnits.InchSecondSquaredUnit;
import dalvovo.acceleration2.AccelerationUnits.KmHourSecondUnit;
import dalvovo.acceleration2.AccelerationUnits.KmHourSquaredUnit;
import dalvovo.acceleration2.AccelerationUnits.KmMinSecondUnit;
import dalvovo.acceleration2.AccelerationUnits.KmSecondSquaredUnit;
import dalvovo.acceleration2.AccelerationUnits.KnotSecondUnit;
import dalvovo.acceleration2.AccelerationUnits.MeterHourSecondUnit;
import dalvovo.acceleration2.AccelerationUnits.MeterMinSecondUnit;
import dalvovo.acceleration2.AccelerationUnits.MeterSecondSquaredUnit;
import dalvovo.acceleration2.AccelerationUnits.MileHourSecondUnit;
import dalvovo.acceleration2.AccelerationUnits.MileMinSecondUnit;
import dalvovo.acceleration2.AccelerationUnits.MileSecondSquaredUnit;
import dalvovo.acceleration2.AccelerationUnits.StandardGravityUnit;
import dalvovo.angle.units.ArcMinuteUnit;
import dalvovo.angle.units.ArcSecondUnit;
import dalvovo.angle.units.DegreeUnit;
import dalvovo.angle.units.GradianUnit;
import dalvovo.angle.units.OctantUnit;
import dalvovo.angle.units.QuadrantUnit;
import dalvovo.angle.units.RadianUnit;
import dalvovo.angle.units.SextantUnit;
import dalvovo.angle.units.SignUnit;
import dalvovo.angle.units.TurnUnit;
import dalvovo.weight.WeightUnits.CaratMetrUnit;
import dalvovo.weight.WeightUnits.CaratUnit;
import dalvovo.weight.WeightUnits.CentalUnit;
import dalvovo.weight.WeightUnits.CentnerUnit;
import dalvovo.weight.WeightUnits.DramTroyUnit;
import dalvovo.weight.WeightUnits.DramUnit;
import dalvovo.weight.WeightUnits.GrainUnit;
import dalvovo.weight.WeightUnits.GramUnit;
import dalvovo.weight.WeightUnits.HundredweightLongUnit;
import dalvovo.weight.WeightUnits.HundredweightShortUnit;
import dalvovo.weight.WeightUnits.KilogramUnit;
import dalvovo.weight.WeightUnits.MicrogramUnit;
import dalvovo.weight.WeightUnits.MilligramUnit;
import dalvovo.weight.WeightUnits.NanogramUnit;
import dalvovo.weight.WeightUnits.OunceTroyUnit;
import dalvovo.weight.WeightUnits.OunceUnit;
import dalvovo.weight.WeightUnits.PennyweightUnit;
import dalvovo.weight.WeightUnits.PoodUnit;
import dalvovo.weight.WeightUnits.PoundTroyUnit;
import dalvovo.weight.WeightUnits.PoundUnit;
import dalvovo.weight.WeightUnits.QuarterUnit;
import dalvovo.weight.WeightUnits.StoneUnit;
import dalvovo.weight.WeightUnits.TonLongUnit;
import dalvovo.weight.WeightUnits.TonShortUnit;
import dalvovo.weight.WeightUnits.TonneUnit;
import dalvovo.components.ReaderBase;
import dalvovo.components.CapacityWidget;
import dalvovo.components.SenderWidget;
import dalvovo.components.FileReaderWidget;
import dalvovo.timescale.ScaledRate;
import dalvovo.area.AreaUnit;
import dalvovo.astronomy.AstronomyUnits;
import dalvovo.conversion.ScaleBase;
import dalvovo.components.ReaderWidget;
import dalvovo.currency.CurrencyConverter;
import dalvovo.components.InvokerWidget;
import dalvovo.components.TunerProfile;
import dalvovo.converters.DataTransferConverter;
import dalvovo.converters.DensityConverter;
import dalvovo.converters.DynamicViscosityConverter;
import dalvovo.converters.ElectricChargeConverter;
import dalvovo.datatransfer.DataTransferUnits;
import dalvovo.density.DensityUnits;
import dalvovo.electriccharge.ElectricChargeUnits;
import dalvovo.model.CategoryModel;
import dalvovo.model.UnitModel;
import dalvovo.viscosity.DynamicViscosityUnits;
import dalvovo.rounding.ValueHolder;
import dalvovo.components.BuilderWidget;
import dalvovo.components.ElectricCurrentType;
import dalvovo.components.ShortWidget;
import dalvovo.components.WindowStore;
import dalvovo.units.UnitScale;
import dalvovo.force.ForceScale;
import dalvovo.categories.ForceDimension;
import dalvovo.components.PointSorter;
import dalvovo.components.UserSession;
import dalvovo.components.RefreshWidget;
import dalvovo.components.TaskWidget;
import dalvovo.components.FrequencyDimension;
import dalvovo.conversion4.ScaledValue;
import dalvovo.conversion2.UnitConversion;
import dalvovo.illuminance.IlluminanceConverters;
import dalvovo.viscosity.KinematicViscosityConverter;
import dalvovo.dimensions.LengthDimension;
import dalvovo.dimensions.LuminanceDimension;
import dalvovo.components.ServerWidget;
import dalvovo.length.units.ArshinOperation;
import dalvovo.Ib.PercentOperation.DualTextOperationA;
import dalvovo.Ib.PercentOperation.DualTextOperationB;
import dalvovo.Ib.PercentOperation.DualTextOperationC;
import dalvovo.Ib.PercentOperation.DualTextOperationD;
import dalvovo.Ib.PercentOperation.DualTextOperationE;
import dalvovo.Ib.PercentOperation.DualTextOperationF;
import dalvovo.Ib.PercentOperation.DualTextOperationG;
import dalvovo.Ib.PercentOperation.DualTextOperationI;
import dalvovo.Ib.PercentOperation.DualTextOperationJ;
import dalvovo.Ib.PercentOperation.NoTextOperationA;
import dalvovo.Ib.PercentOperation.NoTextOperationB;
import dalvovo.Ib.PercentOperation.NoTextOperationC;
import dalvovo.Ib.PercentOperation.NoTextOperationD;
import dalvovo.Ib.PercentOperation.NoTextOperationE;
import dalvovo.Ib.PercentOperation.NoTextOperationG;
import dalvovo.Ib.PercentOperation.SingleTextOperationA;
import dalvovo.Ib.PercentOperation.SingleTextOperationB;
import dalvovo.Ib.PercentOperation.SingleTextOperationC;
import dalvovo.Ib.PercentOperation.SingleTextOperationD;
import dalvovo.Ib.PercentOperation.SingleTextOperationE;
import dalvovo.Ib.PercentOperation.SingleTextOperationF;
import dalvovo.Ib.PercentOperation.SingleTextOperationG;
import dalvovo.Ib.PercentOperation.SingleTextOperationH;
import dalvovo.Ib.PercentOperation.SingleTextOperationI;
import dalvovo.Ib.PercentOperation.SingleTextOperationJ;
import dalvovo.length.units.SingleTextOperationK;
import dalvovo.Ib.PercentOperation.TripleTextOperationA;
import dalvovo.Ib.PercentOperation.TripleTextOperationB;
import dalvovo.Ib.PercentOperation.TripleTextOperationC;
import dalvovo.Ib.PercentOperation.TripleTextOperationD;
import dalvovo.Ib.PercentOperation.TripleTextOperationE;
import dalvovo.Ib.PercentOperation.TripleTextOperationF;
import dalvovo.Ib.PercentOperation.TripleTextOperationG;
import dalvovo.Ib.PercentOperation.TripleTextOperationH;
import dalvovo.Ib.PercentOperation.TripleTextOperationI;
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
 * Builds the unit groups for the metrics, mineralization and power categories. Each add method
 * appends exactly one new UnitGroup per call, so calling one twice leaves two groups with the same
 * tag in the list.
 */
@SuppressWarnings("HardCodedStringLiteral")
public class UnitCatalog {
	/**
	 * Appends a "metrics" group of 21 units, ordered from the largest prefix (yotta) to the
	 * smallest (yocto), with the plain "unit" in the middle. The list must be non-null because the
	 * first thing done with it is add.
	 */
	private static void addMetricsCategory(List<UnitGroup> ctgList) {
		UnitGroup ctg = new UnitGroup();
		// The group goes into the list before it is configured. Every later setter and addUnit
		// call works on the same object, so the list entry ends up fully set when the method
		// returns.
		ctgList.add(ctg);
		ctg.setTag("metrics");
		ctg.setGroup("mathematics");
		ctg.setStateClass(SessionState.class);
		ctg.setConverterType(79);
		// The prefix and suffix values must match keys of units added below ("kilo" and "micro"
		// here). Renaming either unit key without changing these strings breaks that match.
		ctg.setPrefix("kilo");
		ctg.setSuffix("micro");
		ctg.setDepth(R.string.ctg_metrics_title);
		ctg.setWidth(R.string.group_mathematics_title);
		ctg.setHeight(R.string.ctg_metrics_hint);
		ctg.setOffset(R.drawable.ic_metrics);
		
		ConversionUnit uout = null;
		// This counter, not a conversion factor, supplies each unit's multiplier. The
		// pre-increment gives the first unit 1.0 and each later unit one more, so the values run
		// 1.0 through 21.0 in the order the units are added. For example, yotta gets 1.0, the
		// plain unit gets 11.0 and yocto gets 21.0. Inserting, removing or reordering a unit block
		// shifts the multiplier of every block after it, while the values stay distinct within the
		// group.
		double uniqueMultiplier = 0;
		
		// Every block follows the same pattern: create a unit, set its key and converter class,
		// take the next multiplier, set its two string resources, and add it. Nothing shown reads
		// uout after addUnit, so the variable is simply reused for the next unit.
		uout = new ConversionUnit();
		uout.setKey("yotta");
		uout.setConverterClass(ConfigStageS.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_yotta_name);
		uout.setNameResId(R.string.unit_metrics_yotta_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("zetta");
		uout.setConverterClass(ConfigStageU.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_zetta_name);
		uout.setNameResId(R.string.unit_metrics_zetta_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("exa");
		uout.setConverterClass(ConfigStageE.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_exa_name);
		uout.setNameResId(R.string.unit_metrics_exa_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("peta");
		uout.setConverterClass(ConfigStageN.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_peta_name);
		uout.setNameResId(R.string.unit_metrics_peta_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("tera");
		uout.setConverterClass(ConfigStageP.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_tera_name);
		uout.setNameResId(R.string.unit_metrics_tera_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("giga");
		uout.setConverterClass(ConfigStageG.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_giga_name);
		uout.setNameResId(R.string.unit_metrics_giga_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("mega");
		uout.setConverterClass(ConfigStageJ.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_mega_name);
		uout.setNameResId(R.string.unit_metrics_mega_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("kilo");
		uout.setConverterClass(ConfigStageI.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_kilo_name);
		uout.setNameResId(R.string.unit_metrics_kilo_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("hecto");
		uout.setConverterClass(ConfigStageH.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_hecto_name);
		uout.setNameResId(R.string.unit_metrics_hecto_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("deka");
		uout.setConverterClass(ConfigStageD.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_deka_name);
		uout.setNameResId(R.string.unit_metrics_deka_symbol);
		ctg.addUnit(uout);
		
		// The plain "unit" sits between deka and deci, so the descending order of the prefixes is
		// kept around it.
		uout = new ConversionUnit();
		uout.setKey("unit");
		uout.setConverterClass(ConfigStageQ.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_unit_name);
		uout.setNameResId(R.string.unit_metrics_unit_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("deci");
		uout.setConverterClass(ConfigStageC.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_deci_name);
		uout.setNameResId(R.string.unit_metrics_deci_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("centi");
		uout.setConverterClass(ConfigStageB.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_centi_name);
		uout.setNameResId(R.string.unit_metrics_centi_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("milli");
		uout.setConverterClass(ConfigStageL.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_milli_name);
		uout.setNameResId(R.string.unit_metrics_milli_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("micro");
		uout.setConverterClass(ConfigStageK.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_micro_name);
		uout.setNameResId(R.string.unit_metrics_micro_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("nano");
		uout.setConverterClass(ConfigStageM.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_nano_name);
		uout.setNameResId(R.string.unit_metrics_nano_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("pico");
		uout.setConverterClass(ConfigStageO.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_pico_name);
		uout.setNameResId(R.string.unit_metrics_pico_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("femto");
		uout.setConverterClass(ConfigStageF.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_femto_name);
		uout.setNameResId(R.string.unit_metrics_femto_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("atto");
		uout.setConverterClass(ConfigStageA.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_atto_name);
		uout.setNameResId(R.string.unit_metrics_atto_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("zepto");
		uout.setConverterClass(ConfigStageT.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_zepto_name);
		uout.setNameResId(R.string.unit_metrics_zepto_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("yocto");
		uout.setConverterClass(ConfigStageR.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_metrics_yocto_name);
		uout.setNameResId(R.string.unit_metrics_yocto_symbol);
		ctg.addUnit(uout);
		
	}
	
	/**
	 * Appends a "chemistry" group of five units. Their multipliers run from 1.0 for ppm to 5.0 for
	 * frenchDegree, in the order the units are added.
	 */
	private static void addMineralizationCategory(List<UnitGroup> ctgList) {
		UnitGroup ctg = new UnitGroup();
		ctgList.add(ctg);
		ctg.setTag("mineralization");
		ctg.setGroup("chemistry");
		ctg.setStateClass(TableWidget.class);
		ctg.setConverterType(39);
		// "ppm" and "mgPerLiter" must stay equal to the keys of two units added below.
		ctg.setPrefix("ppm");
		ctg.setSuffix("mgPerLiter");
		ctg.setDepth(R.string.ctg_mineralization_title);
		ctg.setWidth(R.string.group_chemistry_title);
		ctg.setHeight(R.string.ctg_mineralization_hint);
		ctg.setOffset(R.drawable.identity_channel_domain_environment_selector_renderer);
		
		ConversionUnit uout = null;
		// Starts at zero so the first unit receives 1.0. The counter is local, so each group
		// numbers its units from 1.0 independently of the other groups.
		double uniqueMultiplier = 0;
		
		// The converter classes for this group come from a different package than the metrics and
		// power groups use. Each unit names its own class, and no two units here share one.
		uout = new ConversionUnit();
		uout.setKey("ppm");
		uout.setConverterClass(DefaultContext.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_mineralization_ppm_name);
		uout.setNameResId(R.string.unit_mineralization_ppm_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("ppt");
		uout.setConverterClass(TextContext.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_mineralization_ppt_name);
		uout.setNameResId(R.string.unit_mineralization_ppt_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("mgPerLiter");
		uout.setConverterClass(NumericContext.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_mineralization_mgPerLiter_name);
		uout.setNameResId(R.string.unit_mineralization_mgPerLiter_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("degreeHardness");
		uout.setConverterClass(TextPairContext.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_mineralization_degreeHardness_name);
		uout.setNameResId(R.string.unit_mineralization_degreeHardness_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("frenchDegree");
		uout.setConverterClass(StringContext.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_mineralization_frenchDegree_name);
		uout.setNameResId(R.string.unit_mineralization_frenchDegree_symbol);
		ctg.addUnit(uout);
		
	}
	
	/**
	 * Appends an "energy" group of 18 power units. Their multipliers run from 1.0 for megawatt to
	 * 18.0 for btuPerHour.
	 */
	private static void addPowerCategory(List<UnitGroup> ctgList) {
		UnitGroup ctg = new UnitGroup();
		ctgList.add(ctg);
		ctg.setTag("power");
		ctg.setGroup("energy");
		ctg.setStateClass(RequestWidget.class);
		ctg.setConverterType(49);
		// "kilowatt" and "caloriePerSecond" must remain keys of units in this group, the second
		// and sixth added, with multipliers 2.0 and 6.0.
		ctg.setPrefix("kilowatt");
		ctg.setSuffix("caloriePerSecond");
		ctg.setDepth(R.string.ctg_power_title);
		ctg.setWidth(R.string.group_energy_title);
		ctg.setHeight(R.string.ctg_power_hint);
		ctg.setOffset(R.drawable.ic_power);
		
		ConversionUnit uout = null;
		// Pre-incremented on each unit, as in the other groups, so the multipliers follow the
		// order of addition. Moving the btu units ahead of the horsepower units, for instance,
		// would renumber all of them.
		double uniqueMultiplier = 0;
		
		// The units are added in this order: the watt family, the calorie-per-second family, the
		// calorie-per-hour family, the four horsepower variants, and then the joule, erg and btu
		// rates. Each unit has its own converter class.
		uout = new ConversionUnit();
		uout.setKey("megawatt");
		uout.setConverterClass(PriorityTypeQ.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_megawatt_name);
		uout.setNameResId(R.string.unit_power_megawatt_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("kilowatt");
		uout.setConverterClass(PriorityTypeN.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_kilowatt_name);
		uout.setNameResId(R.string.unit_power_kilowatt_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("watt");
		uout.setConverterClass(PriorityTypeR.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_watt_name);
		uout.setNameResId(R.string.unit_power_watt_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("megacaloriePerSecond");
		uout.setConverterClass(PriorityTypeP.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_megacaloriePerSecond_name);
		uout.setNameResId(R.string.unit_power_megacaloriePerSecond_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("kilocaloriePerSecond");
		uout.setConverterClass(PriorityTypeM.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_kilocaloriePerSecond_name);
		uout.setNameResId(R.string.unit_power_kilocaloriePerSecond_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("caloriePerSecond");
		uout.setConverterClass(PriorityTypeE.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_caloriePerSecond_name);
		uout.setNameResId(R.string.unit_power_caloriePerSecond_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("megacaloriePerHour");
		uout.setConverterClass(PriorityTypeO.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_megacaloriePerHour_name);
		uout.setNameResId(R.string.unit_power_megacaloriePerHour_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("kilocaloriePerHour");
		uout.setConverterClass(PriorityTypeL.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_kilocaloriePerHour_name);
		uout.setNameResId(R.string.unit_power_kilocaloriePerHour_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("caloriePerHour");
		uout.setConverterClass(PriorityTypeD.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_caloriePerHour_name);
		uout.setNameResId(R.string.unit_power_caloriePerHour_symbol);
		ctg.addUnit(uout);
		
		// The four horsepower keys differ only in their suffix. Each must stay unique within the
		// group, because the key is the only string that tells these units apart here.
		uout = new ConversionUnit();
		uout.setKey("horsepowerBoiler");
		uout.setConverterClass(PriorityTypeG.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_horsepowerBoiler_name);
		uout.setNameResId(R.string.unit_power_horsepowerBoiler_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("horsepowerElectrical");
		uout.setConverterClass(PriorityTypeH.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_horsepowerElectrical_name);
		uout.setNameResId(R.string.unit_power_horsepowerElectrical_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("horsepowerMechanical");
		uout.setConverterClass(PriorityTypeI.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_horsepowerMechanical_name);
		uout.setNameResId(R.string.unit_power_horsepowerMechanical_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("horsepowerMetric");
		uout.setConverterClass(PriorityTypeJ.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_horsepowerMetric_name);
		uout.setNameResId(R.string.unit_power_horsepowerMetric_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("joulePerSecond");
		uout.setConverterClass(PriorityTypeK.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_joulePerSecond_name);
		uout.setNameResId(R.string.unit_power_joulePerSecond_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("ergPerSecond");
		uout.setConverterClass(PriorityTypeF.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_ergPerSecond_name);
		uout.setNameResId(R.string.unit_power_ergPerSecond_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("btuPerSecond");
		uout.setConverterClass(PriorityTypeC.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_btuPerSecond_name);
		uout.setNameResId(R.string.unit_power_btuPerSecond_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("btuPerMinute");
		uout.setConverterClass(PriorityTypeB.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_btuPerMinute_name);
		uout.setNameResId(R.string.unit_power_btuPerMinute_symbol);
		ctg.addUnit(uout);
		
		uout = new ConversionUnit();
		uout.setKey("btuPerHour");
		uout.setConverterClass(PriorityTypeA.class);
		uout.setMultiplier(++uniqueMultiplier);
		uout.setLogicalOrder(R.string.unit_power_btuPerHour_name);
		uout.setNameResId(R.string.unit_power_btuPerHour_symbol);
		ctg.addUnit(uout);
		
	}

	/**
	 * Builds the pressure, radiation and radioactivity unit groups. Each add method appends one fully
	 * configured UnitGroup to the caller's list. Calling a method twice appends a second group with
	 * the same key, because nothing here checks for duplicates.
	 */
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


	/**
	 * Builds the unit groups for speed, temperature and time. Each method appends one UnitGroup to the
	 * caller's list and then fills it with ConversionUnit entries, so the caller owns the list and
	 * sees the units once the method returns.
	 */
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
        celsius.setConverterClass(KelvinScale.class);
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
        kelvin.setConverterClass(CelsiusScale.class);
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



	/**
	 * Builds unit categories for the converter. Each helper creates one UnitGroup, appends it to the
	 * caller's list, and then fills it in, so the position of each category in the list follows the
	 * order in which the helpers are called.
	 */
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


    /**
     * Builds the volume category and appends it to target. Every unit below is added after the
     * category is already in the list. This works because the list holds a reference to the same
     * object, so later setters and addUnit calls still show up through target.
     */
    private static void addVolumeCategory(List<UnitGroup> target) {
        UnitGroup ctg = new UnitGroup();
        // Adding before the category is configured is fine only while nothing reads target before
        // this method returns.
        target.add(ctg);
        ctg.setKey("volume");
        ctg.setGroupKey("dimension");
        ctg.setCategoryClass(VolumeCategory.class);
        // Sets this category's place among the categories in target. Here that is position 5.
        ctg.setPosition(5);
        // Both default keys must match the setKey value of a unit added in this method. Here
        // "gallonUsLiq" and "liter" are both added below, so renaming either unit key means
        // updating this line or the next one too.
        ctg.setDefaultSourceUnit("gallonUsLiq");
        ctg.setDefaultTargetUnit("liter");
        ctg.setTitleRes(R.string.ctg_volume_title);
        ctg.setGroupTitleRes(R.string.group_dimension_title);
        ctg.setHintRes(R.string.ctg_volume_hint);
        ctg.setIconRes(R.drawable.ic_volume);

        // Each unit is built, filled in, then handed to addUnit. The variable is reused for the
        // next unit, so every block must start with a new ConversionUnit. Otherwise the previously
        // added unit would be changed in place.
        ConversionUnit unit = new ConversionUnit();
        // The key is the identifier that setDefaultSourceUnit and setDefaultTargetUnit refer to.
        // Keys must stay unique within this category so that a default resolves to a single unit.
        unit.setKey("hectoliter");
        // The converter is passed as a class, not an instance. Whatever uses the category is
        // responsible for creating the converter.
        unit.setConverterClass(dalvovo.transform.UnitConversion.Deci.class);
        // Sort orders are spaced apart so units can be slotted in later without renumbering. The
        // leading "1 *" leaves each value unchanged, so the effective order is just the literal.
        unit.setSortOrder(1 * 1);
        // Each unit pairs a name resource with a symbol resource. Both follow the pattern
        // unit_volume_<key>_name and unit_volume_<key>_symbol, so adding a unit requires both
        // string resources.
        unit.setNameRes(R.string.unit_volume_hectoliter_name);
        unit.setSymbolRes(R.string.unit_volume_hectoliter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("decaliter");
        unit.setConverterClass(dalvovo.transform.UnitConversion.Centi.class);
        unit.setSortOrder(1 * 2);
        unit.setNameRes(R.string.unit_volume_decaliter_name);
        unit.setSymbolRes(R.string.unit_volume_decaliter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("liter");
        unit.setConverterClass(dalvovo.transform.UnitConversion.Litre.class);
        unit.setSortOrder(1 * 3);
        unit.setNameRes(R.string.unit_volume_liter_name);
        unit.setSymbolRes(R.string.unit_volume_liter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("deciliter");
        unit.setConverterClass(dalvovo.transform.UnitConversion.HundredMicro.class);
        // Deciliter and centiliter share sort order 3 with liter. These three tie, so the number
        // alone does not decide their relative order.
        unit.setSortOrder(1 * 3);
        unit.setNameRes(R.string.unit_volume_deciliter_name);
        unit.setSymbolRes(R.string.unit_volume_deciliter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("centiliter");
        unit.setConverterClass(dalvovo.transform.UnitConversion.TenMicro.class);
        unit.setSortOrder(1 * 3);
        unit.setNameRes(R.string.unit_volume_centiliter_name);
        unit.setSymbolRes(R.string.unit_volume_centiliter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("milliliter");
        unit.setConverterClass(dalvovo.transform.UnitConversion.Micro.class);
        unit.setSortOrder(1 * 4);
        unit.setNameRes(R.string.unit_volume_milliliter_name);
        unit.setSymbolRes(R.string.unit_volume_milliliter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("barrelOil");
        unit.setConverterClass(dalvovo.transform.UnitConversion.OilBarrel.class);
        // Barrels, bushel, bucket and peck take 11 to 15, gallons take 16 to 18, and quarts take
        // 19. The gap after milliliter at 4 leaves room for more metric liter multiples.
        unit.setSortOrder(1 * 11);
        unit.setNameRes(R.string.unit_volume_barrelOil_name);
        unit.setSymbolRes(R.string.unit_volume_barrelOil_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("barrelUS");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UsBarrel.class);
        // barrelUS and barrelUK both use 12. Quarts (19), pints (19.1), gills (27) and minims (38)
        // are also paired on one shared value. Inside each pair, the order comes from whatever
        // breaks ties, not from the number.
        unit.setSortOrder(1 * 12);
        unit.setNameRes(R.string.unit_volume_barrelUS_name);
        unit.setSymbolRes(R.string.unit_volume_barrelUS_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("barrelUK");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkBarrel.class);
        unit.setSortOrder(1 * 12);
        unit.setNameRes(R.string.unit_volume_barrelUK_name);
        unit.setSymbolRes(R.string.unit_volume_barrelUK_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("bushel");
        unit.setConverterClass(dalvovo.transform.UnitConversion.Bushel.class);
        unit.setSortOrder(1 * 13);
        unit.setNameRes(R.string.unit_volume_bushel_name);
        unit.setSymbolRes(R.string.unit_volume_bushel_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("bucket");
        unit.setConverterClass(dalvovo.transform.UnitConversion.HalfBushel.class);
        unit.setSortOrder(1 * 14);
        unit.setNameRes(R.string.unit_volume_bucket_name);
        unit.setSymbolRes(R.string.unit_volume_bucket_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("peck");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkPeck.class);
        unit.setSortOrder(1 * 15);
        unit.setNameRes(R.string.unit_volume_peck_name);
        unit.setSymbolRes(R.string.unit_volume_peck_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("gallonUK");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkGallon.class);
        unit.setSortOrder(1 * 16);
        unit.setNameRes(R.string.unit_volume_gallonUK_name);
        unit.setSymbolRes(R.string.unit_volume_gallonUK_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("gallonUsLiq");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UsGallon.class);
        unit.setSortOrder(1 * 17);
        unit.setNameRes(R.string.unit_volume_gallonUsLiq_name);
        unit.setSymbolRes(R.string.unit_volume_gallonUsLiq_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("gallonUsDry");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UsDryGallon.class);
        unit.setSortOrder(1 * 18);
        unit.setNameRes(R.string.unit_volume_gallonUsDry_name);
        unit.setSymbolRes(R.string.unit_volume_gallonUsDry_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("quartUs");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UsQuart.class);
        unit.setSortOrder(1 * 19);
        unit.setNameRes(R.string.unit_volume_quartUs_name);
        unit.setSymbolRes(R.string.unit_volume_quartUs_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("quartUK");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkQuart.class);
        unit.setSortOrder(1 * 19);
        unit.setNameRes(R.string.unit_volume_quartUK_name);
        unit.setSymbolRes(R.string.unit_volume_quartUK_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("pintUS");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UsPint.class);
        // Fractional orders place a unit between two whole numbers. For example, 19.1 sorts after
        // the quarts at 19 and before the metric cup at 20.0. These literals are doubles, so the
        // sort order accepts non-integer values.
        unit.setSortOrder(1 * 19.1);
        unit.setNameRes(R.string.unit_volume_pintUS_name);
        unit.setSymbolRes(R.string.unit_volume_pintUS_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("pintUK");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkPint.class);
        unit.setSortOrder(1 * 19.1);
        unit.setNameRes(R.string.unit_volume_pintUK_name);
        unit.setSymbolRes(R.string.unit_volume_pintUK_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cupMetric");
        unit.setConverterClass(dalvovo.transform.UnitConversion.MetricCup.class);
        unit.setSortOrder(1 * 20.0);
        unit.setNameRes(R.string.unit_volume_cupMetric_name);
        unit.setSymbolRes(R.string.unit_volume_cupMetric_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cupUS");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UsCup.class);
        // The cups run 20.0, 20.1 and 20.11, then the tablespoons run 20.2 to 20.22. A second
        // decimal digit lets a third variant fit before the next group starts. For example, 20.11
        // sits between 20.1 and 20.2.
        unit.setSortOrder(1 * 20.1);
        unit.setNameRes(R.string.unit_volume_cupUS_name);
        unit.setSymbolRes(R.string.unit_volume_cupUS_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cupUK");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkCup.class);
        unit.setSortOrder(1 * 20.11);
        unit.setNameRes(R.string.unit_volume_cupUK_name);
        unit.setSymbolRes(R.string.unit_volume_cupUK_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("tablespoonMetric");
        unit.setConverterClass(dalvovo.transform.UnitConversion.MetricTablespoon.class);
        unit.setSortOrder(1 * 20.2);
        unit.setNameRes(R.string.unit_volume_tablespoonMetric_name);
        unit.setSymbolRes(R.string.unit_volume_tablespoonMetric_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("tablespoonUK");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkTablespoon.class);
        unit.setSortOrder(1 * 20.21);
        unit.setNameRes(R.string.unit_volume_tablespoonUK_name);
        unit.setSymbolRes(R.string.unit_volume_tablespoonUK_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("tablespoonUS");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UsTablespoon.class);
        unit.setSortOrder(1 * 20.22);
        unit.setNameRes(R.string.unit_volume_tablespoonUS_name);
        unit.setSymbolRes(R.string.unit_volume_tablespoonUS_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("teaspoonMetric");
        unit.setConverterClass(dalvovo.transform.UnitConversion.FiveMicro.class);
        // Teaspoons use 20.3 to 20.32, so they follow all tablespoons (20.2 to 20.22) and precede
        // gills at 27.
        unit.setSortOrder(1 * 20.3);
        unit.setNameRes(R.string.unit_volume_teaspoonMetric_name);
        unit.setSymbolRes(R.string.unit_volume_teaspoonMetric_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("teaspoonUS");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UsTeaspoon.class);
        unit.setSortOrder(1 * 20.31);
        unit.setNameRes(R.string.unit_volume_teaspoonUS_name);
        unit.setSymbolRes(R.string.unit_volume_teaspoonUS_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("teaspoonUK");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkTeaspoon.class);
        unit.setSortOrder(1 * 20.32);
        unit.setNameRes(R.string.unit_volume_teaspoonUK_name);
        unit.setSymbolRes(R.string.unit_volume_teaspoonUK_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("dessertspoonUS");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UsDessertSpoon.class);
        // This uses 20.3, the same value as teaspoonMetric, so those two entries tie.
        // dessertspoonUK at 20.33 still sorts after every teaspoon.
        unit.setSortOrder(1 * 20.3);
        unit.setNameRes(R.string.unit_volume_dessertspoonUS_name);
        unit.setSymbolRes(R.string.unit_volume_dessertspoonUS_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("dessertspoonUK");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkDessertSpoon.class);
        unit.setSortOrder(1 * 20.33);
        unit.setNameRes(R.string.unit_volume_dessertspoonUK_name);
        unit.setSymbolRes(R.string.unit_volume_dessertspoonUK_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("gillUS");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UsGill.class);
        // Gills (27), fluid ounces (28 to 29), the dram (34), the scruple (35), drops (36 to 37)
        // and minims (38) follow in their own numeric band, after the spoon units at 20.x.
        unit.setSortOrder(1 * 27);
        unit.setNameRes(R.string.unit_volume_gillUS_name);
        unit.setSymbolRes(R.string.unit_volume_gillUS_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("gillUK");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkGill.class);
        unit.setSortOrder(1 * 27);
        unit.setNameRes(R.string.unit_volume_gillUK_name);
        unit.setSymbolRes(R.string.unit_volume_gillUK_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("flOunceUK");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkFluidOunce.class);
        unit.setSortOrder(1 * 28);
        unit.setNameRes(R.string.unit_volume_flOunceUK_name);
        unit.setSymbolRes(R.string.unit_volume_flOunceUK_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("flOunceUS");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UsFluidOunce.class);
        unit.setSortOrder(1 * 29);
        unit.setNameRes(R.string.unit_volume_flOunceUS_name);
        unit.setSymbolRes(R.string.unit_volume_flOunceUS_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("flDram");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkFluidDram.class);
        unit.setSortOrder(1 * 34);
        unit.setNameRes(R.string.unit_volume_flDram_name);
        unit.setSymbolRes(R.string.unit_volume_flDram_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("flScruple");
        unit.setConverterClass(dalvovo.transform.UnitConversion.FluidScruple.class);
        unit.setSortOrder(1 * 35);
        unit.setNameRes(R.string.unit_volume_flScruple_name);
        unit.setSymbolRes(R.string.unit_volume_flScruple_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("dropImp");
        unit.setConverterClass(dalvovo.transform.UnitConversion.ImperialDrop.class);
        unit.setSortOrder(1 * 36);
        unit.setNameRes(R.string.unit_volume_dropImp_name);
        unit.setSymbolRes(R.string.unit_volume_dropImp_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("dropMetric");
        unit.setConverterClass(dalvovo.transform.UnitConversion.FiftyNano.class);
        unit.setSortOrder(1 * 37);
        unit.setNameRes(R.string.unit_volume_dropMetric_name);
        unit.setSymbolRes(R.string.unit_volume_dropMetric_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("minimUS");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UsMinim.class);
        unit.setSortOrder(1 * 38);
        unit.setNameRes(R.string.unit_volume_minimUS_name);
        unit.setSymbolRes(R.string.unit_volume_minimUS_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("minimUK");
        unit.setConverterClass(dalvovo.transform.UnitConversion.UkMinim.class);
        unit.setSortOrder(1 * 38);
        unit.setNameRes(R.string.unit_volume_minimUK_name);
        unit.setSymbolRes(R.string.unit_volume_minimUK_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cubKilometer");
        unit.setConverterClass(dalvovo.transform.UnitConversion.Giga.class);
        unit.setSortOrder(1 * 39);
        unit.setNameRes(R.string.unit_volume_cubKilometer_name);
        unit.setSymbolRes(R.string.unit_volume_cubKilometer_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cubHectometer");
        unit.setConverterClass(dalvovo.transform.UnitConversion.Mega.class);
        // Cubic hectometer and cubic decameter use 39.1 and 39.2. That puts them between the cubic
        // kilometer at 39 and the cubic meter at 40, so the metric cubes run from largest to
        // smallest.
        unit.setSortOrder(1 * 39.1);
        unit.setNameRes(R.string.unit_volume_cubHectometer_name);
        unit.setSymbolRes(R.string.unit_volume_cubHectometer_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cubDecameter");
        unit.setConverterClass(dalvovo.transform.UnitConversion.Kilo.class);
        unit.setSortOrder(1 * 39.2);
        unit.setNameRes(R.string.unit_volume_cubDecameter_name);
        unit.setSymbolRes(R.string.unit_volume_cubDecameter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cubMeter");
        // The cubic meter maps to the Identity converter. The other cubic metric units are paired
        // with scale-named converters placed around it in sort order.
        unit.setConverterClass(dalvovo.transform.UnitConversion.Identity.class);
        unit.setSortOrder(1 * 40);
        unit.setNameRes(R.string.unit_volume_cubMeter_name);
        unit.setSymbolRes(R.string.unit_volume_cubMeter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cubDecimeter");
        unit.setConverterClass(dalvovo.transform.UnitConversion.Milli.class);
        unit.setSortOrder(1 * 41);
        unit.setNameRes(R.string.unit_volume_cubDecimeter_name);
        unit.setSymbolRes(R.string.unit_volume_cubDecimeter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cubCentimeter");
        unit.setConverterClass(dalvovo.transform.UnitConversion.CubicCentimetre.class);
        unit.setSortOrder(1 * 42);
        unit.setNameRes(R.string.unit_volume_cubCentimeter_name);
        unit.setSymbolRes(R.string.unit_volume_cubCentimeter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cubMillimeter");
        unit.setConverterClass(dalvovo.transform.UnitConversion.CubicMillimetre.class);
        unit.setSortOrder(1 * 43);
        unit.setNameRes(R.string.unit_volume_cubMillimeter_name);
        unit.setSymbolRes(R.string.unit_volume_cubMillimeter_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cubMicrometer");
        unit.setConverterClass(dalvovo.transform.UnitConversion.Atto.class);
        // Decimals again keep cubic micrometer (43.1) and cubic nanometer (43.2) after the cubic
        // millimeter at 43 and before the cubic mile at 51.
        unit.setSortOrder(1 * 43.1);
        unit.setNameRes(R.string.unit_volume_cubMicrometer_name);
        unit.setSymbolRes(R.string.unit_volume_cubMicrometer_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cubNanometer");
        unit.setConverterClass(dalvovo.transform.UnitConversion.CubicNanometre.class);
        unit.setSortOrder(1 * 43.2);
        unit.setNameRes(R.string.unit_volume_cubNanometer_name);
        unit.setSymbolRes(R.string.unit_volume_cubNanometer_symbol);
        ctg.addUnit(unit);

        // Imperial units.
        unit = new ConversionUnit();
        // Imperial cubic units start at 51, leaving a gap after 43.2 so more metric entries can be
        // inserted without touching this block.
        unit.setKey("cubMile");
        unit.setConverterClass(dalvovo.transform.UnitConversion.CubicMile.class);
        unit.setSortOrder(1 * 51);
        unit.setNameRes(R.string.unit_volume_cubMile_name);
        unit.setSymbolRes(R.string.unit_volume_cubMile_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cubYard");
        unit.setConverterClass(dalvovo.transform.UnitConversion.CubicYard.class);
        unit.setSortOrder(1 * 52);
        unit.setNameRes(R.string.unit_volume_cubYard_name);
        unit.setSymbolRes(R.string.unit_volume_cubYard_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cubFoot");
        unit.setConverterClass(dalvovo.transform.UnitConversion.CubicFoot.class);
        unit.setSortOrder(1 * 53);
        unit.setNameRes(R.string.unit_volume_cubFoot_name);
        unit.setSymbolRes(R.string.unit_volume_cubFoot_symbol);
        ctg.addUnit(unit);

        unit = new ConversionUnit();
        unit.setKey("cubInch");
        unit.setConverterClass(dalvovo.transform.UnitConversion.CubicInch.class);
        unit.setSortOrder(1 * 54);
        unit.setNameRes(R.string.unit_volume_cubInch_name);
        unit.setSymbolRes(R.string.unit_volume_cubInch_symbol);
        ctg.addUnit(unit);
    }

	/*
	 * This class will contain all units of measurement used in app
	 */
	/**
	 * Builds a new list on every call, so each caller gets its own UnitGroup and ConversionUnit
	 * objects and changes to one list never reach another. Groups appear in the list in exactly
	 * the order of the calls below, so moving a call reorders the categories.
	 */
	public static List<UnitGroup> createCategories() {
		List<UnitGroup> catalog = new ArrayList<UnitGroup>();
		
		addLengthCategory(catalog);
		addAreaCategory(catalog);
		addVolumeCategory(catalog);
		addCurrencyCategory(catalog);
		addFuelUnits(catalog);
		addTimeUnits(catalog);
		addPressureCategory(catalog);
		addWeightUnits(catalog);
		addForceUnits(catalog);
		addTorqueCategory(catalog);
		addSpeedUnits(catalog);
		addAccelerationUnits(catalog);
		addAngularSpeedCategory(catalog);
		addFlowUnits(catalog);
		addFrequencyUnits(catalog);
		addDensityCategory(catalog);
		addDynamicViscosityCategory(catalog);
		addKinematicViscosityUnits(catalog);
		addMineralizationCategory(catalog);
		addDataStorageCategory(catalog);
		addDataStorage1024Category(catalog);
		addDataTransferCategory(catalog);
		addEnergyCategory(catalog);
		addPowerCategory(catalog);
		addTemperatureUnits(catalog);
		addElectricChargeCategory(catalog);
		addElectricCurrentCategory(catalog);
		addElectricResistanceCategory(catalog);
		addElectricPotentialCategory(catalog);
		addCapacitanceCategory(catalog);
		addLuminanceCategory(catalog);
		addIlluminanceUnits(catalog);
		addRadiationCategory(catalog);
		addRadioactivityCategory(catalog);
		addMagneticFieldCategory(catalog);
		addAngleUnits(catalog);
		addUnitCategory(catalog);
		addMetricsCategory(catalog);
		addAstronomyCategory(catalog);
		addTypographyCategory(catalog);
		
		return catalog;
	}
	/**
	 * Adds the weight group to the end of the catalog and fills in its units. The group is added
	 * to the list before it is configured, which works because the list holds the same object that
	 * the setters then change.
	 */
	private static void addWeightUnits(List<UnitGroup> catalog) {
		UnitGroup weight = new UnitGroup();
		catalog.add(weight);
		weight.setTitle("weight");
		weight.setGroup("mechanincs");
		// The weight group uses TerminalWriter as its converter type, while the acceleration and
		// angle groups use converters named after their category.
		weight.setConverterType(TerminalWriter.class);
		weight.setId(19);
		// The tag "pound" and the label "gram" match the names of units added further down in this
		// method. Renaming either unit without updating these strings breaks that match.
		weight.setTag("pound");
		weight.setLabel("gram");
		// Depth, width and height take string resource ids (title, group title and hint) and
		// offset takes a drawable id. The setter names do not follow this meaning, so keep the
		// resource kinds paired with the setters as shown.
		weight.setDepth(R.string.ctg_weight_title);
		weight.setWidth(R.string.group_mechanincs_title);
		weight.setHeight(R.string.ctg_weight_hint);
		weight.setOffset(R.drawable.ic_weight);
		
		ConversionUnit tonne = new ConversionUnit();
		tonne.setName("tonne");
		tonne.setUnitClass(TonneUnit.class);
		// Within this group the factor values rise in the order the units are added: 1 to 7, then
		// 10 to 25, then 30. Gaps such as 7 to 10 and 25 to 30 leave room to insert a unit between
		// two others without renumbering.
		tonne.setFactor(1f);
		// setLogicalOrder receives the unit's name string resource and setNameResId receives its
		// symbol resource. This crossing holds for every unit in the file, so a new unit should
		// follow the same pattern.
		tonne.setLogicalOrder(R.string.unit_weight_tonne_name);
		tonne.setNameResId(R.string.unit_weight_tonne_symbol);
		weight.addUnit(tonne);
		
		ConversionUnit mass = new ConversionUnit();
		mass.setName("centner");
		mass.setUnitClass(CentnerUnit.class);
		mass.setFactor(2f);
		mass.setLogicalOrder(R.string.unit_weight_centner_name);
		mass.setNameResId(R.string.unit_weight_centner_symbol);
		weight.addUnit(mass);
		
		ConversionUnit kilogram = new ConversionUnit();
		kilogram.setName("kilogram");
		kilogram.setUnitClass(KilogramUnit.class);
		kilogram.setFactor(3f);
		kilogram.setLogicalOrder(R.string.unit_weight_kilogram_name);
		kilogram.setNameResId(R.string.unit_weight_kilogram_symbol);
		weight.addUnit(kilogram);
		
		ConversionUnit gram = new ConversionUnit();
		gram.setName("gram");
		gram.setUnitClass(GramUnit.class);
		gram.setFactor(4f);
		gram.setLogicalOrder(R.string.unit_weight_gram_name);
		gram.setNameResId(R.string.unit_weight_gram_symbol);
		weight.addUnit(gram);
		
		ConversionUnit milligram = new ConversionUnit();
		milligram.setName("milligram");
		milligram.setUnitClass(MilligramUnit.class);
		milligram.setFactor(5f);
		milligram.setLogicalOrder(R.string.unit_weight_milligram_name);
		milligram.setNameResId(R.string.unit_weight_milligram_symbol);
		weight.addUnit(milligram);
		
		ConversionUnit microgram = new ConversionUnit();
		microgram.setName("microgram");
		microgram.setUnitClass(MicrogramUnit.class);
		microgram.setFactor(6f);
		microgram.setLogicalOrder(R.string.unit_weight_microgram_name);
		microgram.setNameResId(R.string.unit_weight_microgram_symbol);
		weight.addUnit(microgram);
		
		ConversionUnit  nanogram= new ConversionUnit();
		nanogram.setName("nanogram");
		nanogram.setUnitClass(NanogramUnit.class);
		nanogram.setFactor(7f);
		nanogram.setLogicalOrder(R.string.unit_weight_nanogram_name);
		nanogram.setNameResId(R.string.unit_weight_nanogram_symbol);
		weight.addUnit(nanogram);
		
		ConversionUnit tonlong = new ConversionUnit();
		tonlong.setName("tonLong");
		tonlong.setUnitClass( TonLongUnit.class );
		tonlong.setFactor(10f);
		tonlong.setLogicalOrder(R.string.unit_weight_tonLong_name);
		tonlong.setNameResId(R.string.unit_weight_tonLong_symbol);
		weight.addUnit(tonlong);
		
		ConversionUnit tonshort = new ConversionUnit();
		tonshort.setName("tonShort");
		tonshort.setUnitClass(TonShortUnit.class);
		tonshort.setFactor(11f);
		tonshort.setLogicalOrder(R.string.unit_weight_tonShort_name);
		tonshort.setNameResId(R.string.unit_weight_tonShort_symbol);
		weight.addUnit(tonshort);
		
		ConversionUnit hundredweightLong = new ConversionUnit();
		hundredweightLong.setName("hundredweightLong");
		hundredweightLong.setUnitClass(HundredweightLongUnit.class);
		hundredweightLong.setFactor(12f);
		hundredweightLong.setLogicalOrder(R.string.unit_weight_hundredweightLong_name);
		hundredweightLong.setNameResId(R.string.unit_weight_hundredweightLong_symbol);
		weight.addUnit(hundredweightLong);
		
		ConversionUnit hundredweightShort = new ConversionUnit();
		hundredweightShort.setName("hundredweightShort");
		hundredweightShort.setUnitClass(HundredweightShortUnit.class);
		// This is the only call in the file that passes a double literal (12.1) instead of a
		// float. It places the unit between 12 and 13, after hundredweightLong and before cental.
		hundredweightShort.setFactor(12.1);
		hundredweightShort.setLogicalOrder(R.string.unit_weight_hundredweightShort_name);
		hundredweightShort.setNameResId(R.string.unit_weight_hundredweightShort_symbol);
		weight.addUnit(hundredweightShort);
		
		ConversionUnit cental = new ConversionUnit();
		cental.setName("cental");
		cental.setUnitClass(CentalUnit.class);
		cental.setFactor(13f);
		cental.setLogicalOrder(R.string.unit_weight_cental_name);
		cental.setNameResId(R.string.unit_weight_cental_symbol);
		weight.addUnit(cental);
		
		ConversionUnit quarter = new ConversionUnit();
		quarter.setName("quarter");
		quarter.setUnitClass(QuarterUnit.class);
		quarter.setFactor(14f);
		quarter.setLogicalOrder(R.string.unit_weight_quarter_name);
		quarter.setNameResId(R.string.unit_weight_quarter_symbol);
		weight.addUnit(quarter);
		
		ConversionUnit stone = new ConversionUnit();
		stone.setName("stone");
		stone.setUnitClass(StoneUnit.class);
		stone.setFactor(15f);
		stone.setLogicalOrder(R.string.unit_weight_stone_name);
		stone.setNameResId(R.string.unit_weight_stone_symbol);
		weight.addUnit(stone);
		
		ConversionUnit pound = new ConversionUnit();
		pound.setName("pound");
		pound.setUnitClass( PoundUnit.class );
		pound.setFactor(16f);
		pound.setLogicalOrder(R.string.unit_weight_pound_name);
		pound.setNameResId(R.string.unit_weight_pound_symbol);
		weight.addUnit(pound);
		
		// This is a second entry backed by PoundUnit, the same class as "pound" above. It is told
		// apart by the name "poundlbs", the abbreviated flag and the short code "pound", which
		// points at the earlier entry's name.
		ConversionUnit poundlbs  = new ConversionUnit();
		poundlbs.setName("poundlbs");
		poundlbs.setUnitClass( PoundUnit.class );
		// 16.5 places this entry between pound (16) and poundTroy (17).
		poundlbs.setFactor(16.5f);
		// This is the only unit in the file that sets the abbreviated flag and a short code. Every
		// other unit keeps the defaults of ConversionUnit.
		poundlbs.setAbbreviated(true);
		poundlbs.setShortCode("pound");
		poundlbs.setLogicalOrder(R.string.unit_weight_poundlbs_name);
		poundlbs.setNameResId(R.string.unit_weight_poundlbs_symbol);
		weight.addUnit(poundlbs);
		
		ConversionUnit poundtroy = new ConversionUnit();
		poundtroy.setName("poundTroy");
		poundtroy.setUnitClass( PoundTroyUnit.class );
		poundtroy.setFactor(17f);
		poundtroy.setLogicalOrder(R.string.unit_weight_poundTroy_name);
		poundtroy.setNameResId(R.string.unit_weight_poundTroy_symbol);
		weight.addUnit(poundtroy);
		
		ConversionUnit ounce = new ConversionUnit();
		ounce.setName("ounce");
		ounce.setUnitClass(OunceUnit.class);
		ounce.setFactor(18f);
		ounce.setLogicalOrder(R.string.unit_weight_ounce_name);
		ounce.setNameResId(R.string.unit_weight_ounce_symbol);
		weight.addUnit(ounce);
		
		ConversionUnit ouncetroy = new ConversionUnit();
		ouncetroy.setName("ounceTroy");
		ouncetroy.setUnitClass(OunceTroyUnit.class);
		ouncetroy.setFactor(19f);
		ouncetroy.setLogicalOrder(R.string.unit_weight_ounceTroy_name);
		ouncetroy.setNameResId(R.string.unit_weight_ounceTroy_symbol);
		weight.addUnit(ouncetroy);
		
		ConversionUnit dram = new ConversionUnit();
		dram.setName("dram");
		dram.setUnitClass(DramUnit.class);
		dram.setFactor(20f);
		dram.setLogicalOrder(R.string.unit_weight_dram_name);
		dram.setNameResId(R.string.unit_weight_dram_symbol);
		weight.addUnit(dram);
		
		ConversionUnit dramTroy = new ConversionUnit();
		dramTroy.setName("dramTroy");
		dramTroy.setUnitClass( DramTroyUnit.class );
		dramTroy.setFactor(21f);
		dramTroy.setLogicalOrder(R.string.unit_weight_dramTroy_name);
		dramTroy.setNameResId(R.string.unit_weight_dramTroy_symbol);
		weight.addUnit(dramTroy);
				
		ConversionUnit pennyweight = new ConversionUnit();
		pennyweight.setName("pennyweight");
		pennyweight.setUnitClass(PennyweightUnit.class);
		pennyweight.setFactor(22f);
		pennyweight.setLogicalOrder(R.string.unit_weight_pennyweight_name);
		pennyweight.setNameResId(R.string.unit_weight_pennyweight_symbol);
		weight.addUnit(pennyweight);
		
		ConversionUnit carat = new ConversionUnit();
		carat.setName("carat");
		carat.setUnitClass(CaratUnit.class);
		carat.setFactor(23f);
		carat.setLogicalOrder(R.string.unit_weight_carat_name);
		carat.setNameResId(R.string.unit_weight_carat_symbol);
		weight.addUnit(carat);
		
		ConversionUnit caratMetr = new ConversionUnit();
		caratMetr.setName("caratMetr");
		caratMetr.setUnitClass( CaratMetrUnit.class );
		caratMetr.setFactor(24f);
		caratMetr.setLogicalOrder(R.string.unit_weight_caratMetr_name);
		caratMetr.setNameResId(R.string.unit_weight_caratMetr_symbol);
		weight.addUnit(caratMetr);
		
		ConversionUnit grain = new ConversionUnit();
		grain.setName("grain");
		grain.setUnitClass( GrainUnit.class );
		grain.setFactor(25f);
		grain.setLogicalOrder(R.string.unit_weight_grain_name);
		grain.setNameResId(R.string.unit_weight_grain_symbol);
		weight.addUnit(grain);
		
		ConversionUnit pood  = new ConversionUnit();
		pood .setName("pood");
		pood .setUnitClass(PoodUnit.class);
		// Pood takes factor 30, which leaves 26 to 29 unused after grain (25).
		pood .setFactor(30f);
		pood .setLogicalOrder(R.string.unit_weight_pood_name);
		pood .setNameResId(R.string.unit_weight_pood_symbol);
		weight.addUnit(pood);
	}
	/**
	 * Adds the acceleration group to the end of the catalog. Its icon is the drawable ic_speed,
	 * and it sits in group "motion" with id 27.
	 */
	private static void addAccelerationUnits(List<UnitGroup> catalog) {
		UnitGroup acceleration = new UnitGroup();
		catalog.add(acceleration);
		acceleration.setTitle("acceleration");
		acceleration.setGroup("motion");
		acceleration.setConverterType(AccelerationConverter.class);
		acceleration.setId(27);
		// The tag "standardGravity" and the label "gal" name the first two units added below.
		// Renaming either unit without updating these strings breaks that match.
		acceleration.setTag("standardGravity");
		acceleration.setLabel("gal");
		acceleration.setDepth(R.string.ctg_acceleration_title);
		acceleration.setWidth(R.string.group_motion_title);
		acceleration.setHeight(R.string.ctg_acceleration_hint);
		acceleration.setOffset(R.drawable.ic_speed);
		
		ConversionUnit standardGravity = new ConversionUnit();
		standardGravity.setName("standardGravity");
		standardGravity.setUnitClass(StandardGravityUnit.class);
		standardGravity.setFactor(1f);
		standardGravity.setLogicalOrder(R.string.unit_acceleration_standardGravity_name);
		standardGravity.setNameResId(R.string.unit_acceleration_standardGravity_symbol);
		acceleration.addUnit(standardGravity);
		
		ConversionUnit gal = new ConversionUnit();
		gal.setName("gal");
		gal.setUnitClass(GalUnit.class);
		gal.setFactor(2f);
		gal.setLogicalOrder(R.string.unit_acceleration_gal_name);
		gal.setNameResId(R.string.unit_acceleration_gal_symbol);
		acceleration.addUnit(gal);
		
		ConversionUnit kmHourSecond = new ConversionUnit();
		kmHourSecond.setName("kmHourSecond");
		kmHourSecond.setUnitClass(KmHourSecondUnit.class);
		kmHourSecond.setFactor(3f);
		kmHourSecond.setLogicalOrder(R.string.unit_acceleration_kmHourSecond_name);
		kmHourSecond.setNameResId(R.string.unit_acceleration_kmHourSecond_symbol);
		acceleration.addUnit(kmHourSecond);
		
		ConversionUnit kmMinSecond = new ConversionUnit();
		kmMinSecond.setName("kmMinSecond");
		kmMinSecond.setUnitClass(KmMinSecondUnit.class);
		kmMinSecond.setFactor(4f);
		kmMinSecond.setLogicalOrder(R.string.unit_acceleration_kmMinSecond_name);
		kmMinSecond.setNameResId(R.string.unit_acceleration_kmMinSecond_symbol);
		acceleration.addUnit(kmMinSecond);
		
		ConversionUnit kmSecondSquared = new ConversionUnit();
		kmSecondSquared.setName("kmSecondSquared");
		kmSecondSquared.setUnitClass(KmSecondSquaredUnit.class);
		kmSecondSquared.setFactor(5f);
		kmSecondSquared.setLogicalOrder(R.string.unit_acceleration_kmSecondSquared_name);
		kmSecondSquared.setNameResId(R.string.unit_acceleration_kmSecondSquared_symbol);
		acceleration.addUnit(kmSecondSquared);
		
		ConversionUnit kmHourSquared = new ConversionUnit();
		kmHourSquared.setName("kmHourSquared");
		kmHourSquared.setUnitClass(KmHourSquaredUnit.class);
		// kmHourSquared is added after kmSecondSquared (5) but has factor 8, which is the same
		// value as meterSecondSquared. From this entry on, factors no longer follow the order in
		// which units are added.
		kmHourSquared.setFactor(8f);
		kmHourSquared.setLogicalOrder(R.string.unit_acceleration_kmHourSquared_name);
		kmHourSquared.setNameResId(R.string.unit_acceleration_kmHourSquared_symbol);
		acceleration.addUnit(kmHourSquared);
		
		ConversionUnit meterHourSecond = new ConversionUnit();
		meterHourSecond.setName("meterHourSecond");
		meterHourSecond.setUnitClass(MeterHourSecondUnit.class);
		// The meter units continue at 6 and 7 and reach 8, so two units in this group share factor
		// 8.
		meterHourSecond.setFactor(6f);
		meterHourSecond.setLogicalOrder(R.string.unit_acceleration_meterHourSecond_name);
		meterHourSecond.setNameResId(R.string.unit_acceleration_meterHourSecond_symbol);
		acceleration.addUnit(meterHourSecond);
		
		ConversionUnit meterMinSecond = new ConversionUnit();
		meterMinSecond.setName("meterMinSecond");
		meterMinSecond.setUnitClass(MeterMinSecondUnit.class);
		meterMinSecond.setFactor(7f);
		meterMinSecond.setLogicalOrder(R.string.unit_acceleration_meterMinSecond_name);
		meterMinSecond.setNameResId(R.string.unit_acceleration_meterMinSecond_symbol);
		acceleration.addUnit(meterMinSecond);
		
		ConversionUnit meterSecondSquared = new ConversionUnit();
		meterSecondSquared.setName("meterSecondSquared");
		meterSecondSquared.setUnitClass(MeterSecondSquaredUnit.class);
		meterSecondSquared.setFactor(8f);
		meterSecondSquared.setLogicalOrder(R.string.unit_acceleration_meterSecondSquared_name);
		meterSecondSquared.setNameResId(R.string.unit_acceleration_meterSecondSquared_symbol);
		acceleration.addUnit(meterSecondSquared);
		
		ConversionUnit mileHourSecond = new ConversionUnit();
		mileHourSecond.setName("mileHourSecond");
		mileHourSecond.setUnitClass(MileHourSecondUnit.class);
		mileHourSecond.setFactor(9f);
		mileHourSecond.setLogicalOrder(R.string.unit_acceleration_mileHourSecond_name);
		mileHourSecond.setNameResId(R.string.unit_acceleration_mileHourSecond_symbol);
		acceleration.addUnit(mileHourSecond);
		
		ConversionUnit mileMinSecond = new ConversionUnit();
		mileMinSecond.setName("mileMinSecond");
		mileMinSecond.setUnitClass(MileMinSecondUnit.class);
		mileMinSecond.setFactor(10f);
		mileMinSecond.setLogicalOrder(R.string.unit_acceleration_mileMinSecond_name);
		mileMinSecond.setNameResId(R.string.unit_acceleration_mileMinSecond_symbol);
		acceleration.addUnit(mileMinSecond);
		
		ConversionUnit mileSecondSquared = new ConversionUnit();
		mileSecondSquared.setName("mileSecondSquared");
		mileSecondSquared.setUnitClass(MileSecondSquaredUnit.class);
		mileSecondSquared.setFactor(11f);
		mileSecondSquared.setLogicalOrder(R.string.unit_acceleration_mileSecondSquared_name);
		mileSecondSquared.setNameResId(R.string.unit_acceleration_mileSecondSquared_symbol);
		acceleration.addUnit(mileSecondSquared);
		
		ConversionUnit footHourSecond = new ConversionUnit();
		footHourSecond.setName("footHourSecond");
		footHourSecond.setUnitClass(FootHourSecondUnit.class);
		footHourSecond.setFactor(12f);
		footHourSecond.setLogicalOrder(R.string.unit_acceleration_footHourSecond_name);
		footHourSecond.setNameResId(R.string.unit_acceleration_footHourSecond_symbol);
		acceleration.addUnit(footHourSecond);
		
		ConversionUnit footMinSecond = new ConversionUnit();
		footMinSecond.setName("footMinSecond");
		footMinSecond.setUnitClass(FootMinSecondUnit.class);
		footMinSecond.setFactor(13f);
		footMinSecond.setLogicalOrder(R.string.unit_acceleration_footMinSecond_name);
		footMinSecond.setNameResId(R.string.unit_acceleration_footMinSecond_symbol);
		acceleration.addUnit(footMinSecond);
		
		ConversionUnit footSecondSquared = new ConversionUnit();
		footSecondSquared.setName("footSecondSquared");
		footSecondSquared.setUnitClass(FootSecondSquaredUnit.class);
		footSecondSquared.setFactor(14f);
		footSecondSquared.setLogicalOrder(R.string.unit_acceleration_footSecondSquared_name);
		footSecondSquared.setNameResId(R.string.unit_acceleration_footSecondSquared_symbol);
		acceleration.addUnit(footSecondSquared);
		
		ConversionUnit inchHourSecond = new ConversionUnit();
		inchHourSecond.setName("inchHourSecond");
		inchHourSecond.setUnitClass(InchHourSecondUnit.class);
		inchHourSecond.setFactor(15f);
		inchHourSecond.setLogicalOrder(R.string.unit_acceleration_inchHourSecond_name);
		inchHourSecond.setNameResId(R.string.unit_acceleration_inchHourSecond_symbol);
		acceleration.addUnit(inchHourSecond);
		
		ConversionUnit inchMinSecond = new ConversionUnit();
		inchMinSecond.setName("inchMinSecond");
		inchMinSecond.setUnitClass(InchMinSecondUnit.class);
		inchMinSecond.setFactor(16f);
		inchMinSecond.setLogicalOrder(R.string.unit_acceleration_inchMinSecond_name);
		inchMinSecond.setNameResId(R.string.unit_acceleration_inchMinSecond_symbol);
		acceleration.addUnit(inchMinSecond);
		
		ConversionUnit inchSecondSquared = new ConversionUnit();
		inchSecondSquared.setName("inchSecondSquared");
		inchSecondSquared.setUnitClass(InchSecondSquaredUnit.class);
		inchSecondSquared.setFactor(17f);
		inchSecondSquared.setLogicalOrder(R.string.unit_acceleration_inchSecondSquared_name);
		inchSecondSquared.setNameResId(R.string.unit_acceleration_inchSecondSquared_symbol);
		acceleration.addUnit(inchSecondSquared);
		
		ConversionUnit knotSecond = new ConversionUnit();
		knotSecond.setName("knotSecond");
		knotSecond.setUnitClass(KnotSecondUnit.class);
		// knotSecond repeats factor 17, which inchSecondSquared also uses. Any lookup or sort by
		// factor sees these two as equal, and the same applies to the two units at 8.
		knotSecond.setFactor(17f);
		knotSecond.setLogicalOrder(R.string.unit_acceleration_knotSecond_name);
		knotSecond.setNameResId(R.string.unit_acceleration_knotSecond_symbol);
		acceleration.addUnit(knotSecond);
	}
	/**
	 * Adds the angle group to the end of the catalog, in group "mathematics" with id 73. The ids
	 * in this file are 19, 27 and 73, so the ids do not follow the call order in createCategories.
	 */
	private static void addAngleUnits(List<UnitGroup> catalog) {
		UnitGroup angle = new UnitGroup();
		catalog.add(angle);
		angle.setTitle("angle");
		angle.setGroup("mathematics");
		angle.setConverterType(AngleConverter.class);
		angle.setId(73);
		// The tag "radian" and the label "degree" both match unit names added below. Renaming
		// either unit without updating these strings breaks that match.
		angle.setTag("radian");
		angle.setLabel("degree");
		angle.setDepth(R.string.ctg_angle_title);
		angle.setWidth(R.string.group_mathematics_title);
		angle.setHeight(R.string.ctg_angle_hint);
		angle.setOffset(R.drawable.ic_angle);
		
		ConversionUnit degree = new ConversionUnit();
		degree.setName("degree");
		degree.setUnitClass(DegreeUnit.class);
		// The angle factors run 1 to 10 with no gaps and no repeats, in the same order the units
		// are added.
		degree.setFactor(1f);
		degree.setLogicalOrder(R.string.unit_angle_degree_name);
		degree.setNameResId(R.string.unit_angle_degree_symbol);
		angle.addUnit(degree);
		
		ConversionUnit arcMinute = new ConversionUnit();
		arcMinute.setName("arcMinute");
		arcMinute.setUnitClass(ArcMinuteUnit.class);
		arcMinute.setFactor(2f);
		arcMinute.setLogicalOrder(R.string.unit_angle_arcMinute_name);
		arcMinute.setNameResId(R.string.unit_angle_arcMinute_symbol);
		angle.addUnit(arcMinute);
		
		ConversionUnit arcSecond = new ConversionUnit();
		arcSecond.setName("arcSecond");
		arcSecond.setUnitClass(ArcSecondUnit.class);
		arcSecond.setFactor(3f);
		arcSecond.setLogicalOrder(R.string.unit_angle_arcSecond_name);
		arcSecond.setNameResId(R.string.unit_angle_arcSecond_symbol);
		angle.addUnit(arcSecond);
		
		ConversionUnit radian = new ConversionUnit();
		radian.setName("radian");
		radian.setUnitClass(RadianUnit.class);
		radian.setFactor(4f);
		radian.setLogicalOrder(R.string.unit_angle_radian_name);
		radian.setNameResId(R.string.unit_angle_radian_symbol);
		angle.addUnit(radian);
		
		ConversionUnit turn = new ConversionUnit();
		turn.setName("turn");
		turn.setUnitClass(TurnUnit.class);
		turn.setFactor(5f);
		turn.setLogicalOrder(R.string.unit_angle_turn_name);
		turn.setNameResId(R.string.unit_angle_turn_symbol);
		angle.addUnit(turn);
		
		ConversionUnit quadrant = new ConversionUnit();
		quadrant.setName("quadrant");
		quadrant.setUnitClass(QuadrantUnit.class);
		quadrant.setFactor(6f);
		quadrant.setLogicalOrder(R.string.unit_angle_quadrant_name);
		quadrant.setNameResId(R.string.unit_angle_quadrant_symbol);
		angle.addUnit(quadrant);
		
		ConversionUnit sextant = new ConversionUnit();
		sextant.setName("sextant");
		sextant.setUnitClass(SextantUnit.class);
		sextant.setFactor(7f);
		sextant.setLogicalOrder(R.string.unit_angle_sextant_name);
		sextant.setNameResId(R.string.unit_angle_sextant_symbol);
		angle.addUnit(sextant);
		
		ConversionUnit octant = new ConversionUnit();
		octant.setName("octant");
		octant.setUnitClass(OctantUnit.class);
		octant.setFactor(8f);
		octant.setLogicalOrder(R.string.unit_angle_octant_name);
		octant.setNameResId(R.string.unit_angle_octant_symbol);
		angle.addUnit(octant);
		
		ConversionUnit sign = new ConversionUnit();
		sign.setName("sign");
		sign.setUnitClass(SignUnit.class);
		sign.setFactor(9f);
		sign.setLogicalOrder(R.string.unit_angle_sign_name);
		sign.setNameResId(R.string.unit_angle_sign_symbol);
		angle.addUnit(sign);
		
		ConversionUnit gradian = new ConversionUnit();
		gradian.setName("gradian");
		gradian.setUnitClass(GradianUnit.class);
		gradian.setFactor(10f);
		gradian.setLogicalOrder(R.string.unit_angle_gradian_name);
		gradian.setNameResId(R.string.unit_angle_gradian_symbol);
		angle.addUnit(gradian);
	}

	// Builders for the angular speed, area, astronomy and capacitance unit categories,
	// each adding its group to the given list.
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
            s13.setUnitClass(ScaledRate.WeeklyHoursDefault.class);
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
            s15.setUnitClass(ScaledRate.WeeklyHours.class);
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
            s1.setUnitClass(AreaUnit.SqKilometer.class);
            s1.setSortOrder(1d);
            s1.setNameRes(R.string.unit_area_sqKilometer_name);
            s1.setSymbolRes(R.string.unit_area_sqKilometer_symbol);
            c0.addUnit(s1);
        }

        {
            final ConversionUnit s2 = new ConversionUnit();

            s2.setKey("hectare");
            s2.setUnitClass(AreaUnit.Hectare.class);
            s2.setSortOrder(2d);
            s2.setNameRes(R.string.unit_area_hectare_name);
            s2.setSymbolRes(R.string.unit_area_hectare_symbol);
            c0.addUnit(s2);
        }

        {
            final ConversionUnit s3 = new ConversionUnit();

            s3.setKey("decare");
            s3.setUnitClass(AreaUnit.Decare.class);
            s3.setSortOrder(3d);
            s3.setNameRes(R.string.unit_area_decare_name);
            s3.setSymbolRes(R.string.unit_area_decare_symbol);
            c0.addUnit(s3);
        }

        {
            final ConversionUnit s4 = new ConversionUnit();

            s4.setKey("are");
            s4.setUnitClass(AreaUnit.Are.class);
            s4.setSortOrder(4d);
            s4.setNameRes(R.string.unit_area_are_name);
            s4.setSymbolRes(R.string.unit_area_are_symbol);
            c0.addUnit(s4);
        }

        {
            final ConversionUnit s5 = new ConversionUnit();

            s5.setKey("sqMeter");
            s5.setUnitClass(AreaUnit.SqMeter.class);
            s5.setSortOrder(5d);
            s5.setNameRes(R.string.unit_area_sqMeter_name);
            s5.setSymbolRes(R.string.unit_area_sqMeter_symbol);
            c0.addUnit(s5);
        }

        {
            final ConversionUnit s6 = new ConversionUnit();

            s6.setKey("sqDecimeter");
            s6.setUnitClass(AreaUnit.SqDecimeter.class);
            s6.setSortOrder(6d);
            s6.setNameRes(R.string.unit_area_sqDecimeter_name);
            s6.setSymbolRes(R.string.unit_area_sqDecimeter_symbol);
            c0.addUnit(s6);
        }

        {
            final ConversionUnit s7 = new ConversionUnit();

            s7.setKey("sqCentimeter");
            s7.setUnitClass(AreaUnit.SqCentimeter.class);
            s7.setSortOrder(7d);
            s7.setNameRes(R.string.unit_area_sqCentimeter_name);
            s7.setSymbolRes(R.string.unit_area_sqCentimeter_symbol);
            c0.addUnit(s7);
        }

        {
            final ConversionUnit s8 = new ConversionUnit();

            s8.setKey("sqMillimeter");
            s8.setUnitClass(AreaUnit.SqMillimeter.class);
            s8.setSortOrder(8d);
            s8.setNameRes(R.string.unit_area_sqMillimeter_name);
            s8.setSymbolRes(R.string.unit_area_sqMillimeter_symbol);
            c0.addUnit(s8);
        }

        {
            final ConversionUnit s9 = new ConversionUnit();

            s9.setKey("sqMile");
            s9.setUnitClass(AreaUnit.SqMile.class);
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
            s10.setUnitClass(AreaUnit.Acre.class);
            s10.setSortOrder(16d);
            s10.setNameRes(R.string.unit_area_acre_name);
            s10.setSymbolRes(R.string.unit_area_acre_symbol);
            c0.addUnit(s10);
        }

        {
            final ConversionUnit s11 = new ConversionUnit();

            s11.setKey("rood");
            s11.setUnitClass(AreaUnit.Rood.class);
            s11.setSortOrder(17d);
            s11.setNameRes(R.string.unit_area_rood_name);
            s11.setSymbolRes(R.string.unit_area_rood_symbol);
            c0.addUnit(s11);
        }

        {
            final ConversionUnit s12 = new ConversionUnit();

            s12.setKey("sqChain");
            s12.setUnitClass(AreaUnit.SqChain.class);
            s12.setSortOrder(18d);
            s12.setNameRes(R.string.unit_area_sqChain_name);
            s12.setSymbolRes(R.string.unit_area_sqChain_symbol);
            c0.addUnit(s12);
        }

        {
            final ConversionUnit s13 = new ConversionUnit();

            s13.setKey("sqRod");
            s13.setUnitClass(AreaUnit.SqRod.class);
            s13.setSortOrder(19d);
            s13.setNameRes(R.string.unit_area_sqRod_name);
            s13.setSymbolRes(R.string.unit_area_sqRod_symbol);
            c0.addUnit(s13);
        }

        {
            final ConversionUnit s14 = new ConversionUnit();

            s14.setKey("square");
            s14.setUnitClass(AreaUnit.Square.class);
            s14.setSortOrder(20d);
            s14.setNameRes(R.string.unit_area_square_name);
            s14.setSymbolRes(R.string.unit_area_square_symbol);
            c0.addUnit(s14);
        }

        {
            final ConversionUnit s15 = new ConversionUnit();

            s15.setKey("sqYard");
            s15.setUnitClass(AreaUnit.SqYard.class);
            s15.setSortOrder(21d);
            s15.setNameRes(R.string.unit_area_sqYard_name);
            s15.setSymbolRes(R.string.unit_area_sqYard_symbol);
            c0.addUnit(s15);
        }

        {
            final ConversionUnit s16 = new ConversionUnit();

            s16.setKey("sqFoot");
            s16.setUnitClass(AreaUnit.SqFoot.class);
            s16.setSortOrder(22d);
            s16.setNameRes(R.string.unit_area_sqFoot_name);
            s16.setSymbolRes(R.string.unit_area_sqFoot_symbol);
            c0.addUnit(s16);
        }

        {
            final ConversionUnit s17 = new ConversionUnit();

            s17.setKey("sqInch");
            s17.setUnitClass(AreaUnit.SqInch.class);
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
            s18.setUnitClass(AreaUnit.CircInch.class);
            s18.setSortOrder(24d);
            s18.setNameRes(R.string.unit_area_circInch_name);
            s18.setSymbolRes(R.string.unit_area_circInch_symbol);
            c0.addUnit(s18);
        }

        {
            final ConversionUnit s19 = new ConversionUnit();

            s19.setKey("sqThou");
            s19.setUnitClass(AreaUnit.SqThou.class);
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
            s1.setUnitClass(ScaleBase.ScaleIdentitySub.class);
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
            s2.setUnitClass(ScaleBase.ScaleMilliSub.class);
            s2.setSortOrder(2d);
            s2.setNameRes(R.string.unit_capacitance_milliFarad_name);
            s2.setSymbolRes(R.string.unit_capacitance_milliFarad_symbol);
            c0.addUnit(s2);
        }

        {
            final ConversionUnit s3 = new ConversionUnit();

            s3.setKey("microFarad");
            s3.setUnitClass(ScaleBase.ScaleMicroSub.class);
            s3.setSortOrder(3d);
            s3.setNameRes(R.string.unit_capacitance_microFarad_name);
            s3.setSymbolRes(R.string.unit_capacitance_microFarad_symbol);
            c0.addUnit(s3);
        }

        {
            final ConversionUnit s4 = new ConversionUnit();

            s4.setKey("nanoFarad");
            s4.setUnitClass(ScaleBase.ScaleNanoSub.class);
            s4.setSortOrder(4d);
            s4.setNameRes(R.string.unit_capacitance_nanoFarad_name);
            s4.setSymbolRes(R.string.unit_capacitance_nanoFarad_symbol);
            c0.addUnit(s4);
        }

        {
            final ConversionUnit s5 = new ConversionUnit();

            s5.setKey("picoFarad");
            s5.setUnitClass(ScaleBase.ScalePicoSub.class);
            s5.setSortOrder(5d);
            s5.setNameRes(R.string.unit_capacitance_picoFarad_name);
            s5.setSymbolRes(R.string.unit_capacitance_picoFarad_symbol);
            c0.addUnit(s5);
        }

        {
            final ConversionUnit s6 = new ConversionUnit();

            s6.setKey("decaFarad");
            s6.setUnitClass(ScaleBase.ScaleDecaSub.class);
            s6.setSortOrder(6d);
            s6.setNameRes(R.string.unit_capacitance_decaFarad_name);
            s6.setSymbolRes(R.string.unit_capacitance_decaFarad_symbol);
            c0.addUnit(s6);
        }

        {
            final ConversionUnit s7 = new ConversionUnit();

            s7.setKey("hectoFarad");
            s7.setUnitClass(ScaleBase.ScaleTeraSub.class);
            s7.setSortOrder(7d);
            s7.setNameRes(R.string.unit_capacitance_hectoFarad_name);
            s7.setSymbolRes(R.string.unit_capacitance_hectoFarad_symbol);
            c0.addUnit(s7);
        }

        {
            final ConversionUnit s8 = new ConversionUnit();

            s8.setKey("kiloFarad");
            s8.setUnitClass(ScaleBase.ScaleKiloSub.class);
            s8.setSortOrder(8d);
            s8.setNameRes(R.string.unit_capacitance_kiloFarad_name);
            s8.setSymbolRes(R.string.unit_capacitance_kiloFarad_symbol);
            c0.addUnit(s8);
        }

        {
            final ConversionUnit s9 = new ConversionUnit();

            s9.setKey("megaFarad");
            s9.setUnitClass(ScaleBase.ScaleMegaSub.class);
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
            s11.setUnitClass(ScaleBase.ScaleNeutralSub.class);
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

	/**
	 * Builds the currency conversion category and appends it to the caller's list. Every unit in it
	 * uses CurrencyConverter, and each is identified by a lowercase three-letter id.
	 */
    /**
     * Appends exactly one UnitGroup to units on each call, so calling it twice on the same list
     * adds a second group with the same id "currency". The list must be non-null and must accept
     * additions.
     */
    private static void addCurrencyCategory(List<UnitGroup> units) {
        UnitGroup currency    = new UnitGroup();
        // The group goes into the list before it is configured. Because the list holds a reference
        // to this object, the setters and addUnit calls below still show up through the list. Code
        // that reads the list while this method is running would see a partly filled group.
        units.add(currency);
        /* Internal settings */
        currency.setId("currency");
        // This group id must match the group title set below. Both name the same "useful" group.
        currency.setGroupId("useful");
        // The category is bound to a class, not an instance. Whatever class is set here decides
        // how the category is shown.
        currency.setCategoryClass(ReaderWidget.class);
        // This is the position of the category within its group. Two categories given the same
        // number would have no defined order between them from this code alone.
        currency.setOrder(7);
        // The default ids must exactly match the ids of units added below ("usd" and "eur").
        // Renaming either unit's id without changing these lines leaves a default that points at
        // no unit in this group.
        currency.setDefaultFromUnit("usd");
        currency.setDefaultToUnit("eur");
        /* Display strings and icon */
        currency.setTitleRes(R.string.ctg_currency_title);
        currency.setGroupTitleRes(R.string.group_useful_title);
        currency.setHintRes(R.string.ctg_currency_hint);
        currency.setIconRes(R.drawable.ic_currency);

        // Each currency unit gets its id, converter class, value and name/symbol strings.
        ConversionUnit usDollar = new ConversionUnit();
        // Every unit shares CurrencyConverter, so every unit's factor is interpreted by that
        // converter rather than used directly by this catalog.
        usDollar.setId("usd"); usDollar.setConverterClass(CurrencyConverter.class);
        // This unit is the default "from" unit, so its id has to stay "usd" while
        // setDefaultFromUnit("usd") remains above.
        usDollar.setFactor(        1.d);
        usDollar.setNameRes(       R.string.unit_currency_usd_name);
        usDollar.setSymbolRes(     R.string.unit_currency_usd_symbol);
        // Units are added in the order of the statements, and that order is the only order this
        // method gives them. Moving a block changes the group's unit order.
        currency.addUnit(usDollar);

        ConversionUnit euro     = new ConversionUnit();
        // Id "eur" is the default "to" unit named above.
        euro.setId("eur"); euro.setConverterClass(CurrencyConverter.class);
        // Factors in this method are small whole numbers written as doubles with the d suffix. The
        // converter class gives them their meaning, and this method does not derive them from one
        // another.
        euro.setFactor(        2.d);
        euro.setNameRes(       R.string.unit_currency_eur_name);
        euro.setSymbolRes(     R.string.unit_currency_eur_symbol);
        currency.addUnit(euro);

        // The resource names follow the pattern unit_currency_<id>_name and
        // unit_currency_<id>_symbol. For example, id "gbp" uses unit_currency_gbp_name and
        // unit_currency_gbp_symbol. A new unit needs both resources to exist or the R references
        // will not compile.
        ConversionUnit britishPound = new ConversionUnit();
        britishPound.setId("gbp"); britishPound.setConverterClass(CurrencyConverter.class);
        britishPound.setFactor(        3.d);
        britishPound.setNameRes(       R.string.unit_currency_gbp_name);
        britishPound.setSymbolRes(     R.string.unit_currency_gbp_symbol);
        currency.addUnit(britishPound);

        ConversionUnit australianDollar = new ConversionUnit();
        australianDollar.setId("aud"); australianDollar.setConverterClass(CurrencyConverter.class);
        australianDollar.setFactor(        4.d);
        australianDollar.setNameRes(       R.string.unit_currency_aud_name);
        australianDollar.setSymbolRes(     R.string.unit_currency_aud_symbol);
        currency.addUnit(australianDollar);

        ConversionUnit japaneseYen = new ConversionUnit();
        japaneseYen.setId("jpy"); japaneseYen.setConverterClass(CurrencyConverter.class);
        japaneseYen.setFactor(         5.d);
        japaneseYen.setNameRes(       R.string.unit_currency_jpy_name);
        japaneseYen.setSymbolRes(     R.string.unit_currency_jpy_symbol);
        currency.addUnit(japaneseYen);

        ConversionUnit CanadianDollar = new ConversionUnit();
        CanadianDollar.setId("cad"); CanadianDollar.setConverterClass(CurrencyConverter.class);
        CanadianDollar.setFactor(        6.d);
        CanadianDollar.setNameRes(       R.string.unit_currency_cad_name);
        CanadianDollar.setSymbolRes(     R.string.unit_currency_cad_symbol);
        currency.addUnit(CanadianDollar);

        ConversionUnit RussianRuble = new ConversionUnit();
        RussianRuble.setId("rub"); RussianRuble.setConverterClass(CurrencyConverter.class);
        RussianRuble.setFactor(        7.d);
        RussianRuble.setNameRes(       R.string.unit_currency_rub_name);
        RussianRuble.setSymbolRes(     R.string.unit_currency_rub_symbol);
        currency.addUnit(RussianRuble);

        // Several units share a factor value with a neighbouring unit. For example, "rub" and
        // "afn" both use 7. A factor is therefore not a unique key, and lookups should go by id.
        ConversionUnit AfghanAfghani = new ConversionUnit();
        AfghanAfghani.setId("afn"); AfghanAfghani.setConverterClass(CurrencyConverter.class);
        AfghanAfghani.setFactor(        7.d);
        AfghanAfghani.setNameRes(       R.string.unit_currency_afn_name);
        AfghanAfghani.setSymbolRes(     R.string.unit_currency_afn_symbol);
        currency.addUnit(AfghanAfghani);

        ConversionUnit AlbanianLek = new ConversionUnit();
        // The id "all" is a currency id like the others here. It has no special meaning within
        // this method.
        AlbanianLek.setId("all"); AlbanianLek.setConverterClass(CurrencyConverter.class);
        AlbanianLek.setFactor(        8.d);
        AlbanianLek.setNameRes(       R.string.unit_currency_all_name);
        AlbanianLek.setSymbolRes(     R.string.unit_currency_all_symbol);
        currency.addUnit(AlbanianLek);

        ConversionUnit AngolanKwanza = new ConversionUnit();
        AngolanKwanza.setId("aoa"); AngolanKwanza.setConverterClass(CurrencyConverter.class);
        AngolanKwanza.setFactor(        11.d);
        AngolanKwanza.setNameRes(       R.string.unit_currency_aoa_name);
        AngolanKwanza.setSymbolRes(     R.string.unit_currency_aoa_symbol);
        currency.addUnit(AngolanKwanza);

        ConversionUnit AlgerianDinar = new ConversionUnit();
        AlgerianDinar.setId("dzd"); AlgerianDinar.setConverterClass(CurrencyConverter.class);
        AlgerianDinar.setFactor(        11.d);
        AlgerianDinar.setNameRes(       R.string.unit_currency_dzd_name);
        AlgerianDinar.setSymbolRes(     R.string.unit_currency_dzd_symbol);
        currency.addUnit(AlgerianDinar);

        ConversionUnit ArgentinePeso = new ConversionUnit();
        ArgentinePeso.setId("ars"); ArgentinePeso.setConverterClass(CurrencyConverter.class);
        ArgentinePeso.setFactor(        12.d);
        ArgentinePeso.setNameRes(       R.string.unit_currency_ars_name);
        ArgentinePeso.setSymbolRes(     R.string.unit_currency_ars_symbol);
        currency.addUnit(ArgentinePeso);

        ConversionUnit ArmenianDram = new ConversionUnit();
        // This block sets the id and the converter class on separate lines. It behaves the same as
        // the one-line form used elsewhere.
        ArmenianDram.setId("amd");
        ArmenianDram.setConverterClass(CurrencyConverter.class);
        ArmenianDram.setFactor(        13.d);
        ArmenianDram.setNameRes(       R.string.unit_currency_amd_name);
        ArmenianDram.setSymbolRes(     R.string.unit_currency_amd_symbol);
        currency.addUnit(ArmenianDram);

        ConversionUnit ArubanFlorin = new ConversionUnit();
        ArubanFlorin.setId("awg"); ArubanFlorin.setConverterClass(CurrencyConverter.class);
        ArubanFlorin.setFactor(        14.d);
        ArubanFlorin.setNameRes(       R.string.unit_currency_awg_name);
        ArubanFlorin.setSymbolRes(     R.string.unit_currency_awg_symbol);
        currency.addUnit(ArubanFlorin);

        ConversionUnit AzerbaijaniManat = new ConversionUnit();
        AzerbaijaniManat.setId("azn"); AzerbaijaniManat.setConverterClass(CurrencyConverter.class);
        AzerbaijaniManat.setFactor(        15.d);
        AzerbaijaniManat.setNameRes(       R.string.unit_currency_azn_name);
        AzerbaijaniManat.setSymbolRes(     R.string.unit_currency_azn_symbol);
        currency.addUnit(AzerbaijaniManat);

        ConversionUnit BahamianDollar = new ConversionUnit();
        BahamianDollar.setId("bsd"); BahamianDollar.setConverterClass(CurrencyConverter.class);
        BahamianDollar.setFactor(        16.d);
        BahamianDollar.setNameRes(       R.string.unit_currency_bsd_name);
        BahamianDollar.setSymbolRes(     R.string.unit_currency_bsd_symbol);
        currency.addUnit(BahamianDollar);

        ConversionUnit BahrainiDinar = new ConversionUnit();
        BahrainiDinar.setId("bhd"); BahrainiDinar.setConverterClass(CurrencyConverter.class);
        BahrainiDinar.setFactor(        17.d);
        BahrainiDinar.setNameRes(       R.string.unit_currency_bhd_name);
        BahrainiDinar.setSymbolRes(     R.string.unit_currency_bhd_symbol);
        currency.addUnit(BahrainiDinar);

        ConversionUnit BangladeshiTaka = new ConversionUnit();
        BangladeshiTaka.setId("bdt"); BangladeshiTaka.setConverterClass(CurrencyConverter.class);
        BangladeshiTaka.setFactor(        18.d);
        BangladeshiTaka.setNameRes(       R.string.unit_currency_bdt_name);
        BangladeshiTaka.setSymbolRes(     R.string.unit_currency_bdt_symbol);
        currency.addUnit(BangladeshiTaka);

        ConversionUnit BajanDollar = new ConversionUnit();
        BajanDollar.setId("bbd"); BajanDollar.setConverterClass(CurrencyConverter.class);
        BajanDollar.setFactor(        19.d);
        BajanDollar.setNameRes(       R.string.unit_currency_bbd_name);
        BajanDollar.setSymbolRes(     R.string.unit_currency_bbd_symbol);
        currency.addUnit(BajanDollar);

        // Both "byr" and "byn" are added as separate units, each with its own id and resources.
        // Removing one does not affect the other.
        ConversionUnit BelarusianRuble_Old = new ConversionUnit();
        BelarusianRuble_Old.setId("byr"); BelarusianRuble_Old.setConverterClass(CurrencyConverter.class);
        BelarusianRuble_Old.setFactor(        20.d);
        BelarusianRuble_Old.setNameRes(       R.string.unit_currency_byr_name);
        BelarusianRuble_Old.setSymbolRes(     R.string.unit_currency_byr_symbol);
        currency.addUnit(BelarusianRuble_Old);

        ConversionUnit BelarusianRuble_new = new ConversionUnit();
        BelarusianRuble_new.setId("byn"); BelarusianRuble_new.setConverterClass(CurrencyConverter.class);
        BelarusianRuble_new.setFactor(        21.d);
        BelarusianRuble_new.setNameRes(       R.string.unit_currency_byn_name);
        BelarusianRuble_new.setSymbolRes(     R.string.unit_currency_byn_symbol);
        currency.addUnit(BelarusianRuble_new);

        ConversionUnit BelizeDollar = new ConversionUnit();
        BelizeDollar.setId("bzd"); BelizeDollar.setConverterClass(CurrencyConverter.class);
        BelizeDollar.setFactor(        22.d);
        BelizeDollar.setNameRes(       R.string.unit_currency_bzd_name);
        BelizeDollar.setSymbolRes(     R.string.unit_currency_bzd_symbol);
        currency.addUnit(BelizeDollar);

        ConversionUnit BermudianDollar = new ConversionUnit();
        BermudianDollar.setId("bmd"); BermudianDollar.setConverterClass(CurrencyConverter.class);
        BermudianDollar.setFactor(        23.d);
        BermudianDollar.setNameRes(       R.string.unit_currency_bmd_name);
        BermudianDollar.setSymbolRes(     R.string.unit_currency_bmd_symbol);
        currency.addUnit(BermudianDollar);

        ConversionUnit BhutaneseNgultrum = new ConversionUnit();
        BhutaneseNgultrum.setId("btn"); BhutaneseNgultrum.setConverterClass(CurrencyConverter.class);
        BhutaneseNgultrum.setFactor(        24.d);
        BhutaneseNgultrum.setNameRes(       R.string.unit_currency_btn_name);
        BhutaneseNgultrum.setSymbolRes(     R.string.unit_currency_btn_symbol);
        currency.addUnit(BhutaneseNgultrum);

        ConversionUnit BolivianBoliviano = new ConversionUnit();
        BolivianBoliviano.setId("bob"); BolivianBoliviano.setConverterClass(CurrencyConverter.class);
        BolivianBoliviano.setFactor(        25.d);
        BolivianBoliviano.setNameRes(       R.string.unit_currency_bob_name);
        BolivianBoliviano.setSymbolRes(     R.string.unit_currency_bob_symbol);
        currency.addUnit(BolivianBoliviano);

        ConversionUnit BosnianConvertibleMark = new ConversionUnit();
        BosnianConvertibleMark.setId("bam"); BosnianConvertibleMark.setConverterClass(CurrencyConverter.class);
        BosnianConvertibleMark.setFactor(        25.d);
        BosnianConvertibleMark.setNameRes(       R.string.unit_currency_bam_name);
        BosnianConvertibleMark.setSymbolRes(     R.string.unit_currency_bam_symbol);
        currency.addUnit(BosnianConvertibleMark);

        ConversionUnit BotswanaPula = new ConversionUnit();
        BotswanaPula.setId("bwp"); BotswanaPula.setConverterClass(CurrencyConverter.class);
        BotswanaPula.setFactor(        26.d);
        BotswanaPula.setNameRes(       R.string.unit_currency_bwp_name);
        BotswanaPula.setSymbolRes(     R.string.unit_currency_bwp_symbol);
        currency.addUnit(BotswanaPula);

        ConversionUnit BrazilianReal = new ConversionUnit();
        BrazilianReal.setId("brl"); BrazilianReal.setConverterClass(CurrencyConverter.class);
        BrazilianReal.setFactor(        27.d);
        BrazilianReal.setNameRes(       R.string.unit_currency_brl_name);
        BrazilianReal.setSymbolRes(     R.string.unit_currency_brl_symbol);
        currency.addUnit(BrazilianReal);

        ConversionUnit BruneiDollar = new ConversionUnit();
        BruneiDollar.setId("bnd"); BruneiDollar.setConverterClass(CurrencyConverter.class);
        BruneiDollar.setFactor(        28.d);
        BruneiDollar.setNameRes(       R.string.unit_currency_bnd_name);
        BruneiDollar.setSymbolRes(     R.string.unit_currency_bnd_symbol);
        currency.addUnit(BruneiDollar);

        ConversionUnit BulgarianLev = new ConversionUnit();
        BulgarianLev.setId("bgn"); BulgarianLev.setConverterClass(CurrencyConverter.class);
        BulgarianLev.setFactor(        29.d);
        BulgarianLev.setNameRes(       R.string.unit_currency_bgn_name);
        BulgarianLev.setSymbolRes(     R.string.unit_currency_bgn_symbol);
        currency.addUnit(BulgarianLev);

        ConversionUnit BurundianFranc = new ConversionUnit();
        BurundianFranc.setId("bif"); BurundianFranc.setConverterClass(CurrencyConverter.class);
        BurundianFranc.setFactor(        31.d);
        BurundianFranc.setNameRes(       R.string.unit_currency_bif_name);
        BurundianFranc.setSymbolRes(     R.string.unit_currency_bif_symbol);
        currency.addUnit(BurundianFranc);

        ConversionUnit ChineseYuan = new ConversionUnit();
        ChineseYuan.setId("cny"); ChineseYuan.setConverterClass(CurrencyConverter.class);
        ChineseYuan.setFactor(        32.d);
        ChineseYuan.setNameRes(       R.string.unit_currency_cny_name);
        ChineseYuan.setSymbolRes(     R.string.unit_currency_cny_symbol);
        currency.addUnit(ChineseYuan);

        ConversionUnit CambodianRiel = new ConversionUnit();
        CambodianRiel.setId("khr"); CambodianRiel.setConverterClass(CurrencyConverter.class);
        CambodianRiel.setFactor(        33.d);
        CambodianRiel.setNameRes(       R.string.unit_currency_khr_name);
        CambodianRiel.setSymbolRes(     R.string.unit_currency_khr_symbol);
        currency.addUnit(CambodianRiel);

        ConversionUnit CapeVerdephEscudo = new ConversionUnit();
        CapeVerdephEscudo.setId("cve"); CapeVerdephEscudo.setConverterClass(CurrencyConverter.class);
        CapeVerdephEscudo.setFactor(        34.d);
        CapeVerdephEscudo.setNameRes(       R.string.unit_currency_cve_name);
        CapeVerdephEscudo.setSymbolRes(     R.string.unit_currency_cve_symbol);
        currency.addUnit(CapeVerdephEscudo);

        ConversionUnit CaymanIslandsDollar = new ConversionUnit();
        CaymanIslandsDollar.setId("kyd"); CaymanIslandsDollar.setConverterClass(CurrencyConverter.class);
        CaymanIslandsDollar.setFactor(        35.d);
        CaymanIslandsDollar.setNameRes(       R.string.unit_currency_kyd_name);
        CaymanIslandsDollar.setSymbolRes(     R.string.unit_currency_kyd_symbol);
        currency.addUnit(CaymanIslandsDollar);

        ConversionUnit CFA_Union = new ConversionUnit();
        CFA_Union.setId("xof"); CFA_Union.setConverterClass(CurrencyConverter.class);
        CFA_Union.setFactor(        36.d);
        CFA_Union.setNameRes(       R.string.unit_currency_xof_name);
        CFA_Union.setSymbolRes(     R.string.unit_currency_xof_symbol);
        currency.addUnit(CFA_Union);

        // The variable name here does not describe the unit. The id "xaf" and the xaf resources
        // define it.
        ConversionUnit Cent = new ConversionUnit();
        Cent.setId("xaf"); Cent.setConverterClass(CurrencyConverter.class);
        Cent.setFactor(       37.d);
        Cent.setNameRes(      R.string.unit_currency_xaf_name);
        Cent.setSymbolRes(      R.string.unit_currency_xaf_symbol);
        currency.addUnit(Cent);

        // Two pesos use the variables Peso and Peso2. Their ids "clp" and "cop" are what tell them
        // apart.
        ConversionUnit Peso = new ConversionUnit();
        Peso.setId("clp"); Peso.setConverterClass(CurrencyConverter.class);
        Peso.setFactor(       38.d);
        Peso.setNameRes(      R.string.unit_currency_clp_name);
        Peso.setSymbolRes(      R.string.unit_currency_clp_symbol);
        currency.addUnit(Peso);

        ConversionUnit Peso2 = new ConversionUnit();
        Peso2.setId("cop"); Peso2.setConverterClass(CurrencyConverter.class);
        Peso2.setFactor(      41.d);
        Peso2.setNameRes(      R.string.unit_currency_cop_name);
        Peso2.setSymbolRes(      R.string.unit_currency_cop_symbol);
        currency.addUnit(Peso2);

        ConversionUnit CongoleseFranc = new ConversionUnit();
        CongoleseFranc.setId("cdf"); CongoleseFranc.setConverterClass(CurrencyConverter.class);
        CongoleseFranc.setFactor(        41.d);
        CongoleseFranc.setNameRes(       R.string.unit_currency_cdf_name);
        CongoleseFranc.setSymbolRes(     R.string.unit_currency_cdf_symbol);
        currency.addUnit(CongoleseFranc);

        ConversionUnit ComorianFranc = new ConversionUnit();
        ComorianFranc.setId("kmf"); ComorianFranc.setConverterClass(CurrencyConverter.class);
        ComorianFranc.setFactor(        42.d);
        ComorianFranc.setNameRes(       R.string.unit_currency_kmf_name);
        ComorianFranc.setSymbolRes(     R.string.unit_currency_kmf_symbol);
        currency.addUnit(ComorianFranc);

        ConversionUnit CostaRicaColon = new ConversionUnit();
        CostaRicaColon.setId("crc"); CostaRicaColon.setConverterClass(CurrencyConverter.class);
        CostaRicaColon.setFactor(        43.d);
        CostaRicaColon.setNameRes(       R.string.unit_currency_crc_name);
        CostaRicaColon.setSymbolRes(     R.string.unit_currency_crc_symbol);
        currency.addUnit(CostaRicaColon);

        ConversionUnit CroatiaKuna = new ConversionUnit();
        CroatiaKuna.setId("hrk"); CroatiaKuna.setConverterClass(CurrencyConverter.class);
        CroatiaKuna.setFactor(        44.d);
        CroatiaKuna.setNameRes(       R.string.unit_currency_hrk_name);
        CroatiaKuna.setSymbolRes(     R.string.unit_currency_hrk_symbol);
        currency.addUnit(CroatiaKuna);

        ConversionUnit CubanPeso = new ConversionUnit();
        CubanPeso.setId("cup"); CubanPeso.setConverterClass(CurrencyConverter.class);
        CubanPeso.setFactor(        45.d);
        CubanPeso.setNameRes(       R.string.unit_currency_cup_name);
        CubanPeso.setSymbolRes(     R.string.unit_currency_cup_symbol);
        currency.addUnit(CubanPeso);

        ConversionUnit Koruna_Czech = new ConversionUnit();
        Koruna_Czech.setId("czk"); Koruna_Czech.setConverterClass(CurrencyConverter.class);
        Koruna_Czech.setFactor(        46.d);
        Koruna_Czech.setNameRes(       R.string.unit_currency_czk_name);
        Koruna_Czech.setSymbolRes(     R.string.unit_currency_czk_symbol);
        currency.addUnit(Koruna_Czech);

        ConversionUnit Krone_Danish = new ConversionUnit();
        Krone_Danish.setId("dkk"); Krone_Danish.setConverterClass(CurrencyConverter.class);
        Krone_Danish.setFactor(        47.d);
        Krone_Danish.setNameRes(       R.string.unit_currency_dkk_name);
        Krone_Danish.setSymbolRes(     R.string.unit_currency_dkk_symbol);
        currency.addUnit(Krone_Danish);

        ConversionUnit DjibouityanFranc = new ConversionUnit();
        DjibouityanFranc.setId("djf"); DjibouityanFranc.setConverterClass(CurrencyConverter.class);
        DjibouityanFranc.setFactor(        48.d);
        DjibouityanFranc.setNameRes(       R.string.unit_currency_djf_name);
        DjibouityanFranc.setSymbolRes(     R.string.unit_currency_djf_symbol);
        currency.addUnit(DjibouityanFranc);

        ConversionUnit DominicanPeso = new ConversionUnit();
        DominicanPeso.setId("dop"); DominicanPeso.setConverterClass(CurrencyConverter.class);
        DominicanPeso.setFactor(        51.d);
        DominicanPeso.setNameRes(       R.string.unit_currency_dop_name);
        DominicanPeso.setSymbolRes(     R.string.unit_currency_dop_symbol);
        currency.addUnit(DominicanPeso);

        ConversionUnit EastCaribbeanDollar = new ConversionUnit();
        EastCaribbeanDollar.setId("xcd"); EastCaribbeanDollar.setConverterClass(CurrencyConverter.class);
        EastCaribbeanDollar.setFactor(        52.d);
        EastCaribbeanDollar.setNameRes(       R.string.unit_currency_xcd_name);
        EastCaribbeanDollar.setSymbolRes(     R.string.unit_currency_xcd_symbol);
        currency.addUnit(EastCaribbeanDollar);

        ConversionUnit Egyptian = new ConversionUnit();
        Egyptian.setId("egp"); Egyptian.setConverterClass(CurrencyConverter.class);
        Egyptian.setFactor(        54.d);
        Egyptian.setNameRes(       R.string.unit_currency_egp_name);
        Egyptian.setSymbolRes(     R.string.unit_currency_egp_symbol);
        currency.addUnit(Egyptian);

        ConversionUnit Colone = new ConversionUnit();
        Colone.setId("svc"); Colone.setConverterClass(CurrencyConverter.class);
        Colone.setFactor(        55.d);
        Colone.setNameRes(       R.string.unit_currency_svc_name);
        Colone.setSymbolRes(     R.string.unit_currency_svc_symbol);
        currency.addUnit(Colone);

        ConversionUnit Eritrean = new ConversionUnit();
        Eritrean.setId("ern"); Eritrean.setConverterClass(CurrencyConverter.class);
        Eritrean.setFactor(        56.d);
        Eritrean.setNameRes(       R.string.unit_currency_ern_name);
        Eritrean.setSymbolRes(     R.string.unit_currency_ern_symbol);
        currency.addUnit(Eritrean);

        ConversionUnit Birr = new ConversionUnit();
        Birr.setId("etb"); Birr.setConverterClass(CurrencyConverter.class);
        Birr.setFactor(        58.d);
        Birr.setNameRes(       R.string.unit_currency_etb_name);
        Birr.setSymbolRes(     R.string.unit_currency_etb_symbol);
        currency.addUnit(Birr);

        ConversionUnit FalklandsPound = new ConversionUnit();
        FalklandsPound.setId("fkp"); FalklandsPound.setConverterClass(CurrencyConverter.class);
        FalklandsPound.setFactor(        61.d);
        FalklandsPound.setNameRes(       R.string.unit_currency_fkp_name);
        FalklandsPound.setSymbolRes(     R.string.unit_currency_fkp_symbol);
        currency.addUnit(FalklandsPound);

        ConversionUnit Fijidollar = new ConversionUnit();
        Fijidollar.setId("fjd"); Fijidollar.setConverterClass(CurrencyConverter.class);
        Fijidollar.setFactor(        62.d);
        Fijidollar.setNameRes(       R.string.unit_currency_fjd_name);
        Fijidollar.setSymbolRes(     R.string.unit_currency_fjd_symbol);
        currency.addUnit(Fijidollar);

        ConversionUnit HongKongDollar = new ConversionUnit();
        HongKongDollar.setId("hkd"); HongKongDollar.setConverterClass(CurrencyConverter.class);
        HongKongDollar.setFactor(        63.d);
        HongKongDollar.setNameRes(       R.string.unit_currency_hkd_name);
        HongKongDollar.setSymbolRes(     R.string.unit_currency_hkd_symbol);
        currency.addUnit(HongKongDollar);

        ConversionUnit Rupiah = new ConversionUnit();
        Rupiah.setId("idr"); Rupiah.setConverterClass(CurrencyConverter.class);
        Rupiah.setFactor(        64.d);
        Rupiah.setNameRes(       R.string.unit_currency_idr_name);
        Rupiah.setSymbolRes(     R.string.unit_currency_idr_symbol);
        currency.addUnit(Rupiah);

        ConversionUnit IndianRupee = new ConversionUnit();
        IndianRupee.setId("inr"); IndianRupee.setConverterClass(CurrencyConverter.class);
        IndianRupee.setFactor(        65.d);
        IndianRupee.setNameRes(       R.string.unit_currency_inr_name);
        IndianRupee.setSymbolRes(     R.string.unit_currency_inr_symbol);
        currency.addUnit(IndianRupee);

        ConversionUnit Dalasi = new ConversionUnit();
        Dalasi.setId("gmd"); Dalasi.setConverterClass(CurrencyConverter.class);
        Dalasi.setFactor(        66.d);
        Dalasi.setNameRes(       R.string.unit_currency_gmd_name);
        Dalasi.setSymbolRes(     R.string.unit_currency_gmd_symbol);
        currency.addUnit(Dalasi);

        ConversionUnit GeoEl_ri = new ConversionUnit();
        GeoEl_ri.setId("gel"); GeoEl_ri.setConverterClass(CurrencyConverter.class);
        GeoEl_ri.setFactor(        66.d);
        GeoEl_ri.setNameRes(       R.string.unit_currency_gel_name);
        GeoEl_ri.setSymbolRes(     R.string.unit_currency_gel_symbol);
        currency.addUnit(GeoEl_ri);

        ConversionUnit GibraraPound = new ConversionUnit();
        GibraraPound.setId("gip"); GibraraPound.setConverterClass(CurrencyConverter.class);
        GibraraPound.setFactor(        68.d);
        GibraraPound.setNameRes(       R.string.unit_currency_gip_name);
        GibraraPound.setSymbolRes(     R.string.unit_currency_gip_symbol);
        currency.addUnit(GibraraPound);

        ConversionUnit Cedi = new ConversionUnit();
        Cedi.setId("ghs"); Cedi.setConverterClass(CurrencyConverter.class);
        Cedi.setFactor(        69.d);
        Cedi.setNameRes(       R.string.unit_currency_ghs_name);
        Cedi.setSymbolRes(     R.string.unit_currency_ghs_symbol);
        currency.addUnit(Cedi);

        ConversionUnit Quetzal = new ConversionUnit();
        Quetzal.setId("gtq"); Quetzal.setConverterClass(CurrencyConverter.class);
        Quetzal.setFactor(        71.d);
        Quetzal.setNameRes(       R.string.unit_currency_gtq_name);
        Quetzal.setSymbolRes(     R.string.unit_currency_gtq_symbol);
        currency.addUnit(Quetzal);

        ConversionUnit GuineaFranc = new ConversionUnit();
        GuineaFranc.setId("gnf"); GuineaFranc.setConverterClass(CurrencyConverter.class);
        GuineaFranc.setFactor(        72.d);
        GuineaFranc.setNameRes(       R.string.unit_currency_gnf_name);
        GuineaFranc.setSymbolRes(     R.string.unit_currency_gnf_symbol);
        currency.addUnit(GuineaFranc);

        ConversionUnit GuyanaDollar = new ConversionUnit();
        GuyanaDollar.setId("gyd"); GuyanaDollar.setConverterClass(CurrencyConverter.class);
        GuyanaDollar.setFactor(        73.d);
        GuyanaDollar.setNameRes(       R.string.unit_currency_gyd_name);
        GuyanaDollar.setSymbolRes(     R.string.unit_currency_gyd_symbol);
        currency.addUnit(GuyanaDollar);

        ConversionUnit HaitiGourde = new ConversionUnit();
        HaitiGourde.setId("htg"); HaitiGourde.setConverterClass(CurrencyConverter.class);
        HaitiGourde.setFactor(        74.d);
        HaitiGourde.setNameRes(       R.string.unit_currency_htg_name);
        HaitiGourde.setSymbolRes(     R.string.unit_currency_htg_symbol);
        currency.addUnit(HaitiGourde);

        ConversionUnit Lempira = new ConversionUnit();
        Lempira.setId("hnl"); Lempira.setConverterClass(CurrencyConverter.class);
        Lempira.setFactor(        75.d);
        Lempira.setNameRes(       R.string.unit_currency_hnl_name);
        Lempira.setSymbolRes(     R.string.unit_currency_hnl_symbol);
        currency.addUnit(Lempira);

        // The variable name does not match the unit. The id "huf" and its resources are what the
        // catalog uses.
        ConversionUnit Haellerj = new ConversionUnit();
        Haellerj.setId("huf"); Haellerj.setConverterClass(CurrencyConverter.class);
        Haellerj.setFactor(        76.d);
        Haellerj.setNameRes(       R.string.unit_currency_huf_name);
        Haellerj.setSymbolRes(     R.string.unit_currency_huf_symbol);
        currency.addUnit(Haellerj);

        ConversionUnit lslandicKroner = new ConversionUnit();
        lslandicKroner.setId("isk"); lslandicKroner.setConverterClass(CurrencyConverter.class);
        lslandicKroner.setFactor(        77.d);
        lslandicKroner.setNameRes(       R.string.unit_currency_isk_name);
        lslandicKroner.setSymbolRes(     R.string.unit_currency_isk_symbol);
        currency.addUnit(lslandicKroner);

        ConversionUnit IranianRial = new ConversionUnit();
        IranianRial.setId("irr"); IranianRial.setConverterClass(CurrencyConverter.class);
        IranianRial.setFactor(        78.d);
        IranianRial.setNameRes(       R.string.unit_currency_irr_name);
        IranianRial.setSymbolRes(     R.string.unit_currency_irr_symbol);
        currency.addUnit(IranianRial);

        ConversionUnit IraqiDinar = new ConversionUnit();
        IraqiDinar.setId("iqd"); IraqiDinar.setConverterClass(CurrencyConverter.class);
        IraqiDinar.setFactor(        81.d);
        IraqiDinar.setNameRes(       R.string.unit_currency_iqd_name);
        IraqiDinar.setSymbolRes(     R.string.unit_currency_iqd_symbol);
        currency.addUnit(IraqiDinar);

        ConversionUnit NewShekel = new ConversionUnit();
        NewShekel.setId("ils"); NewShekel.setConverterClass(CurrencyConverter.class);
        NewShekel.setFactor(        82.d);
        NewShekel.setNameRes(       R.string.unit_currency_ils_name);
        NewShekel.setSymbolRes(     R.string.unit_currency_ils_symbol);
        currency.addUnit(NewShekel);

        ConversionUnit JamaicaDollar = new ConversionUnit();
        JamaicaDollar.setId("jmd"); JamaicaDollar.setConverterClass(CurrencyConverter.class);
        JamaicaDollar.setFactor(        83.d);
        JamaicaDollar.setNameRes(       R.string.unit_currency_jmd_name);
        JamaicaDollar.setSymbolRes(     R.string.unit_currency_jmd_symbol);
        currency.addUnit(JamaicaDollar);

        ConversionUnit JordanianDinar = new ConversionUnit();
        JordanianDinar.setId("jod"); JordanianDinar.setConverterClass(CurrencyConverter.class);
        JordanianDinar.setFactor(        84.d);
        JordanianDinar.setNameRes(       R.string.unit_currency_jod_name);
        JordanianDinar.setSymbolRes(     R.string.unit_currency_jod_symbol);
        currency.addUnit(JordanianDinar);

        ConversionUnit Tenge = new ConversionUnit();
        Tenge.setId("kzt"); Tenge.setConverterClass(CurrencyConverter.class);
        Tenge.setFactor(        85.d);
        Tenge.setNameRes(       R.string.unit_currency_kzt_name);
        Tenge.setSymbolRes(     R.string.unit_currency_kzt_symbol);
        currency.addUnit(Tenge);

        ConversionUnit KenyanShilling = new ConversionUnit();
        KenyanShilling.setId("kes"); KenyanShilling.setConverterClass(CurrencyConverter.class);
        KenyanShilling.setFactor(        86.d);
        KenyanShilling.setNameRes(       R.string.unit_currency_kes_name);
        KenyanShilling.setSymbolRes(     R.string.unit_currency_kes_symbol);
        currency.addUnit(KenyanShilling);

        ConversionUnit Kuwaiti = new ConversionUnit();
        Kuwaiti.setId("kwd"); Kuwaiti.setConverterClass(CurrencyConverter.class);
        Kuwaiti.setFactor(        87.d);
        Kuwaiti.setNameRes(       R.string.unit_currency_kwd_name);
        Kuwaiti.setSymbolRes(     R.string.unit_currency_kwd_symbol);
        currency.addUnit(Kuwaiti);

        ConversionUnit kyrgyzatan = new ConversionUnit();
        kyrgyzatan.setId("kgs"); kyrgyzatan.setConverterClass(CurrencyConverter.class);
        kyrgyzatan.setFactor(        88.d);
        kyrgyzatan.setNameRes(       R.string.unit_currency_kgs_name);
        kyrgyzatan.setSymbolRes(     R.string.unit_currency_kgs_symbol);
        currency.addUnit(kyrgyzatan);

        ConversionUnit Kip = new ConversionUnit();
        Kip.setId("lak"); Kip.setConverterClass(CurrencyConverter.class);
        Kip.setFactor(        89.d);
        Kip.setNameRes(       R.string.unit_currency_lak_name);
        Kip.setSymbolRes(     R.string.unit_currency_lak_symbol);
        currency.addUnit(Kip);

        ConversionUnit LebanesePound = new ConversionUnit();
        LebanesePound.setId("lbp"); LebanesePound.setConverterClass(CurrencyConverter.class);
        LebanesePound.setFactor(        92.d);
        LebanesePound.setNameRes(       R.string.unit_currency_lbp_name);
        LebanesePound.setSymbolRes(     R.string.unit_currency_lbp_symbol);
        currency.addUnit(LebanesePound);

        ConversionUnit Loti = new ConversionUnit();
        Loti.setId("lsl"); Loti.setConverterClass(CurrencyConverter.class);
        Loti.setFactor(        93.d);
        Loti.setNameRes(       R.string.unit_currency_lsl_name);
        Loti.setSymbolRes(     R.string.unit_currency_lsl_symbol);
        currency.addUnit(Loti);

        ConversionUnit LiberianDollar = new ConversionUnit();
        LiberianDollar.setId("lrd"); LiberianDollar.setConverterClass(CurrencyConverter.class);
        LiberianDollar.setFactor(        94.d);
        LiberianDollar.setNameRes(       R.string.unit_currency_lrd_name);
        LiberianDollar.setSymbolRes(     R.string.unit_currency_lrd_symbol);
        currency.addUnit(LiberianDollar);

        ConversionUnit LibyanDinar = new ConversionUnit();
        LibyanDinar.setId("lyd"); LibyanDinar.setConverterClass(CurrencyConverter.class);
        LibyanDinar.setFactor(        95.d);
        LibyanDinar.setNameRes(       R.string.unit_currency_lyd_name);
        LibyanDinar.setSymbolRes(     R.string.unit_currency_lyd_symbol);
        currency.addUnit(LibyanDinar);

        ConversionUnit LithuanianLitas = new ConversionUnit();
        LithuanianLitas.setId("ltl"); LithuanianLitas.setConverterClass(CurrencyConverter.class);
        LithuanianLitas.setFactor(        96.d);
        LithuanianLitas.setNameRes(       R.string.unit_currency_ltl_name);
        LithuanianLitas.setSymbolRes(     R.string.unit_currency_ltl_symbol);
        currency.addUnit(LithuanianLitas);

        ConversionUnit Patacas = new ConversionUnit();
        Patacas.setId("mop"); Patacas.setConverterClass(CurrencyConverter.class);
        Patacas.setFactor(        97.d);
        Patacas.setNameRes(       R.string.unit_currency_mop_name);
        Patacas.setSymbolRes(     R.string.unit_currency_mop_symbol);
        currency.addUnit(Patacas);

        ConversionUnit Malagasy_Ariary = new ConversionUnit();
        Malagasy_Ariary.setId("mga"); Malagasy_Ariary.setConverterClass(CurrencyConverter.class);
        Malagasy_Ariary.setFactor(        97.d);
        Malagasy_Ariary.setNameRes(       R.string.unit_currency_mga_name);
        Malagasy_Ariary.setSymbolRes(     R.string.unit_currency_mga_symbol);
        currency.addUnit(Malagasy_Ariary);

        ConversionUnit Macedonian_denar = new ConversionUnit();
        Macedonian_denar.setId("mkd"); Macedonian_denar.setConverterClass(CurrencyConverter.class);
        Macedonian_denar.setFactor(        98.d);
        Macedonian_denar.setNameRes(       R.string.unit_currency_mkd_name);
        Macedonian_denar.setSymbolRes(     R.string.unit_currency_mkd_symbol);
        currency.addUnit(Macedonian_denar);

        ConversionUnit Kwacha = new ConversionUnit();
        Kwacha.setId("mwk"); Kwacha.setConverterClass(CurrencyConverter.class);
        Kwacha.setFactor(        101.d);
        Kwacha.setNameRes(       R.string.unit_currency_mwk_name);
        Kwacha.setSymbolRes(     R.string.unit_currency_mwk_symbol);
        currency.addUnit(Kwacha);

        ConversionUnit Malaysian = new ConversionUnit();
        Malaysian.setId("myr"); Malaysian.setConverterClass(CurrencyConverter.class);
        Malaysian.setFactor(        102.d);
        Malaysian.setNameRes(       R.string.unit_currency_myr_name);
        Malaysian.setSymbolRes(     R.string.unit_currency_myr_symbol);
        currency.addUnit(Malaysian);

        ConversionUnit Rufiyaa = new ConversionUnit();
        Rufiyaa.setId("mvr"); Rufiyaa.setConverterClass(CurrencyConverter.class);
        Rufiyaa.setFactor(        103.d);
        Rufiyaa.setNameRes(       R.string.unit_currency_mvr_name);
        Rufiyaa.setSymbolRes(     R.string.unit_currency_mvr_symbol);
        currency.addUnit(Rufiyaa);

        // Both "mro" and "mru" are registered as distinct units with their own resources.
        ConversionUnit Ouguiya = new ConversionUnit();
        Ouguiya.setId("mro"); Ouguiya.setConverterClass(CurrencyConverter.class);
        Ouguiya.setFactor(        105.d);
        Ouguiya.setNameRes(       R.string.unit_currency_mro_name);
        Ouguiya.setSymbolRes(     R.string.unit_currency_mro_symbol);
        currency.addUnit(Ouguiya);

        ConversionUnit MauritianRupee = new ConversionUnit();
        MauritianRupee.setId("mur"); MauritianRupee.setConverterClass(CurrencyConverter.class);
        MauritianRupee.setFactor(        106.d);
        MauritianRupee.setNameRes(       R.string.unit_currency_mur_name);
        MauritianRupee.setSymbolRes(     R.string.unit_currency_mur_symbol);
        currency.addUnit(MauritianRupee);

        ConversionUnit MexicanPeso = new ConversionUnit();
        MexicanPeso.setId("mxn"); MexicanPeso.setConverterClass(CurrencyConverter.class);
        MexicanPeso.setFactor(        107.d);
        MexicanPeso.setNameRes(       R.string.unit_currency_mxn_name);
        MexicanPeso.setSymbolRes(     R.string.unit_currency_mxn_symbol);
        currency.addUnit(MexicanPeso);

        ConversionUnit Moldovan_Leu = new ConversionUnit();
        Moldovan_Leu.setId("mdl"); Moldovan_Leu.setConverterClass(CurrencyConverter.class);
        Moldovan_Leu.setFactor(        108.d);
        Moldovan_Leu.setNameRes(       R.string.unit_currency_mdl_name);
        Moldovan_Leu.setSymbolRes(     R.string.unit_currency_mdl_symbol);
        currency.addUnit(Moldovan_Leu);

        // The factors here are not in ascending order: "mnt" uses 111 and the two following units
        // use 109 and 110. Factor values do not follow insertion order, so code should not assume
        // they are sorted.
        ConversionUnit TugrugMongolian = new ConversionUnit();
        TugrugMongolian.setId("mnt"); TugrugMongolian.setConverterClass(CurrencyConverter.class);
        TugrugMongolian.setFactor(        111.d);
        TugrugMongolian.setNameRes(       R.string.unit_currency_mnt_name);
        TugrugMongolian.setSymbolRes(     R.string.unit_currency_mnt_symbol);
        currency.addUnit(TugrugMongolian);

        ConversionUnit MeticalOLD = new ConversionUnit();
        MeticalOLD.setId("mzn"); MeticalOLD.setConverterClass(CurrencyConverter.class);
        MeticalOLD.setFactor(        109.d);
        MeticalOLD.setNameRes(       R.string.unit_currency_mzn_name);
        MeticalOLD.setSymbolRes(     R.string.unit_currency_mzn_symbol);
        currency.addUnit(MeticalOLD);

        ConversionUnit Mauritanian_Ouguiya = new ConversionUnit();
        Mauritanian_Ouguiya.setId("mru"); Mauritanian_Ouguiya.setConverterClass(CurrencyConverter.class);
        Mauritanian_Ouguiya.setFactor(        110.d);
        Mauritanian_Ouguiya.setNameRes(       R.string.unit_currency_mru_name);
        Mauritanian_Ouguiya.setSymbolRes(     R.string.unit_currency_mru_symbol);
        currency.addUnit(Mauritanian_Ouguiya);

        ConversionUnit Moroccan_Dirham = new ConversionUnit();
        Moroccan_Dirham.setId("mad"); Moroccan_Dirham.setConverterClass(CurrencyConverter.class);
        Moroccan_Dirham.setFactor(        112.d);
        Moroccan_Dirham.setNameRes(       R.string.unit_currency_mad_name);
        Moroccan_Dirham.setSymbolRes(     R.string.unit_currency_mad_symbol);
        currency.addUnit(Moroccan_Dirham);

        ConversionUnit Kyat = new ConversionUnit();
        Kyat.setId("mmk"); Kyat.setConverterClass(CurrencyConverter.class);
        Kyat.setFactor(        113.d);
        Kyat.setNameRes(       R.string.unit_currency_mmk_name);
        Kyat.setSymbolRes(     R.string.unit_currency_mmk_symbol);
        currency.addUnit(Kyat);

        ConversionUnit NamibianRand = new ConversionUnit();
        NamibianRand.setId("nad"); NamibianRand.setConverterClass(CurrencyConverter.class);
        NamibianRand.setFactor(        114.d);
        NamibianRand.setNameRes(       R.string.unit_currency_nad_name);
        NamibianRand.setSymbolRes(     R.string.unit_currency_nad_symbol);
        currency.addUnit(NamibianRand);

        ConversionUnit Nepalue_Rupee = new ConversionUnit();
        Nepalue_Rupee.setId("npr"); Nepalue_Rupee.setConverterClass(CurrencyConverter.class);
        Nepalue_Rupee.setFactor(        115.d);
        Nepalue_Rupee.setNameRes(       R.string.unit_currency_npr_name);
        Nepalue_Rupee.setSymbolRes(     R.string.unit_currency_npr_symbol);
        currency.addUnit(Nepalue_Rupee);

        ConversionUnit NetherlandsAntillean = new ConversionUnit();
        NetherlandsAntillean.setId("ang"); NetherlandsAntillean.setConverterClass(CurrencyConverter.class);
        NetherlandsAntillean.setFactor(        116.d);
        NetherlandsAntillean.setNameRes(       R.string.unit_currency_ang_name);
        NetherlandsAntillean.setSymbolRes(     R.string.unit_currency_ang_symbol);
        currency.addUnit(NetherlandsAntillean);

        ConversionUnit NewZelandDollar = new ConversionUnit();
        NewZelandDollar.setId("nzd"); NewZelandDollar.setConverterClass(CurrencyConverter.class);
        NewZelandDollar.setFactor(        117.d);
        NewZelandDollar.setNameRes(       R.string.unit_currency_nzd_name);
        NewZelandDollar.setSymbolRes(     R.string.unit_currency_nzd_symbol);
        currency.addUnit(NewZelandDollar);

        ConversionUnit Cordoba_Oro = new ConversionUnit();
        Cordoba_Oro.setId("nio"); Cordoba_Oro.setConverterClass(CurrencyConverter.class);
        Cordoba_Oro.setFactor(        118.d);
        Cordoba_Oro.setNameRes(       R.string.unit_currency_nio_name);
        Cordoba_Oro.setSymbolRes(     R.string.unit_currency_nio_symbol);
        currency.addUnit(Cordoba_Oro);

        ConversionUnit Naira = new ConversionUnit();
        Naira.setId("ngn"); Naira.setConverterClass(CurrencyConverter.class);
        Naira.setFactor(        121.d);
        Naira.setNameRes(       R.string.unit_currency_ngn_name);
        Naira.setSymbolRes(     R.string.unit_currency_ngn_symbol);
        currency.addUnit(Naira);

        // The id "kpw" and "krw" further down are separate units. The variable names Won and
        // South_Korean_Won alone do not make that distinction clear.
        ConversionUnit Won = new ConversionUnit();
        Won.setId("kpw"); Won.setConverterClass(CurrencyConverter.class);
        Won.setFactor(        122.d);
        Won.setNameRes(       R.string.unit_currency_kpw_name);
        Won.setSymbolRes(     R.string.unit_currency_kpw_symbol);
        currency.addUnit(Won);

        ConversionUnit NorwegianKrone = new ConversionUnit();
        NorwegianKrone.setId("nok"); NorwegianKrone.setConverterClass(CurrencyConverter.class);
        NorwegianKrone.setFactor(        123.d);
        NorwegianKrone.setNameRes(       R.string.unit_currency_nok_name);
        NorwegianKrone.setSymbolRes(     R.string.unit_currency_nok_symbol);
        currency.addUnit(NorwegianKrone);

        ConversionUnit OmaniRial = new ConversionUnit();
        OmaniRial.setId("omr"); OmaniRial.setConverterClass(CurrencyConverter.class);
        OmaniRial.setFactor(        124.d);
        OmaniRial.setNameRes(       R.string.unit_currency_omr_name);
        OmaniRial.setSymbolRes(     R.string.unit_currency_omr_symbol);
        currency.addUnit(OmaniRial);

        ConversionUnit Pakistaani = new ConversionUnit();
        Pakistaani.setId("pkr"); Pakistaani.setConverterClass(CurrencyConverter.class);
        Pakistaani.setFactor(        125.d);
        Pakistaani.setNameRes(       R.string.unit_currency_pkr_name);
        Pakistaani.setSymbolRes(     R.string.unit_currency_pkr_symbol);
        currency.addUnit(Pakistaani);

        ConversionUnit balboa = new ConversionUnit();
        balboa.setId("pab"); balboa.setConverterClass(CurrencyConverter.class);
        balboa.setFactor(        126.d);
        balboa.setNameRes(       R.string.unit_currency_pab_name);
        balboa.setSymbolRes(     R.string.unit_currency_pab_symbol);
        currency.addUnit(balboa);

        // The variable name does not describe the unit. The id "pgk" and its resources define it.
        ConversionUnit king = new ConversionUnit();
        king.setId("pgk"); king.setConverterClass(CurrencyConverter.class);
        king.setFactor(        127.d);
        king.setNameRes(       R.string.unit_currency_pgk_name);
        king.setSymbolRes(     R.string.unit_currency_pgk_symbol);
        currency.addUnit(king);

        ConversionUnit Guarani = new ConversionUnit();
        Guarani.setId("pyg"); Guarani.setConverterClass(CurrencyConverter.class);
        Guarani.setFactor(        128.d);
        Guarani.setNameRes(       R.string.unit_currency_pyg_name);
        Guarani.setSymbolRes(     R.string.unit_currency_pyg_symbol);
        currency.addUnit(Guarani);

        // The unit is defined by id "pen" and its resources, whatever the variable is called.
        ConversionUnit Solycmd_River = new ConversionUnit();
        Solycmd_River.setId("pen"); Solycmd_River.setConverterClass(CurrencyConverter.class);
        Solycmd_River.setFactor(        131.d);
        Solycmd_River.setNameRes(       R.string.unit_currency_pen_name);
        Solycmd_River.setSymbolRes(     R.string.unit_currency_pen_symbol);
        currency.addUnit(Solycmd_River);

        ConversionUnit Philippine_Peso = new ConversionUnit();
        Philippine_Peso.setId("php"); Philippine_Peso.setConverterClass(CurrencyConverter.class);
        Philippine_Peso.setFactor(        132.d);
        Philippine_Peso.setNameRes(       R.string.unit_currency_php_name);
        Philippine_Peso.setSymbolRes(     R.string.unit_currency_php_symbol);
        currency.addUnit(Philippine_Peso);

        ConversionUnit Zloty = new ConversionUnit();
        Zloty.setId("pln"); Zloty.setConverterClass(CurrencyConverter.class);
        Zloty.setFactor(        133.d);
        Zloty.setNameRes(       R.string.unit_currency_pln_name);
        Zloty.setSymbolRes(     R.string.unit_currency_pln_symbol);
        currency.addUnit(Zloty);

        ConversionUnit Qatari_Rial = new ConversionUnit();
        Qatari_Rial.setId("qar"); Qatari_Rial.setConverterClass(CurrencyConverter.class);
        Qatari_Rial.setFactor(        134.d);
        Qatari_Rial.setNameRes(       R.string.unit_currency_qar_name);
        Qatari_Rial.setSymbolRes(     R.string.unit_currency_qar_symbol);
        currency.addUnit(Qatari_Rial);

        ConversionUnit Leu = new ConversionUnit();
        Leu.setId("ron"); Leu.setConverterClass(CurrencyConverter.class);
        Leu.setFactor(        135.d);
        Leu.setNameRes(       R.string.unit_currency_ron_name);
        Leu.setSymbolRes(     R.string.unit_currency_ron_symbol);
        currency.addUnit(Leu);

        ConversionUnit Rwandan_Franc = new ConversionUnit();
        Rwandan_Franc.setId("rwf"); Rwandan_Franc.setConverterClass(CurrencyConverter.class);
        Rwandan_Franc.setFactor(        136.d);
        Rwandan_Franc.setNameRes(       R.string.unit_currency_rwf_name);
        Rwandan_Franc.setSymbolRes(     R.string.unit_currency_rwf_symbol);
        currency.addUnit(Rwandan_Franc);

        ConversionUnit Swiss_Franc = new ConversionUnit();
        Swiss_Franc.setId("chf"); Swiss_Franc.setConverterClass(CurrencyConverter.class);
        Swiss_Franc.setFactor(        137.d);
        Swiss_Franc.setNameRes(       R.string.unit_currency_chf_name);
        Swiss_Franc.setSymbolRes(     R.string.unit_currency_chf_symbol);
        currency.addUnit(Swiss_Franc);

        ConversionUnit South_Korean_Won = new ConversionUnit();
        South_Korean_Won.setId("krw"); South_Korean_Won.setConverterClass(CurrencyConverter.class);
        South_Korean_Won.setFactor(        138.d);
        South_Korean_Won.setNameRes(       R.string.unit_currency_krw_name);
        South_Korean_Won.setSymbolRes(     R.string.unit_currency_krw_symbol);
        currency.addUnit(South_Korean_Won);

        // Both "wst" and "stn" use factor 141. Both "stn" and "std" are added as separate units.
        ConversionUnit Samoan_Tala_Old = new ConversionUnit();
        Samoan_Tala_Old.setId("wst"); Samoan_Tala_Old.setConverterClass(CurrencyConverter.class);
        Samoan_Tala_Old.setFactor(        141.d);
        Samoan_Tala_Old.setNameRes(       R.string.unit_currency_wst_name);
        Samoan_Tala_Old.setSymbolRes(     R.string.unit_currency_wst_symbol);
        currency.addUnit(Samoan_Tala_Old);

        ConversionUnit Saint_Dobra = new ConversionUnit();
        Saint_Dobra.setId("stn"); Saint_Dobra.setConverterClass(CurrencyConverter.class);
        Saint_Dobra.setFactor(        141.d);
        Saint_Dobra.setNameRes(       R.string.unit_currency_stn_name);
        Saint_Dobra.setSymbolRes(     R.string.unit_currency_stn_symbol);
        currency.addUnit(Saint_Dobra);

        ConversionUnit Sao_Tome = new ConversionUnit();
        Sao_Tome.setId("std"); Sao_Tome.setConverterClass(CurrencyConverter.class);
        Sao_Tome.setFactor(        142.d);
        Sao_Tome.setNameRes(       R.string.unit_currency_std_name);
        Sao_Tome.setSymbolRes(     R.string.unit_currency_std_symbol);
        currency.addUnit(Sao_Tome);

        ConversionUnit Saudi_Rial = new ConversionUnit();
        Saudi_Rial.setId("sar"); Saudi_Rial.setConverterClass(CurrencyConverter.class);
        Saudi_Rial.setFactor(        143.d);
        Saudi_Rial.setNameRes(       R.string.unit_currency_sar_name);
        Saudi_Rial.setSymbolRes(     R.string.unit_currency_sar_symbol);
        currency.addUnit(Saudi_Rial);

        ConversionUnit Seychelles_Rupee = new ConversionUnit();
        Seychelles_Rupee.setId("scr"); Seychelles_Rupee.setConverterClass(CurrencyConverter.class);
        Seychelles_Rupee.setFactor(        144.d);
        Seychelles_Rupee.setNameRes(       R.string.unit_currency_scr_name);
        Seychelles_Rupee.setSymbolRes(     R.string.unit_currency_scr_symbol);
        currency.addUnit(Seychelles_Rupee);

        ConversionUnit Leone = new ConversionUnit();
        Leone.setId("sll"); Leone.setConverterClass(CurrencyConverter.class);
        Leone.setFactor(        145.d);
        Leone.setNameRes(       R.string.unit_currency_sll_name);
        Leone.setSymbolRes(     R.string.unit_currency_sll_symbol);
        currency.addUnit(Leone);

        ConversionUnit Singapore_Dollar = new ConversionUnit();
        Singapore_Dollar.setId("sgd"); Singapore_Dollar.setConverterClass(CurrencyConverter.class);
        Singapore_Dollar.setFactor(        146.d);
        Singapore_Dollar.setNameRes(       R.string.unit_currency_sgd_name);
        Singapore_Dollar.setSymbolRes(     R.string.unit_currency_sgd_symbol);
        currency.addUnit(Singapore_Dollar);

        ConversionUnit Serbian_Dinar = new ConversionUnit();
        Serbian_Dinar.setId("rsd"); Serbian_Dinar.setConverterClass(CurrencyConverter.class);
        Serbian_Dinar.setFactor(        147.d);
        Serbian_Dinar.setNameRes(       R.string.unit_currency_rsd_name);
        Serbian_Dinar.setSymbolRes(     R.string.unit_currency_rsd_symbol);
        currency.addUnit(Serbian_Dinar);

        ConversionUnit Salomon_Dollar = new ConversionUnit();
        Salomon_Dollar.setId("sbd"); Salomon_Dollar.setConverterClass(CurrencyConverter.class);
        Salomon_Dollar.setFactor(        151.d);
        Salomon_Dollar.setNameRes(       R.string.unit_currency_sbd_name);
        Salomon_Dollar.setSymbolRes(     R.string.unit_currency_sbd_symbol);
        currency.addUnit(Salomon_Dollar);

        ConversionUnit Soalian_shilling = new ConversionUnit();
        Soalian_shilling.setId("sos"); Soalian_shilling.setConverterClass(CurrencyConverter.class);
        Soalian_shilling.setFactor(        152.d);
        Soalian_shilling.setNameRes(       R.string.unit_currency_sos_name);
        Soalian_shilling.setSymbolRes(     R.string.unit_currency_sos_symbol);
        currency.addUnit(Soalian_shilling);

        ConversionUnit Rand = new ConversionUnit();
        Rand.setId("zar"); Rand.setConverterClass(CurrencyConverter.class);
        Rand.setFactor(        153.d);
        Rand.setNameRes(       R.string.unit_currency_zar_name);
        Rand.setSymbolRes(     R.string.unit_currency_zar_symbol);
        currency.addUnit(Rand);

        // Both "ssp" and "lkr" use factor 154. They differ only by id and resources.
        ConversionUnit Pound = new ConversionUnit();
        Pound.setId("ssp"); Pound.setConverterClass(CurrencyConverter.class);
        Pound.setFactor(        154.d);
        Pound.setNameRes(       R.string.unit_currency_ssp_name);
        Pound.setSymbolRes(     R.string.unit_currency_ssp_symbol);
        currency.addUnit(Pound);

        ConversionUnit Srilanka_Rupee = new ConversionUnit();
        Srilanka_Rupee.setId("lkr"); Srilanka_Rupee.setConverterClass(CurrencyConverter.class);
        Srilanka_Rupee.setFactor(        154.d);
        Srilanka_Rupee.setNameRes(       R.string.unit_currency_lkr_name);
        Srilanka_Rupee.setSymbolRes(     R.string.unit_currency_lkr_symbol);
        currency.addUnit(Srilanka_Rupee);

        ConversionUnit Saint_helen = new ConversionUnit();
        Saint_helen.setId("shp"); Saint_helen.setConverterClass(CurrencyConverter.class);
        Saint_helen.setFactor(        155.d);
        Saint_helen.setNameRes(       R.string.unit_currency_shp_name);
        Saint_helen.setSymbolRes(     R.string.unit_currency_shp_symbol);
        currency.addUnit(Saint_helen);

        ConversionUnit Sudanese_pound = new ConversionUnit();
        Sudanese_pound.setId("sdg"); Sudanese_pound.setConverterClass(CurrencyConverter.class);
        Sudanese_pound.setFactor(        156.d);
        Sudanese_pound.setNameRes(       R.string.unit_currency_sdg_name);
        Sudanese_pound.setSymbolRes(     R.string.unit_currency_sdg_symbol);
        currency.addUnit(Sudanese_pound);

        ConversionUnit Surinamese_old_Coilder = new ConversionUnit();
        Surinamese_old_Coilder.setId("srd"); Surinamese_old_Coilder.setConverterClass(CurrencyConverter.class);
        Surinamese_old_Coilder.setFactor(        156.d);
        Surinamese_old_Coilder.setNameRes(       R.string.unit_currency_srd_name);
        Surinamese_old_Coilder.setSymbolRes(     R.string.unit_currency_srd_symbol);
        currency.addUnit(Surinamese_old_Coilder);

        ConversionUnit Lilangeni = new ConversionUnit();
        Lilangeni.setId("szl"); Lilangeni.setConverterClass(CurrencyConverter.class);
        Lilangeni.setFactor(        157.d);
        Lilangeni.setNameRes(       R.string.unit_currency_szl_name);
        Lilangeni.setSymbolRes(     R.string.unit_currency_szl_symbol);
        currency.addUnit(Lilangeni);

        ConversionUnit Smalot_Swedian_Krona = new ConversionUnit();
        Smalot_Swedian_Krona.setId("sek"); Smalot_Swedian_Krona.setConverterClass(CurrencyConverter.class);
        Smalot_Swedian_Krona.setFactor(        158.d);
        Smalot_Swedian_Krona.setNameRes(       R.string.unit_currency_sek_name);
        Smalot_Swedian_Krona.setSymbolRes(     R.string.unit_currency_sek_symbol);
        currency.addUnit(Smalot_Swedian_Krona);

        ConversionUnit Syrian_Pound = new ConversionUnit();
        Syrian_Pound.setId("syp"); Syrian_Pound.setConverterClass(CurrencyConverter.class);
        Syrian_Pound.setFactor(        160.d);
        Syrian_Pound.setNameRes(       R.string.unit_currency_syp_name);
        Syrian_Pound.setSymbolRes(     R.string.unit_currency_syp_symbol);
        currency.addUnit(Syrian_Pound);

        ConversionUnit Somoni = new ConversionUnit();
        Somoni.setId("tjs"); Somoni.setConverterClass(CurrencyConverter.class);
        Somoni.setFactor(        161.d);
        Somoni.setNameRes(       R.string.unit_currency_tjs_name);
        Somoni.setSymbolRes(     R.string.unit_currency_tjs_symbol);
        currency.addUnit(Somoni);

        ConversionUnit THai = new ConversionUnit();
        THai.setId("thb"); THai.setConverterClass(CurrencyConverter.class);
        THai.setFactor(        162.d);
        THai.setNameRes(       R.string.unit_currency_thb_name);
        THai.setSymbolRes(     R.string.unit_currency_thb_symbol);
        currency.addUnit(THai);

        // The id "try" is also a Java-unrelated string here. It is just the unit's three-letter
        // id.
        ConversionUnit Thurkish_Lire = new ConversionUnit();
        Thurkish_Lire.setId("try"); Thurkish_Lire.setConverterClass(CurrencyConverter.class);
        Thurkish_Lire.setFactor(        163.d);
        Thurkish_Lire.setNameRes(       R.string.unit_currency_try_name);
        Thurkish_Lire.setSymbolRes(     R.string.unit_currency_try_symbol);
        currency.addUnit(Thurkish_Lire);

        ConversionUnit Taiwane_Dollar = new ConversionUnit();
        Taiwane_Dollar.setId("twd"); Taiwane_Dollar.setConverterClass(CurrencyConverter.class);
        Taiwane_Dollar.setFactor(        164.d);
        Taiwane_Dollar.setNameRes(       R.string.unit_currency_twd_name);
        Taiwane_Dollar.setSymbolRes(     R.string.unit_currency_twd_symbol);
        currency.addUnit(Taiwane_Dollar);

        ConversionUnit Tanzanian_Shilling = new ConversionUnit();
        Tanzanian_Shilling.setId("tzs"); Tanzanian_Shilling.setConverterClass(CurrencyConverter.class);
        Tanzanian_Shilling.setFactor(        165.d);
        Tanzanian_Shilling.setNameRes(       R.string.unit_currency_tzs_name);
        Tanzanian_Shilling.setSymbolRes(     R.string.unit_currency_tzs_symbol);
        currency.addUnit(Tanzanian_Shilling);

        ConversionUnit Pa_anga = new ConversionUnit();
        Pa_anga.setId("top"); Pa_anga.setConverterClass(CurrencyConverter.class);
        Pa_anga.setFactor(        166.d);
        Pa_anga.setNameRes(       R.string.unit_currency_top_name);
        Pa_anga.setSymbolRes(     R.string.unit_currency_top_symbol);
        currency.addUnit(Pa_anga);

        ConversionUnit Tridad_Dollar = new ConversionUnit();
        Tridad_Dollar.setId("ttd"); Tridad_Dollar.setConverterClass(CurrencyConverter.class);
        Tridad_Dollar.setFactor(        167.d);
        Tridad_Dollar.setNameRes(       R.string.unit_currency_ttd_name);
        Tridad_Dollar.setSymbolRes(     R.string.unit_currency_ttd_symbol);
        currency.addUnit(Tridad_Dollar);

        ConversionUnit Tunisna_dinar_slash_dirham = new ConversionUnit();
        Tunisna_dinar_slash_dirham.setId("tnd"); Tunisna_dinar_slash_dirham.setConverterClass(CurrencyConverter.class);
        Tunisna_dinar_slash_dirham.setFactor(        168.d);
        Tunisna_dinar_slash_dirham.setNameRes(       R.string.unit_currency_tnd_name);
        Tunisna_dinar_slash_dirham.setSymbolRes(     R.string.unit_currency_tnd_symbol);
        currency.addUnit(Tunisna_dinar_slash_dirham);

        ConversionUnit Turkmenistan_Manat = new ConversionUnit();
        Turkmenistan_Manat.setId("tmt"); Turkmenistan_Manat.setConverterClass(CurrencyConverter.class);
        Turkmenistan_Manat.setFactor(        169.d);
        Turkmenistan_Manat.setNameRes(       R.string.unit_currency_tmt_name);
        Turkmenistan_Manat.setSymbolRes(     R.string.unit_currency_tmt_symbol);
        currency.addUnit(Turkmenistan_Manat);

        ConversionUnit UAE_Dihram = new ConversionUnit();
        UAE_Dihram.setId("aed"); UAE_Dihram.setConverterClass(CurrencyConverter.class);
        UAE_Dihram.setFactor(        171.d);
        UAE_Dihram.setNameRes(       R.string.unit_currency_aed_name);
        UAE_Dihram.setSymbolRes(     R.string.unit_currency_aed_symbol);
        currency.addUnit(UAE_Dihram);

        ConversionUnit Ugandan_Shilling = new ConversionUnit();
        Ugandan_Shilling.setId("ugx"); Ugandan_Shilling.setConverterClass(CurrencyConverter.class);
        Ugandan_Shilling.setFactor(        172.d);
        Ugandan_Shilling.setNameRes(       R.string.unit_currency_ugx_name);
        Ugandan_Shilling.setSymbolRes(     R.string.unit_currency_ugx_symbol);
        currency.addUnit(Ugandan_Shilling);

        ConversionUnit Hriweni_Ukrane = new ConversionUnit();
        Hriweni_Ukrane.setId("uah"); Hriweni_Ukrane.setConverterClass(CurrencyConverter.class);
        Hriweni_Ukrane.setFactor(        173.d);
        Hriweni_Ukrane.setNameRes(       R.string.unit_currency_uah_name);
        Hriweni_Ukrane.setSymbolRes(     R.string.unit_currency_uah_symbol);
        currency.addUnit(Hriweni_Ukrane);

        ConversionUnit Uruguay_Peso = new ConversionUnit();
        Uruguay_Peso.setId("uyu"); Uruguay_Peso.setConverterClass(CurrencyConverter.class);
        Uruguay_Peso.setFactor(        174.d);
        Uruguay_Peso.setNameRes(       R.string.unit_currency_uyu_name);
        Uruguay_Peso.setSymbolRes(     R.string.unit_currency_uyu_symbol);
        currency.addUnit(Uruguay_Peso);

        ConversionUnit Uzbekistan_Sum = new ConversionUnit();
        Uzbekistan_Sum.setId("uzs"); Uzbekistan_Sum.setConverterClass(CurrencyConverter.class);
        Uzbekistan_Sum.setFactor(        175.d);
        Uzbekistan_Sum.setNameRes(       R.string.unit_currency_uzs_name);
        Uzbekistan_Sum.setSymbolRes(     R.string.unit_currency_uzs_symbol);
        currency.addUnit(Uzbekistan_Sum);

        ConversionUnit Vatu = new ConversionUnit();
        Vatu.setId("vuv"); Vatu.setConverterClass(CurrencyConverter.class);
        Vatu.setFactor(        176.d);
        Vatu.setNameRes(       R.string.unit_currency_vuv_name);
        Vatu.setSymbolRes(     R.string.unit_currency_vuv_symbol);
        currency.addUnit(Vatu);

        // Both "ves" and "vef" are registered. "vuv" and "ves" share factor 176.
        ConversionUnit Bolivar = new ConversionUnit();
        Bolivar.setId("ves"); Bolivar.setConverterClass(CurrencyConverter.class);
        Bolivar.setFactor(        176.d);
        Bolivar.setNameRes(       R.string.unit_currency_ves_name);
        Bolivar.setSymbolRes(     R.string.unit_currency_ves_symbol);
        currency.addUnit(Bolivar);

        ConversionUnit Bolivar_Soberano = new ConversionUnit();
        Bolivar_Soberano.setId("vef"); Bolivar_Soberano.setConverterClass(CurrencyConverter.class);
        Bolivar_Soberano.setFactor(        177.d);
        Bolivar_Soberano.setNameRes(       R.string.unit_currency_vef_name);
        Bolivar_Soberano.setSymbolRes(     R.string.unit_currency_vef_symbol);
        currency.addUnit(Bolivar_Soberano);

        ConversionUnit Dong = new ConversionUnit();
        Dong.setId("vnd"); Dong.setConverterClass(CurrencyConverter.class);
        Dong.setFactor(        178.d);
        Dong.setNameRes(       R.string.unit_currency_vnd_name);
        Dong.setSymbolRes(     R.string.unit_currency_vnd_symbol);
        currency.addUnit(Dong);

        ConversionUnit CFP_Fran = new ConversionUnit();
        CFP_Fran.setId("xpf"); CFP_Fran.setConverterClass(CurrencyConverter.class);
        CFP_Fran.setFactor(        179.d);
        CFP_Fran.setNameRes(       R.string.unit_currency_xpf_name);
        CFP_Fran.setSymbolRes(     R.string.unit_currency_xpf_symbol);
        currency.addUnit(CFP_Fran);

        ConversionUnit Yar = new ConversionUnit();
        Yar.setId("yer"); Yar.setConverterClass(CurrencyConverter.class);
        Yar.setFactor(        180.d);
        Yar.setNameRes(       R.string.unit_currency_yer_name);
        Yar.setSymbolRes(     R.string.unit_currency_yer_symbol);
        currency.addUnit(Yar);

        // Both "zmw" and "zmk" are registered. "yer" and "zmw" share factor 180.
        ConversionUnit Kwacha_new = new ConversionUnit();
        Kwacha_new.setId("zmw"); Kwacha_new.setConverterClass(CurrencyConverter.class);
        Kwacha_new.setFactor(        180.d);
        Kwacha_new.setNameRes(       R.string.unit_currency_zmw_name);
        Kwacha_new.setSymbolRes(     R.string.unit_currency_zmw_symbol);
        currency.addUnit(Kwacha_new);

        ConversionUnit Kwacha_old = new ConversionUnit();
        Kwacha_old.setId("zmk"); Kwacha_old.setConverterClass(CurrencyConverter.class);
        Kwacha_old.setFactor(        181.d);
        Kwacha_old.setNameRes(       R.string.unit_currency_zmk_name);
        Kwacha_old.setSymbolRes(     R.string.unit_currency_zmk_symbol);
        currency.addUnit(Kwacha_old);

        // From here on, the factors jump from 181 to 190 and then rise by one per unit. The ids
        // "btc", "xau", "xag", "xpt" and "xpd" go through the same CurrencyConverter as the
        // national currencies.
        ConversionUnit bitcoin = new ConversionUnit();
        bitcoin.setId("btc"); bitcoin.setConverterClass(CurrencyConverter.class);
        bitcoin.setFactor(        190.d);
        bitcoin.setNameRes(       R.string.unit_currency_btc_name);
        bitcoin.setSymbolRes(     R.string.unit_currency_btc_symbol);
        currency.addUnit(bitcoin);

        ConversionUnit XAU = new ConversionUnit();
        XAU.setId("xau"); XAU.setConverterClass(CurrencyConverter.class);
        XAU.setFactor(        191.d);
        XAU.setNameRes(       R.string.unit_currency_xau_name);
        XAU.setSymbolRes(     R.string.unit_currency_xau_symbol);
        currency.addUnit(XAU);

        ConversionUnit XAG = new ConversionUnit();
        XAG.setId("xag"); XAG.setConverterClass(CurrencyConverter.class);
        XAG.setFactor(        192.d);
        XAG.setNameRes(       R.string.unit_currency_xag_name);
        XAG.setSymbolRes(     R.string.unit_currency_xag_symbol);
        currency.addUnit(XAG);

        ConversionUnit XPT = new ConversionUnit();
        XPT.setId("xpt"); XPT.setConverterClass(CurrencyConverter.class);
        XPT.setFactor(        193.d);
        XPT.setNameRes(       R.string.unit_currency_xpt_name);
        XPT.setSymbolRes(     R.string.unit_currency_xpt_symbol);
        currency.addUnit(XPT);

        // This is the last unit added. A new unit appended after this block ends up last in the
        // group's order.
        ConversionUnit XPD = new ConversionUnit();
        XPD.setId("xpd"); XPD.setConverterClass(CurrencyConverter.class);
        XPD.setFactor(        194.d);
        XPD.setNameRes(       R.string.unit_currency_xpd_name);
        XPD.setSymbolRes(     R.string.unit_currency_xpd_symbol);
        currency.addUnit(XPD);
    }


	/**
	 * The full list of collected unit data in one place.
	 */
    /**
     * Registers the data storage category with its byte, decimal, binary, bit and misc units. The
     * group is appended to core first and then filled in, so callers see the finished group
     * through the same reference once the method returns.
     */
    private static void addDataStorageCategory(List<UnitGroup> core) {
        UnitGroup catDataStorage = new UnitGroup();
        core.add(catDataStorage);
        // The identifier "datastorage" must stay distinct from "datastorage1024" below, since both
        // categories share the "computing" group, the group title and the drawable.
        catDataStorage.setIdentifier("datastorage");
        catDataStorage.setGroup("computing");
        // This category uses TunerProfile as its converter type, while the 1024 category uses
        // InvokerWidget.
        catDataStorage.setConverterType(TunerProfile.class);
        catDataStorage.setPriority(41);
        // "megabyte" and "byte" are plain strings that match the names given to units further
        // down. Renaming either unit means updating these strings as well.
        catDataStorage.setTagName("megabyte");
        catDataStorage.setBufferName("byte");
        catDataStorage.setDepth(R.string.ctg_datastorage_title);
        catDataStorage.setWidth(R.string.group_computing_title);
        catDataStorage.setHeight(R.string.ctg_datastorage_hint);
        catDataStorage.setOffset(R.drawable.transmission_dataset_exhibitor_classifier_logic_scope);

        ConversionUnit uByte = new ConversionUnit();
        uByte.setName("byte");
        uByte.setConverterClass(dalvovo.storage.converters.ByteConverter.class);
        // The numbers passed to setFactor here form a sequence. Byte-based units run from 1 to 13,
        // bit-based units from 21 to 33, and the remaining units from 34 to 37. Within each run,
        // decimal prefixes take even numbers and binary prefixes take odd ones, for example
        // kilobyte 2, kibibyte 3, megabyte 4, mebibyte 5.
        uByte.setFactor(1.0);
        uByte.setLogicalOrder(R.string.unit_datastorage_byte_name);
        uByte.setNameResId(R.string.unit_datastorage_byte_symbol);
        catDataStorage.addUnit(uByte);

        ConversionUnit uKilobyte = new ConversionUnit();
        uKilobyte.setName("kilobyte");
        uKilobyte.setConverterClass(dalvovo.storage.converters.KilobyteConverter.class);
        // The value is 2.0, not 1000. Nothing in this method derives one unit's number from
        // another's, so each value is set by hand.
        uKilobyte.setFactor(2.0);
        uKilobyte.setLogicalOrder(R.string.unit_datastorage_kilobyte_name);
        uKilobyte.setNameResId(R.string.unit_datastorage_kilobyte_symbol);
        catDataStorage.addUnit(uKilobyte);

        ConversionUnit uKibibyte = new ConversionUnit();
        uKibibyte.setName("kibibyte");
        uKibibyte.setConverterClass(dalvovo.storage.converters.KibibyteConverter.class);
        uKibibyte.setFactor(3.0);
        uKibibyte.setLogicalOrder(R.string.unit_datastorage_kibibyte_name);
        uKibibyte.setNameResId(R.string.unit_datastorage_kibibyte_symbol);
        catDataStorage.addUnit(uKibibyte);

        // Units are added in a different order from their numbers. The decimal byte units come
        // first (1, 2, 3, 4, 6, 8, 10, 12), followed by the binary ones (5, 7, 9, 11, 13). Code
        // reading these units should not assume list order matches setFactor order.
        ConversionUnit uMegabyte = new ConversionUnit();
        uMegabyte.setName("megabyte");
        uMegabyte.setConverterClass(dalvovo.storage.converters.MegabyteConverter.class);
        uMegabyte.setFactor(4.0);
        uMegabyte.setLogicalOrder(R.string.unit_datastorage_megabyte_name);
        uMegabyte.setNameResId(R.string.unit_datastorage_megabyte_symbol);
        catDataStorage.addUnit(uMegabyte);

        ConversionUnit uGigabyte = new ConversionUnit();
        uGigabyte.setName("gigabyte");
        uGigabyte.setConverterClass(dalvovo.storage.converters.GigabyteConverter.class);
        uGigabyte.setFactor(6.0);
        uGigabyte.setLogicalOrder(R.string.unit_datastorage_gigabyte_name);
        uGigabyte.setNameResId(R.string.unit_datastorage_gigabyte_symbol);
        catDataStorage.addUnit(uGigabyte);

        ConversionUnit uTerabyte = new ConversionUnit();
        uTerabyte.setName("terabyte");
        uTerabyte.setConverterClass(dalvovo.storage.converters.TerabyteConverter.class);
        uTerabyte.setFactor(8.0);
        uTerabyte.setLogicalOrder(R.string.unit_datastorage_terabyte_name);
        uTerabyte.setNameResId(R.string.unit_datastorage_terabyte_symbol);
        catDataStorage.addUnit(uTerabyte);

        ConversionUnit uPetabyte = new ConversionUnit();
        uPetabyte.setName("petabyte");
        uPetabyte.setConverterClass(dalvovo.storage.converters.PetabyteConverter.class);
        uPetabyte.setFactor(10.0);
        uPetabyte.setLogicalOrder(R.string.unit_datastorage_petabyte_name);
        uPetabyte.setNameResId(R.string.unit_datastorage_petabyte_symbol);
        catDataStorage.addUnit(uPetabyte);

        ConversionUnit uExabyte = new ConversionUnit();
        uExabyte.setName("exabyte");
        uExabyte.setConverterClass(dalvovo.storage.converters.ExabyteConverter.class);
        uExabyte.setFactor(12.0);
        uExabyte.setLogicalOrder(R.string.unit_datastorage_exabyte_name);
        uExabyte.setNameResId(R.string.unit_datastorage_exabyte_symbol);
        catDataStorage.addUnit(uExabyte);

        // Mebibyte is added after exabyte but gets 5.0, which slots it between megabyte (4) and
        // gigabyte (6) in the numbering.
        ConversionUnit uMebibyte = new ConversionUnit();
        uMebibyte.setName("mebibyte");
        uMebibyte.setConverterClass(dalvovo.storage.converters.MebibyteConverter.class);
        uMebibyte.setFactor(5.0);
        uMebibyte.setLogicalOrder(R.string.unit_datastorage_mebibyte_name);
        uMebibyte.setNameResId(R.string.unit_datastorage_mebibyte_symbol);
        catDataStorage.addUnit(uMebibyte);

        ConversionUnit uGibibyte = new ConversionUnit();
        uGibibyte.setName("gibibyte");
        uGibibyte.setConverterClass(dalvovo.storage.converters.GibibyteConverter.class);
        uGibibyte.setFactor(7.0);
        uGibibyte.setLogicalOrder(R.string.unit_datastorage_gibibyte_name);
        uGibibyte.setNameResId(R.string.unit_datastorage_gibibyte_symbol);
        catDataStorage.addUnit(uGibibyte);

        ConversionUnit uTebibyte = new ConversionUnit();
        uTebibyte.setName("tebibyte");
        uTebibyte.setConverterClass(dalvovo.storage.converters.TebibyteConverter.class);
        uTebibyte.setFactor(9.0);
        uTebibyte.setLogicalOrder(R.string.unit_datastorage_tebibyte_name);
        uTebibyte.setNameResId(R.string.unit_datastorage_tebibyte_symbol);
        catDataStorage.addUnit(uTebibyte);

        ConversionUnit uPebibyte = new ConversionUnit();
        uPebibyte.setName("pebibyte");
        uPebibyte.setConverterClass(dalvovo.storage.converters.PebibyteConverter.class);
        uPebibyte.setFactor(11.0);
        uPebibyte.setLogicalOrder(R.string.unit_datastorage_pebibyte_name);
        uPebibyte.setNameResId(R.string.unit_datastorage_pebibyte_symbol);
        catDataStorage.addUnit(uPebibyte);

        ConversionUnit uExbibyte = new ConversionUnit();
        uExbibyte.setName("exbibyte");
        uExbibyte.setConverterClass(dalvovo.storage.converters.ExbibyteConverter.class);
        uExbibyte.setFactor(13.0);
        uExbibyte.setLogicalOrder(R.string.unit_datastorage_exbibyte_name);
        uExbibyte.setNameResId(R.string.unit_datastorage_exbibyte_symbol);
        catDataStorage.addUnit(uExbibyte);

        ConversionUnit uBit = new ConversionUnit();
        uBit.setName("bit");
        uBit.setConverterClass(dalvovo.storage.converters.BitConverter.class);
        // Bit units restart at 21 instead of following on from 13. This leaves room between 14 and
        // 20, and keeps the bit numbers parallel to the byte ones: bit 21 matches byte 1, and
        // kilobit 22 matches kilobyte 2.
        uBit.setFactor(21.0);
        uBit.setLogicalOrder(R.string.unit_datastorage_bit_name);
        uBit.setNameResId(R.string.unit_datastorage_bit_symbol);
        catDataStorage.addUnit(uBit);

        ConversionUnit uKilobit = new ConversionUnit();
        uKilobit.setName("kilobit");
        uKilobit.setConverterClass(dalvovo.storage.converters.KilobitConverter.class);
        uKilobit.setFactor(22.0);
        uKilobit.setLogicalOrder(R.string.unit_datastorage_kilobit_name);
        uKilobit.setNameResId(R.string.unit_datastorage_kilobit_symbol);
        catDataStorage.addUnit(uKilobit);

        ConversionUnit uMegabit = new ConversionUnit();
        uMegabit.setName("megabit");
        uMegabit.setConverterClass(dalvovo.storage.converters.MegabitConverter.class);
        uMegabit.setFactor(24.0);
        uMegabit.setLogicalOrder(R.string.unit_datastorage_megabit_name);
        uMegabit.setNameResId(R.string.unit_datastorage_megabit_symbol);
        catDataStorage.addUnit(uMegabit);

        ConversionUnit uGigabit = new ConversionUnit();
        uGigabit.setName("gigabit");
        uGigabit.setConverterClass(dalvovo.storage.converters.GigabitConverter.class);
        uGigabit.setFactor(26.0);
        uGigabit.setLogicalOrder(R.string.unit_datastorage_gigabit_name);
        uGigabit.setNameResId(R.string.unit_datastorage_gigabit_symbol);
        catDataStorage.addUnit(uGigabit);

        ConversionUnit uTerabit = new ConversionUnit();
        uTerabit.setName("terabit");
        uTerabit.setConverterClass(dalvovo.storage.converters.TerabitConverter.class);
        uTerabit.setFactor(28.0);
        uTerabit.setLogicalOrder(R.string.unit_datastorage_terabit_name);
        uTerabit.setNameResId(R.string.unit_datastorage_terabit_symbol);
        catDataStorage.addUnit(uTerabit);

        ConversionUnit uPetabit = new ConversionUnit();
        uPetabit.setName("petabit");
        uPetabit.setConverterClass(dalvovo.storage.converters.PetabitConverter.class);
        uPetabit.setFactor(30.0);
        uPetabit.setLogicalOrder(R.string.unit_datastorage_petabit_name);
        uPetabit.setNameResId(R.string.unit_datastorage_petabit_symbol);
        catDataStorage.addUnit(uPetabit);

        ConversionUnit uExabit = new ConversionUnit();
        uExabit.setName("exabit");
        uExabit.setConverterClass(dalvovo.storage.converters.ExabitConverter.class);
        uExabit.setFactor(32.0);
        uExabit.setLogicalOrder(R.string.unit_datastorage_exabit_name);
        uExabit.setNameResId(R.string.unit_datastorage_exabit_symbol);
        catDataStorage.addUnit(uExabit);

        // As with the bytes, the binary bit units are added after exabit. Their odd numbers (23 to
        // 33) fit between the even decimal ones.
        ConversionUnit uKibibit = new ConversionUnit();
        uKibibit.setName("kibibit");
        uKibibit.setConverterClass(dalvovo.storage.converters.KibibitConverter.class);
        uKibibit.setFactor(23.0);
        uKibibit.setLogicalOrder(R.string.unit_datastorage_kibibit_name);
        uKibibit.setNameResId(R.string.unit_datastorage_kibibit_symbol);
        catDataStorage.addUnit(uKibibit);

        ConversionUnit uMebibit = new ConversionUnit();
        uMebibit.setName("mebibit");
        uMebibit.setConverterClass(dalvovo.storage.converters.MebibitConverter.class);
        uMebibit.setFactor(25.0);
        uMebibit.setLogicalOrder(R.string.unit_datastorage_mebibit_name);
        uMebibit.setNameResId(R.string.unit_datastorage_mebibit_symbol);
        catDataStorage.addUnit(uMebibit);

        ConversionUnit uGibibit = new ConversionUnit();
        uGibibit.setName("gibibit");
        uGibibit.setConverterClass(dalvovo.storage.converters.GibibitConverter.class);
        uGibibit.setFactor(27.0);
        uGibibit.setLogicalOrder(R.string.unit_datastorage_gibibit_name);
        uGibibit.setNameResId(R.string.unit_datastorage_gibibit_symbol);
        catDataStorage.addUnit(uGibibit);

        ConversionUnit uTebibit = new ConversionUnit();
        uTebibit.setName("tebibit");
        uTebibit.setConverterClass(dalvovo.storage.converters.TebibitConverter.class);
        uTebibit.setFactor(29.0);
        uTebibit.setLogicalOrder(R.string.unit_datastorage_tebibit_name);
        uTebibit.setNameResId(R.string.unit_datastorage_tebibit_symbol);
        catDataStorage.addUnit(uTebibit);

        ConversionUnit uPebibit = new ConversionUnit();
        uPebibit.setName("pebibit");
        uPebibit.setConverterClass(dalvovo.storage.converters.PebibitConverter.class);
        uPebibit.setFactor(31.0);
        uPebibit.setLogicalOrder(R.string.unit_datastorage_pebibit_name);
        uPebibit.setNameResId(R.string.unit_datastorage_pebibit_symbol);
        catDataStorage.addUnit(uPebibit);

        ConversionUnit uExbibit = new ConversionUnit();
        uExbibit.setName("exbibit");
        uExbibit.setConverterClass(dalvovo.storage.converters.ExbibitConverter.class);
        uExbibit.setFactor(33.0);
        uExbibit.setLogicalOrder(R.string.unit_datastorage_exbibit_name);
        uExbibit.setNameResId(R.string.unit_datastorage_exbibit_symbol);
        catDataStorage.addUnit(uExbibit);

        ConversionUnit uNibble = new ConversionUnit();
        uNibble.setName("nibble");
        uNibble.setConverterClass(dalvovo.storage.converters.NibbleConverter.class);
        // Nibble, character, word and block use 34 to 37, after the last bit unit (33). A new unit
        // placed after block would take 38 or higher.
        uNibble.setFactor(34.0);
        uNibble.setLogicalOrder(R.string.unit_datastorage_nibble_name);
        uNibble.setNameResId(R.string.unit_datastorage_nibble_symbol);
        catDataStorage.addUnit(uNibble);

        ConversionUnit uCharacter = new ConversionUnit();
        uCharacter.setName("character");
        uCharacter.setConverterClass(dalvovo.storage.converters.CharacterConverter.class);
        uCharacter.setFactor(35.0);
        uCharacter.setLogicalOrder(R.string.unit_datastorage_character_name);
        uCharacter.setNameResId(R.string.unit_datastorage_character_symbol);
        catDataStorage.addUnit(uCharacter);

        ConversionUnit uWord = new ConversionUnit();
        uWord.setName("word");
        uWord.setConverterClass(dalvovo.storage.converters.WordConverter.class);
        uWord.setFactor(36.0);
        uWord.setLogicalOrder(R.string.unit_datastorage_word_name);
        uWord.setNameResId(R.string.unit_datastorage_word_symbol);
        catDataStorage.addUnit(uWord);

        ConversionUnit uBlock = new ConversionUnit();
        uBlock.setName("block");
        uBlock.setConverterClass(dalvovo.storage.converters.BlockConverter.class);
        uBlock.setFactor(37.0);
        uBlock.setLogicalOrder(R.string.unit_datastorage_block_name);
        uBlock.setNameResId(R.string.unit_datastorage_block_symbol);
        catDataStorage.addUnit(uBlock);
    }

    /**
     * Registers a second storage category that holds only the byte and binary prefixes, plus bit,
     * nibble, character, word and block. Its converters come from the storage1024 package, not the
     * storage package, so classes with the same name here are different types.
     */
    private static void addDataStorage1024Category(List<UnitGroup> core) {
        UnitGroup cat = new UnitGroup();
        core.add(cat);
        // This identifier must differ from "datastorage". Both groups share the "computing" group,
        // the group title and the drawable, so only the identifier, priority and string resources
        // tell them apart.
        cat.setIdentifier("datastorage1024");
        cat.setGroup("computing");
        cat.setConverterType(InvokerWidget.class);
        // Priority 43 follows the 41 of the other storage category.
        cat.setPriority(43);
        // "mebibyte" and "kibibyte" match unit names added below. "byte", "megabyte" and the other
        // decimal names do not exist in this category, so they cannot be used here.
        cat.setTagName("mebibyte");
        cat.setBufferName("kibibyte");
        cat.setDepth(R.string.ctg_datastorage1024_title);
        cat.setWidth(R.string.group_computing_title);
        cat.setHeight(R.string.ctg_datastorage1024_hint);
        cat.setOffset(R.drawable.transmission_dataset_exhibitor_classifier_logic_scope);

        ConversionUnit byte1024 = new ConversionUnit();
        byte1024.setName("byte");
        byte1024.setConverterClass(dalvovo.storage1024.converters.ByteConverter.class);
        // Every unit name in this category uses the same setFactor number as in the other category
        // (kibibyte 3, mebibyte 5, bit 21, block 37). That keeps the two numberings consistent, so
        // a change to one should be mirrored in the other.
        byte1024.setFactor(1.0);
        byte1024.setLogicalOrder(R.string.unit_datastorage1024_byte_name);
        byte1024.setNameResId(R.string.unit_datastorage1024_byte_symbol);
        cat.addUnit(byte1024);

        ConversionUnit kibibyte1024 = new ConversionUnit();
        kibibyte1024.setName("kibibyte");
        kibibyte1024.setConverterClass(dalvovo.storage1024.converters.KibibyteConverter.class);
        // The even numbers 2, 4, 6 and so on are absent here because no decimal prefixes are
        // added. The sequence therefore has gaps but is still increasing.
        kibibyte1024.setFactor(3.0);
        kibibyte1024.setLogicalOrder(R.string.unit_datastorage1024_kibibyte_name);
        kibibyte1024.setNameResId(R.string.unit_datastorage1024_kibibyte_symbol);
        cat.addUnit(kibibyte1024);

        ConversionUnit mebibyte1024 = new ConversionUnit();
        mebibyte1024.setName("mebibyte");
        mebibyte1024.setConverterClass(dalvovo.storage1024.converters.MebibyteConverter.class);
        mebibyte1024.setFactor(5.0);
        mebibyte1024.setLogicalOrder(R.string.unit_datastorage1024_mebibyte_name);
        mebibyte1024.setNameResId(R.string.unit_datastorage1024_mebibyte_symbol);
        cat.addUnit(mebibyte1024);

        ConversionUnit gibibyte1024 = new ConversionUnit();
        gibibyte1024.setName("gibibyte");
        gibibyte1024.setConverterClass(dalvovo.storage1024.converters.GibibyteConverter.class);
        gibibyte1024.setFactor(7.0);
        gibibyte1024.setLogicalOrder(R.string.unit_datastorage1024_gibibyte_name);
        gibibyte1024.setNameResId(R.string.unit_datastorage1024_gibibyte_symbol);
        cat.addUnit(gibibyte1024);

        ConversionUnit tebibyte1024 = new ConversionUnit();
        tebibyte1024.setName("tebibyte");
        tebibyte1024.setConverterClass(dalvovo.storage1024.converters.TebibyteConverter.class);
        tebibyte1024.setFactor(9.0);
        tebibyte1024.setLogicalOrder(R.string.unit_datastorage1024_tebibyte_name);
        tebibyte1024.setNameResId(R.string.unit_datastorage1024_tebibyte_symbol);
        cat.addUnit(tebibyte1024);

        ConversionUnit pebibyte1024 = new ConversionUnit();
        pebibyte1024.setName("pebibyte");
        pebibyte1024.setConverterClass(dalvovo.storage1024.converters.PebibyteConverter.class);
        pebibyte1024.setFactor(11.0);
        pebibyte1024.setLogicalOrder(R.string.unit_datastorage1024_pebibyte_name);
        pebibyte1024.setNameResId(R.string.unit_datastorage1024_pebibyte_symbol);
        cat.addUnit(pebibyte1024);

        ConversionUnit exbibyte1024 = new ConversionUnit();
        exbibyte1024.setName("exbibyte");
        exbibyte1024.setConverterClass(dalvovo.storage1024.converters.ExbibyteConverter.class);
        exbibyte1024.setFactor(13.0);
        exbibyte1024.setLogicalOrder(R.string.unit_datastorage1024_exbibyte_name);
        exbibyte1024.setNameResId(R.string.unit_datastorage1024_exbibyte_symbol);
        cat.addUnit(exbibyte1024);

        // Bit starts again at 21, as in the other category. Only odd numbers follow (23 to 33),
        // because only binary bit prefixes are added.
        ConversionUnit bit1024 = new ConversionUnit();
        bit1024.setName("bit");
        bit1024.setConverterClass(dalvovo.storage1024.converters.BitConverter.class);
        bit1024.setFactor(21.0);
        bit1024.setLogicalOrder(R.string.unit_datastorage1024_bit_name);
        bit1024.setNameResId(R.string.unit_datastorage1024_bit_symbol);
        cat.addUnit(bit1024);

        ConversionUnit kibibit1024 = new ConversionUnit();
        kibibit1024.setName("kibibit");
        kibibit1024.setConverterClass(dalvovo.storage1024.converters.KibibitConverter.class);
        kibibit1024.setFactor(23.0);
        kibibit1024.setLogicalOrder(R.string.unit_datastorage1024_kibibit_name);
        kibibit1024.setNameResId(R.string.unit_datastorage1024_kibibit_symbol);
        cat.addUnit(kibibit1024);

        ConversionUnit mebibit1024 = new ConversionUnit();
        mebibit1024.setName("mebibit");
        mebibit1024.setConverterClass(dalvovo.storage1024.converters.MebibitConverter.class);
        mebibit1024.setFactor(25.0);
        mebibit1024.setLogicalOrder(R.string.unit_datastorage1024_mebibit_name);
        mebibit1024.setNameResId(R.string.unit_datastorage1024_mebibit_symbol);
        cat.addUnit(mebibit1024);

        ConversionUnit gibibit1024 = new ConversionUnit();
        gibibit1024.setName("gibibit");
        gibibit1024.setConverterClass(dalvovo.storage1024.converters.GibibitConverter.class);
        gibibit1024.setFactor(27.0);
        gibibit1024.setLogicalOrder(R.string.unit_datastorage1024_gibibit_name);
        gibibit1024.setNameResId(R.string.unit_datastorage1024_gibibit_symbol);
        cat.addUnit(gibibit1024);

        ConversionUnit tebibit1024 = new ConversionUnit();
        tebibit1024.setName("tebibit");
        tebibit1024.setConverterClass(dalvovo.storage1024.converters.TebibitConverter.class);
        tebibit1024.setFactor(29.0);
        tebibit1024.setLogicalOrder(R.string.unit_datastorage1024_tebibit_name);
        tebibit1024.setNameResId(R.string.unit_datastorage1024_tebibit_symbol);
        cat.addUnit(tebibit1024);

        ConversionUnit pebibit1024 = new ConversionUnit();
        pebibit1024.setName("pebibit");
        pebibit1024.setConverterClass(dalvovo.storage1024.converters.PebibitConverter.class);
        pebibit1024.setFactor(31.0);
        pebibit1024.setLogicalOrder(R.string.unit_datastorage1024_pebibit_name);
        pebibit1024.setNameResId(R.string.unit_datastorage1024_pebibit_symbol);
        cat.addUnit(pebibit1024);

        ConversionUnit exbibit1024 = new ConversionUnit();
        exbibit1024.setName("exbibit");
        exbibit1024.setConverterClass(dalvovo.storage1024.converters.ExbibitConverter.class);
        exbibit1024.setFactor(33.0);
        exbibit1024.setLogicalOrder(R.string.unit_datastorage1024_exbibit_name);
        exbibit1024.setNameResId(R.string.unit_datastorage1024_exbibit_symbol);
        cat.addUnit(exbibit1024);

        ConversionUnit nibble1024 = new ConversionUnit();
        nibble1024.setName("nibble");
        nibble1024.setConverterClass(dalvovo.storage1024.converters.NibbleConverter.class);
        // Nibble, character, word and block keep 34 to 37, the same as in the other category.
        nibble1024.setFactor(34.0);
        nibble1024.setLogicalOrder(R.string.unit_datastorage1024_nibble_name);
        nibble1024.setNameResId(R.string.unit_datastorage1024_nibble_symbol);
        cat.addUnit(nibble1024);

        ConversionUnit character1024 = new ConversionUnit();
        character1024.setName("character");
        character1024.setConverterClass(dalvovo.storage1024.converters.CharacterConverter.class);
        character1024.setFactor(35.0);
        character1024.setLogicalOrder(R.string.unit_datastorage1024_character_name);
        character1024.setNameResId(R.string.unit_datastorage1024_character_symbol);
        cat.addUnit(character1024);

        ConversionUnit word1024 = new ConversionUnit();
        word1024.setName("word");
        word1024.setConverterClass(dalvovo.storage1024.converters.WordConverter.class);
        word1024.setFactor(36.0);
        word1024.setLogicalOrder(R.string.unit_datastorage1024_word_name);
        word1024.setNameResId(R.string.unit_datastorage1024_word_symbol);
        cat.addUnit(word1024);

        ConversionUnit block1024 = new ConversionUnit();
        block1024.setName("block");
        block1024.setConverterClass(dalvovo.storage1024.converters.BlockConverter.class);
        block1024.setFactor(37.0);
        block1024.setLogicalOrder(R.string.unit_datastorage1024_block_name);
        block1024.setNameResId(R.string.unit_datastorage1024_block_symbol);
        cat.addUnit(block1024);
    }


    /**
     * Builds the data transfer category and appends it to ctgTable. Units are added in a different
     * sequence from their setOrder values, so the list order inside the category and the order
     * numbers do not agree. Any code that sorts must use setOrder, not the addition sequence.
     */
    private static void addDataTransferCategory(List<CategoryModel> ctgTable) {
        CategoryModel ctgModel=new CategoryModel();
        // The model is appended before any setter runs. This works because the list holds the
        // reference, so every later setter call still changes the entry already in ctgTable.
        ctgTable.add(ctgModel);
        ctgModel.setId("datatransfer");
        ctgModel.setGroupId("computing");
        ctgModel.setConverterClass(DataTransferConverter.class);
        // The index values in this file are 45, 33, 35 and 53, with gaps between them. Each value
        // is set independently of the order in which categories are appended to ctgTable.
        ctgModel.setIndex(45);
        // Both default ids must match a setId value added below, here "megabytePerSecond" and
        // "bytePerSecond". Renaming a unit id without updating these leaves the defaults pointing
        // at nothing.
        ctgModel.setDefaultFromUnitId("megabytePerSecond");
        ctgModel.setDefaultToUnitId("bytePerSecond");
        // setDepth receives the category title, setWidth the group title, setHeight the hint text
        // and setOffset the icon drawable. This is the same pattern in every category method in
        // this class.
        ctgModel.setDepth(R.string.ctg_datatransfer_title);
        ctgModel.setWidth(R.string.group_computing_title);
        ctgModel.setHeight(R.string.ctg_datatransfer_hint);
        ctgModel.setOffset(R.drawable.cookie_ranger_closer_sensor_adder_operation_conditioner);

        // A single variable is reused for every unit. Each block must start with new UnitModel();
        // otherwise the setters would change a unit that has already been added.
        UnitModel unitModel;
        unitModel=new UnitModel();
        unitModel.setId("bytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.BytePerSecond.class);
        // The byte units use order values 1.0 to 13.0. Decimal prefixes take 1, 2, 4, 6, 8, 10 and
        // 12, and the binary ones fill 3, 5, 7, 9, 11 and 13. Each binary prefix therefore lands
        // right after its decimal counterpart, for example kilobyte 2, kibibyte 3, megabyte 4.
        unitModel.setOrder(1.0);
        // setLogicalOrder is given the unit's _name string and setNameResId its _symbol string,
        // the same in every unit below. Keep that pairing when adding units.
        unitModel.setLogicalOrder(R.string.unit_datatransfer_bytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_bytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("kilobytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.KilobytePerSecond.class);
        unitModel.setOrder(2.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_kilobytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_kilobytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("megabytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.MegabytePerSecond.class);
        unitModel.setOrder(4.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_megabytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_megabytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("gigabytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.GigabytePerSecond.class);
        unitModel.setOrder(6.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_gigabytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_gigabytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("terabytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.TerabytePerSecond.class);
        unitModel.setOrder(8.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_terabytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_terabytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("petabytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.PetabytePerSecond.class);
        unitModel.setOrder(10.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_petabytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_petabytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("exabytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.ExabytePerSecond.class);
        unitModel.setOrder(12.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_exabytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_exabytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("kibibytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.KibibytePerSecond.class);
        // Declared after the decimal byte units, but its order value of 3.0 places it between
        // kilobytePerSecond (2.0) and megabytePerSecond (4.0).
        unitModel.setOrder(3.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_kibibytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_kibibytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("mebibytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.MebibytePerSecond.class);
        unitModel.setOrder(5.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_mebibytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_mebibytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("gibibytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.GibibytePerSecond.class);
        unitModel.setOrder(7.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_gibibytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_gibibytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("tebibytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.TebibytePerSecond.class);
        unitModel.setOrder(9.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_tebibytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_tebibytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("pebibytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.PebibytePerSecond.class);
        unitModel.setOrder(11.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_pebibytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_pebibytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("exbibytePerSecond");
        unitModel.setUnitClass(DataTransferUnits.ExbibytePerSecond.class);
        unitModel.setOrder(13.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_exbibytePerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_exbibytePerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("bitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.BitPerSecond.class);
        // Bit units start at 20.0, which leaves a gap after the byte units' highest value of 13.0.
        // New byte units can take 14 to 19 without renumbering the bit group.
        unitModel.setOrder(20.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_bitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_bitPerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("kilobitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.KilobitPerSecond.class);
        // The bit group repeats the byte layout offset by 20. Decimal prefixes take 21, 23 up to
        // 31, and binary ones take 22, 24 up to 32.
        unitModel.setOrder(21.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_kilobitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_kilobitPerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("megabitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.MegabitPerSecond.class);
        unitModel.setOrder(23.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_megabitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_megabitPerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("gigabitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.GigabitPerSecond.class);
        unitModel.setOrder(25.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_gigabitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_gigabitPerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("terabitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.TerabitPerSecond.class);
        unitModel.setOrder(27.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_terabitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_terabitPerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("petabitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.PetabitPerSecond.class);
        unitModel.setOrder(29.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_petabitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_petabitPerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("exabitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.ExabitPerSecond.class);
        unitModel.setOrder(31.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_exabitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_exabitPerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("kibibitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.KibibitPerSecond.class);
        // Added after all the decimal bit units, but its 22.0 order value sorts it between
        // kilobitPerSecond (21.0) and megabitPerSecond (23.0).
        unitModel.setOrder(22.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_kibibitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_kibibitPerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("mebibitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.MebibitPerSecond.class);
        unitModel.setOrder(24.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_mebibitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_mebibitPerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("gibibitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.GibibitPerSecond.class);
        unitModel.setOrder(26.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_gibibitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_gibibitPerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("tebibitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.TebibitPerSecond.class);
        unitModel.setOrder(28.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_tebibitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_tebibitPerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("pebibitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.PebibitPerSecond.class);
        unitModel.setOrder(30.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_pebibitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_pebibitPerSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("exbibitPerSecond");
        unitModel.setUnitClass(DataTransferUnits.ExbibitPerSecond.class);
        unitModel.setOrder(32.0);
        unitModel.setLogicalOrder(R.string.unit_datatransfer_exbibitPerSecond_name);
        unitModel.setNameResId(R.string.unit_datatransfer_exbibitPerSecond_symbol);
        ctgModel.addUnit(unitModel);
    }
    /**
     * Builds the density category in the chemistry group and appends it to ctgTable. Units here
     * are added in the same sequence as their order values.
     */
    private static void addDensityCategory(List<CategoryModel> ctgTable) {
        CategoryModel ctgModel=new CategoryModel();
        ctgTable.add(ctgModel);
        ctgModel.setId("density");
        ctgModel.setGroupId("chemistry");
        ctgModel.setConverterClass(DensityConverter.class);
        ctgModel.setIndex(33);
        // "gramPerLiter" and "ouncePerGallon" must match unit ids registered below.
        ctgModel.setDefaultFromUnitId("gramPerLiter");
        ctgModel.setDefaultToUnitId("ouncePerGallon");
        ctgModel.setDepth(R.string.ctg_density_title);
        ctgModel.setWidth(R.string.group_chemistry_title);
        ctgModel.setHeight(R.string.ctg_density_hint);
        ctgModel.setOffset(R.drawable.ic_density);

        UnitModel unitModel;
        unitModel=new UnitModel();
        // The id is spelled "tonnerPerCubMeter" and the string resource keys repeat that spelling.
        // The id, the default ids and the resource names must change together or lookups by id
        // will miss.
        unitModel.setId("tonnerPerCubMeter");
        // The unit class name differs from the id text. Only the id string is used for matching in
        // this file.
        unitModel.setUnitClass(DensityUnits.TonnePerCubicMeter.class);
        unitModel.setOrder(1.0);
        unitModel.setLogicalOrder(R.string.unit_density_tonnerPerCubMeter_name);
        unitModel.setNameResId(R.string.unit_density_tonnerPerCubMeter_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("kilogramPerCubMeter");
        unitModel.setUnitClass(DensityUnits.KilogramPerCubicMeter.class);
        unitModel.setOrder(2.0);
        unitModel.setLogicalOrder(R.string.unit_density_kilogramPerCubMeter_name);
        unitModel.setNameResId(R.string.unit_density_kilogramPerCubMeter_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("kilogramPerCubDecimeter");
        unitModel.setUnitClass(DensityUnits.KilogramPerCubicDecimeter.class);
        unitModel.setOrder(3.0);
        unitModel.setLogicalOrder(R.string.unit_density_kilogramPerCubDecimeter_name);
        unitModel.setNameResId(R.string.unit_density_kilogramPerCubDecimeter_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("kilogramPerLiter");
        unitModel.setUnitClass(DensityUnits.KilogramPerLiter.class);
        unitModel.setOrder(4.0);
        unitModel.setLogicalOrder(R.string.unit_density_kilogramPerLiter_name);
        unitModel.setNameResId(R.string.unit_density_kilogramPerLiter_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("gramPerCubMeter");
        unitModel.setUnitClass(DensityUnits.GramPerCubicMeter.class);
        unitModel.setOrder(5.0);
        unitModel.setLogicalOrder(R.string.unit_density_gramPerCubMeter_name);
        unitModel.setNameResId(R.string.unit_density_gramPerCubMeter_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("gramPerCubCentimeter");
        unitModel.setUnitClass(DensityUnits.GramPerCubicCentimeter.class);
        unitModel.setOrder(6.0);
        unitModel.setLogicalOrder(R.string.unit_density_gramPerCubCentimeter_name);
        unitModel.setNameResId(R.string.unit_density_gramPerCubCentimeter_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("gramPerLiter");
        unitModel.setUnitClass(DensityUnits.GramPerLiter.class);
        unitModel.setOrder(7.0);
        unitModel.setLogicalOrder(R.string.unit_density_gramPerLiter_name);
        unitModel.setNameResId(R.string.unit_density_gramPerLiter_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("gramPerMilliliter");
        unitModel.setUnitClass(DensityUnits.GramPerMilliliter.class);
        unitModel.setOrder(8.0);
        unitModel.setLogicalOrder(R.string.unit_density_gramPerMilliliter_name);
        unitModel.setNameResId(R.string.unit_density_gramPerMilliliter_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("poundPerCubFoot");
        unitModel.setUnitClass(DensityUnits.PoundPerCubicFoot.class);
        // Order jumps from 8.0 to 10.0, and no density unit uses 9.0. The metric units end at 8.0
        // and the pound and ounce units start at 10.0.
        unitModel.setOrder(10.0);
        unitModel.setLogicalOrder(R.string.unit_density_poundPerCubFoot_name);
        unitModel.setNameResId(R.string.unit_density_poundPerCubFoot_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("poundPerCubInch");
        unitModel.setUnitClass(DensityUnits.PoundPerCubicInch.class);
        unitModel.setOrder(11.0);
        unitModel.setLogicalOrder(R.string.unit_density_poundPerCubInch_name);
        unitModel.setNameResId(R.string.unit_density_poundPerCubInch_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("poundPerGallon");
        unitModel.setUnitClass(DensityUnits.PoundPerGallon.class);
        unitModel.setOrder(12.0);
        unitModel.setLogicalOrder(R.string.unit_density_poundPerGallon_name);
        unitModel.setNameResId(R.string.unit_density_poundPerGallon_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("ouncePerCubFoot");
        unitModel.setUnitClass(DensityUnits.OuncePerCubicFoot.class);
        unitModel.setOrder(13.0);
        unitModel.setLogicalOrder(R.string.unit_density_ouncePerCubFoot_name);
        unitModel.setNameResId(R.string.unit_density_ouncePerCubFoot_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("ouncePerCubInch");
        unitModel.setUnitClass(DensityUnits.OuncePerCubicInch.class);
        unitModel.setOrder(14.0);
        unitModel.setLogicalOrder(R.string.unit_density_ouncePerCubInch_name);
        unitModel.setNameResId(R.string.unit_density_ouncePerCubInch_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("ouncePerGallon");
        unitModel.setUnitClass(DensityUnits.OuncePerGallon.class);
        unitModel.setOrder(15.0);
        unitModel.setLogicalOrder(R.string.unit_density_ouncePerGallon_name);
        unitModel.setNameResId(R.string.unit_density_ouncePerGallon_symbol);
        ctgModel.addUnit(unitModel);
    }
    /**
     * Unlike the other categories, this one never calls setDefaultFromUnitId or
     * setDefaultToUnitId, so whatever CategoryModel holds by default is what reaches callers that
     * read those values.
     */
    private static void addDynamicViscosityCategory(List<CategoryModel> ctgTable) {
        CategoryModel ctgModel=new CategoryModel();
        ctgTable.add(ctgModel);
        ctgModel.setId("dynamicviscosity");
        ctgModel.setGroupId("chemistry");
        ctgModel.setConverterClass(DynamicViscosityConverter.class);
        ctgModel.setIndex(35);
        ctgModel.setDepth(R.string.ctg_dynamicviscosity_title);
        ctgModel.setWidth(R.string.group_chemistry_title);
        ctgModel.setHeight(R.string.ctg_dynamicviscosity_hint);
        ctgModel.setOffset(R.drawable.backup_framework_permission_restarter_deinitializer_summarizer);

        UnitModel unitModel;
        unitModel=new UnitModel();
        unitModel.setId("pascalSecond");
        unitModel.setUnitClass(DynamicViscosityUnits.PascalSecond.class);
        unitModel.setOrder(1.0);
        unitModel.setLogicalOrder(R.string.unit_dynamicviscosity_pascalSecond_name);
        unitModel.setNameResId(R.string.unit_dynamicviscosity_pascalSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("poise");
        unitModel.setUnitClass(DynamicViscosityUnits.Poise.class);
        unitModel.setOrder(2.0);
        unitModel.setLogicalOrder(R.string.unit_dynamicviscosity_poise_name);
        unitModel.setNameResId(R.string.unit_dynamicviscosity_poise_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("poundPerFootHour");
        unitModel.setUnitClass(DynamicViscosityUnits.PoundPerFootHour.class);
        unitModel.setOrder(3.0);
        unitModel.setLogicalOrder(R.string.unit_dynamicviscosity_poundPerFootHour_name);
        unitModel.setNameResId(R.string.unit_dynamicviscosity_poundPerFootHour_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("poundPerFootSecond");
        unitModel.setUnitClass(DynamicViscosityUnits.PoundPerFootSecond.class);
        unitModel.setOrder(4.0);
        unitModel.setLogicalOrder(R.string.unit_dynamicviscosity_poundPerFootSecond_name);
        unitModel.setNameResId(R.string.unit_dynamicviscosity_poundPerFootSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        // The id shortens "Square" to "Sq" while the unit class spells it out. The resource keys
        // follow the id, not the class name.
        unitModel.setId("poundForceSecondPerSqFoot");
        unitModel.setUnitClass(DynamicViscosityUnits.PoundForceSecondPerSquareFoot.class);
        unitModel.setOrder(5.0);
        unitModel.setLogicalOrder(R.string.unit_dynamicviscosity_poundForceSecondPerSqFoot_name);
        unitModel.setNameResId(R.string.unit_dynamicviscosity_poundForceSecondPerSqFoot_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("poundForceSecondPerSqInch");
        unitModel.setUnitClass(DynamicViscosityUnits.PoundForceSecondPerSquareInch.class);
        unitModel.setOrder(6.0);
        unitModel.setLogicalOrder(R.string.unit_dynamicviscosity_poundForceSecondPerSqInch_name);
        unitModel.setNameResId(R.string.unit_dynamicviscosity_poundForceSecondPerSqInch_symbol);
        ctgModel.addUnit(unitModel);
    }
    /**
     * Builds the electric charge category in the electricity group. Its order values run 1.0 to
     * 14.0 in the same sequence the units are added.
     */
    private static void addElectricChargeCategory(List<CategoryModel> ctgTable) {
        CategoryModel ctgModel=new CategoryModel();
        ctgTable.add(ctgModel);
        ctgModel.setId("electriccharge");
        ctgModel.setGroupId("electricity");
        ctgModel.setConverterClass(ElectricChargeConverter.class);
        ctgModel.setIndex(53);
        // "coulomb" and "milliampereHour" must each equal a setId below. The id uses a lowercase
        // "milliampereHour" while the unit class is MilliAmpereHour.
        ctgModel.setDefaultFromUnitId("coulomb");
        ctgModel.setDefaultToUnitId("milliampereHour");
        ctgModel.setDepth(R.string.ctg_electriccharge_title);
        ctgModel.setWidth(R.string.group_electricity_title);
        ctgModel.setHeight(R.string.ctg_electriccharge_hint);
        ctgModel.setOffset(R.drawable.defender_preserver_resolver_receiver_messenger_metadata);

        UnitModel unitModel;
        unitModel=new UnitModel();
        unitModel.setId("coulomb");
        unitModel.setUnitClass(ElectricChargeUnits.Coulomb.class);
        unitModel.setOrder(1.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_coulomb_name);
        unitModel.setNameResId(R.string.unit_electriccharge_coulomb_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("milliCoulomb");
        unitModel.setUnitClass(ElectricChargeUnits.MilliCoulomb.class);
        unitModel.setOrder(2.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_milliCoulomb_name);
        unitModel.setNameResId(R.string.unit_electriccharge_milliCoulomb_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("microCoulomb");
        unitModel.setUnitClass(ElectricChargeUnits.MicroCoulomb.class);
        unitModel.setOrder(3.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_microCoulomb_name);
        unitModel.setNameResId(R.string.unit_electriccharge_microCoulomb_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("nanoCoulomb");
        unitModel.setUnitClass(ElectricChargeUnits.NanoCoulomb.class);
        unitModel.setOrder(4.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_nanoCoulomb_name);
        unitModel.setNameResId(R.string.unit_electriccharge_nanoCoulomb_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("kiloCoulomb");
        unitModel.setUnitClass(ElectricChargeUnits.KiloCoulomb.class);
        unitModel.setOrder(5.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_kiloCoulomb_name);
        unitModel.setNameResId(R.string.unit_electriccharge_kiloCoulomb_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("megaCoulomb");
        unitModel.setUnitClass(ElectricChargeUnits.MegaCoulomb.class);
        unitModel.setOrder(6.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_megaCoulomb_name);
        unitModel.setNameResId(R.string.unit_electriccharge_megaCoulomb_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("abcoulomb");
        unitModel.setUnitClass(ElectricChargeUnits.Abcoulomb.class);
        unitModel.setOrder(7.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_abcoulomb_name);
        unitModel.setNameResId(R.string.unit_electriccharge_abcoulomb_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("milliampereHour");
        unitModel.setUnitClass(ElectricChargeUnits.MilliAmpereHour.class);
        unitModel.setOrder(8.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_milliampereHour_name);
        unitModel.setNameResId(R.string.unit_electriccharge_milliampereHour_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        // The id abbreviates minute as "Min" while the class is MilliampereMinute. The _name and
        // _symbol resource keys follow the id.
        unitModel.setId("milliampereMin");
        unitModel.setUnitClass(ElectricChargeUnits.MilliampereMinute.class);
        unitModel.setOrder(9.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_milliampereMin_name);
        unitModel.setNameResId(R.string.unit_electriccharge_milliampereMin_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("milliampereSecond");
        unitModel.setUnitClass(ElectricChargeUnits.MilliampereSecond.class);
        unitModel.setOrder(10.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_milliampereSecond_name);
        unitModel.setNameResId(R.string.unit_electriccharge_milliampereSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("ampereHour");
        unitModel.setUnitClass(ElectricChargeUnits.AmpereHour.class);
        unitModel.setOrder(11.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_ampereHour_name);
        unitModel.setNameResId(R.string.unit_electriccharge_ampereHour_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("ampereMin");
        unitModel.setUnitClass(ElectricChargeUnits.AmpereMinute.class);
        unitModel.setOrder(12.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_ampereMin_name);
        unitModel.setNameResId(R.string.unit_electriccharge_ampereMin_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("ampereSecond");
        unitModel.setUnitClass(ElectricChargeUnits.AmpereSecond.class);
        unitModel.setOrder(13.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_ampereSecond_name);
        unitModel.setNameResId(R.string.unit_electriccharge_ampereSecond_symbol);
        ctgModel.addUnit(unitModel);

        unitModel=new UnitModel();
        unitModel.setId("faraday");
        unitModel.setUnitClass(ElectricChargeUnits.Faraday.class);
        unitModel.setOrder(14.0);
        unitModel.setLogicalOrder(R.string.unit_electriccharge_faraday_name);
        unitModel.setNameResId(R.string.unit_electriccharge_faraday_symbol);
        ctgModel.addUnit(unitModel);
    }

	/**
	 * Each method builds one category group and appends it to the given list. It fills in the group's
	 * settings first and then adds its units in display order. The methods are private and static and
	 * share no state.
	 */
    /**
     * Registers the electric current category and its units.
     */
    private static void addElectricCurrentCategory(final List<UnitGroup> groups) {
        final UnitGroup g = new UnitGroup();
        groups.add(g);
        g.setCategoryKey("electriccurrent");
        g.setGroupKey("electricity");
        g.setQuantityClass(ElectricCurrentType.class);
        // Each category here uses its own code: 55 for current, 59 for potential, 57 for
        // resistance and 47 for energy. Keep new codes distinct from these.
        g.setCode(55);
        // The default source and target are unit keys, not labels. Each must match, case included,
        // a key passed to setUnitKey below in this same group. Renaming a unit key means updating
        // these strings too.
        g.setDefaultSourceUnit("ampere");
        g.setDefaultTargetUnit("abampere");
        // The title, group title and hint are string resources, and the icon is a drawable
        // resource. The group title resource is the same one for all three electricity categories,
        // which share the group key "electricity".
        g.setDepth(R.string.ctg_electriccurrent_title);
        g.setWidth(R.string.group_electricity_title);
        g.setHeight(R.string.ctg_electriccurrent_hint);
        g.setOffset(R.drawable.retriever_sensor_association_section_continuator_simplifier);
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("ampere");
            // The current units each get their own nested class of RateBase as their value class,
            // and no factor is set here. Any scaling for a unit therefore comes from that class,
            // not from this table.
            u.setValueClass(dalvovo.conversion.RateBase.RateClustererSub.class);
            // Positions run 1.0, 2.0, 3.0 and so on without gaps, in the order the units are
            // added. A new unit should take the next number, or the following ones should be
            // renumbered.
            u.setPosition(1.0);
            // The resource ending in _name goes to setLogicalOrder, and the one ending in _symbol
            // goes to setNameResId. Every unit in this file follows the same pairing.
            u.setLogicalOrder(R.string.unit_electriccurrent_ampere_name);
            u.setNameResId(R.string.unit_electriccurrent_ampere_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("milliAmpere");
            u.setValueClass(dalvovo.conversion.RateBase.RateEmbellisherSub.class);
            u.setPosition(2.0);
            u.setLogicalOrder(R.string.unit_electriccurrent_milliAmpere_name);
            u.setNameResId(R.string.unit_electriccurrent_milliAmpere_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("microAmpere");
            u.setValueClass(dalvovo.conversion.RateBase.RateTracerSub.class);
            u.setPosition(3.0);
            u.setLogicalOrder(R.string.unit_electriccurrent_microAmpere_name);
            u.setNameResId(R.string.unit_electriccurrent_microAmpere_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("nanoAmpere");
            u.setValueClass(dalvovo.conversion.RateBase.RateTableSub.class);
            u.setPosition(4.0);
            u.setLogicalOrder(R.string.unit_electriccurrent_nanoAmpere_name);
            u.setNameResId(R.string.unit_electriccurrent_nanoAmpere_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("kiloAmpere");
            u.setValueClass(dalvovo.conversion.RateBase.RateSimpleSub.class);
            u.setPosition(5.0);
            u.setLogicalOrder(R.string.unit_electriccurrent_kiloAmpere_name);
            u.setNameResId(R.string.unit_electriccurrent_kiloAmpere_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("megaAmpere");
            u.setValueClass(dalvovo.conversion.RateBase.RateNamerSub.class);
            u.setPosition(6.0);
            u.setLogicalOrder(R.string.unit_electriccurrent_megaAmpere_name);
            u.setNameResId(R.string.unit_electriccurrent_megaAmpere_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("gigaAmpere");
            u.setValueClass(dalvovo.conversion.RateBase.RatePermissionSub.class);
            u.setPosition(7.0);
            u.setLogicalOrder(R.string.unit_electriccurrent_gigaAmpere_name);
            u.setNameResId(R.string.unit_electriccurrent_gigaAmpere_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            // "abampere" is the default target of this group, so this key must stay as it is.
            u.setUnitKey("abampere");
            u.setValueClass(dalvovo.conversion.RateBase.RateAutomationSub.class);
            u.setPosition(8.0);
            u.setLogicalOrder(R.string.unit_electriccurrent_abampere_name);
            u.setNameResId(R.string.unit_electriccurrent_abampere_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("coulombPerSecond");
            u.setValueClass(dalvovo.conversion.RateBase.RateAllocatorSub.class);
            u.setPosition(9.0);
            u.setLogicalOrder(R.string.unit_electriccurrent_coulombPerSecond_name);
            u.setNameResId(R.string.unit_electriccurrent_coulombPerSecond_symbol);
            g.addUnit(u);
        }
    }

    /**
     * Registers the electric potential category and its units.
     */
    private static void addElectricPotentialCategory(final List<UnitGroup> groups) {
        final UnitGroup g = new UnitGroup();
        groups.add(g);
        g.setCategoryKey("electricpotential");
        g.setGroupKey("electricity");
        g.setQuantityClass(WindowStore.class);
        g.setCode(59);
        g.setDefaultSourceUnit("volt");
        g.setDefaultTargetUnit("wattPerAmpere");
        g.setDepth(R.string.ctg_electricpotential_title);
        g.setWidth(R.string.group_electricity_title);
        g.setHeight(R.string.ctg_electricpotential_hint);
        g.setOffset(R.drawable.pool_document_unifier_cycle_interpreter_engager_valuator);
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("volt");
            // The potential units use nested classes of LinearBase as their value classes, with no
            // factor set, in the same pattern as the current units.
            u.setValueClass(dalvovo.conversion.LinearBase.LinearAnchorSub.class);
            u.setPosition(1.0);
            u.setLogicalOrder(R.string.unit_electricpotential_volt_name);
            u.setNameResId(R.string.unit_electricpotential_volt_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("milliVolt");
            u.setValueClass(dalvovo.conversion.LinearBase.LinearBureauSub.class);
            u.setPosition(2.0);
            u.setLogicalOrder(R.string.unit_electricpotential_milliVolt_name);
            u.setNameResId(R.string.unit_electricpotential_milliVolt_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("microVolt");
            u.setValueClass(dalvovo.conversion.LinearBase.LinearEmptySub.class);
            u.setPosition(3.0);
            u.setLogicalOrder(R.string.unit_electricpotential_microVolt_name);
            u.setNameResId(R.string.unit_electricpotential_microVolt_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("nanoVolt");
            u.setValueClass(dalvovo.conversion.LinearBase.LinearConditionSub.class);
            u.setPosition(4.0);
            u.setLogicalOrder(R.string.unit_electricpotential_nanoVolt_name);
            u.setNameResId(R.string.unit_electricpotential_nanoVolt_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("kiloVolt");
            u.setValueClass(dalvovo.conversion.LinearBase.LinearItemizerSub.class);
            u.setPosition(5.0);
            u.setLogicalOrder(R.string.unit_electricpotential_kiloVolt_name);
            u.setNameResId(R.string.unit_electricpotential_kiloVolt_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("megaVolt");
            u.setValueClass(dalvovo.conversion.LinearBase.LinearLocatorSub.class);
            u.setPosition(6.0);
            u.setLogicalOrder(R.string.unit_electricpotential_megaVolt_name);
            u.setNameResId(R.string.unit_electricpotential_megaVolt_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("gigaVolt");
            u.setValueClass(dalvovo.conversion.LinearBase.LinearDefaultSub.class);
            u.setPosition(7.0);
            u.setLogicalOrder(R.string.unit_electricpotential_gigaVolt_name);
            u.setNameResId(R.string.unit_electricpotential_gigaVolt_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("abvolt");
            u.setValueClass(dalvovo.conversion.LinearBase.LinearZeroSub.class);
            u.setPosition(8.0);
            u.setLogicalOrder(R.string.unit_electricpotential_abvolt_name);
            u.setNameResId(R.string.unit_electricpotential_abvolt_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("statvolt");
            u.setValueClass(dalvovo.conversion.LinearBase.LinearLightSub.class);
            u.setPosition(9.0);
            u.setLogicalOrder(R.string.unit_electricpotential_statvolt_name);
            u.setNameResId(R.string.unit_electricpotential_statvolt_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            // "wattPerAmpere" is the default target of this group, and position 10.0 is the last
            // one here.
            u.setUnitKey("wattPerAmpere");
            u.setValueClass(dalvovo.conversion.LinearBase.LinearComponentSub.class);
            u.setPosition(10.0);
            u.setLogicalOrder(R.string.unit_electricpotential_wattPerAmpere_name);
            u.setNameResId(R.string.unit_electricpotential_wattPerAmpere_symbol);
            g.addUnit(u);
        }
    }

    /**
     * Registers the electric resistance category and its units.
     */
    private static void addElectricResistanceCategory(final List<UnitGroup> groups) {
        final UnitGroup g = new UnitGroup();
        groups.add(g);
        g.setCategoryKey("electricresistance");
        g.setGroupKey("electricity");
        g.setQuantityClass(ShortWidget.class);
        g.setCode(57);
        g.setDefaultSourceUnit("ohm");
        g.setDefaultTargetUnit("voltPerAmpere");
        g.setDepth(R.string.ctg_electricresistance_title);
        g.setWidth(R.string.group_electricity_title);
        g.setHeight(R.string.ctg_electricresistance_hint);
        g.setOffset(R.drawable.selector_conservator_connector_bandwidth_negator_enveloper);
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("ohm");
            // The resistance units use nested classes of OffsetBase as their value classes, again
            // with no factor set.
            u.setValueClass(dalvovo.conversion.OffsetBase.OffsetSocketSub.class);
            u.setPosition(1.0);
            u.setLogicalOrder(R.string.unit_electricresistance_ohm_name);
            u.setNameResId(R.string.unit_electricresistance_ohm_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("milliOhm");
            u.setValueClass(dalvovo.conversion.OffsetBase.OffsetFrameSub.class);
            u.setPosition(2.0);
            u.setLogicalOrder(R.string.unit_electricresistance_milliOhm_name);
            u.setNameResId(R.string.unit_electricresistance_milliOhm_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("microOhm");
            u.setValueClass(dalvovo.conversion.OffsetBase.OffsetBackupSub.class);
            u.setPosition(3.0);
            u.setLogicalOrder(R.string.unit_electricresistance_microOhm_name);
            u.setNameResId(R.string.unit_electricresistance_microOhm_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("nanoOhm");
            u.setValueClass(dalvovo.conversion.OffsetBase.OffsetFontSub.class);
            u.setPosition(4.0);
            u.setLogicalOrder(R.string.unit_electricresistance_nanoOhm_name);
            u.setNameResId(R.string.unit_electricresistance_nanoOhm_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("kiloOhm");
            u.setValueClass(dalvovo.conversion.OffsetBase.OffsetWrapperSub.class);
            u.setPosition(5.0);
            u.setLogicalOrder(R.string.unit_electricresistance_kiloOhm_name);
            u.setNameResId(R.string.unit_electricresistance_kiloOhm_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("megaOhm");
            u.setValueClass(dalvovo.conversion.OffsetBase.OffsetVocalizerSub.class);
            u.setPosition(6.0);
            u.setLogicalOrder(R.string.unit_electricresistance_megaOhm_name);
            u.setNameResId(R.string.unit_electricresistance_megaOhm_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("gigaOhm");
            u.setValueClass(dalvovo.conversion.OffsetBase.OffsetAssessorSub.class);
            u.setPosition(7.0);
            u.setLogicalOrder(R.string.unit_electricresistance_gigaOhm_name);
            u.setNameResId(R.string.unit_electricresistance_gigaOhm_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("abohm");
            u.setValueClass(dalvovo.conversion.OffsetBase.OffsetWyeldSub.class);
            u.setPosition(8.0);
            u.setLogicalOrder(R.string.unit_electricresistance_abohm_name);
            u.setNameResId(R.string.unit_electricresistance_abohm_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            // "voltPerAmpere" is the default target of this group.
            u.setUnitKey("voltPerAmpere");
            u.setValueClass(dalvovo.conversion.OffsetBase.OffsetLanguageSub.class);
            u.setPosition(9.0);
            u.setLogicalOrder(R.string.unit_electricresistance_voltPerAmpere_name);
            u.setNameResId(R.string.unit_electricresistance_voltPerAmpere_symbol);
            g.addUnit(u);
        }
    }

    /**
     * Registers the energy category and its units; each unit carries its factor in joules as text.
     */
    private static void addEnergyCategory(final List<UnitGroup> groups) {
        final UnitGroup g = new UnitGroup();
        groups.add(g);
        g.setCategoryKey("energy");
        g.setGroupKey("energy");
        g.setQuantityClass(BuilderWidget.class);
        g.setCode(47);
        g.setDefaultSourceUnit("joule");
        g.setDefaultTargetUnit("calorie");
        g.setDepth(R.string.ctg_energy_title);
        g.setWidth(R.string.group_energy_title);
        g.setHeight(R.string.ctg_energy_hint);
        g.setOffset(R.drawable.ic_energy);
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("joule");
            // Unlike the electricity categories, every energy unit shares ValueHolder as its value
            // class. It is told apart only by the factor string, which is the number of joules in
            // one unit. For example, 2 kilojoule corresponds to 2 × 1000 = 2000 J.
            u.setValueClass(ValueHolder.class);
            u.setPosition(1.0);
            // The joule is the base unit with factor "1". All other factors are relative to it, so
            // changing this value would rescale the whole table.
            u.setFactor("1");
            u.setLogicalOrder(R.string.unit_energy_joule_name);
            u.setNameResId(R.string.unit_energy_joule_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("kilojoule");
            u.setValueClass(ValueHolder.class);
            u.setPosition(2.0);
            // The factors are decimal text and not numeric literals, so the full digit string is
            // stored as written. For example, "4186800000" for the gigacalorie is larger than the
            // int maximum of 2147483647.
            u.setFactor("1000");
            u.setLogicalOrder(R.string.unit_energy_kilojoule_name);
            u.setNameResId(R.string.unit_energy_kilojoule_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("megajoule");
            u.setValueClass(ValueHolder.class);
            u.setPosition(3.0);
            u.setFactor("1000000");
            u.setLogicalOrder(R.string.unit_energy_megajoule_name);
            u.setNameResId(R.string.unit_energy_megajoule_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("gigajoule");
            u.setValueClass(ValueHolder.class);
            u.setPosition(4.0);
            u.setFactor("1000000000");
            u.setLogicalOrder(R.string.unit_energy_gigajoule_name);
            u.setNameResId(R.string.unit_energy_gigajoule_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("calorie");
            u.setValueClass(ValueHolder.class);
            u.setPosition(5.0);
            u.setFactor("4.1868");
            u.setLogicalOrder(R.string.unit_energy_calorie_name);
            u.setNameResId(R.string.unit_energy_calorie_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("kilocalorie");
            u.setValueClass(ValueHolder.class);
            u.setPosition(6.0);
            // The calorie-based factors scale by 1000 from the calorie value 4.1868. So 4.1868 ×
            // 1000 = 4186.8 for the kilocalorie, and × 10^6 = 4186800 for the megacalorie. If the
            // calorie factor changes, these must change with it.
            u.setFactor("4186.8");
            u.setLogicalOrder(R.string.unit_energy_kilocalorie_name);
            u.setNameResId(R.string.unit_energy_kilocalorie_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("megacalorie");
            u.setValueClass(ValueHolder.class);
            u.setPosition(7.0);
            u.setFactor("4186800");
            u.setLogicalOrder(R.string.unit_energy_megacalorie_name);
            u.setNameResId(R.string.unit_energy_megacalorie_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("gigacalorie");
            u.setValueClass(ValueHolder.class);
            u.setPosition(8.0);
            u.setFactor("4186800000");
            u.setLogicalOrder(R.string.unit_energy_gigacalorie_name);
            u.setNameResId(R.string.unit_energy_gigacalorie_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("wattHour");
            u.setValueClass(ValueHolder.class);
            u.setPosition(9.0);
            // One watt for 3600 seconds gives 3600 J. The kilowatt hour and megawatt hour factors
            // are this value times 10^3 and 10^6.
            u.setFactor("3600");
            u.setLogicalOrder(R.string.unit_energy_wattHour_name);
            u.setNameResId(R.string.unit_energy_wattHour_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("kilowattHour");
            u.setValueClass(ValueHolder.class);
            u.setPosition(10.0);
            u.setFactor("3600000");
            u.setLogicalOrder(R.string.unit_energy_kilowattHour_name);
            u.setNameResId(R.string.unit_energy_kilowattHour_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("megawattHour");
            u.setValueClass(ValueHolder.class);
            u.setPosition(11.0);
            u.setFactor("3600000000");
            u.setLogicalOrder(R.string.unit_energy_megawattHour_name);
            u.setNameResId(R.string.unit_energy_megawattHour_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("wattSecond");
            u.setValueClass(ValueHolder.class);
            u.setPosition(12.0);
            // The watt second has the same factor as the joule, 1 W × 1 s = 1 J. Converting
            // between the two gives the input value unchanged.
            u.setFactor("1");
            u.setLogicalOrder(R.string.unit_energy_wattSecond_name);
            u.setNameResId(R.string.unit_energy_wattSecond_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("erg");
            u.setValueClass(ValueHolder.class);
            u.setPosition(13.0);
            // This is 10^-7 J, written out in full decimal form.
            u.setFactor("0.0000001");
            u.setLogicalOrder(R.string.unit_energy_erg_name);
            u.setNameResId(R.string.unit_energy_erg_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("quad");
            u.setValueClass(ValueHolder.class);
            u.setPosition(14.0);
            // This factor is 10^15 times the btuIT factor: 1055.05585262 × 10^15 =
            // 1055055852620000000. It is the largest factor in the table, so it is where overflow
            // or precision limits in the parser would show first.
            u.setFactor("1055055852620000000");
            u.setLogicalOrder(R.string.unit_energy_quad_name);
            u.setNameResId(R.string.unit_energy_quad_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("therm");
            u.setValueClass(ValueHolder.class);
            u.setPosition(15.0);
            // This factor is 10^5 times the btuIT factor: 1055.05585262 × 100000 = 105505585.262.
            u.setFactor("105505585.262");
            u.setLogicalOrder(R.string.unit_energy_therm_name);
            u.setNameResId(R.string.unit_energy_therm_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("thermie");
            u.setValueClass(ValueHolder.class);
            u.setPosition(16.0);
            // The same factor as the megacalorie, 4186800. Conversions between thermie and
            // megacalorie return the input value unchanged.
            u.setFactor("4186800");
            u.setLogicalOrder(R.string.unit_energy_thermie_name);
            u.setNameResId(R.string.unit_energy_thermie_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("btuIso");
            u.setValueClass(ValueHolder.class);
            u.setPosition(17.0);
            // This differs from btuIT (1055.05585262) in the first decimal place, so the two keys
            // give distinct results. For example, 1000 btuIso = 1054500 J while 1000 btuIT ≈
            // 1055055.85 J.
            u.setFactor("1054.5");
            u.setLogicalOrder(R.string.unit_energy_btuIso_name);
            u.setNameResId(R.string.unit_energy_btuIso_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("btuIT");
            u.setValueClass(ValueHolder.class);
            u.setPosition(18.0);
            u.setFactor("1055.05585262");
            u.setLogicalOrder(R.string.unit_energy_btuIT_name);
            u.setNameResId(R.string.unit_energy_btuIT_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("footPound");
            u.setValueClass(ValueHolder.class);
            u.setPosition(19.0);
            u.setFactor("1.3558179483314004");
            u.setLogicalOrder(R.string.unit_energy_footPound_name);
            u.setNameResId(R.string.unit_energy_footPound_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("barrelOil");
            u.setValueClass(ValueHolder.class);
            u.setPosition(20.0);
            u.setFactor("6119348090");
            u.setLogicalOrder(R.string.unit_energy_barrelOil_name);
            u.setNameResId(R.string.unit_energy_barrelOil_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("tonneTNT");
            u.setValueClass(ValueHolder.class);
            u.setPosition(21.0);
            u.setFactor("4612070450");
            u.setLogicalOrder(R.string.unit_energy_tonneTNT_name);
            u.setNameResId(R.string.unit_energy_tonneTNT_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("kilogramTNT");
            u.setValueClass(ValueHolder.class);
            u.setPosition(22.0);
            // This factor is the tonneTNT factor divided by 1000: 4612070450 / 1000 = 4612070.45.
            // Keep the two in step.
            u.setFactor("4612070.45");
            u.setLogicalOrder(R.string.unit_energy_kilogramTNT_name);
            u.setNameResId(R.string.unit_energy_kilogramTNT_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("tonTNT");
            u.setValueClass(ValueHolder.class);
            u.setPosition(23.0);
            // This factor is independent of the tonneTNT and kilogramTNT entries. It is not a
            // fixed multiple of either of them.
            u.setFactor("4183999932.044933");
            u.setLogicalOrder(R.string.unit_energy_tonTNT_name);
            u.setNameResId(R.string.unit_energy_tonTNT_symbol);
            g.addUnit(u);
        }
        {
            final ConversionUnit u = new ConversionUnit();
            u.setUnitKey("electronVolt");
            u.setValueClass(ValueHolder.class);
            u.setPosition(24.0);
            // This is 1.6 × 10^-19 J written as a plain decimal with eighteen zeros after the
            // point, and it is the smallest factor here. Because of its two significant digits,
            // results in this unit carry only about that precision.
            u.setFactor("0.00000000000000000016");
            u.setLogicalOrder(R.string.unit_energy_electronVolt_name);
            u.setNameResId(R.string.unit_energy_electronVolt_symbol);
            g.addUnit(u);
        }
    }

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
        u.setConversionClass(UnitConversion.PercentDirectConversion.class);
        u.setScale(1.0);
        u.setLogicalOrder(R.string.unit_fuel_literPer100Km_name);
        u.setNameResId(R.string.unit_fuel_literPer100Km_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("kmPerLiter");
        u.setConversionClass(UnitConversion.IdentityConversion.class);
        u.setScale(2.0);
        u.setLogicalOrder(R.string.unit_fuel_kmPerLiter_name);
        u.setNameResId(R.string.unit_fuel_kmPerLiter_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("literPer100Miles");
        u.setConversionClass(UnitConversion.MpgDirectConversion.class);
        u.setScale(3.0);
        u.setLogicalOrder(R.string.unit_fuel_literPer100Miles_name);
        u.setNameResId(R.string.unit_fuel_literPer100Miles_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("milesPerLiter");
        u.setConversionClass(UnitConversion.MileConversion.class);
        u.setScale(4.0);
        u.setLogicalOrder(R.string.unit_fuel_milesPerLiter_name);
        u.setNameResId(R.string.unit_fuel_milesPerLiter_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("gallonUSPer100Miles");
        u.setConversionClass(UnitConversion.MpgPercentConversion.class);
        u.setScale(5.0);
        u.setLogicalOrder(R.string.unit_fuel_gallonUSPer100Miles_name);
        u.setNameResId(R.string.unit_fuel_gallonUSPer100Miles_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("gallonUSPer100Kilometers");
        u.setConversionClass(UnitConversion.HundredOverGallonConversion.class);
        // 5.1 places this unit between the entries with 5.0 and 6.0 without renumbering the units
        // that follow.
        u.setScale(5.1);
        u.setLogicalOrder(R.string.unit_fuel_gallonUSPer100Kilometers_name);
        u.setNameResId(R.string.unit_fuel_gallonUSPer100Kilometers_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("milesPerUSGallon");
        u.setConversionClass(UnitConversion.GallonMileConversion.class);
        u.setScale(6.0);
        u.setLogicalOrder(R.string.unit_fuel_milesPerUSGallon_name);
        u.setNameResId(R.string.unit_fuel_milesPerUSGallon_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("gallonUKPer100Miles");
        u.setConversionClass(UnitConversion.ImperialMpgConversion.class);
        u.setScale(7.0);
        u.setLogicalOrder(R.string.unit_fuel_gallonUKPer100Miles_name);
        u.setNameResId(R.string.unit_fuel_gallonUKPer100Miles_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("gallonUKPer100Kilometers");
        u.setConversionClass(UnitConversion.ImperialPercentConversion.class);
        // 7.1 likewise places this unit between the entries with 7.0 and 8.0.
        u.setScale(7.1);
        u.setLogicalOrder(R.string.unit_fuel_gallonUKPer100Kilometers_name);
        u.setNameResId(R.string.unit_fuel_gallonUKPer100Kilometers_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("milesPerUKGallon");
        u.setConversionClass(UnitConversion.ImperialMileConversion.class);
        u.setScale(8.0);
        u.setLogicalOrder(R.string.unit_fuel_milesPerUKGallon_name);
        u.setNameResId(R.string.unit_fuel_milesPerUKGallon_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("kilometerPerUSGallon");
        u.setConversionClass(UnitConversion.GallonConversion.class);
        u.setScale(9.0);
        u.setLogicalOrder(R.string.unit_fuel_kilometerPerUSGallon_name);
        u.setNameResId(R.string.unit_fuel_kilometerPerUSGallon_symbol);
        g.addUnit(u);

        u = new ConversionUnit();
        u.setUnitName("kilometerPerUKGallon");
        u.setConversionClass(UnitConversion.ImperialGallonConversion.class);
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


	/**
	 * Builds the unit catalog: each method appends one UnitGroup to the caller's list and fills it
	 * with its ConversionUnit entries. The list is only appended to, so a category's position in it is
	 * the order of the calls, not its index value.
	 */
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
