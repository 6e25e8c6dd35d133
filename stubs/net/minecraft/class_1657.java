// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * A player.
 */
public class class_1657 extends class_1309 {
}
