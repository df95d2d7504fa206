// MVComboBox.js - multi-value combo: a popup list of checkboxes that fills a textarea.

var MVC_COMBOS = {};    // name -> {allowed: [], selected: []}
var MVC_FORM, MVC_NAME; // combo whose popup is open

// Remembers the combo's allowed and selected values (the flags are not used).
function initMVCombo(form, name, flag1, flag2, allowed, selected, flag3)
{
  MVC_COMBOS[name] = {allowed: allowed, selected: selected};
}

// Escapes a value for the popup's HTML.
function mvc_escape(s)
{
  return s.replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/>/g, '&gt;');
}

// Opens the list of allowed values, the selected ones checked (arrow's mousedown).
function touchMVCombo(event, form, name)
{
  var combo = MVC_COMBOS[name];
  var html = '', i, j, checked;
  MVC_FORM = form;
  MVC_NAME = name;
  for (i = 0; i < combo.allowed.length; i++)
  {
    checked = '';
    for (j = 0; j < combo.selected.length; j++)
      if (combo.selected[j] == combo.allowed[i]) checked = ' checked';
    html += '<label><input type="checkbox" name="MVC_ITEM"' + checked + '> ' +
            mvc_escape(combo.allowed[i]) + '</label><br>';
  }
  html += '<input type="button" value="OK" onclick="mvc_confirm();"> ' +
          '<input type="button" value="Cancel" onclick="closePopup();">';
  openPopup(event, html);
}

// Writes the checked values, one per line, into the textarea and closes the popup.
function mvc_confirm()
{
  var combo = MVC_COMBOS[MVC_NAME];
  var boxes = document.getElementById('PopupWindow').getElementsByTagName('input');
  var values = [], i;
  for (i = 0; i < combo.allowed.length; i++)
    if (boxes[i].checked) values.push(combo.allowed[i]);
  combo.selected = values;
  document.forms[MVC_FORM].elements[MVC_NAME].value = values.join('\r\n');
  closePopup();
}
