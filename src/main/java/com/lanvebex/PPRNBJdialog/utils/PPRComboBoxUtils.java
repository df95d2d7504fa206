package com.lanvebex.PPRNBJdialog.utils;

import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringArrayIF;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringIF;
import com.lanvebex.PPRNBbase.utils.PPRNLSStringServices;
import com.lanvebex.catjdialog.CATComboBox;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;

/**
 * This class is used for basic management of the CATComboBox.
 */
public class PPRComboBoxUtils
{
  /** trace **/
  private static CATIMonitor _trace = CATMonitorManager.get("PPRNBJdialog");

  /**
   * This constant indicates that provided item was not found in the combo box.
   */
  public static final int SELECTION_NOT_FOUND   =-1;
  /**
   * This constant indicates that a new item was selected in the combo box.
   */
  public static final int SELECTION_CHANGED     = 1;
  /**
   * This constant indicates that the combo box item selection was unchanged.
   */
  public static final int SELECTION_NOT_CHANGED = 2;

  // =================================================================================
  /**
   * Select the new value in the combo box.
   * @param comboBox The affected combo box.
   * @param newSelection The new selection value.
   * @return SELECTION_CHANGED if an item was successfully selected 
   *         SELECTION_NOT_FOUND if indicated new item is not in the combo box
   *         SELECTION_NOT_CHANGED no item was selected
   */
  //=================================================================================
  public static final int selectInComboBox(CATComboBox comboBox, String newSelection)
  {
    return (selectInComboBox(comboBox,newSelection,true));
  }
  
  //=================================================================================
  /**
   * Select the new value in the combo box.
   * @param comboBox The affected combo box.
   * @param newSelection The new selection value.
   * @param selection Set to true to select the indicated item
   * @return SELECTION_CHANGED if an item was successfully selected 
   *         SELECTION_NOT_FOUND if indicated new item is not in the combo box
   *         SELECTION_NOT_CHANGED no item was selected
   */
  //=================================================================================
  public static final int selectInComboBox(CATComboBox comboBox, String newSelection, boolean selection)
  {
    // Stays SELECTION_NOT_CHANGED when selection is false, newSelection is null, or newSelection
    // already equals the current selection.
    int inFunctionValue = SELECTION_NOT_CHANGED;

    if (_trace.isTracing(1))
      _trace.traceText("PPRComboBoxUtils.selectInComboBox "+comboBox.getName()+" :"+newSelection);

    String selectedValue = comboBox.getSelection();

    // Need to search the item to Select
    if ((selection)&&(newSelection != null) && (!newSelection.equals(selectedValue))) 
    {
      // Item count
      int itemCount = comboBox.getItemCount();

      for (int i=0;i<itemCount;i++) 
      {
        // Compares the item text, so the first item equal to newSelection is chosen.
        if (comboBox.getItem(i).equals(newSelection)) 
        {
          comboBox.setSelection(i);
          inFunctionValue = SELECTION_CHANGED;
          break;
        }
      }

      if (inFunctionValue!=SELECTION_CHANGED) 
      {
        // An editable combo box accepts the value as free text even though no item matches.
        if(comboBox.getEditable())
        {
          comboBox.setSelection(newSelection);
          inFunctionValue = SELECTION_CHANGED;
        }
        else
        {
          inFunctionValue = SELECTION_NOT_FOUND;

          if (_trace.isTracing(1))
            _trace.traceText("PPRComboBoxUtils.selectInComboBox "+comboBox.getName()+" :"+newSelection+" not found !");
        }
      }
    }
    return (inFunctionValue);
  }

  //=================================================================================
  /**
   * Utility method for adding items to a combo box.
   * @param comboBox The affected combo box.
   * @param newList  The array of String items.
   */
  //=================================================================================
  public static final void fillComboBox(CATComboBox comboBox, String[] newList)
  {
    fillComboBox(comboBox, newList, null, false);
  }

