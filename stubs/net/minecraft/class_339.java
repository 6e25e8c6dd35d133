// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * A widget with a position, a size and a message. Buttons and sliders draw as a dark box with the
 * message centred.
 */
public abstract class class_339 {
    private final int x;
    private final int y;
    protected final int width;
    protected int field_22759;
    private class_2561 message;
    
    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.field_22759 = height;
        this.message = message;
    }
    
    public int method_46426() {
        return x;
    }
    
    public int method_46427() {
        return y;
    }
    
    public class_2561 method_25369() {
        return message;
    }
    
    public void method_25355(class_2561 message) {
        this.message = message;
    }
    
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Always draws here; Minecraft skips hidden widgets.
        method_48579(context, mouseX, mouseY, delta);
    }
    
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + field_22759, 0xFF404040);
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (field_22759 - 8) / 2, 0xFFFFFF);
    }
    
    public void method_25348(double mouseX, double mouseY) {
    }
    
    public void method_47399(class_6382 builder) {
        // Title only; Minecraft also adds a usage hint for active widgets.
        builder.method_37034(class_6381.field_33788, message);
    }
    
    /**
     * Host side: the screen hands a click to the widget under the mouse, and a drag to the widget
     * last clicked.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + field_22759;
    }
    
    public void mouseDragged(double mouseX, double mouseY) {
    }
    
    /**
     * Host side: the point at that fraction of the width, halfway down, where a player would click.
     */
    public double[] pointAt(double across) {
        return new double[] {x + across * width, y + field_22759 / 2.0};
    }
}
