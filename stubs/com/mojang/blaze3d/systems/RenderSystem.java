// Stand-in for Blaze3D, for building and running here.
package com.mojang.blaze3d.systems;

import net.minecraft.class_10142;

/**
 * Only keeps the render state that the mod sets, for the host to read.
 */
public class RenderSystem {
    public static boolean blend;
    public static boolean depthTest = true;
    public static class_10142 shader;
    
    public static void enableBlend() {
        blend = true;
    }
    
    public static void disableBlend() {
        blend = false;
    }
    
    /**
     * Alpha blending is the only blend function here.
     */
    public static void defaultBlendFunc() {
    }
    
    public static void enableDepthTest() {
        depthTest = true;
    }
    
    public static void disableDepthTest() {
        depthTest = false;
    }
    
    public static void setShader(class_10142 key) {
        shader = key;
    }
}
