/*
 * Fills the configure step of BaseCallbackScreen with an empty body.
 */
package app.listeners;

public final class NoOpAction extends BaseCallbackScreen {

    @Override
    public final void configure() {
    }
}
