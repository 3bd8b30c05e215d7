/*
 * Creates and registers the mod's table block, its item form, its block-entity type and its
 * screen-handler type, all under one shared id. The static fields are built at class load, top to
 * bottom, so UNCRAFTING_TABLE must come before the item and block-entity type that reference it.
 * onInitialize only registers these objects. The server sends the table's position when the screen
 * opens, and the screen-handler factory uses it to find the matching block entity on the client.
 */
package com.landavia.threeinoneuncraftingtable;

import com.landavia.threeinoneuncraftingtable.block.UncraftingScreenHandler;
import com.landavia.threeinoneuncraftingtable.block.UncraftingTableBlock;
import com.landavia.threeinoneuncraftingtable.block.UncraftingTableBlockEntity;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class ThreeInOneUncraftingTable implements ModInitializer {
    public static final String MOD_ID = "three-in-one-uncrafting-table";
    /**
     * Combines the MOD_ID namespace with the path "uncrafting_table"; all four registrations reuse
     * it.
     */
    public static final class_2960 UNCRAFTING_TABLE_ID = class_2960.method_60655(MOD_ID, "uncrafting_table");

    public static final UncraftingTableBlock UNCRAFTING_TABLE = new UncraftingTableBlock(class_4970.class_2251.method_9637());
    public static final class_1747 UNCRAFTING_TABLE_ITEM = new class_1747(UNCRAFTING_TABLE, new class_1792.class_1793());
    /**
     * The type is tied to UNCRAFTING_TABLE alone, and it builds each entity through the
     * UncraftingTableBlockEntity constructor.
     */
    public static final class_2591<UncraftingTableBlockEntity> UNCRAFTING_TABLE_BLOCK_ENTITY =
            class_2591.class_2592.method_20528(UncraftingTableBlockEntity::new, UNCRAFTING_TABLE).method_11034(null);
    // The client builds its handler on the table's client-side session, found by the position the server sends.
    public static final ExtendedScreenHandlerType<UncraftingScreenHandler, class_2338> UNCRAFTING_SCREEN_HANDLER =
            new ExtendedScreenHandlerType<>((syncId, inventory, pos) -> new UncraftingScreenHandler(syncId, inventory,
                    (UncraftingTableBlockEntity) inventory.field_7546.method_37908().method_8321(pos)), class_2338.field_48404);

    @Override
    public void onInitialize() {
        // Each registration puts its object under the same UNCRAFTING_TABLE_ID, so the block,
        // item, block entity and handler share one name.
        class_2378.method_10230(class_7923.field_41175, UNCRAFTING_TABLE_ID, UNCRAFTING_TABLE);
        class_2378.method_10230(class_7923.field_41178, UNCRAFTING_TABLE_ID, UNCRAFTING_TABLE_ITEM);
        class_2378.method_10230(class_7923.field_41181, UNCRAFTING_TABLE_ID, UNCRAFTING_TABLE_BLOCK_ENTITY);
        class_2378.method_10230(class_7923.field_41187, UNCRAFTING_TABLE_ID, UNCRAFTING_SCREEN_HANDLER);
    }
}
