// Stand-in for Minecraft, for building and running here.
package net.minecraft;

import java.util.List;

import org.joml.Vector3f;

/**
 * Draws a screen's rectangles and texts in screen pixels.
 */
public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int colour) {
        class_286.DRAWN.add(class_286.Drawn.of(null, List.of(new Vector3f(x1, y1, 0), new Vector3f(x1, y2, 0),
            new Vector3f(x2, y2, 0), new Vector3f(x2, y1, 0)), colour));
    }
    
    public void method_51439(class_327 font, class_2561 text, int x, int y, int colour, boolean shadow) {
        // Shadow flag ignored here; Minecraft draws one when set.
        class_286.DRAWN.add(class_286.Drawn.of(text.getString(), List.of(new Vector3f(x, y, 0)), colour));
    }
    
    public void method_27534(class_327 font, class_2561 text, int centreX, int y, int colour) {
        method_51439(font, text, centreX - font.method_1727(text.getString()) / 2, y, colour, true);
    }
}
