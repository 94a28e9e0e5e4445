/*
 * Final class with writer, text and list-cleaner references; compute and the static items both
 * return null.
 */
package dalvovo.table6;

final class Renderer {

	public java.io.Writer writer;

	public java.lang.CharSequence charSequence;

	public Renderer() {
	}

	public dalvovo.compute.ComputeResult compute(java.lang.String string) {
		return null;
	}

	private dalvovo.styleables.ValueType valueType;

	public static java.lang.Iterable items() {
		return null;
	}

	protected dalvovo.helper.ListCleaner listCleaner;

}
