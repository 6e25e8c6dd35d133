// Stand-in for Fabric Loader, for building and running here.
package net.fabricmc.api;

public enum EnvType {
    /**
     * Fabric Loader's EnvType also has SERVER.
     */
    CLIENT
}
