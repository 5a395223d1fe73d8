// Stand-in for the AppLovin SDK's ad statistics helper (not served); only held by AdWebView.
package stats;

public final class StatsManagerHelper {
}
