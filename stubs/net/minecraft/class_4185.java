// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * A button that runs its action on a click.
 */
public class class_4185 extends class_339 {
    private final class_4241 action;
    
    private class_4185(int x, int y, int width, int height, class_2561 message, class_4241 action) {
        super(x, y, width, height, message);
        this.action = action;
    }
    
    public static class_7840 method_46430(class_2561 message, class_4241 action) {
        return new class_7840(message, action);
    }
    
    @Override
    public void method_25348(double mouseX, double mouseY) {
        action.onPress(this);
    }
    
    public interface class_4241 {
        void onPress(class_4185 button);
    }
    
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 action;
        /**
         * Width and height stay 0 unless method_46434 is called, whereas Minecraft's builder
         * starts them at 150 by 20.
         */
        private int x;
        private int y;
        private int width;
        private int height;
        
        private class_7840(class_2561 message, class_4241 action) {
            this.message = message;
            this.action = action;
        }
        
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }
        
        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, action);
        }
    }
}
