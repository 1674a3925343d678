/*
 * Builds a FileInfo for an image or a video file, depending on a selector fixed at construction.
 * resolve ignores strict and calls resolveFile, which returns null when the name fails the
 * selected MediaUtils check.
 */
package app.fileinfo;

import java.io.File;

import core.Typed;
import model.FileInfo;
import util.MediaUtils;

public final class MediaFileResolver implements FileInfoResolver, Typed {
   // Selects which name check resolveFile applies: 0 or any other value.
   public final int type;

   public MediaFileResolver(int type) {
      this.type = type;
   }

   /**
    * Selector 0 checks for an image and sets type 1. Any other value checks for a video and sets
    * type 2, so selectors 1 and 7 behave alike.
    */
   public FileInfo resolveFile(File file) {
      int type = this.type;
      FileInfo result = null;
      switch(type) {
      case 0:
         try {
            if(MediaUtils.isImageFile(file.getName())) {
               FileInfo fileInfo = new FileInfo();
               fileInfo.name = file.getName();
               fileInfo.path = file.getAbsolutePath();
               fileInfo.directory = file.isDirectory();
               fileInfo.type = 1;
               fileInfo.readable = file.canRead();
               file.canWrite();
               result = fileInfo;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         // Null here means the name failed the image check or an exception was printed.
         return result;
      default:
         try {
            if(MediaUtils.isVideoFile(file.getName())) {
               FileInfo fileInfo = new FileInfo();
               fileInfo.name = file.getName();
               fileInfo.path = file.getAbsolutePath();
               fileInfo.directory = file.isDirectory();
               fileInfo.type = 2;
               fileInfo.readable = file.canRead();
               file.canWrite();
               result = fileInfo;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         return result;
      }
   }

   @Override
   public FileInfo resolve(File file, boolean strict) {
      switch(this.type) {
      case 0:
         return this.resolveFile(file);
      default:
         return this.resolveFile(file);
      }
   }

   @Override
   public void release() {
   }

   @Override
   public int getType() {
      // Returns the constructor's selector, not the FileInfo type code it produces.
      return type;
   }
}
