package entrypoints;

import rc.ViewModelComponentHolder;

/**
 * Entry point of the activity component that gives the view-model factory its parts.
 */
public interface EntryPointMarker {
    ViewModelComponentHolder createComponent();
}
