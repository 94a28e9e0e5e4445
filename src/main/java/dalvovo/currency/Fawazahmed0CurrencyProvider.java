/*
 * Downloads one JSON document of rates, saves it to rate.json in its folder, and builds the rate
 * map from that saved file. fetch touches only the network and the cache file, while loadRates
 * reads only the cache, so fresh rates need fetch(true) first. Without a cache file, loading fails
 * and is only logged. refreshAsync runs both steps in order on a new thread.
 */
package dalvovo.currency;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import dalvovo.util3.FileStreamUtils;
import dalvovo.json.JsonObject;
import dalvovo.rates.CurrencyRate;
import dalvovo.encoding.ByteString;
import dalvovo.util3.AppLog;

public class Fawazahmed0CurrencyProvider  extends CurrencyProvider {
    public static final ByteString LOG_TAG = new ByteString(new byte[]{});
    public String note = "", label= "", tag = "";
    public File cacheFile;

    public static final ByteString SOURCE_URL = ByteString.of("https://cdn.jsdelivr.net/npm/@fawazahmed0/currency-api@latest/v1/currencies/usd.json");

    public Fawazahmed0CurrencyProvider(File dir){
        cacheFile = new File(dir,"rate.json");
    }

    @Override
    public void refreshAsync(Runnable callback, Consumer<Exception> error) {

        Fawazahmed0CurrencyProvider _this = this;

        new Thread(()->{
            try {
                // An exception thrown by callback is also caught and passed to error.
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
        // If reading or parsing throws, the exception goes to the caller. The cache is written
        // only after a successful parse, as the re-serialized JSON rather than the raw text.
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

            DateFormat dtf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String json = readCache();

            List<CurrencyRate> rateList = new ArrayList<>();
            JsonObject obj = new JsonObject(json);
            JsonObject ratesObj= obj.getJsonObject("");
            // One date from the top level of the document is applied to every rate built below.
            Date date = dtf.parse(obj.getString("date"));
            for(String s : ratesObj.keys()){
                Double tmp = ratesObj.getDouble(s);
                // Rates are kept as text: the parsed double is turned back into a string, so 0.92
                // becomes "0.92" and a very small value comes out in exponent form such as
                // "1.0E-5".
                CurrencyRate rate = new CurrencyRate(s,String.valueOf(tmp));
                rate.setDate(date);
                rateList.add(rate);
            }

            // The map is replaced only after every entry has parsed, so a failure above keeps the
            // previous rates.
            rates = new ConcurrentHashMap<>();

            for(CurrencyRate rc : rateList){
                rates.put(rc.getCode(),rc);
            }
            // base currency at rate 1
            CurrencyRate usd = new CurrencyRate("","1");
            if (!rateList.isEmpty()){
                usd.setDate(rateList.get(0).getDate());
            }
            // Put last, so it replaces any parsed entry with the same code.
            rates.put(usd.getCode(),usd);
        }catch (Exception e){
            AppLog.debugFor(LOG_TAG,e.getMessage());
        }
    }



    public final String readCache() throws IOException {
        FileInputStream fis = new FileInputStream(cacheFile);
        String content = FileStreamUtils.readText(fis);
        fis.close();
        return content;
    }

    public final void writeCache(String content)throws  IOException{
        // Creates the folder on first write; the text is written in the platform default charset.
        cacheFile.getParentFile().mkdirs();
        FileOutputStream fos = new FileOutputStream(cacheFile);
        fos.write(content.getBytes());
        fos.close();
    }
}
