// Stand-in for Fabric Loader, for building and running here.
package net.fabricmc.api;

/**
 * Marks code that only exists on one side; here it is only a label.
 */
public @interface Environment {
    EnvType value();
}
