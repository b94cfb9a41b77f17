/*
 * Tracks transfer speed in units per millisecond of uptime. start records the start time and a
 * baseline total, sample refreshes speed from progress deltas, and end replaces speed with the
 * average over the whole run.
 */
package unnamed;

import android.os.SystemClock;

/** 速度表的实现。*/
public class SpeedMeter implements TransferCallback, DownloadListener {

  public int speed;
  public int minInterval = 1000;
  public long startTime, lastTime;
  public long total, lastValue;

  @Override
  public void start(long total) {
    this.startTime = SystemClock.uptimeMillis();
    this.total = total;
  }

  @Override
  public void sample(long current) {
    // A minInterval of zero or less turns sampling off.
    if (minInterval <= 0) return;
    boolean checked = true;
    if (lastTime != 0) {
      long durMills = SystemClock.uptimeMillis() - lastTime;
      // The first sample only sets the baseline. After that, speed updates once minInterval has
      // elapsed, or sooner while speed is still 0. Example: 5000 more units over 1000 ms gives
      // speed 5.
      checked = durMills >= minInterval || speed == 0 && durMills > 0;
      if (checked) speed = Math.max(0, (int) ((current - lastValue) / durMills));
    }
    if (checked) {
      lastValue = current;
      lastTime = SystemClock.uptimeMillis();
    }
  }

  @Override
  public void end(long total) {
    if (this.startTime <= 0) return;
    // The amount moved is end's total minus the total passed to start. A zero elapsed time uses
    // that raw amount instead of dividing by zero.
    long current = total - this.total;
    this.lastTime = 0;
    long mills = SystemClock.uptimeMillis() - startTime;
    if (mills <= 0) {
      speed = (int) current;
    } else speed = (int) (current / mills);
  }

  @Override
  public void reset() {
    speed = 0;
    lastTime = 0;
  }
}
