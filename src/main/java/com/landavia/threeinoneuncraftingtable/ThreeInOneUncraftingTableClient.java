/*
 * Tells the client to open an UncraftingScreen whenever a handler of the table's screen-handler
 * type is opened.
 */
package com.landavia.threeinoneuncraftingtable;

import com.landavia.threeinoneuncraftingtable.block.UncraftingScreen;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_3929;

public class ThreeInOneUncraftingTableClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_3929.method_17542(ThreeInOneUncraftingTable.UNCRAFTING_SCREEN_HANDLER, UncraftingScreen::new);
    }
}
