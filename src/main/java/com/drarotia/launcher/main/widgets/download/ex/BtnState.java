/*
 * States a download button can show, from run to complete.
 */
package com.drarotia.launcher.main.widgets.download.ex;

public enum BtnState {
    Run, Download, Downloading, Complete
}
