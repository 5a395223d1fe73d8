// Stand-in for Play Core's internal logger, made with its log tag; nothing logs through it.
package play.internal;

public final class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }
}
