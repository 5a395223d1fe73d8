// Stand-in for Firebase Crashlytics' report file store (not served): the folders that session
// events and finished reports are kept in, under one root folder.
package crashlytics.persist;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CrashFileStore {
    public final File sessionsDirectory;
    public final File activeDirectory;
    public final File filteredDirectory;
    public final File analyticsDirectory;

    public CrashFileStore(File root) {
        this.sessionsDirectory = mkdirs(new File(root, "sessions"));
        this.activeDirectory = mkdirs(new File(root, "reports"));
        this.filteredDirectory = mkdirs(new File(root, "priority-reports"));
        this.analyticsDirectory = mkdirs(new File(root, "native-reports"));
    }

    private static File mkdirs(File dir) {
        dir.mkdirs();
        return dir;
    }

    /** The file of that name in the session's folder, which is created when missing. */
    public File getSessionFile(String sessionId, String fileName) {
        return new File(mkdirs(new File(sessionsDirectory, sessionId)), fileName);
    }

    public static <T> List<T> safeArrayToList(T[] array) {
        return array == null ? new ArrayList<T>() : new ArrayList<T>(Arrays.asList(array));
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }
}
