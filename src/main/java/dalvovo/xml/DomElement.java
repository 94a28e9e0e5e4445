/*
 * Adapts a W3C DOM Element to XmlElement by forwarding attribute and tag calls to it. Child
 * queries wrap each element they find in a new DomElement that shares this element's owner
 * XmlDocument.
 */
package dalvovo.xml;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;


/** {@link XmlElement} backed by a W3C DOM element. */
public class DomElement  implements XmlElement {
  public final Element element;
  public DomElement(final Element element, final XmlDocument document) {
    this.element = element;
    this.document = document;
  }
  public final XmlDocument document;
  @Override
  public void setDoubleAttribute(final String name, final double d) {
    // Typed setters store String.valueOf text, so 1.5 becomes "1.5" and true becomes "true".
    setAttribute(name, String.valueOf(d));
  }
  @Override
  public void setIntAttribute(final String name, final int d) {
    setAttribute(name, String.valueOf(d));
  }
  @Override
  public void setBooleanAttribute(final String name, final boolean d) {
    setAttribute(name, String.valueOf(d));
  }
  public Element getElement() {
    return element;
  }
  @Override
  public String getAttribute(final String property) {
    // DOM returns an empty string, not null, for an absent attribute, so use hasAttribute to tell
    // the two cases apart.
    return element.getAttribute(property);
  }
  @Override
  public XmlNodeList getChildNodes() {
    final XmlNodeList ret = new XmlNodeList();
    final NodeList list = element.getChildNodes();
    for (int i = 0; i < list.getLength(); i++) {
      final Node n = list.item(i);
      // Only element children are kept: text, comment and other node kinds are skipped, and only
      // direct children are scanned.
      if (n instanceof Element) {
        ret.add(new DomElement((Element) n, document));
      }
    }
    return ret;
  }
  @Override
  public XmlNodeList getElementsByTagName(final String elements) {
    final XmlNodeList ret = new XmlNodeList();
    // Unlike getChildNodes, this DOM call matches descendants at any depth, in document order.
    final NodeList list = element.getElementsByTagName(elements);
    for (int i = 0; i < list.getLength(); i++) {
      final Node n = list.item(i);
      if (n instanceof Element) {
        ret.add(new DomElement((Element) n, document));
      }
    }
    return ret;
  }
  @Override
  public XmlDocument getOwnerDocument() {
    return document;
  }
  @Override
  public String getTagName() {
    return element.getTagName();
  }
  @Override
  public boolean hasAttribute(final String prop) {
    return element.hasAttribute(prop);
  }
  @Override
  public void setAttribute(final String name, final String value) {
    element.setAttribute(name, value);
  }
  @Override
  public void appendChild(final XmlElement shape) {
    // Non-DomElement arguments are ignored without error.
    if (shape instanceof DomElement) {
      element.appendChild(((DomElement) shape).element);
    }
  }
  public String keyOne = "RGlnaXRpemVy";
  public String keyTwo = "VmVyc2lvbkRlYnVnZ2Vy";
}
