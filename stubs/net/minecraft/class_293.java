// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * A vertex layout; class_5596.field_27382 draws every four vertices as a quad.
 */
public class class_293 {
    public enum class_5596 {
        field_27382
    }
}
