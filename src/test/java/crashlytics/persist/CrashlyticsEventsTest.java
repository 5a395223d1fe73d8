/*
 * Tests CrashlyticsEvents on a CrashFileStore rooted in a temporary folder. One test checks that
 * events are written as JSON files per session, capped by the SettingsController count, with the
 * oldest dropped. The other checks that pending report files are listed across the store's
 * directories in a fixed order.
 */
package crashlytics.persist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import crashlytics.model.SessionEvent;
import crashlytics.settings.SettingsController;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CrashlyticsEventsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void persistsEventsAndKeepsOnlyTheNewestOnes() throws Exception {
        CrashFileStore store = new CrashFileStore(folder.getRoot());
        // The limit of 2 keeps only two event files per session.
        CrashlyticsEvents events = new CrashlyticsEvents(store, new SettingsController(2));
        events.persistEvent(new SessionEvent(1L, "crash"), "s1", false);
        // The flagged event's file name ends in "_", as the expected names show.
        events.persistEvent(new SessionEvent(2L, "anr"), "s1", true);
        events.persistEvent(new SessionEvent(3L, "log"), "s1", false);

        File session = new File(store.sessionsDirectory, "s1");
        String[] names = session.list();
        // File.list returns names in no set order, so they are sorted before comparing.
        Arrays.sort(names);
        // Names carry a 10-digit sequence number. The third event is number 2, and event number 0,
        // crash, was removed to stay within the limit.
        assertArrayEquals(new String[]{"event0000000001_", "event0000000002"}, names);
        JSONObject json = new JSONObject(CrashlyticsEvents.readFile(new File(session, "event0000000002")));
        assertEquals("log", json.getString("type"));
        assertEquals(3L, json.getLong("timestamp"));
    }

    @Test
    public void listsPendingReportsWithAnalyticsLast() throws Exception {
        CrashFileStore store = new CrashFileStore(folder.getRoot());
        File[] files = {new File(store.activeDirectory, "a1"), new File(store.activeDirectory, "a3"),
                new File(store.filteredDirectory, "a2"), new File(store.analyticsDirectory, "a4"),
                new File(store.analyticsDirectory, "a0")};
        for (File file : files) {
            // A non-ASCII character checks that writeFile and readFile use the same encoding.
            CrashlyticsEvents.writeFile(file, "é " + file.getName());
        }
        List<String> names = new ArrayList<>();
        for (File file : new CrashlyticsEvents(store, new SettingsController(8)).listPendingFiles()) {
            names.add(file.getName());
        }
        // Active and filtered files come first in descending name order, then analytics files,
        // also descending.
        assertEquals(Arrays.asList("a3", "a2", "a1", "a4", "a0"), names);
        assertEquals("é a2", CrashlyticsEvents.readFile(files[2]));
    }
}
