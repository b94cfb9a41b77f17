package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** Stand-in for AndroidX's ViewBinding (androidx.databinding:viewbinding is not on Maven Central): a binding's root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
