/*
 * Stand-in for the framework's URL connection factory: builds a connection from its "name" and
 * "url" attributes, and is the ObjectFactory that rebuilds one from its Reference.
 */
package oracle.adf.model.connection.url;

import java.net.URL;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.spi.ObjectFactory;

public class URLProviderFactory implements ObjectFactory
{
  public HttpURLConnection newInstance(Attributes attrs, Context ctx) throws Exception
  {
    return new HttpURLConnection((String)attrs.get("name").get(),
                                 new URL((String)attrs.get("url").get()));
  }

  public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable env)
    throws Exception
  {
    Reference ref = (Reference)obj;
    BasicAttributes attrs = new BasicAttributes();
    attrs.put("name", ref.get("name").getContent());
    attrs.put("url", ref.get("url").getContent());
    HttpURLConnection conn = newInstance(attrs, nameCtx);
    if (ref.get("proxyHost") != null)
    {
      conn.setProxy(new Proxy((String)ref.get("proxyHost").getContent(),
                              Integer.parseInt((String)ref.get("proxyPort").getContent())));
    }
    return conn;
  }
}
