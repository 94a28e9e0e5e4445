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
import dalvovo.rounding2.DefaultContext;
import dalvovo.rounding2.NumericContext;
import dalvovo.rounding2.StringContext;
import dalvovo.rounding2.TextContext;
import dalvovo.rounding2.TextPairContext;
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

/**
 * Builds the unit groups for the metrics, mineralization and power categories. Each add method
 * appends exactly one new UnitGroup per call, so calling one twice leaves two groups with the same
 * tag in the list.
 */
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
}
