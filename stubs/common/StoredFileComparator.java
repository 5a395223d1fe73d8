// Stand-in for Firebase Crashlytics' file-order lambdas (not served). Kind 1: event files oldest
// first, by name without the high-priority "_" suffix; kind 2: report files newest session first.
package common;

import java.io.File;
import java.util.Comparator;

public final class StoredFileComparator implements Comparator<File> {
    private final int kind;

    public StoredFileComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        if (kind == 1) {
            return withoutPriority(first.getName()).compareTo(withoutPriority(second.getName()));
        }
        return second.getName().compareTo(first.getName());
    }

    private static String withoutPriority(String name) {
        return name.endsWith("_") ? name.substring(0, name.length() - 1) : name;
    }
}
