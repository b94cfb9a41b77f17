/*
 * Immutable holder for four type qualifiers: nullability, mutability, a not-null-type-parameter
 * flag and a definitely-not-null flag. The shared NONE instance has every field null or false. The
 * mask-taking constructor follows Kotlin's default-argument pattern: it substitutes defaults for
 * flagged arguments and then delegates to the main constructor. The static initializer creates the
 * Companion and NONE, and Companion.getNone returns NONE through getNoneInstance.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeQualifiers {
    @NotNull
    public static final Companion Companion;
    @Nullable
    public final NullabilityQualifier nullability;
    @Nullable
    public final MutabilityQualifier mutability;
    public final boolean notNullTypeParameter;
    public final boolean definitelyNotNull;
    @NotNull
    public static final TypeQualifiers NONE;

    public TypeQualifiers(@Nullable NullabilityQualifier nullability, @Nullable MutabilityQualifier mutability, boolean notNullTypeParameter, boolean definitelyNotNull) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.notNullTypeParameter = notNullTypeParameter;
        this.definitelyNotNull = definitelyNotNull;
    }

    public static final TypeQualifiers getNoneInstance() {
        return NONE;
    }

    @Nullable
    public final NullabilityQualifier getNullability() {
        return this.nullability;
    }

    @Nullable
    public final MutabilityQualifier getMutability() {
        return this.mutability;
    }

    public final boolean isNotNullTypeParameter() {
        return this.notNullTypeParameter;
    }

    public final boolean isDefinitelyNotNull() {
        return this.definitelyNotNull;
    }

    // Bit 8 of the mask marks definitelyNotNull as omitted, defaulting it to false.
    public TypeQualifiers(NullabilityQualifier nullability, MutabilityQualifier mutability, boolean notNullTypeParameter, boolean definitelyNotNull, int mask, DefaultConstructorMarker marker) {
        // Examples: mask 8 with definitelyNotNull true yields false, and mask 0 keeps true. Other
        // mask bits do not affect the result.
        this(nullability, mutability, notNullTypeParameter, (mask & 8) != 0 ? false : definitelyNotNull);
    }

    static {
        // Companion is assigned before NONE in the static initializer, and both are final, so each
        // exists once per class load.
        Companion = new Companion((DefaultConstructorMarker) null);
        // NONE passes mask 8, so definitelyNotNull takes its default of false, which matches the
        // false argument it already gives.
        NONE = new TypeQualifiers((NullabilityQualifier) null, (MutabilityQualifier) null, false, false, 8, (DefaultConstructorMarker) null);
    }

    public static final class Companion {
        @NotNull
        public final TypeQualifiers getNone() {
            // Returns the same NONE instance on every call.
            return TypeQualifiers.getNoneInstance();
        }

        public Companion() {
        }

        /**
         * The marker argument is ignored. It only gives this constructor a separate signature that
         * delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
