// Stand-in for Minecraft, for building and running here.
package net.minecraft;

import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Measures and draws text; every character is 6 wide here.
 */
public class class_327 {
    public int method_1727(String text) {
        // Fixed width here; Minecraft measures each glyph.
        return 6 * text.length();
    }
    
    /**
     * Queues the text at its transformed position until the buffers are drawn.
     */
    public void method_27521(String text, float x, float y, int colour, boolean shadow, Matrix4f matrix,
                             class_4597.class_4598 buffers, class_6415 layer, int background, int light) {
        buffers.pending.add(class_286.Drawn.of(text, List.of(matrix.transformPosition(new Vector3f(x, y, 0))), colour));
    }
    
    public enum class_6415 {
        field_33994
    }
}
