/*
 * Keeps the table's sessions. On the server, each player UUID gets its own UncraftingSession, made
 * on the first createMenu and dropped by removeSession when that player's handler closes. The
 * client has no map entry and uses one clientSideSession for the table, built when first asked
 * for. The block position goes out as screen-opening data so the client can find this entity.
 */
package com.landavia.threeinoneuncraftingtable.block;

import com.landavia.threeinoneuncraftingtable.ThreeInOneUncraftingTable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

/** Each player at the table works in a session of their own, kept by UUID while their screen is open. */
public class UncraftingTableBlockEntity extends class_2586 implements ExtendedScreenHandlerFactory<class_2338> {
    private final Map<UUID, UncraftingSession> sessions = new HashMap<>();
    private UncraftingSession clientSideSession;

    public UncraftingTableBlockEntity(class_2338 pos, class_2680 state) {
        super(ThreeInOneUncraftingTable.UNCRAFTING_TABLE_BLOCK_ENTITY, pos, state);
    }

    public UncraftingSession getClientSideSession() {
        // Built on the first call, then the same session is returned every time.
        if (clientSideSession == null) clientSideSession = new UncraftingSession(this.method_10997());
        return clientSideSession;
    }

    public void removeSession(UUID player) {
        sessions.remove(player);
    }

    @Override
    public class_2338 getScreenOpeningData(class_3222 player) {
        return this.method_11016();
    }

    @Override
    public class_2561 method_5476() {
        // Uses the same namespace and path as UNCRAFTING_TABLE_ID for the translation key.
        return class_2561.method_43471("block." + ThreeInOneUncraftingTable.MOD_ID + ".uncrafting_table");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
        // If the player opens the table again while their entry is still there, they get the same
        // session back; each other player gets a separate one.
        UncraftingSession session = sessions.computeIfAbsent(player.method_5667(), uuid -> new UncraftingSession(this.method_10997()));
        return new UncraftingScreenHandler(syncId, inventory, this, session);
    }
}
