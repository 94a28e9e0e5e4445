/*
 * Serializable value holder for one function document entry. The constructor sets the asset path,
 * name and description, getters expose them, and no method here changes them afterwards.
 */
package dalvovo.document;

import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.math.BigInteger;
import java.time.Duration;

public class FunctionDocumentItem implements Serializable {
    private String assetPath;
    private String description;
    public String encodedTag = "TWVyZ2VyUHJlZGljdG9y";
    protected String encodedText = "VGl0bGU=";
    protected Math mathValue;
    protected Duration duration;
    private String name;

    public FunctionDocumentItem(String assetPath, String name, String description) {
        this.assetPath = assetPath;
        this.name = name;
        this.description = description;
    }

    private BigInteger computeValue() {
        return null;
    }

    public OutputStreamWriter openWriter() {
        return null;
    }

    public String getAssetPath() {
        return this.assetPath;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, for example name='null'.
        return "FunctionDocumentItem{assetPath='" + this.assetPath + "', name='" + this.name + "', description='" + this.description + "'}";
    }
}
