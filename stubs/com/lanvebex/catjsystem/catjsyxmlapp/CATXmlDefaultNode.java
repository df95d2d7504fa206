// Stand-in for the dialog framework (host): an XML element with its tag and children.
package com.lanvebex.catjsystem.catjsyxmlapp;

import com.lanvebex.catjsystem.CATXMLNode;

import java.util.Enumeration;
import java.util.Vector;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CATXmlDefaultNode extends CATXMLNode
{
  public CATXmlDefaultNode(Element element)
  {
    super(element);
  }

  public String getTag()
  {
    return _element.getTagName();
  }

  /** The attribute's value, or null when it is absent. */
  public String getAttributeValue(String name)
  {
    return getAttr(name, null);
  }

  /** The child elements, in document order. */
  public Enumeration getChildren()
  {
    Vector children = new Vector();
    for (Node n = _element.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element) children.addElement(new CATXmlDefaultNode((Element) n));
    return children.elements();
  }
}
