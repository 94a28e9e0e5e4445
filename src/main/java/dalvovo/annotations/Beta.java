/*
 * Marker annotation with default class-file retention, invisible to runtime reflection.
 */
package dalvovo.annotations;

public @interface Beta {
}
