// Stand-in for the AppLovin SDK's ad seen through its info accessors (not served); Ad implements it.
package ads.reporting;

public interface AdInfo {
    float getFloatFromAdObject(String key, float defaultValue);
}
