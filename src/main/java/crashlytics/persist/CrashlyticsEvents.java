/*
 * Stores Crashlytics session events as UTF-8 JSON files and keeps each session's event count
 * within the limit from settings. persistEvent encodes an event, writes it under the session's
 * directory with a name built from a per-instance counter, then prunes that directory.
 * listPendingFiles gathers report files from the store's active, filtered and analytics
 * directories in comparator order. readFile, writeFile and deleteFiles are the shared file
 * helpers.
 */
package crashlytics.persist;

import android.util.Log;

import androidx.annotation.NonNull;

import common.StoredFileComparator;
import common.StoredFileFilter;
import strings.StringUtils;

import crashlytics.model.SessionEvent;
import crashlytics.serialization.EventSerializer;
import crashlytics.settings.SettingsController;
import crashlytics.settings.SettingsProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashlyticsEvents {
    public static final Charset UTF_8;
    public static final int MAX_EVENTS;
    public static final EventSerializer serializer;
    /**
     * Numbers events written by this instance; getAndIncrement gives each call, even concurrent
     * ones, a distinct value starting at 0.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final CrashFileStore fileStore;
    @NonNull
    public final SettingsProvider settingsProvider;

    /**
     * The result of each delete is ignored.
     */
    public static void deleteFiles(List<File> list) {
        for (File file : list) {
            file.delete();
        }
    }

    @NonNull
    public static String readFile(@NonNull File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (FileInputStream fis = new FileInputStream(file)) {
            int count;
            // read returns -1 at end of file, which ends the loop. Bytes are decoded as UTF-8 only
            // after the whole file is read, so a multi-byte character split across two chunks
            // still decodes correctly.
            while ((count = fis.read(buffer)) > 0) {
                baos.write(buffer, 0, count);
            }
        }
        return new String(baos.toByteArray(), UTF_8);
    }

    public final ArrayList<File> listPendingFiles() {
        ArrayList<File> activeFiles = new ArrayList<>();
        activeFiles.addAll(CrashFileStore.safeArrayToList(fileStore.activeDirectory.listFiles()));
        activeFiles.addAll(CrashFileStore.safeArrayToList(fileStore.filteredDirectory.listFiles()));
        // Active and filtered files are sorted together, while analytics files are sorted on their
        // own and appended after them, so analytics files always come last.
        Collections.sort(activeFiles, fileComparator);
        List<File> analyticsFiles = CrashFileStore.safeArrayToList(fileStore.analyticsDirectory.listFiles());
        Collections.sort(analyticsFiles, fileComparator);
        activeFiles.addAll(analyticsFiles);
        return activeFiles;
    }

    static {
        UTF_8 = Charset.forName("UTF-8");
        MAX_EVENTS = 15;
        serializer = new EventSerializer();
    }

    public static void writeFile(File file, String contents) throws IOException {
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            writer.write(contents);
        }
    }

    public static final StoredFileComparator fileComparator = new StoredFileComparator(2);

    public static final StoredFileFilter fileFilter = new StoredFileFilter(2);

    public final void persistEvent(@NonNull SessionEvent event, @NonNull String simpleSessionId,
                                   boolean isHighPriority) {
        // Read from the current settings on each call, so a changed limit applies to the next
        // event.
        int maxFiles = ((SettingsController) this.settingsProvider)
                .settings.get().sessionSettings().maxEventFiles;
        StringWriter stringWriter = new StringWriter();
        try {
            EventSerializer.JSON_ENCODER.encode(stringWriter, event);
        } catch (IOException e) {
            // Writing into a StringWriter does not fail
        }
        String json = stringWriter.toString();
        int count = this.eventCounter.getAndIncrement();
        // For count 42 and a high-priority event, the padded counter is 0000000042 and the name
        // ends in "_", giving event0000000042_. Normal events get no suffix.
        String fileName = StringUtils.concat(StringUtils.newBuilder("event"), String.format(Locale.US, "%010d", count), isHighPriority ? "_" : "");
        try {
            File file = this.fileStore.getSessionFile(simpleSessionId, fileName);
            writeFile(file, json);
        } catch (IOException e) {
            // A failed write is only logged, and the pruning below still runs.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + simpleSessionId, e);
        }
        CrashFileStore store = this.fileStore;
        StoredFileFilter filter = new StoredFileFilter(1);
        File sessionDirectory = new File(store.sessionsDirectory, simpleSessionId);
        // Makes sure the session directory exists before it is listed.
        sessionDirectory.mkdirs();
        List<File> pastEvents = CrashFileStore.safeArrayToList(sessionDirectory.listFiles(filter));
        Collections.sort(pastEvents, new StoredFileComparator(1));
        int remaining = pastEvents.size();
        // Drop the oldest events beyond the configured limit
        for (File pastEvent : pastEvents) {
            // With 18 matching files and a limit of 15, the first 3 in sorted order are deleted
            // and the loop stops at 15.
            if (remaining <= maxFiles) {
                break;
            }
            CrashFileStore.deleteFile(pastEvent);
            remaining--;
        }
    }

    public CrashlyticsEvents(CrashFileStore crashFileStore, SettingsController settingsController) {
        this.fileStore = crashFileStore;
        this.settingsProvider = settingsController;
    }
}
