/*
 * Reads package details from APK archives through the Android PackageManager. resolve accepts only
 * names ending in apk, builds a FileInfo of type 3 and passes it with strict to resolveApkPackage.
 * That method parses the archive, records its package name, and compares its versionCode with any
 * installed package of that name to set installState. When the archive cannot be read, strict
 * decides the result: null when true, the bare FileInfo when false.
 */
package app.fileinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;

import model.FileInfo;

public final class ApkFileResolver implements FileInfoResolver<FileInfo> {
   /**
    * Set from the Context once in the constructor; every PackageManager call in this class uses
    * it.
    */
   public PackageManager packageManager;

   public ApkFileResolver(Context context) {
      this.packageManager = context.getPackageManager();
   }

   // installState: 0 not installed or other package, 1 installed is newer, 2 same version, 3 archive is newer.
   public FileInfo resolveApkPackage(FileInfo fileInfo, boolean strict) {
      try {
         if(!TextUtils.isEmpty(fileInfo.path)) {
            PackageManager packageManager = this.packageManager;
            String path = fileInfo.path;
            int installState = 1;
            // Returns null when the file cannot be parsed as a package. That skips to the strict
            // check below, with packageName and installState left unset.
            PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if(archiveInfo != null) {
               ApplicationInfo applicationInfo = archiveInfo.applicationInfo;
               if(applicationInfo != null) {
                  // Pointing both source paths at the archive lets loadLabel read resources from
                  // the uninstalled file; the label string it returns is not kept.
                  applicationInfo.publicSourceDir = applicationInfo.sourceDir = fileInfo.path;
                  applicationInfo.loadLabel(this.packageManager).toString();
                  String packageName = archiveInfo.packageName;
                  fileInfo.packageName = packageName;
                  int versionCode = archiveInfo.versionCode;
                  PackageManager installedManager = this.packageManager;
                  PackageInfo installedInfo = null;

                  try {
                     // getPackageInfo throws when no package of this name is installed. The catch
                     // swallows it and installedInfo stays null, which gives state 0.
                     installedInfo = installedManager.getPackageInfo(packageName, 0);
                  } catch (Exception e) {
                     // not installed
                  }

                  if(installedInfo != null) {
                     try {
                        String installedPackageName = installedInfo.packageName;
                        int installedVersionCode = installedInfo.versionCode;
                        if(packageName.equals(installedPackageName)) {
                           // Example: archive versionCode 12 against installed 10 gives 3, equal
                           // codes give 2, and archive 9 against installed 10 gives 1.
                           if(versionCode == installedVersionCode) {
                              installState = 2;
                           } else if(versionCode > installedVersionCode) {
                              installState = 3;
                           } else if(versionCode < installedVersionCode) {
                              installState = 1;
                           } else {
                              installState = 0;
                           }
                        } else {
                           installState = 0;
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                        installState = 0;
                     }
                  } else {
                     installState = 0;
                  }

                  fileInfo.installState = installState;
                  // A parsed archive returns here whether strict is true or false.
                  return fileInfo;
               }
            }
         }
      } catch (Exception e) {
      }

      // Reached for an empty path, an unparseable archive, a null applicationInfo or any exception
      // thrown above.
      if(!strict) {
         return fileInfo;
      }
      return null;
   }

   @Override
   public FileInfo resolve(File file, boolean strict) {
      try {
         String fileName = file.getName();
         // Compares the text after the last dot, ignoring case, so Game.APK matches. For a name
         // with no dot, lastIndexOf returns -1 and substring(0) keeps the whole name.
         if(fileName.substring(fileName.lastIndexOf(".") + 1).equalsIgnoreCase("apk")) {
            FileInfo fileInfo = new FileInfo();
            fileInfo.name = file.getName();
            fileInfo.path = file.getAbsolutePath();
            fileInfo.directory = file.isDirectory();
            fileInfo.type = 3;
            fileInfo.readable = file.canRead();
            file.canWrite();
            return this.resolveApkPackage(fileInfo, strict);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return null;
   }
}
