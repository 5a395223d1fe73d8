package app.listeners;

/**
 * Abstract type that only combines the scope, Hilt manager and component interfaces. It adds no
 * members.
 */
public abstract class BaseHiltActivity implements scopes.ScopeComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, components.ComponentMarker {
}
