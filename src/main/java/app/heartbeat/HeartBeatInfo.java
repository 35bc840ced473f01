package app.heartbeat;

import com.google.android.gms.tasks.Task;

/** Interface for reading locally stored heartbeats. */
public interface HeartBeatInfo {
    /**
     * Returns the locally stored heartbeats in an base64-encoded JSONObject string.
     */
    Task<String> getHeartBeatsHeader();
}
