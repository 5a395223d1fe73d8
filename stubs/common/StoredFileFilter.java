// Stand-in for Firebase Crashlytics' file-name filter lambdas (not served). Kind 1: event files;
// kind 2: high-priority event files (ending in "_").
package common;

import java.io.File;
import java.io.FilenameFilter;

public final class StoredFileFilter implements FilenameFilter {
    private final int kind;

    public StoredFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event") && (kind == 1 || name.endsWith("_"));
    }
}
