/*
 * Stand-in for the portlet client container's Web producer registration info; the project only
 * hands it on.
 */
package oracle.portlet.client.container.web;

public class WebProducerRegistrationInfo
{
}
