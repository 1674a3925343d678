/*
 * Checked exception that pairs a DownloadError with a cause. The message is the error's name, e.g.
 * STORAGE_NOT_ENOUGH, and getCause returns the stored field because the cause is never handed to
 * the superclass.
 */
package com.calvatix.launcher.downloader.exception;

public final class DownloadException extends Exception {
    private final DownloadError error;
    private final Throwable cause;

    @Override
    public Throwable getCause() {
        return cause;
    }

    public DownloadError getError() {
        return error;
    }

    public DownloadException(DownloadError error, Throwable cause) {
        super(error.name());
        this.error = error;
        this.cause = cause;
    }
}
