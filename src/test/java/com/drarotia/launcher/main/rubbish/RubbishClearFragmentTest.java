/*
 * Grants storage and usage access, loads the clean-up rules from the bundled JSON into their
 * database, writes data folders for three packages on external storage and installs two of them.
 * It then opens junk clean from the last page of car service, polls the main looper until the page
 * shows its finished tip, and checks that the folder of the package that is not installed is gone,
 * installed apps keep their files, a cache file is removed and the residue size matches the one
 * leftover file.
 */
package com.drarotia.launcher.main.rubbish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.LauncherTestBase;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.main.rubbish.utils.cache.CacheDao;
import com.drarotia.launcher.main.rubbish.utils.cache.FileCacheManager;
import com.drarotia.launcher.router.NavRouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Junk clean, opened from the storage tile's clear button on car service -> utilities. */
@Config(qualifiers = "w1920dp-h720dp-land-mdpi")
public class RubbishClearFragmentTest extends LauncherTestBase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper's clock by the given seconds, running every task that falls due
     * within that time.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Registers the package with the shadow package manager, then broadcasts ACTION_PACKAGE_ADDED
     * with a package: URI so receivers in the app see it; system adds FLAG_SYSTEM to its
     * ApplicationInfo.
     */
    private void install(String pkg, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        if (system) {
            info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        }
        shadowOf(app.getPackageManager()).installPackage(info);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
    }

    /**
     * Creates missing parent folders and fills the file with size zero bytes, e.g. 3000 gives a
     * 3000-byte file.
     */
    private static File write(File root, String path, int size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void residueOfAnUninstalledAppIsCleanedWhileInstalledAppsKeepTheirData() throws Exception {
        // The host's part: storage, all-files and usage access granted, the primary volume mounted.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A mounted primary volume lets getExternalStorageDirectory below resolve to a usable
        // root.
        ShadowEnvironment.addExternalDir("primary");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The shipped clean-up rules (assets/json/cache.json), fetched less than a day ago.
        SPUtils.getInstance().put("calvatix_file_cache_db_first", false);
        SPUtils.getInstance().put("file_cache_update_time", System.currentTimeMillis());
        // The rules are stored on a separate thread, and join makes sure they are in place before
        // the page starts scanning.
        Thread store = new Thread(() -> {
            CacheDao rules = new FileCacheManager().fileCacheDaoOrNull();
            // Clearing first keeps rules written by earlier tests from doubling up with this
            // insert.
            rules.clear();
            rules.insertAll(FileCacheManager.Companion.parseCacheConfigs(FileCacheManager.Companion.readCacheJson()));
        });
        store.start();
        store.join();
        File root = Environment.getExternalStorageDirectory();
        File kugouCache = write(root, "Android/data/com.kugou.android.auto/cache/lyrics.tmp", 3000);
        File kugouSongs = write(root, "Android/data/com.kugou.android.auto/files/songs.db", 5000);
        File amapMaps = write(root, "Android/data/com.autonavi.amapauto/files/map.dat", 7000);
        // Each size is distinct, so the reported residue size shows which files were counted:
        // 11000 bytes belongs to this leftover alone.
        File neteaseLeft = write(root, "Android/data/com.netease.cloudmusic.iot/files/old.bin", 11000);

        MainActivity activity = launcher.start();
        // Kugou installed by the user, AMap with the system; NetEase was uninstalled and left its folder.
        install("com.kugou.android.auto", false);
        install("com.autonavi.amapauto", true);
        NavRouter.openRouter(activity, "drarotia://launcher/car_service");
        idle(2);
        ViewPager2 pages = activity.findViewById(R.id.car_service_view_pager);
        // The storage tile's clear button sits on the last page; the jump skips animation and the
        // following idle lets that page bind.
        pages.setCurrentItem(pages.getAdapter().getItemCount() - 1, false);
        idle(2);

        activity.findViewById(R.id.clear).performClick();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        RubbishClearFragment page = null;
        TextView tip = null;
        // Each of the four steps takes at least 1.5 s of its own.
        for (int i = 0; i < 200 && (tip == null || !"清理完成".contentEquals(tip.getText())); i++) {
            // The 50 ms real sleep lets background work move on while idle(1) advances the looper
            // one second; 200 rounds bound the wait at about 10 s of real time and 200 s of looper
            // time.
            Thread.sleep(50);
            idle(1);
            for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                if (shown instanceof RubbishClearFragment) {
                    page = (RubbishClearFragment) shown;
                    // The page is looked up again each round because it appears asynchronously,
                    // and its tip lives in the page's dialog.
                    tip = page.getDialog().findViewById(R.id.clear_process_tip);
                }
            }
        }

        assertEquals("清理完成", tip.getText().toString());
        // The grandparent of old.bin is the whole com.netease.cloudmusic.iot folder, so this
        // checks the leftover folder was removed, not just the file.
        assertFalse(neteaseLeft.getParentFile().getParentFile().exists());
        assertTrue(kugouSongs.exists());
        assertTrue(amapMaps.exists());
        // The install-cache step still cleans an installed app's cache.
        assertFalse(kugouCache.exists());
        // The residue size shown equals the 11000-byte leftover file alone, rendered as 11KB.
        assertEquals("11KB", ((TextView) page.getDialog().findViewById(R.id.clear_process_uninstall_clear_size)).getText().toString());
    }
}
