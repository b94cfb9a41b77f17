package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontScaleHelperTest {

    /** The default scale applied first thing is the one the system's font scale maps to (1 for 1), not unset. */
    @Test
    public void defaultScaleAppliedOnAFreshHelperIsTheSystemsStep() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();

        new FontScaleHelper().applyDefaultScale(resources);

        assertEquals(1f, resources.getConfiguration().fontScale, 0f);
    }
}
