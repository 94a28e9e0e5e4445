/*
 * Builds a platform MediaSessionManager.RemoteUserInfo, which exists from API 28, from a package
 * name, process id and user id.
 */
package dalvovo.session2;

import android.media.session.MediaSessionManager;

public final class RemoteUserInfoFactory {
    public static MediaSessionManager.RemoteUserInfo create(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
