/*
 * Calls FileCategoryHelper.scanDirectory directly under a plain Application and checks the list it
 * reports back: the order, the type number and fields of each entry, the empty result for a
 * missing path and the entry for an APK that fails to parse. scan() clears the previous result and
 * blocks until the callback stores the new one, so each assertion reads that scan's output.
 */
package com.drarotia.launcher.main.filemanager.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drarotia.launcher.LauncherRun;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.fileinfo.CompositeFileResolver;
import model.FileInfo;

/** The file manager's folder listing: FileCategoryHelper.scanDirectory as the list page calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileCategoryHelperTest {
    /**
     * A fresh temporary folder for each test, deleted after it, so a scan sees only the files that
     * test makes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ArrayList<FileInfo> loaded;
    private boolean append;
    private boolean fromFlatScan;

    private void scan(String path) {
        // Cleared first so that the wait below ends only on this scan's callback.
        loaded = null;
        FileCategoryHelper.scanDirectory(path, new CompositeFileResolver(RuntimeEnvironment.getApplication()), false, true,
                (fileList, append, isDir) -> {
                    this.loaded = fileList;
                    this.append = append;
                    this.fromFlatScan = isDir;
                });
        // The scan runs on AsyncTask's executor and reports back on the main looper.
        LauncherRun.await(() -> loaded != null);
    }

    private static List<String> names(List<FileInfo> files) {
        List<String> names = new ArrayList<>();
        for (FileInfo f : files) {
            names.add(f.name);
        }
        return names;
    }

    @Test
    public void listsTheFolderFoldersFirstThenByNameWithEachEntryTyped() throws Exception {
        File dir = folder.newFolder("music");
        new File(dir, "zebra.mp3").createNewFile();
        new File(dir, "Beach.JPG").createNewFile();
        new File(dir, "clip.mp4").createNewFile();
        new File(dir, "notes.txt").createNewFile();
        new File(dir, "Photos").mkdir();
        new File(dir, "albums").mkdir();
        new File(dir, ".hidden").createNewFile();

        scan(dir.getPath());

        // Folders come first, then names in case-insensitive order, so albums precedes Photos and
        // Beach.JPG precedes clip.mp4; .hidden is left out.
        assertEquals(List.of("albums", "Photos", "Beach.JPG", "clip.mp4", "notes.txt", "zebra.mp3"), names(loaded));
        // The type numbers as this test expects them: 5 for a folder, 1 for the .JPG, 2 for the
        // .mp4, 0 for the text file and 4 for the .mp3.
        assertEquals(5, loaded.get(0).type);
        assertTrue(loaded.get(0).directory);
        assertEquals(1, loaded.get(2).type);
        assertEquals(new File(dir, "Beach.JPG").getAbsolutePath(), loaded.get(2).path);
        assertEquals(2, loaded.get(3).type);
        assertEquals(0, loaded.get(4).type);
        assertEquals(4, loaded.get(5).type);
        assertTrue(loaded.get(5).readable);
        // scanDirectory hands its sortAlpha flag on as append; this is the flat scan.
        assertTrue(append);
        assertTrue(fromFlatScan);
    }

    @Test
    public void aPathThatIsNoFolderGivesAnEmptyList() throws Exception {
        scan(new File(folder.getRoot(), "missing").getPath());

        // A missing path still calls back, with an empty list rather than null, so the wait ends.
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void anApkThatDoesNotParseIsListedAsNotInstalled() throws Exception {
        File dir = folder.newFolder("apks");
        new File(dir, "broken.apk").createNewFile();

        scan(dir.getPath());

        assertEquals(1, loaded.size());
        // An empty file named .apk still gets type 3; with no package to read, installState is 0
        // and packageName stays null.
        assertEquals(3, loaded.get(0).type);
        assertEquals(0, loaded.get(0).installState);
        assertEquals(null, loaded.get(0).packageName);
    }
}
