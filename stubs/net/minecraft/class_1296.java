// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * A passive mob.
 */
public class class_1296 extends class_1308 {
}
