/*
 * Checks that ModConfig.load reads the file into the instance it is called on. It also checks how
 * load treats a file it can't parse compared with an empty file.
 */
package com.briveza;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.briveza.config.ModConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ModConfigTest extends ModTest {
    @Test
    void editedFileIsLoadedInEveryField() throws Exception {
        ModConfig edited = new ModConfig();
        // Every public field is moved off its default, booleans flipped and numbers raised by one,
        // so any field that load skips keeps its default and fails the compare. A type other than
        // these falls through to the Integer cast.
        for (Field field : ModConfig.class.getFields()) {
            Object value = field.get(edited);
            if (value instanceof Boolean flag) field.set(edited, !flag);
            else if (value instanceof Float number) field.set(edited, number + 1);
            else if (value instanceof Double number) field.set(edited, number + 1);
            else field.set(edited, (Integer) value + 1);
        }
        Files.writeString(configFile(), new Gson().toJson(edited));
        
        ModConfig loaded = new ModConfig();
        loaded.load();
        for (Field field : ModConfig.class.getFields()) {
            assertEquals(field.get(edited), field.get(loaded), field.getName());
        }
    }
    
    @Test
    void brokenFileIsWrittenAgainWithDefaultsButEmptyFileKeepsValuesUnwritten() throws Exception {
        // A truncated JSON object can't be parsed, so load writes the file again with the
        // defaults.
        Files.writeString(configFile(), "{ \"maxRange\": ");
        ModConfig config = new ModConfig();
        config.load();
        assertEquals(new Gson().toJson(new ModConfig()), JsonParser.parseString(Files.readString(configFile())).toString());
        
        // An empty file leaves both the value 5 in memory and the empty file itself untouched.
        Files.writeString(configFile(), "");
        config.maxRange = 5;
        config.load();
        assertEquals(5, config.maxRange);
        assertEquals("", Files.readString(configFile()));
    }
}
