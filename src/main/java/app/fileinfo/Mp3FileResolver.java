package app.fileinfo;

import java.io.File;

import model.FileInfo;

/**
 * Builds an mp3 entry (FileInfo type 4). Returns null for a name that is not an mp3.
 */
public final class Mp3FileResolver implements FileInfoResolver<FileInfo> {

   @Override
   public FileInfo resolve(File file, boolean strict) {
      String fileName = file.getName();
      if(!fileName.substring(fileName.lastIndexOf(".") + 1).equalsIgnoreCase("mp3")) {
         return null;
      }
      FileInfo fileInfo = new FileInfo();
      fileInfo.name = fileName;
      fileInfo.path = file.getAbsolutePath();
      fileInfo.directory = file.isDirectory();
      fileInfo.type = 4;
      fileInfo.readable = file.canRead();
      return fileInfo;
   }
}
