package com.drarotia.launcher;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What each test class that runs App shares, so that it keeps only what is its own: the cloud stand-in of the class
 * (App's start already calls the cloud) and the app's run of each test (LauncherRun).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherTestBase {

    @ClassRule
    public static final CloudStandIn standIn = new CloudStandIn();
    @Rule
    public final LauncherRun launcher = new LauncherRun();
}
