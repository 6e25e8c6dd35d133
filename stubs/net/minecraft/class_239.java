// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * What a ray or the crosshair hit; type field_1333 is a miss.
 */
public class class_239 {
    private final class_240 type;
    
    public class_239(class_240 type) {
        this.type = type;
    }
    
    public class_240 method_17783() {
        return type;
    }
    
    public enum class_240 {
        field_1333,
        BLOCK,
        ENTITY
    }
}
