// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * The crosshair resting on an entity.
 */
public class class_3966 extends class_239 {
    private final Entity entity;
    
    public class_3966(Entity entity) {
        super(class_240.ENTITY);
        this.entity = entity;
    }
    
    public Entity method_17782() {
        return entity;
    }
}
