package oracle.adfinternal.model.portlet.manager;

import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;
import oracle.portlet.client.container.wsrp.WSRPPortlet;

/**
 * Design-time wrapper for a WSRPPortlet. Only the constructor's narrower parameter type and
 * isCopyable differ from PortletDT.
 */
public class WSRPPortletDT extends PortletDT
{
  public WSRPPortletDT()
  {
    super();
  }
  
  /**
   * <code>WSRPPortletDT</code> public constructor
   * @param portlet underlying runtime WSRP Portlet
   * @param ptlManager 
   */
  public WSRPPortletDT(WSRPPortlet portlet, PortletProviderManager ptlManager) 
    throws PortletDTException
  {
    super(portlet, ptlManager);
  }

  /*
   * Returns whether or not the portlet can be copied.
   * WSRP portlets cannot be copied.
   */
  public boolean isCopyable()
  {
    // Always false for this type, regardless of the wrapped portlet.
    return false;
  }
}
