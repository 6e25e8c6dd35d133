// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * A slider holding a value from 0 to 1 in field_22753.
 */
public abstract class class_357 extends class_339 {
    protected double field_22753;
    
    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }
    
    @Override
    public void method_25348(double mouseX, double mouseY) {
        setValueFromMouse(mouseX);
    }
    
    @Override
    public void mouseDragged(double mouseX, double mouseY) {
        setValueFromMouse(mouseX);
    }
    
    /**
     * The mouse's x across the width gives the value, then the slider applies it and relabels.
     */
    private void setValueFromMouse(double mouseX) {
        this.field_22753 = Math.max(0, Math.min(1, (mouseX - method_46426()) / width));
        // Runs even if unchanged; Minecraft applies only changes.
        method_25344();
        method_25346();
    }
    
    protected abstract void method_25346();
    
    protected abstract void method_25344();
}
