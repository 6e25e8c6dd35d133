// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * A shader's key; field_53876 draws positions with a colour.
 */
public class class_10142 {
    public static final class_10142 field_53876 = new class_10142();
}
