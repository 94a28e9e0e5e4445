/*
 * Opens an address over HTTP by parsing it as a URL, sending a GET request and wrapping the
 * connected HttpURLConnection in an HttpDownloadResponse.
 */
package dalvovo.download2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnectionOpener implements ConnectionOpener {

  @Override
  public DownloadResponse open(String url) throws IOException {
    // A malformed address throws MalformedURLException, which is an IOException. A scheme whose
    // connection is not an HttpURLConnection fails the cast with ClassCastException.
    HttpURLConnection c = (HttpURLConnection)(new URL(url)).openConnection();
    c.setRequestMethod("GET");
    c.connect();
    return new HttpDownloadResponse(c);
  }
}
