package k4;

import java.util.Collections;
import java.util.Set;

/**
 * The names of the view models the components build: the app declares none.
 */
public final class EmptyProvider {
    public static final Set<String> EMPTY = Collections.emptySet();

    private EmptyProvider() {
    }
}
