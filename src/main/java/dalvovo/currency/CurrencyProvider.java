/*
 * Base for rate sources that download data, cache it and load it into a shared map of rates keyed
 * by code. loadRates fills rates, and getRates loads lazily while the map is empty. getRate looks
 * a code up by exact key first, then by a case-insensitive match.
 */
package dalvovo.currency;

import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import dalvovo.conversion.ConversionException;
import dalvovo.json.JsonObject;
import dalvovo.rates.CurrencyRate;

public abstract class CurrencyProvider {

    public ConcurrentHashMap<String,CurrencyRate> rates = new ConcurrentHashMap<>();

    public CurrencyProvider(){}

    public abstract void refreshAsync(Runnable callback, Consumer<Exception> error);
    /**
     * Delegates to refreshAsync, so it returns before the refresh finishes.
     */
    public void refresh( Runnable callback, Consumer<Exception> error){
        refreshAsync(callback,error);
    }
    public abstract JsonObject fetch( boolean saveIt ) throws Exception;
    public abstract void loadRates();

    public ConcurrentHashMap<String,CurrencyRate> getRates(){
        if (rates.isEmpty()) loadRates();
        return rates;
    }

    public String getRate(String code) throws ConversionException {
        CurrencyRate currencyRate =
        getRates().get(code);

        if (currencyRate!=null){

            return currencyRate.getRate();
        }
        // Fallback for keys stored in another case, such as asking for usd when the map holds USD;
        // a miss throws code -101.
        for(CurrencyRate cr : rates.values()){
            if (cr.getCode().equalsIgnoreCase(code)){
                return cr.getRate();
            }
        }
        throw new ConversionException(-101,"No currency rate for "+code+" found");
    }
}
