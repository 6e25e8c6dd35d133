/*
 * Checks what the after-entities render draws for tracked mobs: three quads for border, background
 * and fill, then one text, in that order in class_286.DRAWN. Mobs are spawned and tracked through
 * ModTest, so each bar has already faded in to alpha 0.05 before the first render. The tests then
 * change health, position or BriveZaClient.CONFIG between renders and read back the corners and
 * colours recorded for each draw.
 */
package com.briveza;

import static example.ExampleHost.render;
import static example.ExampleHost.spawn;
import static example.ExampleHost.tick;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1308;
import net.minecraft.class_1429;
import net.minecraft.class_1588;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_286.Drawn;

import org.junit.jupiter.api.Test;

class HealthBarRendererTest extends ModTest {
    private static float[] rgba(Drawn drawn) {
        return new float[] {drawn.r(), drawn.g(), drawn.b(), drawn.a()};
    }
    
    /**
     * The fill's colour after one tick at that health, with animations off.
     */
    private static float[] fillAt(class_1429 cow, float health) {
        // Health is set before the tick because the shown health only changes on ticks. With
        // animations off, it jumps straight to the new value.
        cow.health = health;
        tick(1);
        render();
        // Index 2 is the fill. Alpha is dropped because it carries the fade, not the health band.
        return Arrays.copyOf(rgba(class_286.DRAWN.get(2)), 3);
    }
    
    @Test
    void drawsBorderBackgroundAndFillByHealthWithTheNameAndHealthCentredAbove() {
        class_1588 zombie = spawn(new class_1588(), "Zombie", 0, 5);
        zombie.health = 12;
        track(zombie);
        render();
        List<Drawn> drawn = class_286.DRAWN;
        assertEquals(4, drawn.size());
        assertArrayEquals(new float[] {1, 1, 1, 0.05f}, rgba(drawn.get(0)), 1e-6f);
        assertArrayEquals(new float[] {0, 0, 0, 0.05f}, rgba(drawn.get(1)), 1e-6f);
        // 12 of 20 is exactly 60 percent, which is not strictly above the top band, so the fill is
        // yellow, with full red and green.
        assertArrayEquals(new float[] {1, 1, 0, 0.05f}, rgba(drawn.get(2)), 1e-6f);
        // 60 units scaled by 0.025 to blocks: the fill is 60 * 12 / 20 = 36 wide.
        assertEquals(36 * 0.025f, drawn.get(2).corners().get(0).distance(drawn.get(2).corners().get(3)), 1e-5);
        
        // Facing the camera: all in one plane across the view, above the mob's head.
        float headY = (float) (1.8 - zombie.method_33571().field_1351);
        for (Drawn quad : drawn.subList(0, 3)) {
            // The zombie stands at z 5 and the camera at z 0, so every quad corner lies exactly in
            // the mob's plane.
            quad.corners().forEach(corner -> assertTrue(corner.z == 5 && corner.y > headY, corner.toString()));
        }
        Drawn name = drawn.get(3);
        assertEquals("Zombie 12/20", name.text());
        assertEquals(36 * 0.025f, name.corners().get(0).x, 1e-5);
        // The text's first corner is higher than the border's second corner, so the name sits
        // above the bar.
        assertTrue(name.corners().get(0).y > drawn.get(0).corners().get(1).y);
        // Turned to look along x, the bar turns with the camera.
        render(-90);
        // With yaw -90, every border corner lies in the plane x = 0, across the turned view.
        class_286.DRAWN.get(0).corners().forEach(corner -> assertEquals(0, corner.x, 1e-5));
        
        // The settings pick the name, the health numbers, both or neither.
        BriveZaClient.CONFIG.showMobName = false;
        // namesDrawn renders again, so a settings change shows on the next frame without a tick.
        assertEquals(Set.of("12/20"), namesDrawn());
        BriveZaClient.CONFIG.showHealthNumbers = false;
        render();
        // With both texts off, only the three quads remain.
        assertEquals(3, class_286.DRAWN.size());
        BriveZaClient.CONFIG.showMobName = true;
        assertEquals(Set.of("Zombie"), namesDrawn());
    }
    
