/*
 * Holds two SimpleType bounds fixed at construction and answers annotation, nullability, argument,
 * constructor and member-scope queries by forwarding each to whatever SimpleType a subclass
 * returns from getDelegate. Subclasses also supply render, while toString goes through the debug
 * renderer instead.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRenderer;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public abstract class FlexibleType extends ResultContent implements SharingSource {
    @NotNull
    public final SimpleType lowerBound;
    @NotNull
    public final SimpleType upperBound;

    @Override
    @NotNull
    public Annotations getAnnotations() {
        return this.getDelegate().getAnnotations();
    }

    @Override
    @NotNull
    public String toString() {
        return DescriptorRenderer.DEBUG_TEXT.renderType(this);
    }

    @Override
    public boolean isMarkedNullable() {
        return this.getDelegate().isMarkedNullable();
    }

    @Override
    @NotNull
    public List<TypeArgument> getArguments() {
        return this.getDelegate().getArguments();
    }

    @Override
    @NotNull
    public TypeConstructor getConstructor() {
        return this.getDelegate().getConstructor();
    }

    @NotNull
    public final SimpleType getUpperBound() {
        return this.upperBound;
    }

    @Override
    @NotNull
    public MemberScope getMemberScope() {
        return this.getDelegate().getMemberScope();
    }

    @NotNull
    public final SimpleType getLowerBound() {
        return this.lowerBound;
    }

    /**
     * Every forwarding override in this class dereferences the result directly, so the subclass
     * choice here decides what those queries report.
     */
    @NotNull
    public abstract SimpleType getDelegate();

    @NotNull
    public abstract String render(@NotNull DescriptorRenderer renderer, @NotNull RendererOptions options);

    /**
     * Passes null to the ResultContent constructor and stores both bounds exactly as given.
     */
    public FlexibleType(@NotNull SimpleType lowerBound, @NotNull SimpleType upperBound) {
        super(null);
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
