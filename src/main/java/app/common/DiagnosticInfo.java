/*
 * Carries two kinds of data in the same four fields, chosen by constructor. Built from an
 * SdkContext, it holds the context and three identifiers: an instance ID from the persistent store
 * and two IDs kept in shared preferences, each created once and reused through resolveIdentifier.
 * Built from a Throwable, it records the message, class name, processed stack trace and a nested
 * chain of causes. A static helper returns a persisted random bucket number.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import ad.loader.SdkContext;
import diagnostics.StackTraceProcessor;
import settings.Keys;
import settings.Setting;
import settings.SharedPrefsStore;

import java.util.Locale;
import java.util.UUID;

public final class DiagnosticInfo {
    public final Object cause;
    public final Object stackTrace;
    public final String className;
    public String message;

    /**
     * Math.random()*100 lies in [0,100), so the int cast gives 0..99 and adding 1 gives 1..100;
     * for example 0.4237 becomes 42.37, then 42, then "43". The value is stored, so later calls
     * return the same string.
     */
    public static String getOrCreateRandomNumber(SdkContext sdkContext) {
        Setting pref = Setting.RANDOM_BUCKET;
        String str = (String) sdkContext.persistentStore.get(pref, null);
        if (TextUtils.isEmpty(str)) {
            double rv = Math.random() * 100.0;
            str = String.valueOf(((int) rv) + 1);
            sdkContext.putPersistent(pref, str);
        }
        return str;
    }

    public DiagnosticInfo(SdkContext context) {
        // In this constructor the stackTrace field holds the context itself, not a stack trace.
        this.stackTrace = context;
        boolean shouldStoreInstanceOnDisk = context.get(Keys.PERSIST_INSTANCE_ID).booleanValue();
        // With persistence turned off, the stored instance ID is deleted before the read below, so
        // that read finds nothing and message stays null.
        if (!shouldStoreInstanceOnDisk) {
            context.removePersistent(Setting.INSTANCE_ID);
        }
        Setting<String> pref = Setting.INSTANCE_ID;
        String instanceIdentifier = (String) context.persistentStore.get(pref, null);
        if (StringUtils.isValidString(instanceIdentifier)) {
            context.logger.debug("AppLovinSdk", "Using identifier (" + instanceIdentifier + ") from previous session");
            this.message = instanceIdentifier;
        } else {
            this.message = null;
        }
        // The legacy ID is only a candidate: it is used only when no PERSISTENT_ID is already
        // stored.
        String legacyId = (String) SharedPrefsStore.get(Setting.LEGACY_ID, null, SdkContext.applicationContext);
        this.className = this.resolveIdentifier(Setting.PERSISTENT_ID, legacyId);
        // The seed is likewise used for SEEDED_ID only on first creation; an invalid seed yields a
        // random UUID.
        String idSeed = context.get(Keys.ID_SEED);
        this.cause = this.resolveIdentifier(Setting.SEEDED_ID, idSeed);
    }

    // Returns the stored identifier, or stores and returns the given one (a new UUID if it is not valid)
    public final String resolveIdentifier(Setting setting, String instanceId) {
        String storedId = (String) SharedPrefsStore.get(setting, null, SdkContext.applicationContext);
        if (StringUtils.isValidString(storedId)) {
            return storedId;
        }
        if (!StringUtils.isValidString(instanceId)) {
            instanceId = UUID.randomUUID().toString().toLowerCase(Locale.US);
        }
        Context appContext = SdkContext.applicationContext;
        String key = setting.key;
        // Opens the shared preferences on first use so the put below has a store to write to.
        if (SharedPrefsStore.preferences == null) {
            SharedPrefsStore.preferences = appContext.getSharedPreferences("com.applovin.sdk.shared", 0);
        }
        SharedPrefsStore.put(key, instanceId, SharedPrefsStore.preferences, null);
        return instanceId;
    }

    public DiagnosticInfo(Throwable throwable, StackTraceProcessor stackTraceProcessor) {
        // May be null when the throwable has no message.
        this.message = throwable.getLocalizedMessage();
        this.className = throwable.getClass().getName();
        this.stackTrace = stackTraceProcessor.process(throwable.getStackTrace());
        Throwable throwableCause = throwable.getCause();
        // Recurses down getCause(), so a chain of three throwables gives three nested objects; the
        // innermost has a null cause.
        this.cause = throwableCause != null ? new DiagnosticInfo(throwableCause, stackTraceProcessor) : null;
    }
}
