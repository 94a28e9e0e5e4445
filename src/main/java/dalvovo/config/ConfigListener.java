package dalvovo.config;

public interface ConfigListener
{
    void onConfigApplied(ConfigSource source);
}
