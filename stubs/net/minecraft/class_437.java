// Stand-in for Minecraft, for building and running here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen: a title, the client and window size it was given, and its widgets.
 */
public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int field_22789;
    protected int field_22790;
    private final List<class_339> children = new ArrayList<>();
    private class_339 clicked;
    
    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }
    
    /**
     * Host side: called when the screen is set on the client; builds the widgets anew.
     */
    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }
    
    protected void method_25426() {
    }
    
    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }
    
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Widgets only; Minecraft's Screen render draws the background first.
        for (class_339 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }
    
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }
    
    public List<class_339> children() {
        return children;
    }
    
    public void mouseClicked(double mouseX, double mouseY) {
        for (class_339 child : children) {
            if (child.isMouseOver(mouseX, mouseY)) {
                clicked = child;
                child.method_25348(mouseX, mouseY);
                return;
            }
        }
    }
    
    public void mouseDragged(double mouseX, double mouseY) {
        if (clicked != null) {
            clicked.mouseDragged(mouseX, mouseY);
        }
    }
}
