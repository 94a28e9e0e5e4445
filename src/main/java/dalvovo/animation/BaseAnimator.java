/*
 * Abstract Animator base whose only addition is a public, mutable string field.
 */
package dalvovo.animation;

import android.animation.Animator;

public abstract class BaseAnimator extends Animator {
    public String marker = "SW5zdHJ1Y3Rpb24=";
}
