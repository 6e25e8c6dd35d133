// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * The one client: the world, the player, the crosshair hit, the text renderer and the screen.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    
    public World field_1687;
    public class_1657 field_1724;
    public class_239 field_1765;
    public final class_327 field_1772 = new class_327();
    public class_437 currentScreen;
    public int windowWidth = 960;
    public int windowHeight = 540;
    private final BufferStorage buffers = new BufferStorage();
    
    public static class_310 method_1551() {
        return INSTANCE;
    }
    
    public void method_1507(class_437 screen) {
        // Only sets and initialises; Minecraft also closes the old screen first.
        this.currentScreen = screen;
        if (screen != null) {
            screen.init(this, windowWidth, windowHeight);
        }
    }
    
    public BufferStorage method_22940() {
        return buffers;
    }
    
    public static class BufferStorage {
        private final class_4597.class_4598 entityBuffers = new class_4597.class_4598();
        
        public class_4597.class_4598 method_23000() {
            return entityBuffers;
        }
    }
}
