/*
 * Abstract base holding a per-instance Double ratio and a class-wide static Integer default.
 */
package dalvovo.asset2;

abstract class AbstractNumberHolder
{
    private Double ratio;
    static Integer defaultInteger;

    public AbstractNumberHolder() {}

    public ThreadLocal createLocal(Number initial, Integer sentinel) { return null; }
}
