// Stand-in for Fabric API, for building and running here.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Keeps callbacks in the order registered; the host fires them all through invoker().
 */
public class Event<T> {
    private final List<T> callbacks = new ArrayList<>();
    private final Function<List<T>, T> combiner;
    
    public Event(Function<List<T>, T> combiner) {
        this.combiner = combiner;
    }
    
    public void register(T callback) {
        callbacks.add(callback);
    }
    
    public T invoker() {
        return combiner.apply(callbacks);
    }
    
    /**
     * Host side: a game started again in the same process begins with no callbacks.
     */
    public void clear() {
        callbacks.clear();
    }
}
