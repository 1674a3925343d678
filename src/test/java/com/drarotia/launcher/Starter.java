package com.drarotia.launcher;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command's starter (README, Start): does the host's part and no more. Starts the cloud API stand-in on
 * 127.0.0.1, points the app's address settings at it (CloudStandIn), lets Robolectric create the manifest's Application (App), gives the
 * installed package a signing certificate (HostPackage), starts the launcher activity (SplashActivity, which forwards
 * to MainActivity), writes a PNG of the main window to target/main-window.png and prints what the stand-in answered. Run it with: mvn -B test -Dtest=Starter -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class Starter {

    @ClassRule
    public static final CloudStandIn standIn = new CloudStandIn();

    @Test
    public void start() throws Exception {
        // The host installed the package signed, as every real install is.
        HostPackage.sign(RuntimeEnvironment.getApplication());
        // The activity the home screen would start: MAIN/LAUNCHER of this package, from the manifest.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        // An activity-alias names its class in targetActivity.
        String name = launcher.activityInfo.targetActivity != null ? launcher.activityInfo.targetActivity : launcher.activityInfo.name;
        Activity activity = start(launch.setClassName(launcher.activityInfo.packageName, name));
        // The launcher activity forwards to the main screen and finishes; follow the activities it starts.
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        shadowOf(Looper.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/main-window.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main window (" + activity.getClass().getName() + ") written to " + png.getAbsolutePath());
        System.out.println("The cloud stand-in answered: " + standIn.server().answered());
        assertNotNull(activity.findViewById(android.R.id.content));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
