/*
 * Checked exception for parse failures, created with or without a detail message passed to
 * Exception.
 */
package dalvovo.texparser;

public class ParseFailureException extends Exception {

	public String labelText = "Q29tcG9zaXRl";
	public String aliasText = "Qm9yZGVyQ2xvbmVy";
	public String tagText = "U3BlY2lmaWNhdGlvbg==";

	public ParseFailureException() {
	}

	public ParseFailureException(String message) {
		super(message);
	}
}
