// Stand-in for OneSignal's operation execution result (not served); only its type is used.
package app.batch;

public final class BatchResult {
}
