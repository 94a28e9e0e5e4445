package dalvovo.Ti;

import java.io.File;
import java.nio.charset.StandardCharsets;

import dalvovo.io.FileIo;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.io5.DocumentModel;
import dalvovo.io5.DocumentParser;
import dalvovo.json.JsonObject;

/**
 * Reads JSON through the XmlElement interface, so DocumentParser handles it the same way it
 * handles XML.
 */
public class JsonLoader extends DocumentParser {
    
    /**
     * Constructor for JsonLoader
     * @param parser The parser
     */
    public JsonLoader(GraphExpressionParser parser) {
      super(parser);
    }
    
    /**
     * Loads the document from a UTF-8 JSON file
     * @param file The file
     * @return DocumentModel The result
     * @throws Exception The Error
     */
    @Override
    public DocumentModel load(File file) throws Exception {
      // The whole file is read as UTF-8 and must hold a single JSON object.
      String text = FileIo.readFileToString(file, StandardCharsets.UTF_8);
      DocumentAdapter document = new DocumentAdapter(new JsonObject(text));
      // The root element wraps the top-level object, where JsonSerializer writes version and name.
      ElementAdapter element = document.createRootElement();
      return parseDocument(element);
    }

    /** Header label */
    public String headerLabel = "QmVhdXRpZmllcg==";
    /** Footer label */
    public String footerLabel = "Q2hhbmdlcg==";
}
