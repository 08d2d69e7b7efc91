/*
 * Stand-in for the portlet utilities' unsynchronized string buffer.
 */
package oracle.portlet.utils;

public final class SimpleStringBuffer
{
  private final StringBuilder mBuilder;

  public SimpleStringBuffer(int capacity)
  {
    mBuilder = new StringBuilder(capacity);
  }

  public SimpleStringBuffer append(String str)
  {
    mBuilder.append(str);
    return this;
  }

  public SimpleStringBuffer append(char c)
  {
    mBuilder.append(c);
    return this;
  }

  public String toString()
  {
    return mBuilder.toString();
  }
}
