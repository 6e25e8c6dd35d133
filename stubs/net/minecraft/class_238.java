// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * An axis-aligned box, for entity searches and for a world's solid blocks.
 */
public class class_238 {
    private final double[] min;
    private final double[] max;
    
    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.min = new double[] {Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2)};
        this.max = new double[] {Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)};
    }
    
    public boolean contains(class_243 point) {
        return intersects(point, point);
    }
    
    /**
     * Whether the segment from start to end passes through the box, clipping it axis by axis.
     */
    public boolean intersects(class_243 start, class_243 end) {
        // Tests the segment; Minecraft's two-point intersects tests overlap with the box they
        // span.
        double[] from = {start.field_1352, start.field_1351, start.field_1350};
        double[] to = {end.field_1352, end.field_1351, end.field_1350};
        double enter = 0;
        double leave = 1;
        for (int axis = 0; axis < 3; axis++) {
            double delta = to[axis] - from[axis];
            if (delta == 0) {
                if (from[axis] < min[axis] || from[axis] > max[axis]) return false;
                continue;
            }
            double t1 = (min[axis] - from[axis]) / delta;
            double t2 = (max[axis] - from[axis]) / delta;
            enter = Math.max(enter, Math.min(t1, t2));
            leave = Math.min(leave, Math.max(t1, t2));
        }
        return enter <= leave;
    }
}
