package matrix

import matrices.Matrices

/**
 * Checks that this array holds 16 values, passes it to [Matrices.convert] and returns it.
 */
fun FloatArray.prepare(): FloatArray {
    // The size is checked first, so an array without exactly 16 values never reaches
    // Matrices.convert.
    this.checkSize()
    Matrices.convert(this)
    return this
}

// Throw an exception if this matrix does not contain 16 elements.
private fun FloatArray.checkSize() {
    if (this.size != 16) {
        throw RuntimeException("Need a 16 values matrix.")
    }
}
