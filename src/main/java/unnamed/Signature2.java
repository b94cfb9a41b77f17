/*
 * Value objects for member signatures, each made of a name and a descriptor, with one variant for
 * fields and one for methods. toString always delegates to asString, which each variant builds in
 * its own way: fields join name and descriptor with a colon, while methods combine them through
 * NullChecks.concat. equals compares the concrete variant, then the name, then the descriptor, so
 * a field and a method with the same strings are never equal. hashCode mixes the same two strings,
 * which keeps it consistent with equals.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A member signature made of a name and a descriptor.
 */
public abstract class Signature2 {
    @NotNull
    public abstract String getName();

    @NotNull
    public abstract String getDesc();

    @Override
    @NotNull
    public final String toString() {
        return asString();
    }

    @NotNull
    public abstract String asString();

    public Signature2() {
    }

    /**
     * The marker argument is ignored and only chains to the no-argument constructor; both variants
     * pass null here.
     */
    public Signature2(ConstructorMarker marker) {
        this();
    }

    public static final class FieldSignature extends Signature2 {
        @NotNull
        public final String name;
        @NotNull
        public final String desc;

        /**
         * getSimpleName and getDescriptor are plain aliases for getName and getDesc.
         */
        @NotNull
        public final String getSimpleName() {
            return this.getName();
        }

        @NotNull
        public final String getDescriptor() {
            return this.getDesc();
        }

        @Override
        @NotNull
        public String getName() {
            return this.name;
        }

        @Override
        @NotNull
        public String getDesc() {
            return this.desc;
        }

        @Override
        @NotNull
        public String asString() {
            // Example: name "count" with desc "I" gives "count:I".
            return this.getName() + ":" + this.getDesc();
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Signature2.FieldSignature)) {
                return false;
            } else if (!NullChecks.areEqual(this.getName(), ((FieldSignature)other).getName())) {
                return false;
            } else {
                return NullChecks.areEqual(this.getDesc(), ((FieldSignature)other).getDesc());
            }
        }

        @Override
        public int hashCode() {
            // Example: name "a" (hash 97) and desc "I" (hash 73) give 31 * 97 + 73 = 3080.
            int result = this.getName().hashCode();
            result = 31 * result + this.getDesc().hashCode();
            return result;
        }

        /**
         * Both strings pass NullChecks.checkNotNullParameter before assignment, so the fields are
         * fixed from here on and equals and hashCode stay stable.
         */
        public FieldSignature(@NotNull String name, @NotNull String desc) {
            super((ConstructorMarker)null);
            NullChecks.checkNotNullParameter(name, "name");
            NullChecks.checkNotNullParameter(desc, "desc");
            this.name = name;
            this.desc = desc;
        }
    }

    public static final class MethodSignature extends Signature2 {
        @NotNull
        public final String name;
        @NotNull
        public final String desc;

        @Override
        @NotNull
        public String getName() {
            return this.name;
        }

        @Override
        @NotNull
        public String getDesc() {
            return this.desc;
        }

        @Override
        @NotNull
        public String asString() {
            // No separator is added here, unlike the colon in FieldSignature.asString.
            return NullChecks.concat(this.getName(), this.getDesc());
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Signature2.MethodSignature)) {
                return false;
            } else if (!NullChecks.areEqual(this.getName(), ((MethodSignature)other).getName())) {
                return false;
            } else {
                return NullChecks.areEqual(this.getDesc(), ((MethodSignature)other).getDesc());
            }
        }

        @Override
        public int hashCode() {
            int result = this.getName().hashCode();
            result = 31 * result + this.getDesc().hashCode();
            return result;
        }

        public MethodSignature(@NotNull String name, @NotNull String desc) {
            super((ConstructorMarker)null);
            NullChecks.checkNotNullParameter(name, "name");
            NullChecks.checkNotNullParameter(desc, "desc");
            this.name = name;
            this.desc = desc;
        }
    }
}
