// Stand-in for Mod Menu's API, for building and running here.
package com.terraformersmc.modmenu.api;

/**
 * The "modmenu" entry point: Mod Menu asks it for the factory of the mod's settings screen.
 */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
