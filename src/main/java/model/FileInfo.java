package model;

/**
 * One entry of a file-manager listing, built by the app.fileinfo resolvers. type: 0 other, 1 image,
 * 2 video, 3 apk, 4 mp3, 5 directory. installState (APKs only): 0 not installed or another package,
 * 1 installed is newer, 2 same version, 3 archive is newer.
 */
public class FileInfo implements Comparable<FileInfo> {
    public String name;
    public String path;
    public boolean directory;
    public boolean readable;
    public int type;
    public String packageName;
    public int installState;

    /**
     * Natural order of a listing: directories before files, then by name ignoring case.
     */
    @Override
    public int compareTo(FileInfo other) {
        if (directory != other.directory) {
            return directory ? -1 : 1;
        }
        String a = name == null ? "" : name;
        String b = other.name == null ? "" : other.name;
        return a.compareToIgnoreCase(b);
    }
}
