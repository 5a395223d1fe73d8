/*
 * Contract for adding and removing handlers, with a check for subscribers.
 */
package app.callback;

public interface Subscribable<THandler> {

    boolean getHasSubscribers();

    void subscribe(THandler handler);

    void unsubscribe(THandler handler);
}
