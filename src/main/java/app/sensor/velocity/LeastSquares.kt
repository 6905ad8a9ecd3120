/*
 * Builds the normal equations of a least-squares polynomial fit, then solves them by Gauss-Jordan
 * elimination with partial pivoting; x and y need sampleCount entries.
 */
package app.sensor.velocity

import kotlin.math.abs

/**
 * Fits a polynomial of degree solution.size - 1 to the first sampleCount points by least squares
 * and writes its coefficients, lowest power first, into solution.
 */
fun solveLeastSquares(x: FloatArray, y: FloatArray, sampleCount: Int, solution: FloatArray) {
    require(sampleCount > 0) { "At least one point must be provided" }
    require(solution.size > 1) { "The degree must be at least 1" }
    // With fewer samples than coefficients only n are fitted; e.g. 2 points with solution size 3
    // leave solution[2] at 0.
    val n = minOf(solution.size, sampleCount)
    val a = Array(n) { DoubleArray(n + 1) }
    for (s in 0 until sampleCount) {
        val powers = DoubleArray(2 * n - 1)
        powers[0] = 1.0
        // powers[p] is x^p, so a[j][k] sums x^(j+k) and column n sums y·x^j.
        for (p in 1 until powers.size) powers[p] = powers[p - 1] * x[s]
        for (j in 0 until n) {
            for (k in 0 until n) a[j][k] += powers[j + k]
            a[j][n] += y[s] * powers[j]
        }
    }
    for (col in 0 until n) {
        var pivot = col
        for (row in col + 1 until n) if (abs(a[row][col]) > abs(a[pivot][col])) pivot = row
        require(abs(a[pivot][col]) > 1e-9) { "The points do not determine a fit" }
        val swap = a[col]; a[col] = a[pivot]; a[pivot] = swap
        for (row in 0 until n) {
            if (row == col) continue
            val factor = a[row][col] / a[col][col]
            for (k in col..n) a[row][k] -= factor * a[col][k]
        }
    }
    solution.fill(0f)
    // Elimination leaves only diagonals, so each coefficient is its right side over its diagonal.
    for (j in 0 until n) solution[j] = (a[j][n] / a[j][j]).toFloat()
}