    @Test
    void fillColourFollowsStrictHealthBandsOrTheStaticColour() {
        // Animations are off so that each single tick in fillAt jumps the shown health to the
        // value just set.
        BriveZaClient.CONFIG.enableAnimations = false;
        class_1429 cow = spawn(new class_1429(), "Cow", 0, 5);
        track(cow);
        // At 20 max health the band edges are 12 and 6. Just above 12 is green, 12 itself is
        // yellow, just above 6 is yellow, and 6 itself is red at 0.67.
        assertArrayEquals(new float[] {0, 1, 0}, fillAt(cow, 12.2f));
        assertArrayEquals(new float[] {1, 1, 0}, fillAt(cow, 12f));
        assertArrayEquals(new float[] {1, 1, 0}, fillAt(cow, 6.2f));
        assertArrayEquals(new float[] {0.67f, 0, 0}, fillAt(cow, 6f));
        
        BriveZaClient.CONFIG.useDynamicColors = false;
        BriveZaClient.CONFIG.healthColorR = 0.5f;
        // With dynamic colours off, the band no longer matters: health 6 gets the static colour,
        // with red set to 0.5 and green and blue at their defaults of 1 and 0.
        assertArrayEquals(new float[] {0.5f, 1, 0}, fillAt(cow, 6f));
    }
    
    @Test
    void typeSettingsHideTheirMobsWhetherOrNotShowingForAllMobs() {
        // Zombie, Cow and Golem are hidden by the hostile, passive and neutral flags respectively,
        // as the three asserts below show.
        track(spawn(new class_1588(), "Zombie", 2, 5), spawn(new class_1429(), "Cow", -2, 5), spawn(new class_1308(), "Golem", 0, 6));
        // Runs with showForAllMobs both on and off; in both cases a false type flag still hides
        // that type.
        for (boolean all : new boolean[] {true, false}) {
            BriveZaClient.CONFIG.showForAllMobs = all;
            BriveZaClient.CONFIG.showForHostileMobs = false;
            assertEquals(Set.of("Cow 20/20", "Golem 20/20"), namesDrawn());
            BriveZaClient.CONFIG.showForHostileMobs = true;
            BriveZaClient.CONFIG.showForPassiveMobs = false;
            assertEquals(Set.of("Zombie 20/20", "Golem 20/20"), namesDrawn());
            BriveZaClient.CONFIG.showForPassiveMobs = true;
            BriveZaClient.CONFIG.showForNeutralMobs = false;
            assertEquals(Set.of("Zombie 20/20", "Cow 20/20"), namesDrawn());
            BriveZaClient.CONFIG.showForNeutralMobs = true;
        }
    }
    
    @Test
    void noBarAtAlphaZeroInvisibleDeadOrPast64BlocksAndNoMoreThanTheCap() {
        class_1588 zombie = spawn(new class_1588(), "Zombie", 0, 5);
        // One tick with nothing under the crosshair starts the nearest mob's bar at alpha 0, so
        // nothing is drawn.
        tick(1);
        assertEquals(Set.of(), namesDrawn());
        // A second tick raises alpha above zero, so each later empty result comes only from
        // invisibility, distance or death.
        tick(1);
        zombie.invisible = true;
        assertEquals(Set.of(), namesDrawn());
        zombie.invisible = false;
        // At 66 blocks the zombie is beyond the 64 block limit, so no bar is drawn.
        zombie.pos = new class_243(0, 0, 66);
        assertEquals(Set.of(), namesDrawn());
        zombie.pos = new class_243(0, 0, 5);
        zombie.health = 0;
        assertEquals(Set.of(), namesDrawn());
        
        zombie.health = 20;
        BriveZaClient.CONFIG.maxVisibleHealthBars = 2;
        track(zombie, spawn(new class_1429(), "Cow", -2, 5), spawn(new class_1308(), "Golem", 0, 6));
        // The cap of 2 keeps one of the three tracked bars out; the test doesn't check which one.
        assertEquals(2, namesDrawn().size());
    }
}
