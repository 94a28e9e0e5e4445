package dalvovo.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Constructs {@link HttpURLConnection}s. */
public interface UrlConnectionFactory {

  /**
   * Creates a {@link HttpURLConnection} for the specified {@link URL}.
   *
   * @throws IOException if an error occurred.
   */
  HttpURLConnection open(URL url) throws IOException;
}
