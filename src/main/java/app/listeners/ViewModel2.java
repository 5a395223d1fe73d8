package app.listeners;

/**
 * The application's Hilt base, and the component its injection hands out.
 */
public class ViewModel2 extends HiltBaseApplication implements AppComponent {
}
