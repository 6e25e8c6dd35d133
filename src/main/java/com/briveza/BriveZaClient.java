/*
 * Sets up the client side once at startup: it fills the shared CONFIG from the saved file, then
 * creates one MobTargeting and one HealthBarRenderer kept in static fields. Two registered
 * callbacks then drive them, MOB_TARGETING after every client tick and HEALTH_BAR_RENDERER after
 * entities are drawn each frame.
 */
package com.briveza;

import com.briveza.config.ModConfig;
import com.briveza.render.HealthBarRenderer;
import com.briveza.util.MobTargeting;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

@Environment(EnvType.CLIENT)
public class BriveZaClient implements ClientModInitializer {
    
    /**
     * Stays null until onInitializeClient runs; ConfigScreen copies this same instance, so values
     * it saves are what the rest of the mod reads.
     */
    public static ModConfig CONFIG;
    public static MobTargeting MOB_TARGETING;
    public static HealthBarRenderer HEALTH_BAR_RENDERER;
    
    @Override
    public void onInitializeClient() {
        // Initialize config
        CONFIG = new ModConfig();
        CONFIG.load(); // Load settings from file
        
        MOB_TARGETING = new MobTargeting();
        HEALTH_BAR_RENDERER = new HealthBarRenderer();
        
        // Register client tick event for mob targeting
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Both client.field_1687 and client.field_1724 must be non-null before
            // updateTargetedMob is called, so ticks with either one unset are skipped.
            if (client.field_1687 != null && client.field_1724 != null) {
                MOB_TARGETING.updateTargetedMob(client);
            }
        });
        
        // Register after entity rendering to render health bars
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            // Rendering is skipped for any frame whose context has no world.
            if (context.world() != null) {
                HEALTH_BAR_RENDERER.render(context);
            }
        });
        
        System.out.println("Mob Health Bar mod initialized! This is gonna be absolutely poggers!");
    }
}
