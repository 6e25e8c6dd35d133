// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * Base of everything in a world; a crosshair hit hands one back.
 */
public class Entity {
}
