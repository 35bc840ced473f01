/*
 * Stores heartbeats and returns them later as one encoded header string, with the work done off
 * the caller's thread. Both public operations send a task to one shared executor. Each task locks
 * on this controller, so storing and serializing-then-clearing never overlap.
 */
package app.heartbeat;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import support.compat.m_2;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartBeatController implements HeartBeatInfo, HeartBeatRecorder {

  public static final HeartBeatThreadFactory threadFactory = new HeartBeatThreadFactory();

  public final v9.b_2<HeartBeatStorage> storageProvider;

  public final Set<HeartBeatProvider> heartBeatProviders;

  public final Executor executor;

  public final v9.b_2<ba.g_2> userAgentProvider;

  public final Context context;

  public HeartBeatController(
          Context context,
          String persistenceKey,
          Set<HeartBeatProvider> heartBeatProviders,
          v9.b_2<ba.g_2> userAgentProvider) {
    // Each get() builds a new HeartBeatStorage for the same persistence key, so no storage object
    // is kept between tasks.
    this.storageProvider = () -> new HeartBeatStorage(context, persistenceKey);
    // A core size of 0 with an unbounded queue gives at most one worker thread. It starts on
    // demand, runs tasks in submission order and exits after 30 idle seconds.
    this.executor =
            new ThreadPoolExecutor(
                    0 /* core pool size */,
                    1 /* max pool size */,
                    30 /* keep-alive time */,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    threadFactory);
    this.heartBeatProviders = heartBeatProviders;
    this.userAgentProvider = userAgentProvider;
    this.context = context;
  }

  // Not usable; always fails.
  public HeartBeatController() {
    throw null;
  }

  /** Asynchronously returns a header that contains any locally stored stringified heartbeat data. */
  @Override
  public Task<String> getHeartBeatsHeader() {
    // On API 24 and later, the m_2.a(context) result decides whether work runs; below 24 it always
    // runs. When it does not run, a finished task holding an empty string is returned.
    if (!(Build.VERSION.SDK_INT >= 24 ? m_2.a(context) : true)) {
      return Tasks.forResult("");
    }
    return Tasks.call(executor, new SerializeHeartbeatsTask(this));
  }

  /** Registers a heartbeat in storage. */
  public void flushHeartbeats() {
    if (heartBeatProviders.size() <= 0) {
      Tasks.forResult(null);
      return;
    }
    if (!(Build.VERSION.SDK_INT >= 24 ? m_2.a(context) : true)) {
      Tasks.forResult(null);
      return;
    }
    Tasks.call(executor, new StoreHeartbeatTask(this));
  }
}
