package rc;

import app.listeners.StyleAttributes;
import java.util.Set;

/**
 * The parts of the activity's view-model factory: the names of the view models the components
 * build, and the builder of their component.
 */
public final class ViewModelComponentHolder {
    public final Set<String> map;
    public final StyleAttributes extras;

    public ViewModelComponentHolder(Set<String> map, StyleAttributes extras) {
        this.map = map;
        this.extras = extras;
    }
}
