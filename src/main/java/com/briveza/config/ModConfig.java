/*
 * Holds every client setting as public fields with defaults and stores them as pretty-printed JSON
 * in briveza.json in the Fabric config directory. load parses the file into a temporary instance
 * with Gson and copies its fields onto this one, writing the current values out when the file is
 * missing or cannot be read. save serializes this whole object, so a field added here is written
 * automatically, but load restores it only if copyFrom copies it too.
 */
package com.briveza.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private static final String CONFIG_FILE_NAME = "briveza.json";
    /**
     * One shared Gson instance; pretty printing keeps the file readable for hand edits.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    
    // Health bar customization
    public float healthBarWidth = 4.0f;
    public float healthBarHeight = 0.4f;
    public float healthBarYOffset = 0.5f;
    public float borderWidth = 0.03f;
    public boolean showBorder = true;
    public boolean showShadow = true;
    public float cornerRadius = 0.1f;
    
    // Colors (RGB values 0-1)
    public float healthColorR = 0.0f;
    public float healthColorG = 1.0f;
    public float healthColorB = 0.0f;
    public float damageColorR = 1.0f;
    public float damageColorG = 0.0f;
    public float damageColorB = 0.0f;
    public float backgroundColorR = 0.2f;
    public float backgroundColorG = 0.2f;
    public float backgroundColorB = 0.2f;
    public float backgroundColorA = 0.8f;
    
    // Text settings
    public boolean showMobName = true;
    public boolean showHealthNumbers = true;
    public float textScale = 0.04f;
    
    // Performance settings
    public double maxRange = 32.0;
    public boolean requireLineOfSight = true;
    public boolean showThroughWalls = false;
    
    // Animation settings
    public boolean enableAnimations = true;
    public float animationSpeed = 0.1f;
    public float fadeInSpeed = 0.05f;
    public float fadeOutSpeed = 0.03f;
    
    // Advanced settings
    public int maxVisibleHealthBars = 10;
    public boolean onlyShowWhenLookingAt = false;
    
    // Mob filtering settings
    public boolean showForAllMobs = true;
    /**
     * These booleans, with showForAllMobs above, are the ones ConfigScreen edits through
     * checkboxes.
     */
    public boolean showForHostileMobs = true;
    public boolean showForPassiveMobs = true;
    public boolean showForNeutralMobs = true;
    public boolean showForPlayers = false;
    
    // Dynamic color settings
    public boolean useDynamicColors = true;
    /**
     * useDynamicColors and these nine channels are what ConfigScreen edits; its sliders store
     * values in the 0-1 range.
     */
    public float healthyColorR = 0.0f;
    public float healthyColorG = 1.0f;
    public float healthyColorB = 0.0f;
    public float moderateColorR = 1.0f;
    public float moderateColorG = 1.0f;
    public float moderateColorB = 0.0f;
    public float criticalColorR = 0.67f; // #AA0000
    public float criticalColorG = 0.0f;
    public float criticalColorB = 0.0f;

    /**
     * Load the configuration from the config file
     */
    public void load() {
        // Keys missing from the file keep their declared defaults, because Gson builds the
        // temporary instance through the implicit no-arg constructor.
        Path configPath = getConfigPath();
        
        if (Files.exists(configPath)) {
            try (FileReader reader = new FileReader(configPath.toFile())) {
                // An empty file yields null, so every field keeps its current value and the file
                // is not rewritten.
                ModConfig loadedConfig = GSON.fromJson(reader, ModConfig.class);
                if (loadedConfig != null) {
                    // Copy all fields from loaded config
                    this.copyFrom(loadedConfig);
                }
                System.out.println("Mob Health Bar config loaded successfully! Poggers!");
            } catch (Exception e) {
                // Parsing fails before copyFrom runs, so no partial values are applied; save()
                // then overwrites the bad file with this object's current values, which are the
                // defaults during startup.
                System.err.println("Failed to load config, using defaults: " + e.getMessage());
                // Save default config
                save();
            }
        } else {
            // First time - save default config
            save();
        }
    }
    
    /**
     * Save the configuration to the config file
     */
    public void save() {
        // Any exception is logged and swallowed, so neither load nor ConfigScreen ever sees a save
        // failure.
        Path configPath = getConfigPath();
        
        try {
            // Ensure config directory exists
            Files.createDirectories(configPath.getParent());
            
            // FileWriter replaces the previous contents, and try-with-resources closes the file
            // before the success message prints.
            try (FileWriter writer = new FileWriter(configPath.toFile())) {
                GSON.toJson(this, writer);
            }
            System.out.println("Mob Health Bar config saved! EZ Clap!");
        } catch (Exception e) {
            System.err.println("Failed to save config: " + e.getMessage());
        }
    }
    
    /**
     * Get the path to the config file
     */
    private Path getConfigPath() {
        // Resolved on every call rather than cached, so load and save always use the loader's
        // current config directory.
        return FabricLoader.getInstance().getConfigDir().resolve(CONFIG_FILE_NAME);
    }
    
    /**
     * Copy all fields from another config instance
     */
    private void copyFrom(ModConfig other) {
        this.healthBarWidth = other.healthBarWidth;
        this.healthBarHeight = other.healthBarHeight;
        this.healthBarYOffset = other.healthBarYOffset;
        this.borderWidth = other.borderWidth;
        this.showBorder = other.showBorder;
        this.showShadow = other.showShadow;
        this.cornerRadius = other.cornerRadius;
        this.healthColorR = other.healthColorR;
        this.healthColorG = other.healthColorG;
        this.healthColorB = other.healthColorB;
        this.damageColorR = other.damageColorR;
        this.damageColorG = other.damageColorG;
        this.damageColorB = other.damageColorB;
        this.backgroundColorR = other.backgroundColorR;
        this.backgroundColorG = other.backgroundColorG;
        this.backgroundColorB = other.backgroundColorB;
        this.backgroundColorA = other.backgroundColorA;
        this.showMobName = other.showMobName;
        this.showHealthNumbers = other.showHealthNumbers;
        this.textScale = other.textScale;
        this.maxRange = other.maxRange;
        this.requireLineOfSight = other.requireLineOfSight;
        this.showThroughWalls = other.showThroughWalls;
        this.enableAnimations = other.enableAnimations;
        this.animationSpeed = other.animationSpeed;
        this.fadeInSpeed = other.fadeInSpeed;
        this.fadeOutSpeed = other.fadeOutSpeed;
        this.maxVisibleHealthBars = other.maxVisibleHealthBars;
        this.onlyShowWhenLookingAt = other.onlyShowWhenLookingAt;
        this.showForAllMobs = other.showForAllMobs;
        this.showForHostileMobs = other.showForHostileMobs;
        this.showForPassiveMobs = other.showForPassiveMobs;
        this.showForNeutralMobs = other.showForNeutralMobs;
        this.showForPlayers = other.showForPlayers;
        this.useDynamicColors = other.useDynamicColors;
        this.healthyColorR = other.healthyColorR;
        this.healthyColorG = other.healthyColorG;
        this.healthyColorB = other.healthyColorB;
        this.moderateColorR = other.moderateColorR;
        this.moderateColorG = other.moderateColorG;
        this.moderateColorB = other.moderateColorB;
        this.criticalColorR = other.criticalColorR;
        this.criticalColorG = other.criticalColorG;
        this.criticalColorB = other.criticalColorB;
    }
}
