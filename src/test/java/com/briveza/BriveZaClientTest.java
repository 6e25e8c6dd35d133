/*
 * Checks that starting the mod through the host writes every default setting to the config file as
 * pretty-printed JSON and registers both the tick and the after-entities render callbacks. It does
 * this by tracking one mob and rendering its label.
 */
package com.briveza;

import static example.ExampleHost.render;
import static example.ExampleHost.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briveza.config.ModConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.nio.file.Files;

import net.minecraft.class_1588;
import net.minecraft.class_286;

import org.junit.jupiter.api.Test;

class BriveZaClientTest extends ModTest {
    @Test
    void startWritesEveryDefaultAndRegistersTickAndRenderCallbacks() throws Exception {
        String file = Files.readString(configFile());
        // Parsing the file and printing it again compacts it, so the result must equal Gson's
        // compact output for a fresh ModConfig, field for field.
        assertEquals(new Gson().toJson(new ModConfig()), JsonParser.parseString(file).toString());
        assertTrue(file.contains("\n  \"maxRange\": 32.0,\n"), "pretty-printed");
        
        class_1588 zombie = spawn(new class_1588(), "Zombie", 0, 5);
        track(zombie);
        assertSame(zombie, BriveZaClient.MOB_TARGETING.getCurrentTarget());
        render();
        // Index 3 because the border, background and fill quads are drawn before the text.
        assertEquals("Zombie 20/20", class_286.DRAWN.get(3).text());
    }
}
