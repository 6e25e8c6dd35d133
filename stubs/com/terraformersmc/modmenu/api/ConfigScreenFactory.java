// Stand-in for Mod Menu's API, for building and running here.
package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

/**
 * Makes the settings screen over the screen to return to.
 */
@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    S create(class_437 parent);
}
