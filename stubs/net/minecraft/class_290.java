// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * Vertex layouts; field_1576 is position and colour.
 */
public class class_290 {
    public static final class_293 field_1576 = new class_293();
}
