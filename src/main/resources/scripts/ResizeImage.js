// ResizeImage.js - scales a loaded image to fit a box and shows it.

// Fits image imageName inside maxWidth x maxHeight, keeping its ratio, then makes it visible.
function resizeImage(imageName, maxWidth, maxHeight)
{
  var img = document.images[imageName];
  var w = img.width, h = img.height;
  var ratio = Math.min(maxWidth / w, maxHeight / h, 1);
  img.width = Math.round(w * ratio);
  img.height = Math.round(h * ratio);
  img.style.visibility = 'visible';
}
