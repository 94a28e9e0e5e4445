package dalvovo.io;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Closes its {@link Socket} when the timeout fires. */
public final class SocketTimeout extends TimeoutWatcher {

  public final Socket socket;

  public SocketTimeout(Socket socket) {
    this.socket = socket;
  }

  /**
   * Runs when the timeout fires; close failures are logged rather than thrown.
   */
  @Override public void onTimedOut() {
    try {
      socket.close();
    } catch (Exception e) {
      Logger logger = IoLogger.logger();
      logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
    } catch (AssertionError e) {
      // Known close failures are only logged; any other assertion error is rethrown.
      if (SocketErrors.isIgnorableCloseError(e)) {
        Logger logger = IoLogger.logger();
        logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      } else {
        throw e;
      }
    }
  }

  @Override public IOException newTimeoutException(IOException cause) {
    // A SocketTimeoutException lets callers tell a timeout from other I/O errors; the cause is
    // chained only when present.
    SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
    if (cause != null) {
      socketTimeoutException.initCause(cause);
    }
    return socketTimeoutException;
  }
}
