/*
 * Contract for a slot that takes a handler and reports having one.
 */
package app.callback;

public interface CallbackSlot<THandler> {

    boolean getHasCallback();

    void set(THandler handler);
}
