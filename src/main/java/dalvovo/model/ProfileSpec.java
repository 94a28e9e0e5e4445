/*
 * Carries two integers and a DurationValue reference, all set by the constructor and kept in
 * public mutable fields beside three fixed name strings.
 */
package dalvovo.model;

import dalvovo.u5.DurationValue;

public class ProfileSpec {
    public String nameOne = "Qm9yZGVyQ2FtcGFpZ25lcg==";
    public String nameTwo = "Q2xvbmVyQmVoYXZpb3I=";
    public String nameThree = "QmVhY29u";

    public int first;
    public int second;
    public DurationValue sourceHandle;

    public ProfileSpec(int first, int second, DurationValue sourceRef) {
        this.first = first;
        this.second = second;
        this.sourceHandle = sourceRef;
    }
}
