/*
 * Stand-in for the portlet client container's WSRP producer registration info; the project only
 * creates it and hands it on.
 */
package oracle.portlet.client.container.wsrp;

public class WSRPProducerRegistrationInfo
{
}
