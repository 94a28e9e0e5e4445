/*
 * Wraps a remote caller's identity, choosing PlatformRemoteUser on API 28 and up and
 * BasicRemoteUser below. Equality and hashing defer to the wrapped object.
 */
package dalvovo.session2;

import android.os.Build;

public final class RemoteUserHandle {
    public RemoteUserHandle(String packageName, int pid, int uid) {
        if (Build.VERSION.SDK_INT >= 28) {
            impl = new PlatformRemoteUser(packageName, pid, uid);
        } else {
            impl = new BasicRemoteUser(packageName, pid, uid);
        }
    }

    public RemoteUserImpl impl;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RemoteUserHandle)) return false;
        return impl.equals(((RemoteUserHandle) obj).impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
