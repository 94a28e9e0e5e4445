package dalvovo.Ti;

import java.io.File;
import java.nio.charset.StandardCharsets;

import dalvovo.charts.Series;
import dalvovo.io.FileIo;
import dalvovo.io5.DocumentModel;
import dalvovo.io5.DocumentSaver;
import dalvovo.io5.SaveOptions;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;

/**
 * Saves a document model as indented JSON
 */
public class JsonSerializer implements DocumentSaver {
    
    /**
     * Saves the document model as JSON
     * @param overlay The overlay to save
     * @param file The file to store to
     * @param options The options to apply
     * @throws Exception the Exception
     */
    @Override
    public void saveWithOptions(DocumentModel overlay, File file,
            SaveOptions options) throws Exception {
      // The file must have a parent path. Missing directories are created, and the result of
      // mkdirs is not checked.
      file.getParentFile().mkdirs();
      FileIo.writeString(file, toXmlString(overlay, options), StandardCharsets.UTF_8);
    }
    
    /**
     * builds the document
     * @param overlay The overlay to save
     * @param options The options to apply
     * @return DocumentAdapter
     */
    public DocumentAdapter buildDocument(DocumentModel overlay,
      SaveOptions options) {
      DocumentAdapter document = new DocumentAdapter(new JsonObject());
      ElementAdapter element = document.createRootElement();
      // A null or empty version is written as "1.1".
      if (overlay.getVersion() == null || overlay.getVersion().isEmpty()) {
        element.setAttribute("version", "1.1");
      }
      else {
        element.setAttribute("version", overlay.getVersion());
      }
      // When the name is null, the "name" key is left out entirely.
      if (overlay.getName() != null) {
        element.setAttribute("name", overlay.getName());
      }
      // Each item writes itself into the root element, in the order getItems returns.
      for (Series item: overlay.getItems()) {
        item.drawOverlay(document, element, options);
      }
      return document;
    }
    
    /**
     * Gets the JSON string for the overlay
     *
     * @param overlay The overlay to save
     * @param options The options to apply
     * @return The indented JSON string
     * @throws JsonException The Error
     */
    public String toXmlString(DocumentModel overlay, SaveOptions options)
            throws JsonException {
      // Despite the method's name, the result is JSON text, not XML.
      DocumentAdapter document = buildDocument(overlay, options);
      // The indent field is passed to toIndentedString; it defaults to 2.
      String result = document.getJson().toIndentedString(indent);
      return result;
    }
    
    /** Serializer indentation */
    public int indent = 2;
    
    /** Root element label */
    public String rootLabel = "RnJlZXplcg==";
}
