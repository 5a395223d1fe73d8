package providers;

/**
 * Marks the builder of the view-model component.
 */
public interface ProviderMarker {
}
