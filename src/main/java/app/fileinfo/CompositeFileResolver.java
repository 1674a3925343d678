/*
 * Classifies a File by its directory flag and name, then hands it to the matching resolver or
 * builds a plain FileInfo itself. The first try block only picks a type code: 5 directory, 3 apk,
 * 4 mp3, 1 image, 2 video, 0 other. The second block acts on that code, so a failure while
 * classifying still yields a plain entry.
 */
package app.fileinfo;

import android.content.Context;

import java.io.File;

import model.FileInfo;
import util.MediaUtils;

public final class CompositeFileResolver implements FileInfoResolver<FileInfo> {
   public ApkFileResolver apkResolver;
   public Mp3FileResolver typeChecker;
   public MediaFileResolver imageResolver;
   public MediaFileResolver videoResolver;

   public CompositeFileResolver(Context context) {
      this.apkResolver = new ApkFileResolver(context);
      this.typeChecker = new Mp3FileResolver();
      this.imageResolver = new MediaFileResolver(0);
      this.videoResolver = new MediaFileResolver(1);
   }

   @Override
   public FileInfo resolve(File file, boolean strict) {
      FileInfo fileInfo = null;
      int fileType;

      // A failure while classifying falls back to a plain entry.
      try {
         String fileName = file.getName();
         boolean matches;
         // The directory test runs first, so a folder named backup.apk gets type 5 and never
         // reaches the APK resolver.
         if(file.isDirectory()) {
            fileType = 5;
         } else {
            matches = fileName.substring(fileName.lastIndexOf(".") + 1).equalsIgnoreCase("apk");
            if(matches) {
               fileType = 3;
            } else {
               // The extension tests run before the MediaUtils checks, so a name ending in mp3
               // gets type 4 whatever those checks would report.
               matches = fileName.substring(fileName.lastIndexOf(".") + 1).equalsIgnoreCase("mp3");
               if(matches) {
                  fileType = 4;
               } else if(MediaUtils.isImageFile(fileName)) {
                  fileType = 1;
               } else if(MediaUtils.isVideoFile(fileName)) {
                  fileType = 2;
               } else {
                  fileType = 0;
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         fileType = 0;
      }

      try {
         if(fileType != 0) {
            // Each delegate receives strict as false, whatever this call was given. The APK
            // resolver therefore returns an entry even for an archive it cannot parse.
            switch (fileType) {
            case 1:
               return this.imageResolver.resolve(file, false);
            case 2:
               return this.videoResolver.resolve(file, false);
            case 3:
               return this.apkResolver.resolve(file, false);
            case 4:
               return this.typeChecker.resolve(file, false);
            case 5:
               // Directory and plain entries store file.getPath(), which can be relative, while
               // the delegates store the absolute path.
               fileInfo = new FileInfo();
               fileInfo.name = file.getName();
               fileInfo.path = file.getPath();
               fileInfo.directory = file.isDirectory();
               fileInfo.readable = file.canRead();
               file.canWrite();
               fileInfo.type = 5;
               break;
            }
         } else {
            fileInfo = new FileInfo();
            fileInfo.name = file.getName();
            fileInfo.path = file.getPath();
            fileInfo.directory = file.isDirectory();
            fileInfo.readable = file.canRead();
            file.canWrite();
            fileInfo.type = 0;
         }
      } catch (Exception e) {
         // If an exception occurs after the FileInfo is created, that partly filled object is
         // still returned; one before that returns null.
         e.printStackTrace();
      }

      return fileInfo;
   }
}
