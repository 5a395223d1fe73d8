/*
 * An abstract type with no members that combines Hilt activity-retained component interfaces with
 * AttributeTarget, so one type can stand for all of them.
 */
package app.listeners;

public abstract class BaseHiltActivity implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent, AttributeTarget {
}
