/*
 * Opens the storage tile's file lists from the car service utilities page and checks what they
 * list, the thumbnails they load and what happens when a USB volume goes away. Setup grants
 * storage permissions and the all-files app-op and mounts a primary volume before the activity
 * starts; showUtilities then routes to car service and jumps the pager to its last page, where the
 * storage tile's buttons are. Each test clicks a button, takes the list page from the navigation
 * host and waits until its background scan has filled fileList.
 */
package com.drarotia.launcher.main.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.LauncherRun;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.main.carservice.utilities.item.filemanager.UtilitiesFileManagerView;
import com.drarotia.launcher.main.filemanager.service.FileManagerService;
import com.drarotia.launcher.router.NavRouter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import app.filemanager.FileListAdapter;
import app.storage2.StoragePaths;
import image.ImageEngine;
import model.FileInfo;

/** The storage tile's file lists, opened from car service -> utilities as a user does. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class FileManagerListActTest extends LauncherTestBase {

    /**
     * The Robolectric application, used by setup and by the USB test to send broadcasts and read
     * recorded service starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void openUtilities() {
        // The host's part: storage and all-files access granted, the primary volume mounted.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("primary");
        // Sets the all-files op to allowed for this app's uid and package, so a check of that op
        // passes; all of this comes before the activity starts.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        activity = launcher.start();
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void showUtilities() {
        NavRouter.openRouter(activity, "drarotia://launcher/car_service");
        idle(2);
        ViewPager2 pages = activity.findViewById(R.id.car_service_view_pager);
        // The utilities page is the pager's last item; smoothScroll false jumps there at once, and
        // the next idle lets the page be created.
        pages.setCurrentItem(pages.getAdapter().getItemCount() - 1, false);
        idle(2);
    }

    private FileManagerListAct listPage() {
        // The nav host's primary navigation fragment is the current destination; the cast throws
        // ClassCastException if a list page is not on top.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (FileManagerListAct) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The list the page shows, once its scan (on AsyncTask's executor) has reported back. */
    private List<String> listed(FileManagerListAct page) {
        // fileList stays null until the scan's result is delivered, so waiting for it to be
        // non-null marks the end of the scan.
        LauncherRun.await(() -> page.fileList != null);
        List<String> names = new ArrayList<>();
        for (FileInfo file : page.fileList) {
            names.add(file.name);
        }
        return names;
    }

    private static void write(File file) throws Exception {
        // Parents are made first, and mkdirs returning false for an existing folder does no harm;
        // the stream is closed at once, leaving an empty file, since only names and extensions
        // matter to these lists.
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
    }

    @Test
    public void musicListsTheMp3FilesOfTheWholeStorageAndNothingElse() throws Exception {
        // The storage root the app resolved at its first use in this JVM.
        File root = new File(StoragePaths.externalStorageDir);
        write(new File(root, "Music/rock/song.mp3"));
        write(new File(root, "Music/live.MP3"));
        write(new File(root, "DCIM/photo.jpg"));
        write(new File(root, "Movies/clip.mp4"));
        write(new File(root, "notes.txt"));
        // The files are written before the screen opens so that the scan finds them.
        showUtilities();

        activity.findViewById(R.id.music).performClick();
        idle(1);

        FileManagerListAct page = listPage();
        List<String> names = listed(page);
        // The scan's order is not under test, so names are sorted naturally; live.MP3 being listed
        // at all shows the extension match ignores case.
        names.sort(null);
        assertEquals(List.of("live.MP3", "song.mp3"), names);
        // The adapter is filled after the list arrives, so one more idle lets it catch up before
        // its count is read.
        idle(1);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.content)).getAdapter().getItemCount());
    }

    @Test
    public void aPhotoShowsTheLoadingImageThenAThumbnailOfTheIconSize() throws Exception {
        File photo = new File(StoragePaths.externalStorageDir, "beach.jpg");
        // ImageIO writes a black 1000 by 800 JPEG straight into the storage root.
        ImageIO.write(new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        showUtilities();

        activity.findViewById(R.id.local).performClick();
        idle(1);

        FileManagerListAct page = listPage();
        assertTrue(listed(page).contains("beach.jpg"));
        ImageEngine engine = ((FileListAdapter) page.binding.content.getAdapter()).imageLoader.imageLoader;
        // While the thumbnail loads, the placeholder resource sits in the engine's LRU cache under
        // its resource id as a string.
        assertNotNull(engine.getLruCache().get(String.valueOf(R.drawable.icon_file_item_unkown_default)));
        LauncherRun.await(() -> engine.memoryCache.get(photo.getPath()) != null);
        // 128 dp square at mdpi: the 1000 x 800 photo scaled to fit it
        Bitmap thumbnail = engine.memoryCache.get(photo.getPath());
        // Scaling keeps the aspect ratio: the wider side fits 128, so the height is 800 * 128 /
        // 1000 = 102.4, which comes out as 102.
        assertEquals(128, thumbnail.getWidth());
        assertEquals(102, thumbnail.getHeight());
    }

    @Test
    public void aListOnAUsbVolumeClosesWhenTheVolumeIsEjected() throws Exception {
        File usb = new File(RuntimeEnvironment.getTempDirectory().create("mnt").toFile(), "udisk");
        write(new File(usb, "Photos/beach.jpg"));
        // Block counts registered for the folder let StatFs on it report a size and free space, as
        // it does for a mounted volume.
        ShadowStatFs.registerStats(usb, 1000, 500, 500);
        // The system runs the file manager service the storage tile binds; it hands the service its start commands.
        FileManagerService service = Robolectric.buildService(FileManagerService.class).create().get();
        showUtilities();
        // The stick goes in: the tile learns of the volume through the service.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(usb)));
        // idle(0) runs what is already queued on the main looper without moving its clock.
        idle(0);
        deliverStartCommands(service);
        UtilitiesFileManagerView tile = activity.findViewById(R.id.file_manager);
        LauncherRun.await(() -> !tile.getUsbPaths().isEmpty());

        activity.findViewById(R.id.usb).performClick();
        idle(1);
        FileManagerListAct page = listPage();
        assertEquals(List.of("Photos"), listed(page));
        // Into the folder: the list page goes on showing the volume.
        page.binding.content.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(1);
        assertEquals(new File(usb, "Photos").getPath(), page.currentPath);

        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_EJECT, Uri.fromFile(usb)));
        idle(0);
        deliverStartCommands(service);
        idle(1);

        // After the eject the list page is popped back to car service instead of staying on a path
        // that is gone.
        assertEquals(R.id.carServiceFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
    }

    /**
     * Drains every recorded service start; intents for other services are taken off the queue and
     * dropped, and each matching one reaches onStartCommand with start id 1.
     */
    private void deliverStartCommands(FileManagerService service) {
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (FileManagerService.class.getName().equals(started.getComponent().getClassName())) {
                service.onStartCommand(started, 0, 1);
            }
        }
    }
}
