/*
 * Stand-in for the portlet client's simple adapter: it keeps the current portlet container, saves
 * it into the metadata store on commit, and builds every new container from what the store holds.
 */
package oracle.portlet.client.adapter.simple;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;

import javax.naming.Context;

import oracle.mds.core.MDSInstance;
import oracle.portlet.client.container.PortletContainer;
import oracle.portlet.client.container.PortletException;
import oracle.portlet.client.containerimpl.LocalPolicy;

public class SimpleAdapter
{
  private static final String DOCUMENT_NAME = "portlet-container";

  private MDSInstance mMDSInstance = null;
  private Context mConnectionsContext = null;
  private Locale[] mSupportedLocales = null;
  private LocalPolicy mPolicy = null;
  private PortletContainer mContainer = null;

  public void setMDSPersistence(MDSInstance mdsInstance)
  {
    mMDSInstance = mdsInstance;
  }

  public void setConnectionsContext(Context connectionsContext)
  {
    mConnectionsContext = connectionsContext;
    if (mContainer != null)
      mContainer.setConnectionsContext(connectionsContext);
  }

  public void setSupportedLocales(Locale[] locales)
  {
    mSupportedLocales = locales;
  }

  public void setPolicy(LocalPolicy policy)
  {
    mPolicy = policy;
  }

  public void init() throws PortletException
  {
    newPortletContainer();
  }

  public PortletContainer getPortletContainer()
  {
    return mContainer;
  }

  public void commit() throws PortletException
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes))
    {
      out.writeObject(mContainer);
    }
    catch (IOException e)
    {
      throw new PortletException(e);
    }
    mMDSInstance.putDocument(DOCUMENT_NAME, bytes.toByteArray());
  }

  /**
   * Drops what was not committed.
   */
  public void rollback() throws PortletException
  {
    newPortletContainer();
  }

  public void newPortletContainer() throws PortletException
  {
    byte[] saved = mMDSInstance.getDocument(DOCUMENT_NAME);
    PortletContainer container = new PortletContainer();
    if (saved != null)
    {
      try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(saved)))
      {
        container = (PortletContainer)in.readObject();
      }
      catch (IOException | ClassNotFoundException e)
      {
        throw new PortletException(e);
      }
    }
    container.setConnectionsContext(mConnectionsContext);
    mContainer = container;
  }

  public void destroy() throws PortletException
  {
    mContainer = null;
  }
}
