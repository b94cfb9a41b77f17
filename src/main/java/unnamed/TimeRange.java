/*
 * Abstract base holding a start and end time as public mutable longs.
 */
package unnamed;

public abstract class TimeRange {
  public long startTime;
  public long endTime;
}
