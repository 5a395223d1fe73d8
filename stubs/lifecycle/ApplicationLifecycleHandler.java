// Stand-in for OneSignal's application lifecycle handler interface (not served); only its type is used.
package lifecycle;

public interface ApplicationLifecycleHandler {
}
