// Stand-in for Fabric Loader, for building and running here.
package net.fabricmc.api;

/**
 * The "client" entry point: the loader creates it and calls it once at start.
 */
public interface ClientModInitializer {
    void onInitializeClient();
}
