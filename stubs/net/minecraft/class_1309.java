// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * A living entity. The host that builds a scene sets the public fields directly.
 */
public class class_1309 extends Entity {
    public String name = "";
    public class_243 pos = new class_243(0, 0, 0);
    public float height = 1.8f;
    public float health = 20.0f;
    public float maxHealth = 20.0f;
    public boolean invisible;
    
    public float method_6032() {
        return health;
    }
    
    public float method_6063() {
        return maxHealth;
    }
    
    public boolean method_5805() {
        // Health alone decides here; Minecraft also treats removed entities as dead.
        return health > 0;
    }
    
    public boolean method_5767() {
        return invisible;
    }
    
    public float method_17682() {
        return height;
    }
    
    public class_2561 method_5476() {
        return class_2561.method_43470(name);
    }
    
    public class_243 method_19538() {
        return pos;
    }
    
    /**
     * The eyes sit at 85 % of the height.
     */
    public class_243 method_33571() {
        return new class_243(pos.field_1352, pos.field_1351 + height * 0.85, pos.field_1350);
    }
    
    public float method_5739(class_1309 other) {
        return (float) pos.method_1022(other.pos);
    }
}
