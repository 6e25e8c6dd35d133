// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * A point or vector: field_1352 is x, field_1351 is y and field_1350 is z.
 */
public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;
    
    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }
    
    public double method_1022(class_243 other) {
        double dx = other.field_1352 - field_1352;
        double dy = other.field_1351 - field_1351;
        double dz = other.field_1350 - field_1350;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
