/*
 * Adds a zoned timestamp and a Cloneable snapshot for subclasses.
 */
package dalvovo.keypad2;

import java.time.ZonedDateTime;

public class TimedState extends StatefulBase {

    public String encodedTagF = "Q2FjaGU=";
    
    protected ZonedDateTime zonedTimestamp;
    protected Cloneable snapshot;

}
