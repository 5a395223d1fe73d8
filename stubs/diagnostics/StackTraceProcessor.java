// Stand-in for a crash reporter's stack-trace trimming step (not served): keeps at most maxDepth frames,
// the top half and the bottom half of a longer trace.
package diagnostics;

public final class StackTraceProcessor {
    private final int maxDepth;

    public StackTraceProcessor(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    public StackTraceElement[] process(StackTraceElement[] frames) {
        if (frames.length <= maxDepth) return frames;
        StackTraceElement[] kept = new StackTraceElement[maxDepth];
        int top = maxDepth / 2;
        System.arraycopy(frames, 0, kept, 0, top);
        System.arraycopy(frames, frames.length - (maxDepth - top), kept, top, maxDepth - top);
        return kept;
    }
}
