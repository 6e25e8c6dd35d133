// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * Parts of a narration: field_33788 is the title and field_33791 how to use it.
 */
public enum class_6381 {
    field_33788,
    field_33791
}
