/*
 * Declares the settings a descriptor renderer exposes, mostly setters with a few getters. A nested
 * holder provides static helpers that answer questions derived from the annotation-arguments
 * policy.
 */
package unnamed;

import java.util.Set;

import kotlin.reflect.jvm.internal.impl.renderer.AnnotationArgumentsRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererModifier;
import kotlin.reflect.jvm.internal.impl.renderer.ParameterNameRenderingPolicy;
import kotlin.reflect.jvm.internal.impl.renderer.RenderingFormat;

import org.jetbrains.annotations.NotNull;

/**
 * 设置renderer支持的选项
 */
public interface RendererOptions {
    public void setVerbose(boolean value);

    public void setRenderingFormat(@NotNull RenderingFormat renderingFormat);

    @NotNull
    public AnnotationArgumentsRenderingPolicy getAnnotationArgumentsRenderingPolicy();

    public void setParameterNameRenderingPolicy(@NotNull ParameterNameRenderingPolicy parameterNameRenderingPolicy);

    public void setEnhancedTypes(boolean value);

    public void setWithDefaultValue(boolean value);

    public void setTypeNormalizer(@NotNull u6fcdu8c3au7e54u976au52feu800eu85c2u78b7u6bbd typeNormalizer);

    public void setReceiverAfterName(boolean value);

    /**
     * 返回当前排除的注解集合对象
     */
    @NotNull
    public Set<AnnotationKey> getExcludedAnnotationClasses();

    public void setIncludeAnnotations(boolean value);

    public boolean isRenderingDefaults();

    public boolean isModifierListRendered();

    public void setWithDefinedIn(boolean value);

    /**
     * Counterpart of getExcludedAnnotationClasses, taking the whole set at once.
     */
    public void setExcludedAnnotationClasses(@NotNull Set<AnnotationKey> classes);

    public void setDebugMode(boolean value);

    /**
     * The wildcard lets callers pass a Set typed with any DescriptorRendererModifier subtype.
     */
    public void setModifiers(@NotNull Set<? extends DescriptorRendererModifier> set);

    /**
     * 渲染器选项的扩展方法
     */
    public static final class RendererOptionsDefaults {
        /**
         * 注解参数是否需要显示
         */
        public static boolean includesAnnotationArguments(@NotNull RendererOptions rendererOptions) {
            // Both helpers fail fast on a null receiver, then read one flag from the policy
            // returned by getAnnotationArgumentsRenderingPolicy, which is annotated as never null.
            NullChecks.checkNotNullParameter(rendererOptions, "this");
            return rendererOptions.getAnnotationArgumentsRenderingPolicy().getIncludeAnnotationArguments();
        }

        /**
         * 是否包含空的注解参数
         */
        public static boolean includesEmptyAnnotationArguments(@NotNull RendererOptions rendererOptions) {
            NullChecks.checkNotNullParameter(rendererOptions, "this");
            // Reads the empty-arguments flag on its own; it is not combined with
            // includesAnnotationArguments here.
            return rendererOptions.getAnnotationArgumentsRenderingPolicy().getIncludeEmptyAnnotationArguments();
        }
    }
}
