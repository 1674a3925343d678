/*
 * Phases a rubbish item reports, with an End value after fetch, scan and clear.
 */
package com.drarotia.launcher.main.rubbish;

public enum State {
    None,
    Fetch,
    FetchEnd,
    Scan,
    ScanEnd,
    Clear,
    ClearEnd,
    Success
}
