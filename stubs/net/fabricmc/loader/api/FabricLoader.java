// Stand-in for Fabric Loader, for building and running here.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    
    public static FabricLoader getInstance() {
        return INSTANCE;
    }
    
    /**
     * The game folder is the working directory unless the "gameDir" property names another. It
     * is read on every call, so a host or test can move it.
     */
    public Path getConfigDir() {
        return Path.of(System.getProperty("gameDir", "")).resolve("config");
    }
}
