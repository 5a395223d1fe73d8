// Stand-in for the AppLovin SDK's queued ad (not served); every AppLovinAdBase is one.
package ads.reporting;

public interface AdItem {
}
