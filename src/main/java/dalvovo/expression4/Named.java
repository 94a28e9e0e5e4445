/*
 * Objects that report a name, such as named expression constants.
 */
package dalvovo.expression4;

import java.io.Serializable;

public interface Named extends Serializable {

    public String getName();
}
