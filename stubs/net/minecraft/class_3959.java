// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * A ray from start to end. Only solid shapes and no fluids are asked for, so the world tests its
 * solid boxes alone.
 */
public class class_3959 {
    public final class_243 start;
    public final class_243 end;
    
    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluids, Entity entity) {
        this.start = start;
        this.end = end;
    }
    
    public enum class_3960 {
        field_17558
    }
    
    public enum class_242 {
        field_1348
    }
}
