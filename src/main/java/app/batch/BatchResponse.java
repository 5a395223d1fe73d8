/*
 * Immutable outcome of one batch run: a required BatchResult, plus id translations, the operations
 * involved and a retry delay in seconds, any of which may be null.
 */
package app.batch;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BatchResponse {
    private final Map<String, String> idTranslations;

    private final List<BatchOperation> operations;

    private final Integer retryAfterSeconds;

    private final BatchResult result;

    /**
     * Only result is null-checked. The other three values are stored by reference as given, and
     * the operations list is cast to List<BatchOperation> without copying.
     */
    public BatchResponse(BatchResult result, Map<String, String> map, List<? extends BatchOperation> operations, Integer retryAfterSec) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.idTranslations = map;
        this.operations = (List<BatchOperation>) operations;
        this.retryAfterSeconds = retryAfterSec;
    }

    // Each set bit of mask replaces the matching optional argument with null.
    public BatchResponse(BatchResult result, Map map, List list, Integer num, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 is never tested, so result always passes through. For example, mask 6 (2|4) nulls
        // both the map and the list but keeps num.
        this(result, (mask & 2) != 0 ? null : map, (mask & 4) != 0 ? null : list, (mask & 8) != 0 ? null : num);
    }

    public final Map<String, String> getIdTranslations() {
        return this.idTranslations;
    }

    public final List<BatchOperation> getOperations() {
        return this.operations;
    }

    public final BatchResult getResult() {
        return this.result;
    }

    public final Integer getRetryAfterSeconds() {
        return this.retryAfterSeconds;
    }
}
