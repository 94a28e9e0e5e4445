/*
 * Downloads a JSON object whose members each describe one currency, caches it as rate.json in its
 * folder, and builds the rate map from that cache. fetch only downloads and saves, while loadRates
 * only reads the cached file, so fetch(true) must run first for fresh data. refreshAsync does both
 * on a new thread and reports to callback or error there. A loading failure is logged, and if it
 * happens before the map is rebuilt the previous rates stay.
 */
package dalvovo.currency;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import dalvovo.util3.FileStreamUtils;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonObject;
import dalvovo.rates.CurrencyRate;
import dalvovo.encoding.ByteString;
import dalvovo.util3.AppLog;

public class FloatratesCurrencyProvider extends CurrencyProvider {

    public static final ByteString LOG_TAG = new ByteString(new byte[]{});
    public static final ByteString SOURCE_URL = new ByteString(new byte[]{});
    public File cacheFile;

    public FloatratesCurrencyProvider(File dir){
        cacheFile = new File(dir,"rate.json");
    }

    /**
     * Throws if the cache has never been written; loadRates catches that.
     */
    private String readCache() throws IOException {
        FileInputStream fis = new FileInputStream(cacheFile);
        String content = FileStreamUtils.readText(fis);
        fis.close();
        return content;
    }

    private void writeCache(String content)throws  IOException{
        cacheFile.getParentFile().mkdirs();
        FileOutputStream fos = new FileOutputStream(cacheFile);
        fos.write(content.getBytes());
        fos.close();
    }

    @Override
    public void refreshAsync(Runnable callback, Consumer<Exception> error) {
        FloatratesCurrencyProvider _this = this;

        // Since loadRates catches its own exceptions, error receives failures from fetch and from
        // callback itself.
        new Thread(()->{
            try {
                _this.fetch(true);
                _this.loadRates();
                if (callback!=null){
                    callback.run();
                }
            }catch (Exception e){
                AppLog.debugErrorFor(LOG_TAG,e);
                if (error!=null){
                    error.accept(e);
                }
            }
        }).start();

    }

    @Override
    public JsonObject fetch(boolean saveIt) throws Exception {
        URL source = new URL(SOURCE_URL.get());
        InputStream is = source.openStream();
        String data = FileStreamUtils.readText(is);
        JsonObject json = new JsonObject(data);
        is.close();
        if (saveIt) writeCache(json.toString());
        return json;
    }

    @Override
    public void loadRates() {
        try{
            // Reads day name, day, month name, year, time and zone text in English and as GMT,
            // independent of the device locale.
            DateFormat dtf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            dtf.setTimeZone(TimeZone.getTimeZone("GMT"));
            String json = readCache();

            List<CurrencyRate> rateList = new ArrayList<>();
            JsonObject obj = new JsonObject(json);
            JsonArray arr = obj.names();
            for(int i=0;i<arr.length();i++){
                // Member names are only used for iteration; the currency code comes from each
                // member's code field.
                String key = arr.getString(i);
                JsonObject rt = obj.getJsonObject(key);
                String code = rt.getString("code");
                String rate = rt.getString("rate");
                // Members lacking code or rate are skipped without failing the load.
                if (code!=null && rate!=null){
                    CurrencyRate cr = new CurrencyRate(code,rate);

                    // A bad date only loses the date for that rate; the rate itself is still kept.
                    try{
                        cr.setDate(dtf.parse(rt.getString("date")));
                    }catch (ParseException pe){
                        AppLog.debugErrorFor(LOG_TAG,pe);
                    }

                    cr.setNumericCode(rt.getString("numericCode"));
                    cr.setAlphaCode(rt.getString("alphaCode"));
                    rateList.add(cr);
                }
            }

            // Built only after the loop, so an exception above leaves the old map in place.
            rates = new ConcurrentHashMap<>();

            for(CurrencyRate rc : rateList){
                rates.put(rc.getCode(),rc);
            }
            // base currency at rate 1
            CurrencyRate usd = new CurrencyRate("","1");
            // The base entry takes the first rate's date, which may be unset if that entry's date
            // failed to parse.
            if (!rateList.isEmpty()){
                usd.setDate(rateList.get(0).getDate());
            }
            rates.put(usd.getCode(),usd);
        }catch (Exception e){
            AppLog.debugFor(LOG_TAG,e.getMessage());
        }
    }


}
