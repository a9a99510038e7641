package app.timing;

import app.network.dns.AlbumEntranceController;
import app.network.dns.BgmRepository;

/**
 * Base for lookup statistics holding the resolved IPs and the time the lookup took.
 */
public abstract class TimedResult implements BgmRepository.Statistics {
  /**
   * Starts as the shared ThreadDump array, and hasIps compares against it by reference, not by
   * length.
   */
  public String[] ips = AlbumEntranceController.ThreadDump;

  public boolean ready = false;

  /**
   * The number of milliseconds between {@link #markStart()} and {@link #updateElapsed()}.
   */
  public int elapsed = 0;

  /**
   * The start time of this lookup, in epoch milliseconds.
   */
  public long startTime = 0;

  @Override
  public boolean isReady() {
    return ready;
  }

  @Override
  public boolean hasIps() {
    return AlbumEntranceController.ThreadDump != ips;
  }

  /**
   * Computes elapsed from the recorded start time.
   */
  public void updateElapsed() {
    // The cast to int drops high bits, so this relies on markStart having been called first and on
    // a short span.
    elapsed = (int) (System.currentTimeMillis() - startTime);
  }

  /**
   * Records the current time as the start time for the operation.
   * updateElapsed() should be called at the end of the operation to
   * compute the total time elapsed.
   */
  public void markStart() {
    startTime = System.currentTimeMillis();
  }
}
