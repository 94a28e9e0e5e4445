/*
 * Binds the credential-controller base to FIDO2 credential creation: requests are
 * PublicKeyCredentialCreationOptions, responses are PublicKeyCredential, and failures are
 * CreateError. Each static accessor takes the creator as an argument, and as written each one
 * executes throw null, which in Java raises a NullPointerException.
 */
package dalvovo.credential;

import android.os.Bundle;
import android.os.CancellationSignal;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

import java.util.concurrent.Executor;

import dalvovo.controller.CredentialController;
import dalvovo.credentials.CredentialOutcome;
import dalvovo.errors.CreateError;
import dalvovo.Th.Function2;
import dalvovo.internal.ConstructorMarker;

public final class CredentialCreator extends CredentialController<Object, PublicKeyCredentialCreationOptions, PublicKeyCredential, Object, CreateError> {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    /**
     * Marker overload that delegates to the no-argument constructor; the static Companion field is
     * built through it with null.
     */
    public Companion(ConstructorMarker marker) {
      this();
    }
  }

  public static final CredentialOutcome getCallback(CredentialCreator credentialCreator) {
    throw null;
  }

  public static final CancellationSignal getCancellationSignal(CredentialCreator credentialCreator) {
    throw null;
  }

  public static final Executor getExecutor(CredentialCreator credentialCreator) {
    throw null;
  }

  public static final boolean handleRequest(CredentialCreator credentialCreator, Bundle bundle, Function2 function2, Executor executor, CredentialOutcome credentialOutcome, CancellationSignal cancellationSignal) {
    throw null;
  }
}
