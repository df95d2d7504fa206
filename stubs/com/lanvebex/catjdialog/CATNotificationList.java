// Stand-in for the dialog framework (host): the notifications a page request brings.
package com.lanvebex.catjdialog;

public class CATNotificationList
{
}
