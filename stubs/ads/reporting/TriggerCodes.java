// Stand-in for the AppLovin SDK's flush trigger table (not served): the stand-in sends a trigger's
// own number as its code, and a name for the triggers its callers use.
package ads.reporting;

public final class TriggerCodes {
    public static int getCode(int trigger) {
        return trigger;
    }

    public static String getReason(int trigger) {
        switch (trigger) {
            case 1: return "first_flush";
            case 3: return "reset";
            case 6: return "unknown_zone";
            default: return "trigger_" + trigger;
        }
    }
}
