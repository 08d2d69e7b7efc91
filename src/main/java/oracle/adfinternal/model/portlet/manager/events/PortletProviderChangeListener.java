package oracle.adfinternal.model.portlet.manager.events;

/**
 * Listener interface which is used by the PortletManager
 * to notify all its listeners when changes occur in any of
 * its assoicated portlet producers
 *
  * @see PortletProviderChangeEvent
 */ 
public interface PortletProviderChangeListener {
  /**
   * Receives every producer change; pce.getAction() says whether it was added, deleted, refreshed
   * or updated.
   */
  public void provChanged(PortletProviderChangeEvent pce);
}
