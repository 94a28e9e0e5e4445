/*
 * Holds two integer id constants whose values are consecutive.
 */
package dalvovo.dimens;

public final class DimenIds {
    public static final int firstDimenId = 2131165280;
    public static final int secondDimenId = 2131165281;
}
