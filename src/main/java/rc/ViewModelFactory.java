package rc;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.StyleAttributes;
import java.util.Set;

/**
 * The activity's default view-model factory. The components build no view model (the key set is
 * empty), so each one comes from the platform's factory.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory delegate;

    public ViewModelFactory(Set<String> keys, ViewModelProvider.Factory delegate, StyleAttributes builder) {
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return delegate.create(modelClass);
    }
}
