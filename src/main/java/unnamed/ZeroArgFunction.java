package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments (Kotlin's Function0) under the name the Java code writes. */
public interface ZeroArgFunction<R> extends Function0<R> {
}
