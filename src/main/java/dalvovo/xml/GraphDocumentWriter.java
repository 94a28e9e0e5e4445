/*
 * Turns a DocumentModel into XML text. buildDocument creates a DOM with a single document root,
 * stamps its version and name, and lets each Series draw itself under that root; serialize then
 * runs an identity Transformer to produce indented UTF-8 text. The save and write methods create
 * missing parent directories and store that text in a file. The list-based methods wrap a bare
 * Series list in a model with no version or name, and default SaveOptions are used unless options
 * are passed.
 */
package dalvovo.xml;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import dalvovo.charts.Series;
import dalvovo.io.FileIo;
import dalvovo.io5.DocumentModel;
import dalvovo.io5.DocumentSaver;
import dalvovo.io5.SaveOptions;

/** Writes a DocumentModel back to an XML file/string. */
public class GraphDocumentWriter  implements DocumentSaver {
  public String keyOne = "QnJpZGdl";
  public String keyTwo = "QXNzb2NpYXRpb24=";
  @Override
  public void saveWithOptions(final DocumentModel document, final File file, final SaveOptions options) throws Exception {
    // Parent directories are created first; a file with no parent path, such as a bare name, skips
    // this step.
    if (file.getParentFile() != null) file.getParentFile().mkdirs();
    FileIo.writeString(file, serialize(document, options), StandardCharsets.UTF_8);
  }
  public void write(final List<Series> list, final File file) throws Exception {
    if (file.getParentFile() != null) file.getParentFile().mkdirs();
    // A null version and name make buildDocument write version 1.1 and omit the name attribute.
    FileIo.writeString(file, toXmlString(new DocumentModel(null, null, list)), StandardCharsets.UTF_8);
  }
  public String toXmlString(final List<Series> list) throws Exception {
    return toXmlString(list, new SaveOptions());
  }
  public String toXmlString(final List<Series> list, final SaveOptions options) throws Exception {
    return serialize(new DocumentModel(null, null, list), options);
  }
  public String toXmlString(final DocumentModel doc) throws Exception {
    return serialize(doc, new SaveOptions());
  }
  /** Serializes the document as indented XML. */
  public String serialize(final DocumentModel document, final SaveOptions options) throws Exception {
    final DomDocument doc = buildDocument(document, options);
    final Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.INDENT, "yes");
    transformer.setOutputProperty(OutputKeys.METHOD, "xml");
    // The declared encoding must match the UTF-8 decoding below so that the header and the bytes
    // agree.
    transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    // Sets the indent size for the JDK's built-in transformer; other transformers may ignore this
    // property.
    transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
    final ByteArrayOutputStream bos = new ByteArrayOutputStream();
    transformer.transform(new DOMSource(doc.getDocument()), new StreamResult(bos));
    bos.close();
    return new String(bos.toByteArray(), StandardCharsets.UTF_8);
  }
  public DomDocument buildDocument(final DocumentModel document, final SaveOptions options) throws Exception {
    final DomDocument doc = new DomDocument(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
    final XmlElement overlay = doc.createElement("document");
    if (document.getVersion() == null || document.getVersion().isEmpty()) overlay.setAttribute("version", "1.1"); else
      overlay.setAttribute("version", document.getVersion());
    if (document.getName() != null) overlay.setAttribute("name", document.getName());
    doc.appendChild(overlay);
    for (final Series drawShape : document.getItems())
      drawShape.drawOverlay(doc, overlay, options);
    return doc;
  }
}
