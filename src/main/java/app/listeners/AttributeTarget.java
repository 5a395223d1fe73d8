package app.listeners;

/**
 * The activity-retained component, as the view-model component's builder receives it.
 */
public interface AttributeTarget {
}
