package app.listeners;

/**
 * The singleton component, as the view-model component's builder receives it.
 */
public interface AttributeSource {
}
