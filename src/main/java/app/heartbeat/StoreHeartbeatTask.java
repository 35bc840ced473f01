/*
 * Adds one heartbeat stamped with the current wall-clock milliseconds and the user agent from
 * userAgentProvider, holding the controller's lock so serialization cannot run meanwhile.
 */
package app.heartbeat;

import java.util.concurrent.Callable;

/** Callable task that records the current heartbeat in storage. */
public final class StoreHeartbeatTask implements Callable<Void> {

  public final HeartBeatController controller;

  public StoreHeartbeatTask(HeartBeatController controller) {
    this.controller = controller;
  }

  @Override
  public final Void call() {
    synchronized (controller) {
      controller.storageProvider
          .get()
          .storeHeartbeat(
              System.currentTimeMillis(), controller.userAgentProvider.get().a());
      return null;
    }
  }
}
