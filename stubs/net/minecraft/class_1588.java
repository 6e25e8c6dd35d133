// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * A hostile mob.
 */
public class class_1588 extends class_1308 {
}
