package unnamed

/** A function that takes 5 arguments. */
public fun interface FiveArgFunction<T1, T2, T3, T4, T5, out R> : Function<R> {
    public operator fun invoke(p1: T1, p2: T2, p3: T3, p4: T4, p5: T5): R
}
