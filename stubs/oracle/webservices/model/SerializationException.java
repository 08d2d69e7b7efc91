/*
 * Stand-in for the web-service model's exception raised when a WSDL cannot be read or parsed.
 */
package oracle.webservices.model;

public class SerializationException extends Exception
{
  public SerializationException(Throwable cause)
  {
    super(cause);
  }
}
