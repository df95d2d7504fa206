// Stand-in for the dialog framework (host): a text field.
package com.lanvebex.catjdialog;

public class CATTextField extends CATDialog
{
  private String _text = "";
  private int _width = 20;
  private int _height = 1;

  public CATTextField(CATDialog parent, String name)
  {
    super(parent, name);
  }

  public String getText()
  {
    return _text;
  }

  public void setText(String text)
  {
    _text = text;
  }

  /** The text the user typed, as the page sent it back. */
  public void _internalSetText(CATNotificationList list, String text)
  {
    _text = text;
  }

  public int getWidth()
  {
    return _width;
  }

  public int getHeight()
  {
    return _height;
  }

  public void setHeight(int height)
  {
    _height = height;
  }
}
