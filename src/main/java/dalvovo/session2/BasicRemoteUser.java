/*
 * Value holder for a remote caller's package name, process id and user id. Equality needs all
 * three to match, with TextUtils.equals treating two null package names as equal, and the hash
 * combines the same three values.
 */
package dalvovo.session2;

import android.text.TextUtils;

import dalvovo.util.HashCodes;

public class BasicRemoteUser implements RemoteUserImpl {
    public BasicRemoteUser(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }

    public String packageName;
    public int pid;
    public int uid;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BasicRemoteUser)) return false;
        BasicRemoteUser u = (BasicRemoteUser) obj;
        return TextUtils.equals(packageName, u.packageName) && pid == u.pid && uid == u.uid;
    }

    @Override
    public int hashCode() {
        return HashCodes.hash(packageName, pid, uid);
    }
}
