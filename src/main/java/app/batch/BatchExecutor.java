/*
 * Contract for a component that runs a list of batch operations as a suspend call resolving to a
 * BatchResponse, and that reports the names of the operations it supports.
 */
package app.batch;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface BatchExecutor {
    Object execute(List<? extends BatchOperation> list, Continuation<? super BatchResponse> continuation) throws JSONException;

    List<String> getOperations();
}
