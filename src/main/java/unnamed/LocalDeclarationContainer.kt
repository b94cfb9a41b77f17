/*
 * Declaration container for local functions, lambdas, anonymous functions, local variables and
 * typealiases. The jClass, function, constructor and property lookups all route through
 * throwUnsupported and raise the same reflection error.
 */
package unnamed

import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError

/**
 * Container for local declarations.
 *
 * Every lookup throws [KotlinReflectionInternalError], except [getLocalProperty], which returns null.
 */
internal object LocalDeclarationContainer : KDeclarationContainerImpl() {
    override val jClass: Class<*>
        get() = throwUnsupported()

    override fun getFunctions(name: DeclarationName): Collection<StoreOwner> =
            throwUnsupported()

    override fun getConstructors(): Collection<ConstructorDescriptorExt> =
            throwUnsupported()

    /**
     * Returns Nothing, so every override can use it as an expression body whatever type it
     * declares.
     */
    fun throwUnsupported(): Nothing = throw KotlinReflectionInternalError(
            "Introspecting local functions, lambdas, anonymous functions, local variables and typealiases " +
            "is not yet fully supported in Kotlin reflection"
    )

    override fun getProperties(name: DeclarationName): Collection<PropertyDescriptorExt> =
            throwUnsupported()

    /**
     * The one lookup that does not throw. It ignores index and reports no property.
     */
    override fun getLocalProperty(index: Int): PropertyDescriptorExt? = null
}