  //=================================================================================
  /**
   * Utility method for adding items to a combo box and selecting a new selection.
   * @param comboBox The affected combo box.
   * @param newList  The array of String items.
   * @param newSelection The new selection value.
   * @return SELECTION_CHANGED if an item was successfully selected 
   *         SELECTION_NOT_FOUND if indicated new item is not in the combo box
   *         SELECTION_NOT_CHANGED no item was selected
   */
  //=================================================================================
  public static final int fillComboBox(CATComboBox comboBox, String[] newList, String newSelection, boolean selection)
  {
    // Replaces all items, which also resets the selection, and then optionally selects
    // newSelection.
    int inFunctionValue = SELECTION_NOT_CHANGED;

    String[] itemsRef = newList;
    // A null list is treated as empty so that the previous items are still cleared.
    if(newList==null) itemsRef = new String[]{};

    if (_trace.isTracing(1))
      _trace.traceText("PPRComboBoxUtils.fillComboBox "+comboBox.getName()+" #"+itemsRef.length+" newSelection:"+newSelection);

    // Update new List (Reset selection, fill items)
    comboBox.setItems(itemsRef);

    // No items and no selection !!!
    if ((newList == null) || (newList.length<=0))
    {
      // With no items, only an editable box can take newSelection. A non-editable box returns
      // SELECTION_NOT_CHANGED here, not SELECTION_NOT_FOUND.
      if (selection && (newSelection != null) && comboBox.getEditable())
      {
        comboBox.setSelection(newSelection);
        inFunctionValue = SELECTION_CHANGED;
      }
    }
    else if (selection && (newSelection != null))
    {
      // Item count
      int size = newList.length;

      for (int i=0;i<size;i++)
      {
        if (newSelection.equals(newList[i]))
        {
          // The index into newList is the item index, because newList itself was passed to
          // setItems.
          comboBox.setSelection(i);
          inFunctionValue = SELECTION_CHANGED;
          break;
        }
      }

      if (inFunctionValue!=SELECTION_CHANGED)
      {
        if(comboBox.getEditable())
        {
          comboBox.setSelection(newSelection);
          inFunctionValue = SELECTION_CHANGED;
        }
        else
        {
          inFunctionValue = SELECTION_NOT_FOUND;

          if (_trace.isTracing(1))
            _trace.traceText("PPRComboBoxUtils.fillComboBox "+comboBox.getName()+" :"+newSelection+" not found !");
        }
      }
    }

    return (inFunctionValue);
  }

  //=================================================================================
  /**
   * Utility method for adding items to a combo box.
   * @param comboBox The affected combo box.
   * @param nlsItems The array of PPRNLSStringIF items.
   */
  //=================================================================================
  public static final void fillComboBox(CATComboBox comboBox, PPRNLSStringIF[] nlsItems)
  {
    fillComboBox(comboBox, nlsItems, null, false);
  }

  //=================================================================================
  /**
   * Utility method for adding items to a combo box.
   * @param comboBox The affected combo box.
   * @param nlsArray The PPRNLSStringArrayIF items.
   */
  //=================================================================================
  public static final void fillComboBox(CATComboBox comboBox, PPRNLSStringArrayIF nlsArray)
  {
    fillComboBox(comboBox, nlsArray, null, false);
  }

