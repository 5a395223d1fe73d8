/*
 * An empty abstract type that only joins two Hilt-related marker interfaces.
 */
package app.listeners;

public abstract class BaseCallbackScreen implements entrypoints.EntryPointHost.Binding, dagger.hilt.internal.GeneratedComponent {
}
