// Stand-in for the dialog framework (host): a combo box of items, editable or not.
package com.lanvebex.catjdialog;

public class CATComboBox extends CATDialog
{
  private String[] _items = new String[0];
  private String _selection;
  private boolean _editable;
  private CATITranslator _translator;

  public CATComboBox(CATDialog parent, String name)
  {
    super(parent, name);
  }

  public boolean getEditable()
  {
    return _editable;
  }

  public void setEditable(boolean editable)
  {
    _editable = editable;
  }

  /** Replaces the items and clears the selection. */
  public void setItems(String[] items)
  {
    _items = items;
    _selection = null;
  }

  public int getItemCount()
  {
    return _items.length;
  }

  public String getItem(int index)
  {
    return _items[index];
  }

  public void setSelection(int index)
  {
    _selection = _items[index];
  }

  /** Selects a text; in an editable box it need not be an item. */
  public void setSelection(String value)
  {
    _selection = value;
  }

  public String getSelection()
  {
    return _selection;
  }

  public void setItemTranslator(CATITranslator translator)
  {
    _translator = translator;
  }

  public CATITranslator getItemTranslator()
  {
    return _translator;
  }
}
