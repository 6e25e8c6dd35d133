package com.briveza;

import static example.ExampleHost.CLIENT;
import static example.ExampleHost.tick;

import example.ExampleHost;

import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_286;
import net.minecraft.class_3966;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod afresh for each test, the way the example host does, in a new game folder with
 * an empty world.
 */
abstract class ModTest {
    /**
     * A new folder per test, so each starts with no config file.
     */
    @TempDir
    Path gameDir;
    
    final class_437 parent = new class_437(class_2561.method_43470("Mods")) {
    };
    
    @BeforeEach
    void startMod() throws Exception {
        // Clears the host's callbacks before the mod registers again, so earlier tests' mods never
        // run.
        ExampleHost.start(gameDir);
        ExampleHost.newWorld();
    }
    
    Path configFile() {
        return gameDir.resolve("config").resolve("briveza.json");
    }
    
    /**
     * Puts the crosshair on each mob for a tick, and one tick more, so each has a bar above alpha 0.
     */
    static void track(class_1309... mobs) {
        for (class_1309 mob : mobs) {
            CLIENT.field_1765 = new class_3966(mob);
            tick(1);
        }
        tick(1);
    }
    
    static Set<String> namesDrawn() {
        ExampleHost.render();
        // Quads have no text, so only names and labels remain.
        return class_286.DRAWN.stream().map(class_286.Drawn::text).filter(text -> text != null).collect(Collectors.toSet());
    }
    
    class_437 openSettings() throws Exception {
        return ExampleHost.openSettings(parent);
    }
}
