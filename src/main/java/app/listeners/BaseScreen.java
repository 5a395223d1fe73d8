/*
 * An abstract type that joins Refreshable with Hilt activity-component interfaces, leaving
 * refresh() abstract.
 */
package app.listeners;

public abstract class BaseScreen implements Refreshable, entrypoints.EntryPointMarker,
        dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
}
