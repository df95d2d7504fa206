// Stand-in for the dialog framework (host): translates internal values to shown ones and back.
package com.lanvebex.catjdialog;

public interface CATITranslator
{
  String translate(CATDialog ownerDialog, String internalValue);

  String internal2external(CATDialog ownerDialog, String internalValue);

  String external2internal(CATDialog ownerDialog, String externalValue);
}
