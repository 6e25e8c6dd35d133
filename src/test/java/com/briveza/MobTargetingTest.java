/*
 * Checks how the tick callback picks the current target and keeps each mob's fade alpha and shown
 * health in BriveZaClient.MOB_TARGETING. Each test sets the crosshair on CLIENT, moves mobs or
 * adds solid boxes, and reads the result after a tick, since the target, alpha and shown health
 * only change on ticks.
 */
package com.briveza;

import static example.ExampleHost.CLIENT;
import static example.ExampleHost.spawn;
import static example.ExampleHost.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3966;

import org.junit.jupiter.api.Test;

class MobTargetingTest extends ModTest {
    private static class_1309 targetAfterTick() {
        tick(1);
        return BriveZaClient.MOB_TARGETING.getCurrentTarget();
    }
    
    private static float alpha(class_1309 mob) {
        // Unboxes the stored alpha, so calling this for a mob no longer in the map throws.
        return BriveZaClient.MOB_TARGETING.getMobsToRender().get(mob);
    }
    
    @Test
    void crosshairMobInRangeWinsElseNearestMobAndNeverAPlayer() {
        class_1588 zombie = spawn(new class_1588(), "Zombie", 0, 20);
        class_1429 cow = spawn(new class_1429(), "Cow", 0, 10);
        class_1657 other = spawn(new class_1657(), "Other", 0, 3);
        CLIENT.field_1765 = new class_3966(zombie);
        // The zombie, at 20 blocks, is farther away than the cow but wins because it is under the
        // crosshair and in range.
        assertSame(zombie, targetAfterTick());
        
        zombie.pos = new class_243(0, 0, 40);
        // At 40 blocks the crosshair mob is out of range, so the nearest mob, the cow, takes over.
        assertSame(cow, targetAfterTick());
        CLIENT.field_1765 = new class_3966(other);
        // A player under the crosshair is passed over, and the nearest mob stays the target.
        assertSame(cow, targetAfterTick());
    }
    
    @Test
    void wallHidesNearestOnlyWithLineOfSightAndLookingAtModeHasNoFallback() {
        class_1429 cow = spawn(new class_1429(), "Cow", 0, 10);
        class_1588 skeleton = spawn(new class_1588(), "Skeleton", 0, -3);
        // The box spans z -1.5 to -1, between the player at the origin and the skeleton at z -3,
        // so only the skeleton is hidden.
        CLIENT.field_1687.solidBoxes.add(new class_238(-5, -1, -1.5, 5, 5, -1));
        assertSame(cow, targetAfterTick());
        
        BriveZaClient.CONFIG.requireLineOfSight = false;
        // With line of sight no longer required, the skeleton at 3 blocks beats the cow at 10.
        assertSame(skeleton, targetAfterTick());
        BriveZaClient.CONFIG.onlyShowWhenLookingAt = true;
        assertNull(targetAfterTick());
        // The cow is no longer a target, but its entry stays in the map while its alpha falls.
        assertEquals(0.02f, alpha(cow), 1e-6);
    }
    
    @Test
    void barFadesInFromZeroThenOutOfRangeFadesOutAndIsDropped() {
        class_1429 cow = spawn(new class_1429(), "Cow", 0, 5);
        tick(1);
        // The tick that first adds the target starts its alpha at 0, and the next tick raises it
        // by 0.05.
        assertEquals(0f, alpha(cow));
        tick(1);
        assertEquals(0.05f, alpha(cow), 1e-6);
        
        cow.pos = new class_243(0, 0, 40);
        tick(1);
        // Out of range, the alpha falls from 0.05 to 0.02, and the next tick drops the entry.
        assertEquals(0.02f, alpha(cow), 1e-6);
        tick(1);
        assertFalse(BriveZaClient.MOB_TARGETING.getMobsToRender().containsKey(cow));
    }
    
    @Test
    void shownHealthStepsByAnimationSpeedSnapsWithinATenthAndJumpsWhenAnimationsAreOff() {
        class_1429 cow = spawn(new class_1429(), "Cow", 0, 5);
        tick(1);
        cow.health = 10;
        tick(1);
        // Shown health moves toward the real value by one step per tick, so 20 becomes 19 at the
        // default speed.
        assertEquals(19f, BriveZaClient.MOB_TARGETING.getAnimatedHealth(cow), 1e-5);
        
        cow.health = 18.95f;
        tick(1);
        // 19 to 18.95 is within a tenth, so the shown health snaps to the exact value instead of
        // stepping.
        assertEquals(18.95f, BriveZaClient.MOB_TARGETING.getAnimatedHealth(cow));
        BriveZaClient.CONFIG.enableAnimations = false;
        cow.health = 4;
        tick(1);
        // With animations off, the shown health jumps straight to the real health in one tick.
        assertEquals(4f, BriveZaClient.MOB_TARGETING.getAnimatedHealth(cow));
    }
}
