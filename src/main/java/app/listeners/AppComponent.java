package app.listeners;

/**
 * What injection hands the application as its component.
 */
public interface AppComponent {
}
