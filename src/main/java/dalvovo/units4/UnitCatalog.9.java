package dalvovo.units4;

import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.components.InvokerWidget;
import dalvovo.components.TunerProfile;
import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.UnitGroup;

/**
 * The full list of collected unit data in one place.
 */
public class UnitCatalog {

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

}
