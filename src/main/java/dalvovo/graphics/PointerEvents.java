package dalvovo.graphics;

/**
 * A touch event: its action, the position of the first pointer and of each pointer by index, and
 * the pointer count.
 */
public interface PointerEvents {
    int getPointerCount();
    float getX();
    float getY();
    float getXAt(int off);
    int getAction();
    float getYAt(int off);
}
