// Stand-in for the dialog framework (host): an XML element, parsed by the JDK's parser.
package com.lanvebex.catjsystem;

import com.lanvebex.catjsystem.catjsyxmlapp.CATXmlDefaultNode;

import java.io.Reader;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class CATXMLNode
{
  protected Element _element;

  protected CATXMLNode(Element element)
  {
    _element = element;
  }

  /** Parses a document; its root element, or null when the text isn't XML. */
  public static CATXmlDefaultNode createNode(Reader reader)
  {
    try
    {
      return new CATXmlDefaultNode(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                     .parse(new InputSource(reader)).getDocumentElement());
    }
    catch (Exception e)
    {
      return null;
    }
  }

  public String getAttr(String name, String defaultValue)
  {
    return _element.hasAttribute(name) ? _element.getAttribute(name) : defaultValue;
  }
}
