/*
 * Sets a holder's image to the thumbnail decoded from a file path. UploadImageAdapter posts this
 * task to a Handler, so decoding runs on that handler's thread.
 */
package com.teltalor.adapter;

import com.teltalor.gallery.ImageUtil;

class ImageLoadTask implements Runnable {


 final UploadImageAdapter adapter;
final UploadViewHolder holder;
final String path;
 ImageLoadTask(UploadImageAdapter adapter, final UploadViewHolder holder, String path) {
   this.adapter=adapter;
this.holder=holder;
this.path=path;
 }

 @Override
 public void run() {
holder.image.setImageBitmap(ImageUtil.decodeThumbnail(path));
 }
}
