// Stand-in for Minecraft, for building and running here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffers that are drawn together.
 */
public interface class_4597 {
    class class_4598 implements class_4597 {
        final List<class_286.Drawn> pending = new ArrayList<>();
        
        public void method_22993() {
            class_286.DRAWN.addAll(pending);
            pending.clear();
        }
    }
}
