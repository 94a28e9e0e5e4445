package dalvovo.units4;

import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.UnitGroup;
import dalvovo.converters.AccelerationConverter;
import dalvovo.converters.AngleConverter;
import dalvovo.components.TerminalWriter;
import dalvovo.acceleration.units.FootHourSecondUnit;
import dalvovo.acceleration.units.FootMinSecondUnit;
import dalvovo.acceleration.units.FootSecondSquaredUnit;
import dalvovo.acceleration.units.GalUnit;
import dalvovo.acceleration.units.InchHourSecondUnit;
import dalvovo.acceleration.units.InchMinSecondUnit;
import dalvovo.acceleration.units.InchSecondSquaredUnit;
import dalvovo.acceleration.units.KmHourSecondUnit;
import dalvovo.acceleration.units.KmHourSquaredUnit;
import dalvovo.acceleration.units.KmMinSecondUnit;
import dalvovo.acceleration.units.KmSecondSquaredUnit;
import dalvovo.acceleration.units.KnotSecondUnit;
import dalvovo.acceleration.units.MeterHourSecondUnit;
import dalvovo.acceleration.units.MeterMinSecondUnit;
import dalvovo.acceleration.units.MeterSecondSquaredUnit;
import dalvovo.acceleration.units.MileHourSecondUnit;
import dalvovo.acceleration.units.MileMinSecondUnit;
import dalvovo.acceleration.units.MileSecondSquaredUnit;
import dalvovo.acceleration.units.StandardGravityUnit;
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
import dalvovo.weight.units.CaratMetrUnit;
import dalvovo.weight.units.CaratUnit;
import dalvovo.weight.units.CentalUnit;
import dalvovo.weight.units.CentnerUnit;
import dalvovo.weight.units.DramTroyUnit;
import dalvovo.weight.units.DramUnit;
import dalvovo.weight.units.GrainUnit;
import dalvovo.weight.units.GramUnit;
import dalvovo.weight.units.HundredweightLongUnit;
import dalvovo.weight.units.HundredweightShortUnit;
import dalvovo.weight.units.KilogramUnit;
import dalvovo.weight.units.MicrogramUnit;
import dalvovo.weight.units.MilligramUnit;
import dalvovo.weight.units.NanogramUnit;
import dalvovo.weight.units.OunceTroyUnit;
import dalvovo.weight.units.OunceUnit;
import dalvovo.weight.units.PennyweightUnit;
import dalvovo.weight.units.PoodUnit;
import dalvovo.weight.units.PoundTroyUnit;
import dalvovo.weight.units.PoundUnit;
import dalvovo.weight.units.QuarterUnit;
import dalvovo.weight.units.StoneUnit;
import dalvovo.weight.units.TonLongUnit;
import dalvovo.weight.units.TonShortUnit;
import dalvovo.weight.units.TonneUnit;

/*
 * This class will contain all units of measurement used in app
 */
public class UnitCatalog {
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
}
