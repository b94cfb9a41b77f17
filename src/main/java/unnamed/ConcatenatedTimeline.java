/*
 * Combines an ordered collection of child timelines into one timeline. The constructor walks the
 * children once, storing each child's timeline and uid and the running window and period totals
 * reached before it, so a child's first window or period is a direct array lookup. The uid map
 * lets a period uid be turned back into a child position. All state is fixed after construction.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public final class ConcatenatedTimeline extends AbstractTimeline {

  /**
   * Sum of every child's window count, computed once in the constructor.
   */
  public final int windowCount;
  /**
   * Maps each child uid to its position; with duplicate uids the later child overwrites the
   * earlier entry.
   */
  public final HashMap<Object, Integer> childIndexByUid;
  public final ChildTimeline[] timelines;
  public final Object[] uids;
  /**
   * Running prefix sums: entry i is the number of periods in children 0 to i-1, so entry 0 is
   * always 0.
   */
  public final int[] firstPeriodInChild;
  public final int[] firstWindowInChild;
  public final int periodCount;

  public ConcatenatedTimeline(
      Collection<? extends TimelineChild> timelineChildren, ShuffleOrder shuffleOrder) {
      super(false, shuffleOrder);

    int childCount = timelineChildren.size();
    firstWindowInChild = new int[childCount];
    firstPeriodInChild = new int[childCount];
    timelines = new ChildTimeline[childCount];
    uids = new Object[childCount];
    childIndexByUid = new HashMap<>();
    int index = 0;
    int windowCount = 0;
    int periodCount = 0;
    // Periods and windows are counted the same way: with period counts 2 and 3, firstPeriodInChild
    // becomes [0, 2] and periodCount ends at 5.
    for (TimelineChild timelineChild : timelineChildren) {
      timelines[index] = timelineChild.getTimeline();
      // The offsets are stored before the counts are added, so each entry holds the total of the
      // earlier children only.
      firstPeriodInChild[index] = periodCount;
      firstWindowInChild[index] = windowCount;
      periodCount += timelines[index].getPeriodCount();
      windowCount += timelines[index].getWindowCount();
      uids[index] = timelineChild.getUid();
      childIndexByUid.put(uids[index], index++);
    }
    this.periodCount = periodCount;
    this.windowCount = windowCount;
  }

  @Override
  public int getFirstWindowIndex(int i) {
    return firstWindowInChild[i];
  }

  @Override
  public int getPeriodCount() {
    return periodCount;
  }

  @Override
  public int getNextWindowIndex(int windowIndex) {
    return ArrayUtil.binarySearch(firstPeriodInChild, windowIndex + 1, false, false);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    return uids[periodIndex];
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    Integer index = childIndexByUid.get(uid);
    return index == null ? -1 : index;
  }

  @Override
  public ChildTimeline getTimelineByChild(int childIndex) {
    return timelines[childIndex];
  }

  public List<ChildTimeline> getChildTimelines() {
    // Arrays.asList gives a fixed-size list backed by the internal array, so setting an element
    // through it also replaces the timeline stored here.
    return Arrays.asList(timelines);
  }

  @Override
  public int getFirstPeriodIndex(int i) {
    return firstPeriodInChild[i];
  }

  @Override
  public int getPreviousWindowIndex(int windowIndex) {
    return ArrayUtil.binarySearch(firstWindowInChild, windowIndex + 1, false, false);
  }

  @Override
  public int getWindowCount() {
    return windowCount;
  }

}
