/*
 * Contract for turning a File into a FileInfo, with a strict flag that each implementation
 * interprets.
 */
package app.fileinfo;

import java.io.File;

import model.FileInfo;

public interface FileInfoResolver<T> {
   FileInfo resolve(File file, boolean strict);
}
