/*
 * Holds one shared annotation key naming the experimental coroutine continuation type, exposed
 * through a static field and getter.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ContinuationHolder {

    @NotNull
    public static final AnnotationKey continuationClass = new AnnotationKey("kotlin.coroutines.experimental.Continuation");
    
    public static final AnnotationKey getContinuationClass() {
        return continuationClass;
    }

}
