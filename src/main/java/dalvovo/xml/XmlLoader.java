/*
 * Parses XML from a file or a string with a DOM builder, wraps the root element in a DomElement
 * and hands it to the inherited parseDocument. wrapElement skips parsing and starts from a given
 * element.
 */
package dalvovo.xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import dalvovo.graph.GraphExpressionParser;
import dalvovo.io5.DocumentModel;
import dalvovo.io5.DocumentParser;

/** Reads document models from XML files, strings or DOM elements. */
public class XmlLoader extends DocumentParser {
  public XmlLoader(final GraphExpressionParser graphExpressionParser) {
    super(graphExpressionParser);
  }
  /** Creates a parser factory that does not resolve external entities. */
  private static DocumentBuilderFactory newFactory() {
    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // External general and parameter entities are turned off so that parsing does not pull in
    // outside content; if the parser rejects these feature names, the factory keeps its defaults.
    try {
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    } catch (final ParserConfigurationException ignored) {
      // the platform parser does not support these features
    }
    return factory;
  }
  @Override
  public DocumentModel load(final File file) throws Exception {
    final DocumentBuilder db = newFactory().newDocumentBuilder();
    final Document document = db.parse(file);
    final DomElement root = new DomDocument(document).getRootElement();
    return parseDocument(root);
  }
  public DocumentModel wrapElement(final Element element) throws Exception {
    final DomDocument doc = new DomDocument(element.getOwnerDocument());
    // The given element, which need not be the document root, becomes the starting point, and its
    // owner document backs the wrapper.
    return parseDocument(new DomElement(element, doc));
  }
  public DocumentModel parseString(final String overlay) throws Exception {
    final DocumentBuilder db = newFactory().newDocumentBuilder();
    // The string is encoded as UTF-8 bytes, so an XML declaration naming another encoding would
    // misread non-ASCII text.
    final Document document = db.parse(new ByteArrayInputStream(overlay.getBytes(StandardCharsets.UTF_8)));
    final DomElement root = new DomDocument(document).getRootElement();
    return parseDocument(root);
  }
}
