/*
 * Three key modes; all() returns a fresh array of them in declaration order.
 */
package dalvovo.keys2;

public  enum KeyMode {

    NORMAL,
    FILTER,
    TEST;

    KeyMode()
    {
    }

    public static KeyMode[] all()
    {
        KeyMode[] keyModes=new KeyMode[]{
            NORMAL,FILTER,TEST
        };
        return keyModes;
    }
}
