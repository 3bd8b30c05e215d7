// Stand-in for Minecraft's HandledScreens: screen providers by screen handler type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Registering the same type twice silently replaces the provider here; Minecraft throws on a
 * duplicate.
 */
public class class_3929 {
    public static final Map<class_3917<?>, class_3930<?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703> void method_17542(class_3917<M> type, class_3930<M> provider) { PROVIDERS.put(type, provider); }

    @SuppressWarnings("unchecked")
    static <M extends class_1703> class_465<M> open(M handler, class_1661 inventory, class_2561 title) { return ((class_3930<M>) PROVIDERS.get(handler.type)).create(handler, inventory, title); }

    public interface class_3930<M extends class_1703> {
        class_465<M> create(M handler, class_1661 inventory, class_2561 title);
    }
}
