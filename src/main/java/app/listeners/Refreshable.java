/*
 * Declares one no-argument callback, refresh().
 */
package app.listeners;

public interface Refreshable {
    void refresh();
}
