package app.sensor.velocity

import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

/**
 * Estimates velocity per second from up to 20 timestamped samples, by impulse or least-squares
 * fitting.
 */
class VelocityEstimator(
    val differential: Boolean = false,
    val strategy: InterpolationType = InterpolationType.Lsq2,
) {

    /**
     * Creates an estimator that uses the [InterpolationType.Impulse] strategy.
     *
     * @param differential true if each sample is a change rather than an absolute value
     */
    constructor(differential: Boolean) : this(differential, InterpolationType.Impulse)

    init {
        if (differential && strategy == InterpolationType.Lsq2) {
            throw IllegalStateException("Lsq2 not (yet) supported for differential axes")
        }
    }

    companion object {
        /** time in ms beyond which a sample is dropped from the estimation. */
        const val TRIM_TIME_MS: Float = 100f

        /** Maximum time in ms between two samples for them to count as consecutive. */
        const val SAMPLE_TIME_MS: Float = 40f

        /** Size of the sample history ring buffer. */
        private const val SAMPLES = 20
    }

    val minSamples = when(strategy) {
        InterpolationType.Impulse -> 2
        InterpolationType.Lsq2 -> 3
    }

    var writeIndex: Int = 0
    val samples = arrayOfNulls<DataPointAtTime>(SAMPLES)
    val values = FloatArray(SAMPLES)
    val times = FloatArray(SAMPLES)
    val solution = FloatArray(3)

    fun addSample(dataPoint: Float, time: Long)
    {
        // Advances before writing, so writeIndex always points at the newest sample; after 20
        // samples the oldest slot is overwritten.
        writeIndex = (writeIndex + 1) % SAMPLES
        val sample = samples[writeIndex]
        if (sample == null) {
            samples[writeIndex] = DataPointAtTime(time, dataPoint)
        }
        else {
            sample.time = time
            sample.dataPoint = dataPoint
        }
    }

    /**
     * Estimates the velocity per second from the recorded samples.
     *
     * Samples more than 100ms older than the newest one are ignored.
     */
    fun estimateVelocity(): Float {
        var vel = 0.0f;

        var i = 0
        var index = writeIndex

        val start = samples[index] ?: return 0.0f
        var prev = start
        // Walks backward from the newest sample and stops at an empty slot, a sample over 100 ms
        // older than the newest, or a gap over 40 ms between neighbours.
        while (i < SAMPLES) {
            val head = samples[index] ?: break
            val age = (start.time - head.time).toFloat()
            val delta = abs(head.time - prev.time).toFloat()
            if (age > TRIM_TIME_MS || delta > SAMPLE_TIME_MS)
                break

            values[i] = head.dataPoint
            // Times are relative to the newest sample, so times[0] is 0 and older times are
            // negative.
            times[i] = -age

            if (index == 0) index = SAMPLES;
            --index;
            ++i;
            prev = head
        }

        if (i >= minSamples) {
            vel = when(strategy) {
                InterpolationType.Impulse -> {
                    if (i < 2) 0.0f
                    else if (i == 2) {
                        if(times[0] == times[1]) 0.0f
                        else (if(differential) values[0] else values[0] - values[1]) / (times[0] - times[1])
                    } else {
                        var stop = i - 1;

                        val finish = stop;
                        for(n in stop downTo 1) {
                            if(times[n] == times[n - 1]) continue;
                            // Turns the accumulated value back into a velocity as
                            // sign(v)*sqrt(2|v|); e.g. 8 gives 4.
                            val threshold = sign(vel) * sqrt(2 * abs(vel));
                            val chunk = (if(differential) -values[n - 1] else values[n] - values[n - 1]) / (times[n] - times[n - 1]);
                            vel += abs(chunk) * (chunk - threshold);
                            if(n == finish) vel = vel * 0.5f;
                        }

                        sign(vel) * sqrt(2 * abs(vel));
                    }

                }

                InterpolationType.Lsq2 -> try {
                    solveLeastSquares(times, values, i, solution)
                    solution[1]
                } catch (e: IllegalArgumentException) { 0.0f }
            }
        }

        // Times are in milliseconds, so this converts to per second; e.g. 0.5 per ms gives 500.
        return vel * 1000.0f
    }

}
