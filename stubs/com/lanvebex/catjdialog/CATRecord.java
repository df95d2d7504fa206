// Stand-in for the dialog framework (host): a record of a dialog's state.
package com.lanvebex.catjdialog;

public class CATRecord
{
}
