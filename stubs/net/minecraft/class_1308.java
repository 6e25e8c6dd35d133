// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * A mob.
 */
public class class_1308 extends class_1309 {
}
