/*
 * Holds one user agent with its list of used dates, and equality and hashing depend on both
 * values.
 */
package app.heartbeat;

import java.util.ArrayList;
import java.util.List;

/**
 * Value class holding a user agent and the dates on which it was used.
 */
public final class HeartBeatResultImpl extends HeartBeatResult {

  public final String userAgent;
  public final List<String> usedDates;

  public HeartBeatResultImpl(String userAgent, ArrayList<String> usedDates) {
    // Only userAgent is checked; a null usedDates is stored and later makes equals and hashCode
    // throw NullPointerException.
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    this.usedDates = usedDates;
  }

  @Override
  public final List<String> getUsedDates() {
    return usedDates;
  }

  @Override
  public final String getUserAgent() {
    return userAgent;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any HeartBeatResult can be equal to this one, not only this class, if its getters return
    // equal values.
    if (o instanceof HeartBeatResult) {
      HeartBeatResult that = (HeartBeatResult) o;
      return (this.userAgent.equals(that.getUserAgent()))
          && (this.usedDates.equals(that.getUsedDates()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with int
    // overflow wrapping: ((1*1000003)^agentHash)*1000003^datesHash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= userAgent.hashCode();
    h$ *= 1000003;
    h$ ^= usedDates.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "HeartBeatResult{"
        + "userAgent=" + userAgent + ", "
        + "usedDates=" + usedDates
        + "}";
  }
}
