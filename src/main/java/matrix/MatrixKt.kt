package matrix

import android.opengl.Matrix

/**
 * Checks that this array holds 16 values, sets it to the identity matrix and returns it.
 */
fun FloatArray.prepare(): FloatArray {
    // The size is checked first, so an array without exactly 16 values never reaches
    // Matrix.setIdentityM.
    this.checkSize()
    Matrix.setIdentityM(this, 0)
    return this
}

// Throw an exception if this matrix does not contain 16 elements.
private fun FloatArray.checkSize() {
    if (this.size != 16) {
        throw RuntimeException("Need a 16 values matrix.")
    }
}
