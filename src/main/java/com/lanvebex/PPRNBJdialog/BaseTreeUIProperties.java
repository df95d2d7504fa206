package com.lanvebex.PPRNBJdialog;

import com.lanvebex.PPRNBbase.exception.CATPPRAccessError;
import com.lanvebex.PPRNBbase.utils.EncodeDecodeString;
import com.lanvebex.PPRNBregistry.services.tree.PPRTreeRootList;
import com.lanvebex.catjsystem.CATSession;

import java.util.Vector;

/**
 * Class which represents a BaseTree UI properties.
 * <b>Role:</b> Access to a set of properties
 * which describes tree root list for the case Tree view.
 */
public class BaseTreeUIProperties extends UIProperties {
  // The unique instance of BaseTreeUIProperties
  static BaseTreeUIProperties _TreeUIproperties = null;
  
  /**
   * Reads the count from "RootList", then entries RootList.0 to RootList.(n-1). For example,
   * RootList=2 reads two entries.
   */
  private BaseTreeUIProperties(String name) {
      super(name);
      _trace.println("BaseTreeUIProperties propertyName=" + name);
      int listSize=_properties.getIntProperty("RootList");
      _trace.println("BaseTreeUIProperties listSize=" + listSize);
      Vector list=new Vector(listSize);
        for (int i=0 ; i<listSize ; i++) { 
          list.addElement(EncodeDecodeString.decode(_properties.getProperty("RootList."+i)));
        }
        // The list is stored before loading, so it stays in _propTable even if the load below
        // fails.
        _propTable.put("RootList",list);
        try {
          PPRTreeRootList.loadTreeRootList(CATSession.getCurrentSession().getEnv(),_repoName,null,list);
        }
        catch (CATPPRAccessError err){
          // An access error is only traced, so construction still succeeds.
          _trace.printStackTrace(err);
        }
        
   }

  /**
   * @return the Singleton structure representing the BaseTreeUIProperties
   */
  static public synchronized BaseTreeUIProperties getBaseTreeUIProperties() {
    // Built lazily on first call. synchronized keeps concurrent callers from building two
    // instances.
    if (_TreeUIproperties == null) {
      _TreeUIproperties = new BaseTreeUIProperties("BaseTree");
    }
    return _TreeUIproperties;
  }

  /**
   * @return the updated Singleton structure representing the BaseTreeUIProperties
   */
  static public synchronized BaseTreeUIProperties updateBaseTreeUIProperties() {
      // Always builds a new instance, which rereads the properties and reloads the roots. Callers
      // holding the old instance keep it.
      _TreeUIproperties = new BaseTreeUIProperties("BaseTree");
    return _TreeUIproperties;
  }
}
