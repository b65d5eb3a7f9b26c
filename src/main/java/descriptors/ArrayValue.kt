/*
 * A constant value that holds an ordered list of nested constant values.
 */
package descriptors

interface ArrayValue : ConstantValue {
    val elements: List<ConstantValue>
}
