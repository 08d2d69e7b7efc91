/*
 * Stand-in for the portlet client container's producer export; the project only names the type.
 */
package oracle.portlet.client.container;

public interface ProducerExport
{
}
