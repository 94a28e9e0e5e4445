package dalvovo.config2;

import dalvovo.config.ConfigKeys;
import dalvovo.encoding.ByteString;

/**
 * Defines standard settings name.
 */
public class Keys  extends ConfigKeys{
    public static final ByteString KEY_ENABLED = new ByteString(new byte[]{});
    public static final ByteString KEY_APP_ID = new ByteString(new byte[]{});
    public static final ByteString KEY_BANNER_ID = new ByteString(new byte[]{});
    public static final ByteString KEY_INTERSTITIAL_ID = new ByteString(new byte[]{});
    public static final ByteString KEY_CRASH_ENABLED = new ByteString(new byte[]{});
    public static final ByteString KEY_REWARDED_ID = new ByteString(new byte[]{});
    public static final ByteString KEY_NATIVE_ID = new ByteString(new byte[]{});
    public static final ByteString KEY_ADS_PROVIDER = new ByteString(new byte[]{});
    public static final ByteString KEY_SLOT_A0 = new ByteString(new byte[]{});

    public static final ByteString KEY_SLOT_B0 = new ByteString(new byte[]{});
    public static final ByteString KEY_SLOT_C0 = new ByteString(new byte[]{});
    public static final ByteString KEY_SLOT_D0 = new ByteString(new byte[]{});
    public static final ByteString KEY_SLOT_E0= new ByteString(new byte[]{});
    public static final ByteString KEY_SLOT_F0 = new ByteString(new byte[]{});
    public static final ByteString KEY_SLOT_G0 = new ByteString(new byte[]{});
    public static final ByteString KEY_SLOT_H0 = new ByteString(new byte[]{});
    public static final ByteString KEY_SLOT_I0 = new ByteString(new byte[]{});
    public static final ByteString KEY_SLOT_J0 = new ByteString(new byte[]{});
    public static final ByteString KEY_SLOT_K0 = new ByteString(new byte[]{});
    public static final ByteString KEY_SLOT_L0 = new ByteString(new byte[]{});

    public static final String KEY_CREATE_CRASH ="create_crash" ;
    public static final String KEY_FEATURE_ENABLE_STEP ="feature_enable_step" ;

    public static final String SCAN_TAG = "casio_photo_math_inf_scan";

    public static final String EMPTY_STRING_1 = "";
    public static final String EMPTY_STRING_2 = "";
    public static final String EMPTY_STRING_3 = "";
    public static final String EMPTY_STRING_4 = "";
    public static final String EMPTY_STRING_5 = "";
}
