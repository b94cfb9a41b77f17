/*
 * Collects entries of values whose value is itself a ValueContainer, dropping others.
 */
package unnamed

fun ValueContainer<*>.extractTypedValues(): List<ValueContainer<*>> =
    values.mapNotNull { it.value as? ValueContainer<*> }
