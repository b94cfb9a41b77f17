/*
 * Holds one matched group's text and its index range in the source string.
 */
package unnamed

public data class MatchGroup(
        /**
         * 组中匹配的值
         */
        @JvmField
        public val value: String,
        /**
         * 在原始字符串中的位置范围
         */
        @JvmField
        public val range: IntRange
)
