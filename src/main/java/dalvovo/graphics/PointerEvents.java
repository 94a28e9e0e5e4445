package dalvovo.graphics;

/**
 * Indexed values and weights, with the value range and band count reported separately.
 */
public interface PointerEvents {
    int length();
    float minValue();
    float maxValue();
    float valueAt(int off);
    int bandCount();
    float weightAt(int off);
}
