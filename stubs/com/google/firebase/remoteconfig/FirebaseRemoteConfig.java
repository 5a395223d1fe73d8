// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the one type of
// SpalshCodeNew.remoteConfig). No Remote Config server is reached, so no value is ever fetched:
// fetch and activate complete at once having changed nothing, and a value is the default the app
// put in with setDefaultsAsync, or "". The settings carry nothing to apply. The realtime update
// stream "connects" on the main thread once a listener is added and reports the current template
// (which holds only the defaults) as one update to each listener registered then.
// hasConfigUpdateListener is the stand-in's own, for tests.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Application application;
    private Map<String, String> defaults = Collections.emptyMap();
    private final Set<ConfigUpdateListener> configUpdateListeners = new LinkedHashSet<>();

    private FirebaseRemoteConfig(Application application) {
        this.application = application;
    }

    /** One instance per Application: a new Application (a new process, or a new test) gets a new one. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        if (instance == null || instance.application != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    /** Nothing is fetched, so activating changes no value: the task's result is false. */
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    /** Replaces the defaults; a byte[] value is taken as its text, any other by its toString(). */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                strings.put(entry.getKey(), new String((byte[]) value));
            } else if (value != null) {
                strings.put(entry.getKey(), value.toString());
            }
        }
        synchronized (this) {
            defaults = strings;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public synchronized ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        configUpdateListeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> {
            List<ConfigUpdateListener> registered;
            synchronized (FirebaseRemoteConfig.this) {
                registered = new ArrayList<>(configUpdateListeners);
            }
            for (ConfigUpdateListener registeredListener : registered) {
                registeredListener.onUpdate(ConfigUpdate.create(Collections.emptySet()));
            }
        });
        return () -> {
            synchronized (FirebaseRemoteConfig.this) {
                configUpdateListeners.remove(listener);
            }
        };
    }

    public synchronized boolean hasConfigUpdateListener(ConfigUpdateListener listener) {
        return configUpdateListeners.contains(listener);
    }
}
