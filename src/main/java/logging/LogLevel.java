/*
 * Looks up a log level by its position in the declaration, from NONE at 0 to VERBOSE at 6. The
 * static fromInt hands the work to a companion factory object.
 */
package logging;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum LogLevel {
    NONE,
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE;

    public static final LogLevel fromInt(int i) {
        return LogLevel.Companion.fromInt(i);
    }

    public static final LogLevelFactory Companion = new LogLevelFactory(null);


    public static final class LogLevelFactory {

        private LogLevelFactory() {
        }

        // Kotlin companion constructor taking the default-constructor marker
        public LogLevelFactory(DefaultConstructorMarker marker) {
            this();

        }

        public final LogLevel fromInt(int i) {
            LogLevel[] values = LogLevel.values();

            // The integer is used directly as an array index, so fromInt(3) gives WARN and any
            // value outside 0..6 throws ArrayIndexOutOfBoundsException.
            return values[i];
        }


    }
}
