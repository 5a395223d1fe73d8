/*
 * An abstract type with no members that joins ApplicationInitializer, a Hilt entry point and
 * AttributeSource.
 */
package app.listeners;

public abstract class BaseInitActivity implements ApplicationInitializer,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent, AttributeSource {
}
