/*
 * Stand-in for the framework's web-service connection factory: reads and parses the WSDL named by
 * the "wsdl" attribute, through the optional "wsdl.reader.*" proxy and timeout, and takes every
 * address location in it as an endpoint.
 */
package oracle.adf.model.connection.webservice.api;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;

import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.webservices.model.SerializationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WebServiceConnectionFactory
{
  public Object newInstance(Attributes attrs) throws Exception
  {
    String name = (String)attrs.get("name").get();
    URL wsdl = (URL)attrs.get("wsdl").get();
    String proxyHost = value(attrs, "wsdl.reader.proxy.host");
    Object timeout = value(attrs, "wsdl.reader.timeout");
    try
    {
      String proxyPort = value(attrs, "wsdl.reader.proxy.port");
      URLConnection conn = (proxyHost == null) ? wsdl.openConnection() :
        wsdl.openConnection(new java.net.Proxy(java.net.Proxy.Type.HTTP,
          new InetSocketAddress(proxyHost, proxyPort == null ? 80 : Integer.parseInt(proxyPort))));
      if (timeout != null)
      {
        conn.setConnectTimeout((Integer)timeout);
        conn.setReadTimeout((Integer)timeout);
      }
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Document doc;
      try (InputStream in = conn.getInputStream())
      {
        doc = factory.newDocumentBuilder().parse(in);
      }
      NodeList addresses = doc.getElementsByTagNameNS("*", "address");
      String[] endpoints = new String[addresses.getLength()];
      for (int i = 0; i < endpoints.length; i++)
      {
        String location = ((Element)addresses.item(i)).getAttribute("location");
        endpoints[i] = new URL(wsdl, location).toString();
      }
      return new WebServiceConnection(name, wsdl, endpoints);
    }
    catch (Exception e)
    {
      throw new SerializationException(e);
    }
  }

  private static <T> T value(Attributes attrs, String id) throws Exception
  {
    Attribute attr = attrs.get(id);
    return attr == null ? null : (T)attr.get();
  }
}
