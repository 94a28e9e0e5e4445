/*
 * Declares Bindable, an annotation with no elements and default class retention.
 */
package dalvovo.keyboard3;

public @interface Bindable {
}
