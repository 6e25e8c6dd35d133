// Stand-in for Minecraft, for building and running here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Collects vertices, each moved by the given matrix, with the colour set after it.
 */
public class class_287 {
    final List<Vector3f> positions = new ArrayList<>();
    final List<float[]> colours = new ArrayList<>();
    
    public class_287 method_22918(Matrix4f matrix, float x, float y, float z) {
        positions.add(matrix.transformPosition(new Vector3f(x, y, z)));
        colours.add(new float[] {1, 1, 1, 1});
        return this;
    }
    
    public class_287 method_22915(float r, float g, float b, float a) {
        colours.set(colours.size() - 1, new float[] {r, g, b, a});
        return this;
    }
    
    /**
     * Ends the buffer; it is handed to class_286 as it is.
     */
    public class_287 method_60800() {
        // Empty buffers pass here; Minecraft's end throws on them.
        return this;
    }
}
