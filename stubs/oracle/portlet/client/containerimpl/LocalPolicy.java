/*
 * Stand-in for the portlet client's local policy: the project only hands one to the adapter.
 */
package oracle.portlet.client.containerimpl;

public class LocalPolicy
{
}
