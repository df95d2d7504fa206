package com.lanvebex.PPRNBJdialog.utils;

import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringArrayIF;
import com.lanvebex.PPRNBbase.interfaces.PPRNLSStringIF;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATITranslator;
import com.lanvebex.catjsystem.CATSession;

import java.util.Hashtable;

/**
 * Class implementing the CATITranslator interface which allows to define the
 * translation between any internal text or word and another text or word.
 * In this case, the implementation is made to translate a list of internal
 * names, to the list of internationalized names. In practice, this class is 
 * not used for the translation, but rather to initialize a CATComboBox, a 
 * CATOptionMenu, a CATList or CATMulList objects. In these cases, the Translator
 * is required to allow to keep the initial list of internal names separated
 * from the list of translated names seen by the user. 
 **/

public class PPRCATTranslator implements CATITranslator
{
  /** array of internationalized name <-> internal name tables **/
  private PPRNLSStringArrayIF _nlsStringArray = null;
  /** tables of internal to translated names **/
  private Hashtable _internal2External = null;
  /** tables of translated to internal names **/
  private Hashtable _external2Internal = null;
  
  /**
   * @see com.lanvebex.PPRNBbase.interfaces.PPRNLSStringArrayIF
   */ 
  public PPRCATTranslator(CATSession session,
                          PPRNLSStringArrayIF nlsStringArray,
                          boolean createExternal2InternalTable)
  {
    // This form keeps _internal2External null, so translate() asks the NLS array directly with the
    // dialog's session.
    _nlsStringArray = nlsStringArray;
    
    if(_nlsStringArray!=null&&createExternal2InternalTable)
    {
      _external2Internal = new Hashtable();
      int size = _nlsStringArray.getNameCount();
      for(int i=0;i<size;i++)
      {
        String internalName = _nlsStringArray.getInternalName(i);
        String externalName = _nlsStringArray.getNLSName(session,i);
        if(internalName!=null&&externalName!=null)
        {
          // Only the first internal name found for a given display name is kept. Later entries
          // with the same display name cannot be reached through external2internal.
          if(!_external2Internal.containsKey(externalName))
          {
            _external2Internal.put(externalName,internalName);
          }
        }
      }
    }
  }
  
  /**
   * @see com.lanvebex.PPRNBbase.interfaces.PPRNLSStringIF
   */ 
  public PPRCATTranslator(CATSession session,
                          PPRNLSStringIF[] array, 
                          boolean createExternal2InternalTable)
  {
    _internal2External = new Hashtable();
    // The reverse table exists only on request; without it, external2internal returns its
    // argument.
    _external2Internal = createExternal2InternalTable ? new Hashtable():null;
    
    if(array!=null)
    {
      for(int i=0;i<array.length;i++)
      {
        if(array[i]!=null)
        {
          String internalName = array[i].getInternalName();
          String externalName = array[i].getNLSName(session);
          if(internalName!=null&&externalName!=null)
          {
            // Entries with a null name are skipped. For a repeated name, the first occurrence wins
            // in each direction.
            if(!_internal2External.containsKey(internalName))
              _internal2External.put(internalName,externalName);
            if(createExternal2InternalTable&&!_external2Internal.containsKey(externalName))
              _external2Internal.put(externalName,internalName);
          }
        }
      }
    }
  }

  public PPRCATTranslator(Hashtable internal2External, Hashtable external2Internal)
  {
    // The tables are stored as given, not copied, so later changes by the caller show through.
    // Either table may be null.
    _internal2External = internal2External;
    _external2Internal = external2Internal;
  }

  /**
   * Use this constructor if the equivalence is not known between the two arrays of
   * the same size. In this case Nth element of the first array will correspond to
   * the Nth element of the second array.
   **/ 
  public PPRCATTranslator(String[] array1, 
                          String[] array2, 
                          boolean createExternal2InternalTable)
  {
    _internal2External = new Hashtable();
    _external2Internal = createExternal2InternalTable ? new Hashtable():null;
    
    // Null arrays or arrays of different length leave both tables empty, so every value translates
    // to itself. Elements must be non-null, since Hashtable rejects null keys and values.
    if (array1 != null && array2 != null && array1.length == array2.length)
    {
      for(int i=0;i<array1.length;i++)
      {
        if(!_internal2External.containsKey(array1[i]))
          _internal2External.put(array1[i],array2[i]);
        if(createExternal2InternalTable&&!_external2Internal.containsKey(array2[i]))
          _external2Internal.put(array2[i],array1[i]);
      }
    }
  }
  

  /**
   * Translates the word, which is the internal object, to another word or text.
   **/
  public String translate(CATDialog ownerDialog, String internalValue)
  {
    // A null input gives null. A value with no translation comes back unchanged.
    String externalValue = null;
    
    if(internalValue!=null)
    {
      // The NLS array takes precedence over the table. Without an owner dialog or session, the
      // internal value is returned as is.
      if(_nlsStringArray!=null)
      {
        CATSession session;
        session = (ownerDialog == null)?null:ownerDialog.getSession();
        if (session != null)
          externalValue = _nlsStringArray.getNLSName(session,internalValue);
      }
      else if (_internal2External!=null)
      {
        externalValue = (String) _internal2External.get(internalValue);
      }
      
      if(externalValue==null)
        externalValue = internalValue;
    }
    
    return externalValue;
  }

  /**
   * Translates the word, which is the internal object, to another word or text.
   **/
  public String internal2external(CATDialog ownerDialog, String internalValue)
  {
    return translate(ownerDialog, internalValue);
  }

  /**
   * Translates the word, which is the external object, back to the internal
   * word or text.
   **/
  public String external2internal(CATDialog ownerDialog, String externalValue)
  {
    // When the reverse table exists, externalValue must be non-null, because Hashtable.get throws
    // on a null key.
    String internalValue = _external2Internal==null?null:(String)_external2Internal.get(externalValue);
    if(internalValue==null)
      internalValue = externalValue;
    
    return internalValue;
  }
}
