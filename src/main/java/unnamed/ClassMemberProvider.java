/*
 * Declares a source of a class's functions, constructors, properties and nested class names, each
 * looked up from a ClassDescriptor, and bundles an empty implementation. The nested
 * EmptyClassMemberProvider answers every lookup with an empty collection after checking its
 * arguments, so it fits callers that need a provider but have no members to report.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface ClassMemberProvider {
    @NotNull
    Collection<ClassOwner> getFunctions(@NotNull ClassDescriptor classDescriptor);

    @NotNull
    Collection<ConstructorDescriptor> getConstructors(@NotNull ClassDescriptor classDescriptor);

    @NotNull
    Collection<StoreOwner> getProperties(@NotNull ClassOwner name, @NotNull ClassDescriptor classDescriptor);

    @NotNull
    Collection<ConfigSource> getNestedClassNames(@NotNull ClassDescriptor classDescriptor);

    /**
     * Shared through the single INSTANCE field; it keeps no state, so one instance serves every
     * caller.
     */
    final class EmptyClassMemberProvider implements ClassMemberProvider {
        @NotNull
        public static final EmptyClassMemberProvider INSTANCE = new EmptyClassMemberProvider();

        @Override
        @NotNull
        public Collection<ClassOwner> getFunctions(@NotNull ClassDescriptor classDescriptor) {
            // The argument is checked even though it is never used, so a null is still rejected
            // rather than silently ignored.
            NullChecks.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyParameters.getEmpty();
        }

        @Override
        @NotNull
        public Collection<ConstructorDescriptor> getConstructors(@NotNull ClassDescriptor classDescriptor) {
            NullChecks.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyParameters.getEmpty();
        }

        @Override
        @NotNull
        public Collection<StoreOwner> getProperties(@NotNull ClassOwner name, @NotNull ClassDescriptor classDescriptor) {
            // Both arguments are checked, in declaration order, before the empty result is
            // returned.
            NullChecks.checkNotNullParameter(name, "name");
            NullChecks.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyParameters.getEmpty();
        }

        @Override
        @NotNull
        public Collection<ConfigSource> getNestedClassNames(@NotNull ClassDescriptor classDescriptor) {
            NullChecks.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyParameters.getEmpty();
        }
    }
}
