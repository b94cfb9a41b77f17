package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for ConstraintLayout's Group (constraintlayout's resources don't link with Debian's aapt 1):
 * here the views a Group shows and hides are its children, so its visibility is theirs.
 */
public class Group extends FrameLayout {
    public Group(Context context) {
        super(context);
    }

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
