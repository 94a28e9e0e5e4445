package dalvovo.versioninfo;

public final class SafeVersionLookup {
    // returns null when the class behind the version field is not on the classpath
    public static String describeLibrary() {
        try {
            return dalvovo.Gh.d.f.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
