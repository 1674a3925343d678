// Stand-in for XUpdate (com.xuexiang.xupdate): why an update check, download or install ended without an update.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {
    /** The update check request failed. */
    public static final int CHECK_NET_REQUEST = 2000;
    /** The check is Wi-Fi only and there is no Wi-Fi. */
    public static final int CHECK_NO_WIFI = 2001;
    /** A check of the same URL is still running. */
    public static final int CHECK_UPDATING = 2002;
    /** The server says there is no newer version. */
    public static final int CHECK_NO_NEW_VERSION = 2004;
    /** The server answered with nothing. */
    public static final int CHECK_JSON_EMPTY = 2005;
    /** The answer could not be parsed. */
    public static final int CHECK_PARSE = 2006;
    /** The new version is one the user chose to ignore. */
    public static final int CHECK_IGNORED_VERSION = 2007;
    /** An update prompt for the same URL is already showing. */
    public static final int PROMPT_SHOWING = 3000;
    public static final int DOWNLOAD_FAILED = 4000;
    public static final int INSTALL_FAILED = 5000;

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "UpdateError{code=" + code + ", message=" + getMessage() + "}";
    }
}
