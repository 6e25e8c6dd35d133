// Stand-in for Minecraft, for building and running here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

/**
 * Draws built buffers. Everything drawn, by any stand-in, lands in DRAWN for the host to print
 * and the tests to read.
 */
public class class_286 {
    public static final List<Drawn> DRAWN = new ArrayList<>();
    
    public static void method_43433(class_287 built) {
        // Every four vertices are one quad, in the colour of its first.
        for (int i = 0; i + 3 < built.positions.size(); i += 4) {
            float[] c = built.colours.get(i);
            DRAWN.add(new Drawn(null, List.copyOf(built.positions.subList(i, i + 4)), c[0], c[1], c[2], c[3]));
        }
    }
    
    /**
     * A quad with its four corners, or a text (not null) with its one position, and its colour.
     */
    public record Drawn(String text, List<Vector3f> corners, float r, float g, float b, float a) {
        /**
         * From a packed 0xAARRGGBB colour; text colours carry no alpha and count as opaque.
         */
        static Drawn of(String text, List<Vector3f> corners, int colour) {
            // Also applies to fills, which Minecraft draws invisible at alpha zero.
            int alpha = colour >>> 24;
            return new Drawn(text, corners, (colour >> 16 & 255) / 255f, (colour >> 8 & 255) / 255f,
                (colour & 255) / 255f, alpha == 0 ? 1f : alpha / 255f);
        }
    }
}
