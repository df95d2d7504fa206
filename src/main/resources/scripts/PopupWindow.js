// PopupWindow.js - a small popup: a positioned div in the page, opened near an event.

// Opens the popup near the event's position with the given HTML content.
function openPopup(event, html)
{
  var div = document.getElementById('PopupWindow');
  if (!div)
  {
    div = document.createElement('div');
    div.id = 'PopupWindow';
    div.style.position = 'absolute';
    div.style.zIndex = 1000;
    div.style.background = '#ffffff';
    div.style.border = '1px solid #000000';
    div.style.padding = '4px';
    document.body.appendChild(div);
  }
  div.innerHTML = html;
  div.style.left = (event.clientX + document.body.scrollLeft) + 'px';
  div.style.top = (event.clientY + document.body.scrollTop) + 'px';
  div.style.visibility = 'visible';
}

// Closes the popup.
function closePopup()
{
  var div = document.getElementById('PopupWindow');
  if (div) div.style.visibility = 'hidden';
}
