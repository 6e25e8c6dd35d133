// Stand-in for Minecraft, for building and running here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The client's world: its living entities and its solid blocks as boxes.
 */
public class World {
    public final List<class_1309> entities = new ArrayList<>();
    public final List<class_238> solidBoxes = new ArrayList<>();
    
    public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1309 entity : entities) {
            // Position only; Minecraft matches entities whose bounding box meets the box.
            if (type.isInstance(entity) && box.contains(entity.pos) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
    
    /**
     * A block hit when the ray's segment crosses a solid box, else a miss.
     */
    public class_239 method_17742(class_3959 context) {
        for (class_238 box : solidBoxes) {
            if (box.intersects(context.start, context.end)) {
                return new class_239(class_239.class_240.BLOCK);
            }
        }
        return new class_239(class_239.class_240.field_1333);
    }
}
