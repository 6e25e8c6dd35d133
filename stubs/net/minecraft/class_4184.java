// Stand-in for Minecraft, for building and running here.
package net.minecraft;

/**
 * The camera: position, yaw and pitch in degrees, set by the host each frame.
 */
public class class_4184 {
    public class_243 pos = new class_243(0, 0, 0);
    public float yaw;
    public float pitch;
    
    public class_243 method_19326() {
        return pos;
    }
    
    public float method_19330() {
        return yaw;
    }
    
    public float method_19329() {
        return pitch;
    }
}
