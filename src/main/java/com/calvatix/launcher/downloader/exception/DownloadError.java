/*
 * Failure categories carried by DownloadException, whose message is the constant's name.
 */
package com.calvatix.launcher.downloader.exception;

public enum DownloadError {
    GET_META_DATA_FAILED,
    GET_FILE_DATA_FAILED,
    USER_CANCEL,
    STORAGE_NOT_ENOUGH
}
