/*
 * Tracks which entity the player is aiming at, or else the nearest valid one, along with
 * per-entity fade and eased-health values that the renderer reads. updateTargetedMob first picks
 * currentTarget. updateAlphaValues then moves each tracked entity's alpha toward 1 or 0, drops
 * those that reach 0 and seeds the new target at 0. Finally, updateHealthAnimations eases each
 * tracked entity's shown health toward method_6032(). getMobsToRender hands out a copy of the
 * alpha map, and getAnimatedHealth falls back to raw health for entities not being animated.
 */
package com.briveza.util;

import com.briveza.BriveZaClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3966;

@Environment(EnvType.CLIENT)
public class MobTargeting {
    private class_1309 currentTarget;
    /**
     * Fade level per entity, from 0 to 1; being a key here is what makes an entity tracked,
     * animated and offered for drawing.
     */
    private final Map<class_1309, Float> mobAlphaValues = new ConcurrentHashMap<>();
    private final Map<class_1309, Float> mobHealthAnimations = new ConcurrentHashMap<>();
    /**
     * Last raw health seen per entity, rewritten on every update and removed together with the
     * other maps' entries.
     */
    private final Map<class_1309, Float> mobPreviousHealth = new ConcurrentHashMap<>();
    
    public MobTargeting() {
    }
    
    public void updateTargetedMob(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) {
            currentTarget = null;
            return;
        }
        
        // A direct hit always wins; the nearest-entity search runs only as a fallback, and only
        // when onlyShowWhenLookingAt is off.
        class_1309 directTarget = getDirectTarget(client);
        if (directTarget != null) {
            currentTarget = directTarget;
        } else if (!BriveZaClient.CONFIG.onlyShowWhenLookingAt) {
            currentTarget = getNearestMob(client);
        } else {
            currentTarget = null;
        }
        
