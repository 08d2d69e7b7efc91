/*
 * Stand-in for the IDE's array resource bundle: messages addressed by their index in
 * getContents(). The contents are read on each access, since a subclass fills its static contents
 * only after its own bundle lookup has already created an instance.
 */
package oracle.ide.util;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

public abstract class ArrayResourceBundle extends ResourceBundle
{
  protected abstract Object[] getContents();

  public String getStringImpl(int id)
  {
    return (String)getContents()[id];
  }

  public char getCharImpl(int id)
  {
    return getStringImpl(id).charAt(0);
  }

  public Integer getIntegerImpl(int id)
  {
    return Integer.valueOf(getStringImpl(id));
  }

  public String formatImpl(int id, Object... args)
  {
    return MessageFormat.format(getStringImpl(id), args);
  }

  protected Object handleGetObject(String key)
  {
    return getContents()[Integer.parseInt(key)];
  }

  /**
   * The keys are the indexes of the contents.
   */
  public Enumeration<String> getKeys()
  {
    Vector<String> keys = new Vector<String>();
    for (int i = 0; i < getContents().length; i++)
      keys.add(String.valueOf(i));
    return keys.elements();
  }
}
