package dalvovo.units4;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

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

public class UnitCatalog {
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
}
