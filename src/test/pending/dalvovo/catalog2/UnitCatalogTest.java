package dalvovo.catalog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.UnitGroup;
import dalvovo.converter.PrefKeys;
import dalvovo.currencies.CurrencyPreferences;

/**
 * The converter's catalog as load() prepares it: the Russian length units are hidden outside a
 * Russian locale, a hidden unit drops out, the currency selection filters the currencies.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitCatalogTest {
    private Context context;
    private Locale savedLocale;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        savedLocale = Locale.getDefault();
        UnitCatalog.clearInstance();
    }

    @After
    public void tearDown() {
        Locale.setDefault(savedLocale);
        UnitCatalog.clearInstance();
    }

    private static List<String> codes(UnitGroup group) {
        return group.getUnits().stream().map(ConversionUnit::getCode).collect(Collectors.toList());
    }

    @Test
    public void russianLengthUnitsAreHiddenOutsideRussianLocale() {
        Locale.setDefault(Locale.US);
        UnitGroup length = UnitCatalog.getInstance(context).findCategory("length");
        assertFalse(codes(length).contains("russia_Verst"));
        assertTrue(codes(length).size() > 0);
    }

    @Test
    public void russianLengthUnitsStayInRussianLocale() {
        Locale.setDefault(new Locale("ru"));
        UnitGroup length = UnitCatalog.getInstance(context).findCategory("length");
        assertTrue(codes(length).contains("russia_Verst"));
    }

    @Test
    public void hiddenUnitIsLeftOutButStaysInTheAlphabeticalCopy() {
        PrefKeys.clearPreference(context, "length", "thou");
        UnitCatalog catalog = UnitCatalog.getInstance(context);
        assertFalse(codes(catalog.findCategory("length")).contains("thou"));
        assertTrue(codes(catalog.findSortedCategory("length")).contains("thou"));
    }

    @Test
    public void currencySelectionKeepsOnlyTheChosenCurrencies() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putStringSet(CurrencyPreferences.KEY_SELECTED_CURRENCIES, new HashSet<>(Arrays.asList("USD", "EUR")))
                .commit();
        UnitGroup currency = UnitCatalog.getInstance(context).findCategory("currency");
        assertEquals(new HashSet<>(Arrays.asList("usd", "eur")), new HashSet<>(codes(currency)));
    }

    @Test
    public void unknownCategoryIsNull() {
        assertNull(UnitCatalog.getInstance(context).findCategory("no-such-category"));
    }
}
