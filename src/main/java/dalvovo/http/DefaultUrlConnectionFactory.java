/*
 * Opens connections through URL.openConnection and casts the result to HttpURLConnection.
 */
package dalvovo.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Implementation of UrlConnectionFactory that uses {@link URL#openConnection}. */
public class DefaultUrlConnectionFactory implements UrlConnectionFactory {

  @Override
  public HttpURLConnection open(URL url) throws IOException {
    // A URL whose scheme does not give an HTTP connection makes this cast throw
    // ClassCastException.
    return (HttpURLConnection) url.openConnection();
  }
}
