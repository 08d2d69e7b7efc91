/*
 * Stand-in for the portlet client's message texts.
 */
package oracle.portlet.client.resource;

public final class Message
{
  public static String wsrpRegistrationNull()
  {
    return "The WSRP producer registration returned no producer";
  }

  public static String errorContactingProducer()
  {
    return "Error contacting the producer";
  }
}
