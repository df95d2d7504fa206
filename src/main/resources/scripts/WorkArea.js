// WorkArea.js - shows, hides, maximizes and restores this frame's row of the parent's WorkAreaFS.
// The page sets WA_MAXIMIZE_ICON_URL, WA_RESTORE_ICON_URL, WA_MIN_PERCENT, WA_MIN_HEIGHT,
// WA_INDEX (1 = first row, 2 = second), WA_OTHER_NAME and, with a command, WA_PREFERED_HEIGHT.

// Returns the parent's WorkAreaFS frameset.
function wa_frameset()
{
  return parent.document.getElementById('WorkAreaFS');
}

// Sets the rows, this area's size first, and refreshes the buttons of both areas.
function wa_setRows(form, name, mine, other)
{
  var o = parent.frames[WA_OTHER_NAME];
  wa_frameset().rows = (WA_INDEX == 1) ? mine + ',' + other : other + ',' + mine;
  wa_updateIcon(form, name);
  if (o && o.wa_updateIcon) o.wa_updateIcon(form, name);
}

// Restores a split: the preferred height (at least WA_MIN_HEIGHT and WA_MIN_PERCENT %, at most
// 100 - WA_MIN_PERCENT %), or half each without a preferred height.
function wa_restore(form, name)
{
  var total = wa_frameset().offsetHeight, h;
  if (typeof WA_PREFERED_HEIGHT == 'undefined')
    return wa_setRows(form, name, '50%', '50%');
  h = Math.max(WA_PREFERED_HEIGHT, WA_MIN_HEIGHT, total * WA_MIN_PERCENT / 100);
  h = Math.min(h, total * (100 - WA_MIN_PERCENT) / 100);
  wa_setRows(form, name, Math.round(h), '*');
}

// Tells whether this area has the whole height (the other row is 0).
function wa_isMaximized()
{
  var rows = wa_frameset().rows.split(',');
  return parseInt(rows[WA_INDEX == 1 ? 1 : 0], 10) == 0;
}

// Shows this area (restored split) or hides it (row 0, the other '*').
function wa_setVisibility(form, name, visible)
{
  if (visible) wa_restore(form, name);
  else wa_setRows(form, name, 0, '*');
}

// Toggles between this area taking the whole height and the restored split.
function wa_maximizeOrRestore(form, name, event)
{
  if (wa_isMaximized()) wa_restore(form, name);
  else wa_setRows(form, name, '*', 0);
}

// Shows the restore icon when maximized, the maximize icon otherwise.
function wa_updateIcon(form, name)
{
  var img = document.images['MAXMIN@' + name];
  if (img) img.src = wa_isMaximized() ? WA_RESTORE_ICON_URL : WA_MAXIMIZE_ICON_URL;
}
