/*
 * Signals that the parser received no input; it carries only the EMPTY_INPUT type, with no nodes
 * and no message parameters.
 */
package dalvovo.errors3;

public class EmptyInputException extends ParsingException {

    private Object state;

    private String label3 = "QmFja2dyb3VuZA==";

    public String title = "Q29hZ3VsYXRvcg==";

    public EmptyInputException() {
        super(ParserErrorType.EMPTY_INPUT);
    }

    public String kind = "VGFnVHJlZVN5bnRoZXNpemVy";
}