  //=================================================================================
  /**
   * Utility method for adding items to a combo box and selecting a new selection.
   * @param comboBox The affected combo box.
   * @param nlsItems The array of PPRNLSStringIF items.
   * @param newSelection The new selection value.
   * @return SELECTION_CHANGED if an item was successfully selected 
   *         SELECTION_NOT_FOUND if indicated new item is not in the combo box
   *         SELECTION_NOT_CHANGED no item was selected
   */
  //=================================================================================
  public static final int fillComboBox(CATComboBox comboBox, PPRNLSStringIF[] nlsItems, String newSelection, boolean selection)
  {
    int inFunctionValue = SELECTION_NOT_CHANGED;

    // The display strings are computed once here. The loop below uses the index in nlsItems as the
    // item index, so it relies on this conversion keeping one entry per element, in the same
    // order.
    String[] itemsRef = PPRNLSStringServices.convertToString(comboBox.getSession(), nlsItems, true);
    if(itemsRef==null) itemsRef = new String[]{};

    if (_trace.isTracing(1))
      _trace.traceText("PPRComboBoxUtils.fillComboBox "+comboBox.getName()+" #"+itemsRef.length+" newSelection:"+newSelection);

    // Update new List (Reset selection, fill items)
    comboBox.setItems(itemsRef);
    // A failure to set the translator is only traced. The items stay filled, and the selection
    // step still runs.
    try
    {
      // Built without a reverse table, so mapping a display value back returns the value itself.
      comboBox.setItemTranslator(new PPRCATTranslator(comboBox.getSession(), nlsItems, false));
    }
    catch (Exception e)
    {
      _trace.traceException("PPRComboBoxUtils.fillComboBox",e);
    }
    
    // No items and no selection !!!
    if (nlsItems == null || nlsItems.length<=0)
    {
      if (selection && newSelection != null && comboBox.getEditable())
      {
        comboBox.setSelection(newSelection);
        inFunctionValue = SELECTION_CHANGED;
      }
    }
    else if (selection && (newSelection != null))
    {
      // Item count
      int size = nlsItems.length;

      for (int i=0;i<size;i++)
      {
        // Null entries are skipped but still count toward the index passed to setSelection.
        if( nlsItems[i] == null ) continue;
        // Matches either the internal name or the translated name, whichever newSelection holds.
        if (newSelection.equals(nlsItems[i].getInternalName())
        || newSelection.equals(nlsItems[i].getNLSName(comboBox.getSession())))
        {
          comboBox.setSelection(i);
          inFunctionValue = SELECTION_CHANGED;
          break;
        }
      }

      if (inFunctionValue!=SELECTION_CHANGED)
      {
        if(comboBox.getEditable())
        {
          comboBox.setSelection(newSelection);
          inFunctionValue = SELECTION_CHANGED;
        }
        else
        {
          inFunctionValue = SELECTION_NOT_FOUND;

          if (_trace.isTracing(1))
            _trace.traceText("PPRComboBoxUtils.fillComboBox "+comboBox.getName()+" :"+newSelection+" not found !");
        }
      }
    }

    return (inFunctionValue);
  }

  //=================================================================================
  /**
   * Utility method for adding items to a combo box and selecting a new selection.
   * @param comboBox The affected combo box.
   * @param nlsArray The PPRNLSStringArrayIF items.
   * @param newSelection The new selection value.
   * @return SELECTION_CHANGED if an item was successfully selected 
   *         SELECTION_NOT_FOUND if indicated new item is not in the combo box
   *         SELECTION_NOT_CHANGED no item was selected
   */
  //=================================================================================
  public static final int fillComboBox(CATComboBox comboBox, PPRNLSStringArrayIF nlsArray, String newSelection, boolean selection)
  {
    int inFunctionValue = SELECTION_NOT_CHANGED;

    String[] itemsRef = PPRNLSStringServices.convertToString(comboBox.getSession(), nlsArray, true);
    if(itemsRef==null) itemsRef = new String[]{};

    if (_trace.isTracing(1))
      _trace.traceText("PPRComboBoxUtils.fillComboBox "+comboBox.getName()+" #"+itemsRef.length+" newSelection:"+newSelection);

    // Update new List (Reset selection, fill items)
    comboBox.setItems(itemsRef);
    try
    {
      comboBox.setItemTranslator(new PPRCATTranslator(comboBox.getSession(), nlsArray, false));
    }
    catch (Exception e)
    {
      _trace.traceException("PPRComboBoxUtils.fillComboBox",e);
    }
    
    // No items and no selection !!!
    int size = nlsArray == null ? 0:nlsArray.getNameCount();
    if (size<=0)
    {
      if (selection && newSelection != null && comboBox.getEditable())
      {
        comboBox.setSelection(newSelection);
        inFunctionValue = SELECTION_CHANGED;
      }
    }
    else if (selection && (newSelection != null))
    {
      for (int i=0;i<size;i++)
      {
        // Each comparison fetches the translated name again for the combo box's session.
        if (newSelection.equals(nlsArray.getInternalName(i))
        || newSelection.equals(nlsArray.getNLSName(comboBox.getSession(),i)))
        {
          comboBox.setSelection(i);
          inFunctionValue = SELECTION_CHANGED;
          break;
        }
      }

      if (inFunctionValue!=SELECTION_CHANGED)
      {
        if(comboBox.getEditable())
        {
          comboBox.setSelection(newSelection);
          inFunctionValue = SELECTION_CHANGED;
        }
        else
        {
          inFunctionValue = SELECTION_NOT_FOUND;

          if (_trace.isTracing(1))
            _trace.traceText("PPRComboBoxUtils.fillComboBox "+comboBox.getName()+" :"+newSelection+" not found !");
        }
      }
    }

    return (inFunctionValue);
  }
}