        // Update alpha values for smooth fade effects
        updateAlphaValues();
        updateHealthAnimations();
    }
    
    private class_1309 getDirectTarget(class_310 client) {
        // The hit must be a class_3966 whose entity is a class_1309, passes isValidMob, and lies
        // within maxRange as measured by method_5739.
        if (client.field_1765 instanceof class_3966 entityHit) {
            if (entityHit.method_17782() instanceof class_1309 living && isValidMob(living)) {
                double distance = client.field_1724.method_5739(living);
                if (distance <= BriveZaClient.CONFIG.maxRange) {
                    return living;
                }
            }
        }
        return null;
    }
    
    private class_1309 getNearestMob(class_310 client) {
        class_243 playerPos = client.field_1724.method_33571();
        double maxRange = BriveZaClient.CONFIG.maxRange;
        
        // The cube only narrows the world query, and the later distance check trims its corners:
        // with range 16, an offset of (16, 16, 0) is inside the box but about 22.6 away, so it is
        // rejected.
        class_238 searchBox = new class_238(
            playerPos.field_1352 - maxRange, playerPos.field_1351 - maxRange, playerPos.field_1350 - maxRange,
            playerPos.field_1352 + maxRange, playerPos.field_1351 + maxRange, playerPos.field_1350 + maxRange
        );
        
        class_1309 nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        
        for (class_1309 entity : client.field_1687.method_8390(class_1309.class, searchBox, this::isValidMob)) {
            double distance = playerPos.method_1022(entity.method_19538());
            if (distance < nearestDistance && distance <= maxRange) {
                // Line of sight is tested only for candidates closer than the current best, so the
                // raycast is skipped for farther entities.
                if (!BriveZaClient.CONFIG.requireLineOfSight || hasLineOfSight(client, entity)) {
                    nearest = entity;
                    nearestDistance = distance;
                }
            }
        }
        
        return nearest;
    }
    
    /**
     * class_1657 instances are rejected first; after that, only class_1308 or class_1429 instances
     * qualify.
     */
    private boolean isValidMob(class_1309 entity) {
        if (entity instanceof class_1657) {
            return false;
        }
        
        return entity instanceof class_1308 || entity instanceof class_1429;
    }
    
    /**
     * Casts from the player's method_33571() point to the entity's, passing the player to the
     * context. Line of sight holds only when the result type is field_1333.
     */
    private boolean hasLineOfSight(class_310 client, class_1309 entity) {
        if (!BriveZaClient.CONFIG.requireLineOfSight) {
            return true;
        }
        
        class_243 start = client.field_1724.method_33571();
        class_243 end = entity.method_33571();
        
        class_3959 context = new class_3959(
            start, end,
            class_3959.class_3960.field_17558,
            class_3959.class_242.field_1348,
            client.field_1724
        );
        
        class_239 result = client.field_1687.method_17742(context);
        return result.method_17783() == class_239.class_240.field_1333;
    }
    
    /**
     * Removals are collected and applied after the loop, while surviving entries are rewritten in
     * place during iteration, which ConcurrentHashMap allows. With fadeInSpeed 0.1, a new entry
     * reaches 1.0 after about ten updates.
     */
    private void updateAlphaValues() {
        // Update alpha values for fade effects
        Set<class_1309> toRemove = new HashSet<>();
        
        for (Map.Entry<class_1309, Float> entry : mobAlphaValues.entrySet()) {
            class_1309 mob = entry.getKey();
            float currentAlpha = entry.getValue();
            
            if (shouldShowHealthBar(mob)) {
                // Fade in
                float newAlpha = Math.min(1.0f, currentAlpha + BriveZaClient.CONFIG.fadeInSpeed);
                mobAlphaValues.put(mob, newAlpha);
            } else {
                // Fade out
                float newAlpha = Math.max(0.0f, currentAlpha - BriveZaClient.CONFIG.fadeOutSpeed);
                if (newAlpha <= 0.0f) {
                    toRemove.add(mob);
                } else {
                    mobAlphaValues.put(mob, newAlpha);
                }
            }
        }
        
        // Remove mobs with 0 alpha
        for (class_1309 mob : toRemove) {
            mobAlphaValues.remove(mob);
            mobHealthAnimations.remove(mob);
            mobPreviousHealth.remove(mob);
        }
        
        // Add current target if not in map
        if (currentTarget != null && !mobAlphaValues.containsKey(currentTarget)) {
            mobAlphaValues.put(currentTarget, 0.0f);
        }
    }
    
    /**
     * Iterates over a copy of the alpha keys. Entities failing method_5805() lose their health
     * entries but keep their alpha, which then fades out because shouldShowHealthBar returns false
     * for them.
     */
    private void updateHealthAnimations() {
        // Animate every mob that currently has a bar
        for (class_1309 mob : new HashSet<>(mobAlphaValues.keySet())) {
            if (!mob.method_5805()) {
                mobHealthAnimations.remove(mob);
                mobPreviousHealth.remove(mob);
                continue;
            }
            
            float currentHealth = mob.method_6032();
            float previousHealth = mobPreviousHealth.getOrDefault(mob, currentHealth);
            float animatedHealth = mobHealthAnimations.getOrDefault(mob, currentHealth);
            
            if (BriveZaClient.CONFIG.enableAnimations) {
                // Smooth health animation
                float diff = currentHealth - animatedHealth;
                if (Math.abs(diff) > 0.1f) {
                    // Closes a fixed fraction of the gap on each update: with animationSpeed 0.5,
                    // a drop from 20 to 10 shows 15, then 12.5, then 11.25, and snaps once the gap
                    // is 0.1 or less.
                    animatedHealth += diff * BriveZaClient.CONFIG.animationSpeed;
                    mobHealthAnimations.put(mob, animatedHealth);
                } else {
                    // If difference is very small, just snap to target
                    mobHealthAnimations.put(mob, currentHealth);
                }
            } else {
                // No animation - immediately show actual health
                mobHealthAnimations.put(mob, currentHealth);
            }
            
            mobPreviousHealth.put(mob, currentHealth);
        }
    }
    
    /**
     * Sets the fade direction. With onlyShowWhenLookingAt on, only currentTarget within maxRange
     * fades in. Otherwise any tracked entity within maxRange does, provided it also has line of
     * sight when that is required.
     */
    private boolean shouldShowHealthBar(class_1309 mob) {
        if (!mob.method_5805()) return false;
        
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return false;
        
        double distance = client.field_1724.method_5739(mob);
        if (distance > BriveZaClient.CONFIG.maxRange) return false;
        
        if (BriveZaClient.CONFIG.onlyShowWhenLookingAt) {
            return mob == currentTarget;
        }
        
        if (BriveZaClient.CONFIG.requireLineOfSight && !hasLineOfSight(client, mob)) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Returns a copy, so the renderer iterates a fixed set while later updates change the live
     * map.
     */
    public Map<class_1309, Float> getMobsToRender() {
        // Snapshot of all tracked mobs with their alpha values
        return new HashMap<>(mobAlphaValues);
    }
    
    /**
     * Entities without an animation entry report their raw method_6032() value.
     */
    public float getAnimatedHealth(class_1309 mob) {
        return mobHealthAnimations.getOrDefault(mob, mob.method_6032());
    }
    
    // Currently targeted mob
    public class_1309 getCurrentTarget() {
        return currentTarget;
    }
}
