// Stand-in for Minecraft, for building and running here.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/**
 * Keeps what a widget gives to be narrated.
 */
public class class_6382 {
    public final Map<class_6381, class_2561> parts = new EnumMap<>(class_6381.class);
    
    public void method_37034(class_6381 part, class_2561 text) {
        parts.put(part, text);
    }
}
