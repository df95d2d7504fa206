// FSCollapser.js - collapses and expands the portal's starter column (parent's FSCOLLAPSE).

// Shows the expand arrow and narrows the starter column to just fit it, remembering the cols.
function JdgCollapse_collapse(event)
{
  var fs = parent.document.getElementById('FSCOLLAPSE');
  var expand = document.getElementById('ExpandDiv');
  document.getElementById('CollapseDiv').style.visibility = 'hidden';
  expand.style.visibility = 'visible';
  fs.savedCols = fs.cols;
  fs.cols = (expand.offsetLeft + expand.offsetWidth) + ',*';
}

// Restores the remembered cols and shows the collapse arrow again.
function JdgCollapse_expand(event)
{
  var fs = parent.document.getElementById('FSCOLLAPSE');
  fs.cols = fs.savedCols;
  document.getElementById('ExpandDiv').style.visibility = 'hidden';
  document.getElementById('CollapseDiv').style.visibility = 'visible';
}
