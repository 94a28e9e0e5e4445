/*
 * Abstract holder for a log print stream, a result-builder owner and a closeable resource, with
 * only fields, a no-arg constructor and a static helper returning null.
 */
package dalvovo.controller;

abstract class AbstractStreamHolder {
	public java.io.PrintStream logStream;
	public dalvovo.builder.ResultBuilder owner;
	protected AutoCloseable resource;
	private short flags_size;
	private static java.lang.Cloneable createNullCloneable(java.io.BufferedWriter tabWriter) {
		return null;
	}
	public AbstractStreamHolder() {
		super();
	}
}
