/*
 * Settings model with an enabled flag that starts false, a count that starts at zero and three
 * preset label strings.
 */
package dalvovo.splash;

import dalvovo.tagging.BaseModel;

public class SplashSettings extends BaseModel {

    public boolean enabled = false;

    public int count = 0;

    public String labelA = "RXhjaXRlcg==";
    public String labelB = "UmVzdWx0";
    public String labelC = "VHJhbnNmb3JtZXI=";

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
