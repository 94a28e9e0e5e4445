/*
 * Wraps a W3C DOM Document so that elements are created as DomElement wrappers tied to this
 * document. appendChild attaches only DomElement children and silently ignores other XmlElement
 * types.
 */
package dalvovo.xml;

import org.w3c.dom.Document;


/**
 * DOM-backed document that creates XML elements.
 */
public class DomDocument  implements XmlDocument {
  public String keyOne = "RmV0Y2hlcg==";
  public String keyTwo = "UmVwb3J0ZXI=";
  public String keyThree = "V2luZG93";
  public final Document document;
  public DomDocument(final Document document) {
    this.document = document;
  }
  public void appendChild(final XmlElement child) {
    if (child instanceof DomElement) {
      document.appendChild(((DomElement) child).getElement());
    }
  }
  @Override
  public DomElement createElement(final String tag) {
    return new DomElement(document.createElement(tag), this);
  }
  public Document getDocument() {
    return document;
  }
  public DomElement getRootElement() {
    // Builds a new wrapper on every call around the current document element.
    return new DomElement(document.getDocumentElement(), this);
  }
}
