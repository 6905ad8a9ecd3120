package app.graphics;

import android.graphics.Color;

public final class ColorUtils {

    public static final ThreadLocal threadLocalCache = new ThreadLocal<>();

    private ColorUtils() {}

    /**
     * Converts a color from the XYZ color space to the sRGB color space.
     *
     * @param x X component value
     * @param y Y component value
     * @param z Z component value
     * @return int containing the sRGB color
     */
    public static int xyzToRgb(double x, double y, double z)
    {
        double red, green, blue;

        // Inputs use a 0–100 scale, hence the division; the D65 white (95.047, 100, 108.883) gives
        // linear red 1.0.
        red = (3.2406 * x - 1.5372 * y - 0.4986 * z) / 100;
        green = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100;
        blue = (0.0557 * x - 0.2040 * y + 1.0570 * z) / 100;

        // Gamma-encodes each channel: values at or below 0.0031308 use the linear segment, larger
        // ones the power curve.
        if (red > 0.0031308)
            red = 1.055 * Math.pow(red, 1.0 / 2.4) - 0.055;
        else
            red = 12.92 * red;

        if (green > 0.0031308)
            green = 1.055 * Math.pow(green, 1.0 / 2.4) - 0.055;
        else
            green = 12.92 * green;

        if (blue > 0.0031308)
            blue = 1.055 * Math.pow(blue, 1.0 / 2.4) - 0.055;
        else
            blue = 12.92 * blue;

        // Out-of-gamut XYZ can give channels below 0 or above 1, so each byte is clamped to 0–255.
        int r = (int) Math.round(red * 255);
        if (r < 0) {
            r = 0;
        } else {
            r = Math.min(r, 255);
        }

        int g = (int) Math.round(green * 255);
        if (g < 0) {
            g = 0;
        } else {
            g = Math.min(g, 255);
        }

        int b = (int) Math.round(blue * 255);
        if (b < 0) {
            b = 0;
        } else {
            b = Math.min(b, 255);
        }

        return Color.rgb(r, g, b);
    }

    /**
     * Composite two potentially-translucent colors over each other and returns the result.
     */
    public static int srcOver(final int dst, final int src) {
        final int srcA = Color.alpha(src);
        final int dstA = Color.alpha(dst);
        // Integer arithmetic: dstA = srcA = 128 gives 255 - 127*127/255 = 255 - 63 = 192.
        final int outA = 0xFF - (255 - dstA) * (255 - srcA) / 255;
        
        return Color.argb(
                outA,
                blendChannel(Color.red(src), srcA, Color.red(dst), dstA, outA),
                blendChannel(Color.green(src), srcA, Color.green(dst), dstA, outA),
                blendChannel(Color.blue(src), srcA, Color.blue(dst), dstA, outA)
        );
    }

    public static int blendChannel(
            final int dstChan, 
            final int dstA, 
            final int srcChan, 
            final int srcA, 
            final int outA
    ) {
        // Both inputs fully transparent gives outA 0; returning 0 avoids division by zero.
        if (outA == 0) return 0;
        return (dstChan * 255 * dstA + (255 - dstA) * srcChan * srcA) / (outA * 255);
    }

    /**
     * Set the alpha component of {@code color} be {@code alpha}.
     */
    public static int withAlpha(int color, int alpha) {
        // Rejects values that would spill outside the top byte when shifted.
        if ((alpha < 0) || (alpha > 255)) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Alpha at 128 or above sets the sign bit, so the result is negative, which is still valid
        // ARGB.
        return (color & 0x00FF_FFFF) | (alpha << 24);
    }

}
