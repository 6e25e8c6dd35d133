/*
 * Builds a settings screen that edits the shared BriveZaClient.CONFIG. method_25426 lays out label
 * buttons with empty press actions, checkboxes and RGB sliders, each seeded from the current
 * config value, and keeps the editable widgets in fields. Nothing reaches the config while the
 * user edits: saveAndClose copies all six checkboxes and nine sliders into the config, writes the
 * file and returns to the parent screen, while cancel returns without touching the config.
 * ColorSlider shows its channel letter with the value to two decimals.
 */
package com.briveza.config;

import com.briveza.BriveZaClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {
    /**
     * Screen shown again after either Save or Cancel.
     */
    private final class_437 parent;
    /**
     * Same object as BriveZaClient.CONFIG, so saved edits take effect in memory without reloading
     * the file.
     */
    private final ModConfig config;
    
    // UI Controls
    private SimpleCheckbox showForAllMobsCheckbox;
    /**
     * Each checkbox field is read once in saveAndClose and written to the config boolean of the
     * same name.
     */
    private SimpleCheckbox showForHostileMobsCheckbox;
    private SimpleCheckbox showForPassiveMobsCheckbox;
    private SimpleCheckbox showForNeutralMobsCheckbox;
    private SimpleCheckbox showForPlayersCheckbox;
    private SimpleCheckbox useDynamicColorsCheckbox;
    
    // Color sliders (RGB values 0-1)
    private ColorSlider healthyColorRSlider, healthyColorGSlider, healthyColorBSlider;
    /**
     * Sliders start at the matching config float and are read only when saving.
     */
    private ColorSlider moderateColorRSlider, moderateColorGSlider, moderateColorBSlider;
    private ColorSlider criticalColorRSlider, criticalColorGSlider, criticalColorBSlider;
    
    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Mob Health Bar Settings"));
        this.parent = parent;
        this.config = BriveZaClient.CONFIG;
    }
    
    @Override
    protected void method_25426() {
        // The layout is one column around centerX; most rows are 200 wide at centerX - 100, and
        // section headers are 150 wide at centerX - 75.
        int centerX = this.field_22789 / 2;
        int startY = 40;
        int spacing = 25;
        // currentY advances after every row, so the first checkbox sits at 65, the players
        // checkbox at 165, and the slider rows at 268, 311 and 354.
        int currentY = startY;
        
        // Title
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Mob Health Bar Configuration"),
            button -> {} // Non-interactive title
        ).method_46434(centerX - 100, 20, 200, 20).method_46431());
        
        // Mob Filtering Section
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("--- Mob Filtering ---"),
            button -> {}
        ).method_46434(centerX - 75, currentY, 150, 20).method_46431());
        currentY += spacing;
        
        // Checkboxes for mob types
        this.showForAllMobsCheckbox = this.method_37063(new SimpleCheckbox(
            centerX - 100, currentY, 200, 20,
            class_2561.method_43470("Show for All Mobs"), config.showForAllMobs));
        currentY += spacing;
        
        this.showForHostileMobsCheckbox = this.method_37063(new SimpleCheckbox(
            centerX - 100, currentY, 200, 20,
            class_2561.method_43470("Show for Hostile Mobs"), config.showForHostileMobs));
        currentY += spacing;
        
        this.showForPassiveMobsCheckbox = this.method_37063(new SimpleCheckbox(
            centerX - 100, currentY, 200, 20,
            class_2561.method_43470("Show for Passive Mobs"), config.showForPassiveMobs));
        currentY += spacing;
        
        this.showForNeutralMobsCheckbox = this.method_37063(new SimpleCheckbox(
            centerX - 100, currentY, 200, 20,
            class_2561.method_43470("Show for Neutral Mobs"), config.showForNeutralMobs));
        currentY += spacing;
        
        this.showForPlayersCheckbox = this.method_37063(new SimpleCheckbox(
            centerX - 100, currentY, 200, 20,
            class_2561.method_43470("Show for Players"), config.showForPlayers));
        // The extra 10 separates the filter group from the color section, putting the color header
        // at 200 instead of 190.
        currentY += spacing + 10;
        
        // Color Settings Section
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("--- Color Settings ---"),
            button -> {}
        ).method_46434(centerX - 75, currentY, 150, 20).method_46431());
        currentY += spacing;
        
        this.useDynamicColorsCheckbox = this.method_37063(new SimpleCheckbox(
            centerX - 100, currentY, 200, 20,
            class_2561.method_43470("Use Dynamic Colors"), config.useDynamicColors));
        currentY += spacing;
        
        // Healthy Color (High Health)
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Healthy Color (>60%)"),
            button -> {}
        ).method_46434(centerX - 100, currentY, 200, 15).method_46431());
        // Color labels are only 15 high, so stepping 18 leaves a 3-pixel gap before the slider
        // row.
        currentY += 18;
        
        // The three 60-wide sliders start at centerX - 100, centerX - 30 and centerX + 40, leaving
        // 10-pixel gaps and spanning the same 200 pixels as the checkboxes.
        this.healthyColorRSlider = this.method_37063(new ColorSlider(
            centerX - 100, currentY, 60, 20, "R", config.healthyColorR));
        this.healthyColorGSlider = this.method_37063(new ColorSlider(
            centerX - 30, currentY, 60, 20, "G", config.healthyColorG));
        this.healthyColorBSlider = this.method_37063(new ColorSlider(
            centerX + 40, currentY, 60, 20, "B", config.healthyColorB));
        currentY += spacing;
        
        // Moderate Color (Medium Health)
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Moderate Color (30-60%)"),
            button -> {}
        ).method_46434(centerX - 100, currentY, 200, 15).method_46431());
        currentY += 18;
        
        this.moderateColorRSlider = this.method_37063(new ColorSlider(
            centerX - 100, currentY, 60, 20, "R", config.moderateColorR));
        this.moderateColorGSlider = this.method_37063(new ColorSlider(
            centerX - 30, currentY, 60, 20, "G", config.moderateColorG));
        this.moderateColorBSlider = this.method_37063(new ColorSlider(
            centerX + 40, currentY, 60, 20, "B", config.moderateColorB));
        currentY += spacing;
        
        // Critical Color (Low Health)
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Critical Color (<30%)"),
            button -> {}
        ).method_46434(centerX - 100, currentY, 200, 15).method_46431());
        currentY += 18;
        
        this.criticalColorRSlider = this.method_37063(new ColorSlider(
            centerX - 100, currentY, 60, 20, "R", config.criticalColorR));
        this.criticalColorGSlider = this.method_37063(new ColorSlider(
            centerX - 30, currentY, 60, 20, "G", config.criticalColorG));
        this.criticalColorBSlider = this.method_37063(new ColorSlider(
            centerX + 40, currentY, 60, 20, "B", config.criticalColorB));
        currentY += spacing + 20;
        
        // Save and Cancel buttons
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Save & Close"),
            this::saveAndClose
        ).method_46434(centerX - 80, this.field_22790 - 40, 70, 20).method_46431());
        
        // Save and Cancel both sit at field_22790 - 40, a position not tied to currentY; their
        // left edges at centerX - 80 and centerX + 10 leave a 20-pixel gap between the two 70-wide
        // buttons.
        this.method_37063(class_4185.method_46430(
            class_2561.method_43470("Cancel"),
            this::cancel
        ).method_46434(centerX + 10, this.field_22790 - 40, 70, 20).method_46431());
    }
    
    /**
     * Widget state is read only here, so toggles and drags change nothing until Save. Values go
     * into the shared config before save() so that the file and memory hold the same settings.
     */
    private void saveAndClose(class_4185 button) {
        // Save checkbox values
        config.showForAllMobs = showForAllMobsCheckbox.isChecked();
        config.showForHostileMobs = showForHostileMobsCheckbox.isChecked();
        config.showForPassiveMobs = showForPassiveMobsCheckbox.isChecked();
        config.showForNeutralMobs = showForNeutralMobsCheckbox.isChecked();
        config.showForPlayers = showForPlayersCheckbox.isChecked();
        config.useDynamicColors = useDynamicColorsCheckbox.isChecked();
        
        // Save color values
        config.healthyColorR = (float) healthyColorRSlider.getValue();
        config.healthyColorG = (float) healthyColorGSlider.getValue();
        config.healthyColorB = (float) healthyColorBSlider.getValue();
        
        config.moderateColorR = (float) moderateColorRSlider.getValue();
        config.moderateColorG = (float) moderateColorGSlider.getValue();
        config.moderateColorB = (float) moderateColorBSlider.getValue();
        
        config.criticalColorR = (float) criticalColorRSlider.getValue();
        config.criticalColorG = (float) criticalColorGSlider.getValue();
        config.criticalColorB = (float) criticalColorBSlider.getValue();
        
        // Actually save the config to file!
        config.save();
        
        // save() logs its own failures and never throws, so the screen closes even when writing
        // the file failed.
        this.field_22787.method_1507(parent);
    }
    
    /**
     * Edits are dropped simply because they were never copied into the config.
     */
    private void cancel(class_4185 button) {
        this.field_22787.method_1507(parent);
    }
    
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The background is drawn first, then super draws the added widgets, and the title text
        // last so that it lies on top, centered at y 6.
        this.method_25420(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        
        // Draw title
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 6, 0xFFFFFF);
    }
    
    /**
     * Custom color slider widget, whose 0-1 position is used directly as the color channel value.
     */
    @Environment(EnvType.CLIENT)
    private static class ColorSlider extends class_357 {
        /**
         * Channel letter such as R, kept so that the message can be rebuilt as the value changes.
         */
        private final String label;
        
        /**
         * The initial message uses the same "label: value" format as method_25346, so it reads
         * correctly before the first drag, for example "R: 0.67" for the default critical red.
         */
        public ColorSlider(int x, int y, int width, int height, String label, double initialValue) {
            super(x, y, width, height, class_2561.method_43470(label + ": " + String.format("%.2f", initialValue)), initialValue);
            this.label = label;
        }
        
        @Override
        protected void method_25346() {
            // Rebuilt from field_22753 on each call; %.2f rounds, so 0.666 shows as 0.67.
            this.method_25355(class_2561.method_43470(label + ": " + String.format("%.2f", this.field_22753)));
        }
        
        /**
         * Left empty because no live update is needed: saveAndClose pulls the value through
         * getValue when the user saves.
         */
        @Override
        protected void method_25344() {
            // Value is already updated by the slider
        }
        
        /**
         * The same field_22753 value the message displays.
         */
        public double getValue() {
            return this.field_22753;
        }
    }
}
