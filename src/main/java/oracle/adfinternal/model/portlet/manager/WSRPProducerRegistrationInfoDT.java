/*
 * Pairs WSRP runtime registration info with the base name, namespace and provider-type fields.
 */
package oracle.adfinternal.model.portlet.manager;

import oracle.portlet.client.container.wsrp.WSRPProducerRegistrationInfo;

public class WSRPProducerRegistrationInfoDT extends ProviderRegistrationInfoDT
{
  private WSRPProducerRegistrationInfo mWSRPProducerRegInfo = null;
  
  public WSRPProducerRegistrationInfoDT( )
  {
    // Leaves name, namespace and type unset, so getProviderType returns 0 rather than the WSRP
    // code.
    mWSRPProducerRegInfo = new WSRPProducerRegistrationInfo( );
  }

  public WSRPProducerRegistrationInfoDT(WSRPProducerRegistrationInfo regInfo, String producerName, String producerNamespace )
  {
    // Fixes the provider type to the WSRP code.
    super(producerName, producerNamespace, PortletConstants.PROVIDER_TYPE_WSRP);
    mWSRPProducerRegInfo = regInfo;
  }

  public WSRPProducerRegistrationInfo getRegistrationInfo()
  {
    return mWSRPProducerRegInfo;
  }
}
