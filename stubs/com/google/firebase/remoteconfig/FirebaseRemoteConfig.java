package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * Stands in for Firebase Remote Config (firebase-config is not served). The local file named by
 * the system property {@value #CONFIG_FILE_PROPERTY} (default {@value #DEFAULT_CONFIG_FILE} in the
 * working directory) plays the console's part: a properties file of key=value lines. fetch reads
 * it and fails when it can't; activate makes the fetched values the active ones; a key with no
 * active value gets the in-app default, then the type's default ("", false, 0). Its Tasks are
 * play-services-tasks' own, so listeners run on the main thread.
 */
public class FirebaseRemoteConfig {

    public static final String CONFIG_FILE_PROPERTY = "remoteconfig.file";
    public static final String DEFAULT_CONFIG_FILE = "remote_config.properties";

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Reads the published values; a missing or unreadable file fails the fetch. */
    public Task<Void> fetch() {
        File file = new File(System.getProperty(CONFIG_FILE_PROPERTY, DEFAULT_CONFIG_FILE));
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            properties.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        Map<String, String> values = new HashMap<>();
        for (String key : properties.stringPropertyNames()) values.put(key, properties.getProperty(key).trim());
        synchronized (this) {
            fetched = values;
        }
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values active; the result tells whether anything was activated. */
    public Task<Boolean> activate() {
        boolean changed;
        synchronized (this) {
            changed = fetched != null;
            if (changed) {
                active = fetched;
                fetched = null;
            }
        }
        return Tasks.forResult(changed);
    }

    private synchronized String value(String key) {
        String v = active.get(key);
        return v != null ? v : defaults.get(key);
    }

    public String getString(String key) {
        String v = value(key);
        return v != null ? v : "";
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        return v != null && TRUE.matcher(v).matches();
    }

    /** A value that is no number falls back to the default, then to 0. */
    public synchronized long getLong(String key) {
        for (String v : new String[] {active.get(key), defaults.get(key)}) {
            if (v == null) continue;
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException ignored) {
            }
        }
        return 0L;
    }
}
