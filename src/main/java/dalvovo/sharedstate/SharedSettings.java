package dalvovo.sharedstate;

/**
 * Settings shared by every IoUtils instance. IoUtils.getSharedInstance() names this type; no
 * caller reads a member of it yet.
 */
public class SharedSettings {
}
