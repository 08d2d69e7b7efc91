/*
 * Stand-in for the portlet client container's portlet: the members that the project calls through
 * it.
 */
package oracle.portlet.client.container;

import java.util.Iterator;
import java.util.List;

public interface Portlet
{
  public String getId();
  public Producer getProducer();
  public String getName();
  public void setName(String name);
  public String getDefaultName();
  public String getDefaultTitle();
  public String getDefaultDescription();
  public List getParameterNames();
  public Iterator getPortletMarkupTypes();
  public Iterator getPublicParameterDefs() throws PortletException;
  public boolean isOffered();
  public Portlet copy(String newName, String newId) throws PortletException;
  public void delete() throws PortletException;
  public RunnablePortlet newRunnable() throws PortletException;
}
