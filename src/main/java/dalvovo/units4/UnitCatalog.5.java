package dalvovo.units4;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.UnitGroup;
import dalvovo.conversion3.ConversionUnit;
import dalvovo.Sf.VolumeCategory;

@SuppressWarnings("HardCodedStringLiteral")
public class UnitCatalog {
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
}
