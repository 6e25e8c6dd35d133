// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * An animal.
 */
public class class_1429 extends class_1296 {
}
