/*
 * Empties heartbeat storage into one compact string: JSON, then gzip, then URL-safe Base64. It
 * runs on the controller's executor under the controller's lock, so no heartbeat can be stored
 * between the read and the clear.
 */
package app.heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Callable task that serializes heartbeat data in compressed, Base64 format. */
public final class SerializeHeartbeatsTask implements Callable<String> {

  public final HeartBeatController controller;

  public SerializeHeartbeatsTask(HeartBeatController controller) {
    this.controller = controller;
  }

  @Override
  public final String call() throws IOException, JSONException {
    synchronized (controller) {
      // Storage is cleared after reading and before encoding, so a JSON or I/O exception below
      // leaves the read heartbeats already gone from storage.
      HeartBeatStorage storage = controller.storageProvider.get();
      // Grab the stored heartbeats.
      ArrayList<HeartBeatResult> heartBeats = storage.getHeartBeats();
      // Clear the heartbeats from storage
      storage.clearHeartbeats();

      // Construct the JSONArray that represents the stored heartbeats.
      JSONArray dailyHeartBeats = new JSONArray();
      for (int n = 0; n < heartBeats.size(); n++) {
        HeartBeatResult result = heartBeats.get(n);
        JSONObject daily = new JSONObject();
        daily.put("agent", result.getUserAgent());
        daily.put("dates", new JSONArray(result.getUsedDates()));
        dailyHeartBeats.put(daily);
      }

      JSONObject heartbeatData = new JSONObject();
      heartbeatData.put("heartbeats", dailyHeartBeats);
      // The object holds a heartbeats array of agent/dates entries plus version "2". With nothing
      // stored the array is empty, but the encoded string is not.
      heartbeatData.put("version", "2");
      // Gzip, Base64-encode and convert the JSONObject to a string.
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
      // Bytes go through gzip into Base64 into byteStream. Closing gzip first writes its trailer
      // and the last Base64 characters before toString reads the buffer. The output has no line
      // breaks and no padding.
      try (Base64OutputStream encodedStream =
              new Base64OutputStream(
                  byteStream, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
          GZIPOutputStream gzipOutputStream = new GZIPOutputStream(encodedStream); ) {
        gzipOutputStream.write(heartbeatData.toString().getBytes("UTF-8"));
      }
      return byteStream.toString("UTF-8");
    }
  }
}
