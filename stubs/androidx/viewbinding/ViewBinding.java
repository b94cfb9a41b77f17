// Stand-in for androidx.databinding:viewbinding (Android's view-binding library, served only by Google's
// repository): the interface that the hand-written *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
