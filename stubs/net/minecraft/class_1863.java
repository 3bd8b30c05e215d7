// Stand-in for Minecraft's RecipeManager: it holds crafting recipes only.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1863 {
    public final List<class_8786<class_3955>> crafting = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> List<class_8786<T>> method_30027(class_3956<T> type) { return type == class_3956.field_17545 ? (List<class_8786<T>>) (List<?>) crafting : List.of(); }
}
