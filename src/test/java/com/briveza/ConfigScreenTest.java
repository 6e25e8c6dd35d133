/*
 * Drives the settings screen the way a player would, through the host's click and drag helpers,
 * and checks what it draws, what it saves and which screen it returns to. Each test opens the
 * screen over the shared parent from ModTest, so returning is checked by identity against that
 * parent. Save & Close copies every widget value into BriveZaClient.CONFIG and the config file.
 * Cancel leaves both as they were.
 */
package com.briveza;

import static example.ExampleHost.CLIENT;
import static example.ExampleHost.click;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.briveza.config.ModConfig;
import com.briveza.config.SimpleCheckbox;
import com.google.gson.Gson;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_286;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_437;
import net.minecraft.class_6381;
import net.minecraft.class_6382;

import org.junit.jupiter.api.Test;

class ConfigScreenTest extends ModTest {
    /**
     * Keeps the screen's own child order, which the index-based slider lookups below rely on.
     */
    private static List<class_339> childrenOf(class_437 screen, Class<?> type) {
        return screen.children().stream().filter(type::isInstance).toList();
    }
    
    @Test
    void saveAndClosePutsEveryClickedValueIntoSettingsAndFileThenReturns() throws Exception {
        class_437 screen = openSettings();
        screen.method_25394(new class_332(), 0, 0, 0);
        assertTrue(class_286.DRAWN.stream().anyMatch(drawn -> "Mob Health Bar Settings".equals(drawn.text())));
        List<class_339> checkboxes = childrenOf(screen, SimpleCheckbox.class);
        List<class_339> sliders = childrenOf(screen, class_357.class);
        assertEquals(6, checkboxes.size());
        // The nine sliders line up in order with the nine colour fields asserted after saving, so
        // index 6 is criticalColorR, at its default of 0.67.
        assertEquals("R: 0.67", sliders.get(6).method_25369().getString());
        
        // Each click flips one checkbox. The saved array shows only showForPlayers ending true, so
        // it alone started false and the other five started true.
        checkboxes.forEach(checkbox -> click(screen, checkbox, 0.5));
        for (int i = 0; i < 9; i++) {
            // Clicking slider i at (i + 1) / 10 of its width sets values 0.1 to 0.9, so the value
            // follows the click fraction directly.
            click(screen, sliders.get(i), (i + 1) / 10.0);
        }
        // The drag follows the earlier click on the last slider and moves it from 0.9 to 0.95 with
        // no new click.
        double[] dragTo = sliders.get(8).pointAt(0.95);
        screen.mouseDragged(dragTo[0], dragTo[1]);
        assertEquals("B: 0.95", sliders.get(8).method_25369().getString());
        click(screen, "Save & Close", 0.5);
        
        ModConfig config = BriveZaClient.CONFIG;
        assertArrayEquals(new boolean[] {false, false, false, false, true, false}, new boolean[] {config.showForAllMobs,
            config.showForHostileMobs, config.showForPassiveMobs, config.showForNeutralMobs, config.showForPlayers, config.useDynamicColors});
        assertArrayEquals(new float[] {0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.95f}, new float[] {config.healthyColorR,
            config.healthyColorG, config.healthyColorB, config.moderateColorR, config.moderateColorG, config.moderateColorB,
            config.criticalColorR, config.criticalColorG, config.criticalColorB}, 1e-6f);
        // Goes through a Gson round trip so that whitespace in the pretty-printed file doesn't
        // affect the comparison.
        assertEquals(new Gson().toJson(config), new Gson().toJson(new Gson().fromJson(Files.readString(configFile()), ModConfig.class)));
        assertSame(parent, CLIENT.currentScreen);
    }
    
    @Test
    void cancelReturnsAndChangesNothing() throws Exception {
        // Read before the screen opens, so the check after Cancel covers the file's whole text.
        String saved = Files.readString(configFile());
        class_437 screen = openSettings();
        click(screen, "Show for All Mobs", 0.5);
        click(screen, "R:", 0.9);
        click(screen, "Cancel", 0.5);
        // The clicked checkbox and slider must not reach the shared settings, which still equal a
        // fresh default config.
        assertEquals(new Gson().toJson(new ModConfig()), new Gson().toJson(BriveZaClient.CONFIG));
        assertEquals(saved, Files.readString(configFile()));
        assertSame(parent, CLIENT.currentScreen);
    }
    
    @Test
    void checkboxDrawsBoxMarkAndLabelTogglesAndNarratesItsState() throws Exception {
        class_437 screen = openSettings();
        SimpleCheckbox players = (SimpleCheckbox) click(screen, "Show for Players", 0.5);
        class_286.DRAWN.clear();
        players.method_25394(new class_332(), 0, 0, 0);
        // When checked, the box, its mark and the label give four draws. Index 2 is the mark, and
        // its red is 0.
        assertEquals(4, class_286.DRAWN.size());
        assertEquals(0f, class_286.DRAWN.get(2).r());
        assertEquals("Show for Players", class_286.DRAWN.get(3).text());
        // The one narration object is reused, so the later call must overwrite the field_33791
        // part with "unchecked".
        class_6382 narration = new class_6382();
        players.method_47399(narration);
        assertEquals("Show for Players", narration.parts.get(class_6381.field_33788).getString());
        assertEquals("checked", narration.parts.get(class_6381.field_33791).getString());
        
        click(screen, "Show for Players", 0.5);
        class_286.DRAWN.clear();
        players.method_25394(new class_332(), 0, 0, 0);
        // When unchecked, the mark is not drawn, which leaves three draws.
        assertEquals(3, class_286.DRAWN.size());
        players.method_47399(narration);
        assertEquals("unchecked", narration.parts.get(class_6381.field_33791).getString());
    }
}
