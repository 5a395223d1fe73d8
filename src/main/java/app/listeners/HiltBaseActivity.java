/*
 * Base activity that lazily builds its Hilt ActivityComponentManager and supplies a view-model
 * factory wired from the activity's entry point. generatedComponent creates the manager once under
 * double-checked locking and delegates to it. getDefaultViewModelProviderFactory asks the entry
 * point for a ViewModelComponentHolder and wraps the platform default factory together with the
 * holder's map and extras. The constructor registers a SplashContextListener to run when a context
 * becomes available.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import entrypoints.EntryPointMarker;
import java.util.Objects;
import rc.ViewModelComponentHolder;
import rc.ViewModelFactory;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so that a thread reading it outside the lock in generatedComponent sees a fully
     * built manager.
     */
    public volatile ActivityComponentManager hiltManager;
    public final Object hiltLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.hiltManager == null) {
            synchronized (this.hiltLock) {
                // Checked again inside the lock so that two threads racing past the first check
                // still create only one manager.
                if (this.hiltManager == null) {
                    this.hiltManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.hiltManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegateFactory = super.getDefaultViewModelProviderFactory();
        EntryPointMarker entryPoint =
                (EntryPointMarker) EntryPointAccessors.fromActivity(
                        this, EntryPointMarker.class);
        ViewModelComponentHolder holder = entryPoint.createComponent();
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        // Throws NullPointerException before the factory is built if the superclass returned no
        // default factory.
        Objects.requireNonNull(delegateFactory);
        return new ViewModelFactory(holder.map, delegateFactory, holder.extras);
    }

    public HiltBaseActivity() {
        this.addOnContextAvailableListener(new SplashContextListener(this));
    }
}
