/*
 * Draws a bar and an optional caption above each entity that BriveZaClient.MOB_TARGETING currently
 * tracks, once per world render pass. render takes a snapshot of entity-to-alpha pairs, stops at
 * the configured maxVisibleHealthBars, and passes each entry to renderHealthBar. renderHealthBar
 * filters by the type flags and a 64-block camera distance, then pushes a matrix that is
 * translated, turned toward the camera and scaled. Inside that matrix,
 * renderMinecraftStyleHealthBar fills one quad buffer with border, background and fill, submits
 * it, and then has renderMobName draw text in the same space. Every push on the matrix stack is
 * matched by a pop before the method that pushed it returns.
 */
package com.briveza.render;

import com.briveza.BriveZaClient;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_10142;
import net.minecraft.class_1296;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class HealthBarRenderer {
    /**
     * Captured once at construction; render checks two of its fields for null, and renderMobName
     * takes field_1772 from it as the text renderer.
     */
    private final class_310 client;
    
    public HealthBarRenderer() {
        this.client = class_310.method_1551();
    }
    
    public void render(WorldRenderContext context) {
        // Both fields must be non-null before any entity is looked at; otherwise the pass draws
        // nothing.
        if (client.field_1724 == null || client.field_1687 == null) return;
        
        // Get mobs that should be rendered with their alpha values
        Map<class_1309, Float> mobsToRender = BriveZaClient.MOB_TARGETING.getMobsToRender();
        if (mobsToRender.isEmpty()) return;
        
        // Every bar is placed relative to the camera position taken from this context, not in
        // absolute world coordinates.
        class_4587 matrices = context.matrixStack();
        class_4184 camera = context.camera();
        
        int rendered = 0;
        // Iteration follows the HashMap snapshot's order, so which bars survive the cap is not
        // decided by distance or by which entity is targeted.
        for (Map.Entry<class_1309, Float> entry : mobsToRender.entrySet()) {
            if (rendered >= BriveZaClient.CONFIG.maxVisibleHealthBars) break;
            
            class_1309 mob = entry.getKey();
            float alpha = entry.getValue();
            
            // MobTargeting seeds a new target at 0.0, so that entity is skipped here until a later
            // update has faded it in.
            if (alpha <= 0.0f || !mob.method_5805()) continue;
            
            // Only bars actually drawn count toward the cap, not ones renderHealthBar drops by
            // type, distance or method_5767().
            if (renderHealthBar(matrices, camera, mob, alpha)) rendered++;
        }
    }
    
    /**
     * Returns true only when the bar was actually drawn, which is what render counts against the
     * cap.
     */
    private boolean renderHealthBar(class_4587 matrices, class_4184 camera, class_1309 mob, float alpha) {
        if (!shouldShowHealthBarForMob(mob)) return false;
        
        if (mob.method_5767() || !mob.method_5805()) return false;
        
        class_243 cameraPos = camera.method_19326();
        class_243 mobPos = mob.method_19538();
        
        // Straight-line camera distance: offsets (30, 0, 40) give 50 and pass, while (48, 0, 48)
        // give about 67.9 and are dropped.
        double distance = Math.sqrt(Math.pow(mobPos.field_1352 - cameraPos.field_1352, 2) + 
                                   Math.pow(mobPos.field_1351 - cameraPos.field_1351, 2) + 
                                   Math.pow(mobPos.field_1350 - cameraPos.field_1350, 2));
        if (distance > 64.0) return false;
        
        double x = mobPos.field_1352 - cameraPos.field_1352;
        // The anchor sits method_17682() plus half a block above the entity's position, so a value
        // of 2.0 places it 2.5 blocks up.
        double y = mobPos.field_1351 + mob.method_17682() + 0.5 - cameraPos.field_1351;
        double z = mobPos.field_1350 - cameraPos.field_1350;
        
        // The push isolates the translation, rotations and scale for this entity; the pop at the
        // end leaves the stack as the caller had it for the next entity.
        matrices.method_22903();
        matrices.method_22904(x, y, z);
        
        // Billboard rotation so the bar faces the camera
        matrices.method_22907(class_7833.field_40716.rotationDegrees(-camera.method_19330()));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(camera.method_19329()));
        
        // Scale down to world size
        matrices.method_22905(-0.025f, -0.025f, 0.025f);
        
        // Render the health bar in Minecraft style
        renderMinecraftStyleHealthBar(matrices, mob, alpha);
        
        matrices.method_22909();
        return true;
    }
    
    /**
     * Reads the eased health from MobTargeting rather than the raw value, so the fill moves
     * gradually after damage or healing.
     */
    private void renderMinecraftStyleHealthBar(class_4587 matrices, class_1309 mob, float alpha) {
        float currentHealth = BriveZaClient.MOB_TARGETING.getAnimatedHealth(mob);
        float maxHealth = mob.method_6063();
        // Clamped to 0..1; for example, an animated 15 out of a maximum of 20 gives 0.75.
        float healthPercentage = class_3532.method_15363(currentHealth / maxHealth, 0.0f, 1.0f);
        
        // Vanilla-like bar dimensions
        int barWidth = 60;
        int barHeight = 6;
        // x = -30 centres the 60-unit bar on the anchor point.
        int x = -barWidth / 2;
        int y = -30; // Position above mob
        
        // Blending lets alpha fade the quads, and turning the depth test off draws the bar over
        // whatever lies in front; both settings are switched back at the end of the method.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableDepthTest();
        RenderSystem.setShader(class_10142.field_53876);
        
        Matrix4f matrix4f = matrices.method_23760().method_23761();
        // All quads go into one buffer in the order border, background, fill. Each later quad
        // covers the earlier ones, so the white border shows only as a 1-unit frame.
        class_289 tessellator = class_289.method_1348();
        class_287 buffer = tessellator.method_60827(class_293.class_5596.field_27382, class_290.field_1576);
        
        // Draw border
        renderQuad(buffer, matrix4f, x - 1, y - 1, x + barWidth + 1, y + barHeight + 1, 1f, 1f, 1f, alpha);
        
        // Draw background
        renderQuad(buffer, matrix4f, x, y, x + barWidth, y + barHeight, 0f, 0f, 0f, alpha);
        
        // Draw health bar with dynamic color
        if (healthPercentage > 0) {
            // Truncates toward zero: 0.75 of 60 gives 45 units, while 0.01 gives 0 and a
            // zero-width fill quad.
            int healthWidth = (int) (barWidth * healthPercentage);
            float r, g, b;
            
            if (BriveZaClient.CONFIG.useDynamicColors) {
                // Both thresholds are exclusive, so exactly 0.6 gets the moderate colour and
                // exactly 0.3 gets the critical colour.
                if (healthPercentage > 0.6f) {
                    // Healthy - use configured healthy color
                    r = BriveZaClient.CONFIG.healthyColorR;
                    g = BriveZaClient.CONFIG.healthyColorG;
                    b = BriveZaClient.CONFIG.healthyColorB;
                } else if (healthPercentage > 0.3f) {
                    // Moderate - use configured moderate color
                    r = BriveZaClient.CONFIG.moderateColorR;
                    g = BriveZaClient.CONFIG.moderateColorG;
                    b = BriveZaClient.CONFIG.moderateColorB;
                } else {
                    // Critical - use configured critical color
                    r = BriveZaClient.CONFIG.criticalColorR;
                    g = BriveZaClient.CONFIG.criticalColorG;
                    b = BriveZaClient.CONFIG.criticalColorB;
                }
            } else {
                // Use static health color
                r = BriveZaClient.CONFIG.healthColorR;
                g = BriveZaClient.CONFIG.healthColorG;
                b = BriveZaClient.CONFIG.healthColorB;
            }
            
            renderQuad(buffer, matrix4f, x, y, x + healthWidth, y + barHeight, r, g, b, alpha);
        }
        
        // The buffer is submitted once all quads are in; the text is drawn afterwards so it lands
        // on top of the bar.
        class_286.method_43433(buffer.method_60800());
        
        // Render mob name using text rendering
        renderMobName(matrices, mob, alpha);
        
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
    }

    /**
     * Runs inside the matrix already transformed for the bar and adds its own push/pop. When the
     * caption is empty it returns before touching the stack.
     */
    private void renderMobName(class_4587 matrices, class_1309 mob, float alpha) {
        class_327 textRenderer = client.field_1772;
        
        // Name and health numbers, as the settings ask
        String text = getHealthText(mob);
        
        if (text.isEmpty()) {
            return;
        }
        
        // Nudge the text slightly forward along z
        matrices.method_22903();
        matrices.method_46416(0.0F, 0.0F, 0.001F);
        
        // Position the name above the bar
        int textWidth = textRenderer.method_1727(text);
        // Centres the text: a line 50 units wide starts at x = -25.
        float x = -textWidth / 2.0f;
        // -40 places the text 10 units above the bar's top edge at -30; with the flipped y axis,
        // smaller values are higher.
        float y = -40.0f; // Above the bar
        
        // Get buffer provider
        class_4597.class_4598 immediate = class_310.method_1551().method_22940().method_23000();
        
        // Disable depth test for text rendering
        RenderSystem.disableDepthTest();
        
        // Render text with shadow
        textRenderer.method_27521(text, x, y, 0xFFFFFF, true, matrices.method_23760().method_23761(), 
                         immediate, class_327.class_6415.field_33994, 0, 0xF000F0);
        
        // Flush the buffer
        immediate.method_22993();
        
        RenderSystem.enableDepthTest();
        matrices.method_22909();
    }
    
    /**
     * Emits the corners (x1,y1), (x1,y2), (x2,y2), (x2,y1) at z = 0, all with one colour;
     * renderRoundedQuad builds its pieces from these calls.
     */
    private void addQuad(class_287 buffer, Matrix4f matrix, float x1, float y1, float x2, float y2, 
                        float r, float g, float b, float a) {
        buffer.method_22918(matrix, x1, y1, 0).method_22915(r, g, b, a);
        buffer.method_22918(matrix, x1, y2, 0).method_22915(r, g, b, a);
        buffer.method_22918(matrix, x2, y2, 0).method_22915(r, g, b, a);
        buffer.method_22918(matrix, x2, y1, 0).method_22915(r, g, b, a);
    }
    
    /**
     * Both branches test the same four types in the same order, and the first matching instanceof
     * decides the result. showForAllMobs therefore only changes the answer for entities matching
     * none of the four: false when the flag is off, true when it is on.
     */
    private boolean shouldShowHealthBarForMob(class_1309 mob) {
        // Check global show setting first
        if (!BriveZaClient.CONFIG.showForAllMobs) {
            // Check specific mob type settings
            if (mob instanceof class_1657) {
                return BriveZaClient.CONFIG.showForPlayers;
            }
            
            if (mob instanceof class_1588) {
                return BriveZaClient.CONFIG.showForHostileMobs;
            }
            
            if (mob instanceof class_1296) {
                return BriveZaClient.CONFIG.showForPassiveMobs;
            }
            
            if (mob instanceof class_1308) {
                return BriveZaClient.CONFIG.showForNeutralMobs;
            }
            
            return false; // Don't show for other entity types
        }
        
        // Type settings still apply when showing for all mobs
        if (mob instanceof class_1657) {
            return BriveZaClient.CONFIG.showForPlayers;
        }
        
        if (mob instanceof class_1588) {
            return BriveZaClient.CONFIG.showForHostileMobs;
        }
        
        if (mob instanceof class_1296) {
            return BriveZaClient.CONFIG.showForPassiveMobs;
        }
        
        if (mob instanceof class_1308) {
            return BriveZaClient.CONFIG.showForNeutralMobs;
        }
        
        return true; // Show for other entity types
    }

    /**
     * Same vertex order as addQuad; used for the bar's border, background and fill.
     */
    private void renderQuad(class_287 buffer, Matrix4f matrix, float x1, float y1, float x2, float y2, 
                            float r, float g, float b, float a) {
            buffer.method_22918(matrix, x1, y1, 0).method_22915(r, g, b, a);
            buffer.method_22918(matrix, x1, y2, 0).method_22915(r, g, b, a);
            buffer.method_22918(matrix, x2, y2, 0).method_22915(r, g, b, a);
            buffer.method_22918(matrix, x2, y1, 0).method_22915(r, g, b, a);
        }

        /**
         * innerRadius is capped at a quarter of the shorter side: radius 5 on a 60×6 box gives
         * min(5, 15, 1.5) = 1.5. The shape is a centre quad, two side strips and four corner
         * squares running from 0.7 to 1.0 of that inset.
         */
        private void renderRoundedQuad(class_287 buffer, Matrix4f matrix, float x1, float y1, float x2, float y2, 
                                    float radius, float r, float g, float b, float a) {
            // Simplified rounded rectangle using multiple quads
            float innerRadius = Math.min(radius, Math.min((x2 - x1) / 4, (y2 - y1) / 4));
            
            // Center rectangle
            addQuad(buffer, matrix, x1 + innerRadius, y1, x2 - innerRadius, y2, 
                    r, g, b, a);
            
            // Left and right side rectangles
            addQuad(buffer, matrix, x1, y1 + innerRadius, x1 + innerRadius, y2 - innerRadius, 
                    r, g, b, a);
            addQuad(buffer, matrix, x2 - innerRadius, y1 + innerRadius, x2, y2 - innerRadius, 
                    r, g, b, a);
            
            // Corner approximations (simplified)
            float cornerSize = innerRadius * 0.7f;
            // Top-left
            addQuad(buffer, matrix, x1 + cornerSize, y1 + cornerSize, x1 + innerRadius, y1 + innerRadius, 
                    r, g, b, a);
            // Top-right
            addQuad(buffer, matrix, x2 - innerRadius, y1 + cornerSize, x2 - cornerSize, y1 + innerRadius, 
                    r, g, b, a);
            // Bottom-left
            addQuad(buffer, matrix, x1 + cornerSize, y2 - innerRadius, x1 + innerRadius, y2 - cornerSize, 
                    r, g, b, a);
            // Bottom-right
            addQuad(buffer, matrix, x2 - innerRadius, y2 - innerRadius, x2 - cornerSize, y2 - cornerSize, 
                    r, g, b, a);
        }

        private void renderRoundedHealthQuad(class_287 buffer, Matrix4f matrix, float x1, float y1, float x2, float y2, 
                                            float radius, float healthPercentage, float r, float g, float b, float a) {
            // healthPercentage is not used; the whole quad is rounded
            renderRoundedQuad(buffer, matrix, x1, y1, x2, y2, radius, r, g, b, a);
        }

        /**
         * Joins the name and the numbers with one space, uses whichever is enabled alone, or
         * returns an empty string, which makes renderMobName draw nothing.
         */
        private String getHealthText(class_1309 mob) {
            String mobName = "";
            String healthText = "";
            
            // Get mob name if enabled
            if (BriveZaClient.CONFIG.showMobName) {
                mobName = mob.method_5476().getString();
            }
            
            // Get health text if enabled
            if (BriveZaClient.CONFIG.showHealthNumbers) {
                float currentHealth = BriveZaClient.MOB_TARGETING.getAnimatedHealth(mob);
                float maxHealth = mob.method_6063();
                // %.0f rounds to whole numbers, so an animated 14.6 of 20 is shown as "15/20".
                healthText = String.format("%.0f/%.0f", currentHealth, maxHealth);
            }
            
            // Combine texts with space
            String combinedText = "";
            if (!mobName.isEmpty() && !healthText.isEmpty()) {
                combinedText = mobName + " " + healthText;
            } else if (!mobName.isEmpty()) {
                combinedText = mobName;
            } else if (!healthText.isEmpty()) {
                combinedText = healthText;
            }
            
            return combinedText;
        }
    }
