package dalvovo.units4;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.UnitGroup;
import dalvovo.conversion3.ConversionUnit;
import dalvovo.components.ReaderWidget;
import dalvovo.currency.CurrencyConverter;

/**
 * Builds the currency conversion category and appends it to the caller's list. Every unit in it
 * uses CurrencyConverter, and each is identified by a lowercase three-letter id.
 */
public class UnitCatalog {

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

}
