/*
 * Merges the rates of two providers into one map keyed by upper-cased code, with each provider
 * caching under its own subfolder of the given folder. A refresh runs on a background thread: it
 * downloads and loads each provider in turn, then rebuilds the merged map. When two providers
 * supply the same code, the one earlier in the list wins. Lookups go through the inherited
 * getRates and getRate.
 */
package dalvovo.currency;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import dalvovo.json.JsonObject;
import dalvovo.rates.CurrencyRate;
import dalvovo.util3.AppLog;

public class CombinedCurrencyProvider extends CurrencyProvider{

    public List<CurrencyProvider> providers = new ArrayList<>();
    public String label = "",tag="";


    public CombinedCurrencyProvider(File dir){
        dir.mkdirs();
        providers = new ArrayList<>();
        providers.add(new FloatratesCurrencyProvider(new File(dir,"FloatratesCurrencyProvider")));
        providers.add(new Fawazahmed0CurrencyProvider(new File(dir,"Fawazahmed0CurrencyProvider")));

    }

    @Override
    public void refreshAsync(Runnable callback, Consumer<Exception> error) {
        CombinedCurrencyProvider self = this;

        // Runs on a new thread, so callback and error are called there. ok turns true once any
        // provider succeeds, and err keeps only the last failure. If the list is empty, error
        // receives null.
        new Thread(() -> {

            boolean ok = false;
            Exception err = null;
            for(CurrencyProvider cp : providers){
                try {
                    cp.fetch(true);
                    cp.loadRates();
                    ok = true;
                }catch (Exception e){
                    err = e;
                    AppLog.warn("CombinedCurrencyProvider","Fail to read currency data from "+cp.getClass());
                }
            }
            if (ok){
                // Rebuilds the merged map, which reloads every provider again from its cache.
                self.loadRates();
            }
            if (ok){
                if (callback!=null){
                    callback.run();
                }
            }else{
                if (error!=null){
                    error.accept(err);
                }
            }

        }).start();
    }

    @Override
    public JsonObject fetch(boolean saveIt) throws Exception {
        // A failure in one provider is thrown at once, so later providers are not fetched, and no
        // merged JSON is returned.
        for(CurrencyProvider cp : providers){
            cp.fetch(saveIt);
        }
        return null;
    }

    @Override
    public void loadRates() {
        for(CurrencyProvider cp : providers){
            cp.loadRates();
        }
        try{
            rates = new ConcurrentHashMap<>();
            for(CurrencyProvider cp : providers){
                // getRates reloads a provider whose map is still empty, so a provider that failed
                // to load gets one more attempt here.
                Collection<CurrencyRate> crs = cp.getRates().values();
                for(CurrencyRate rt : crs){
                    // Upper-casing with a fixed locale makes codes match whatever their case or
                    // the device locale. A lowercase code from the second provider therefore
                    // cannot add a duplicate of an upper-case one from the first.
                    String key = rt.getCode().toUpperCase(Locale.US);

                    // earlier providers take precedence
                    if (!rates.containsKey(key)){
                        rates.put(key,rt);
                    }
                }
            }
        }catch (Exception e){
            AppLog.debug("CombinedCurrencyProvider",e.getMessage());
        }
    }

}
