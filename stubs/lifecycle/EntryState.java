// Stand-in for OneSignal's app entry state (not served); only its type is used.
package lifecycle;

public final class EntryState {
}
