package oracle.adfinternal.model.portlet.manager;

import oracle.adfinternal.model.portlet.manager.exceptions.PortletDTException;
import oracle.portlet.client.container.web.WebPortlet;

/**
 * Web Portlet is a non-WSRP portlet. No additional data is here.
 */
public class WebPortletDT extends PortletDT{


  /**
   * All initial state comes from the PortletDT no-argument constructor.
   */
  public WebPortletDT() {
    super();
  }

  /**
   * Constructor called from the PortletManager when
   * an existing WebPortlet is returned and has to be converted
   * to its DT representation
   *
   * @param portlet Actual runtime WebPortlet
   * @param ptlManager Back pointer to the PortletManager
   * @throws PortletDTException
   */
  public WebPortletDT(WebPortlet portlet, PortletProviderManager ptlManager
                      ) throws PortletDTException {
    super(portlet, ptlManager);
  }

  /**
   * Returns whether this portlet is copyable into another
   * producer.
   *
   * @return always returns false
   */
  public boolean isCopyable() {
    // Web portlets never report themselves as copyable into another producer, whatever their
    // state.
    return false;
  }


}
