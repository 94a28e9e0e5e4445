package dalvovo.units4;

import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.UnitGroup;
import dalvovo.rounding.ValueHolder;
import dalvovo.components.BuilderWidget;
import dalvovo.components.ElectricCurrentType;
import dalvovo.components.ShortWidget;
import dalvovo.components.WindowStore;

/**
 * Each method builds one category group and appends it to the given list. It fills in the group's
 * settings first and then adds its units in display order. The methods are private and static and
 * share no state.
 */
public class UnitCatalog {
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
}
