/*
 * A subtitle whose cues never change: it reports one event at time 0 and returns the same cue list
 * for any timestamp.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * A {@link Subtitle} that contains a list of {@link Cue cues}.
 */
public final class StaticSubtitle implements Subtitle {

    public final List<Cue> cues;

    public StaticSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        return 0;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Returns -1 for every time, even one before 0, so callers never find a later event.
        return -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return cues;
    }
}
