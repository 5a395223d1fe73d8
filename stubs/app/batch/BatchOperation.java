// Stand-in for OneSignal's backend operation model (not served); only its type is used.
package app.batch;

public abstract class BatchOperation {
}
