// Stand-in for Minecraft's game start: loads the mods that fabric.mod.json files on the class path name, makes a
// world with a few vanilla recipes and the uncrafting table, and runs the commands read from standard input.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

/**
 * Each line of standard input is one command for the current player; a runtime error is printed as
 * "error:" with its message, and the loop goes on to the next line.
 */
public class Main {
    public static final class_2338 TABLE_POS = new class_2338(0, 0, 0);
    private static final Map<Character, String> KEYS = Map.of('i', "iron_ingot", 's', "stick", 'p', "oak_planks", 'l', "oak_log", 'w', "oak_wood", 'd', "diamond");

    public static void loadMods() throws Exception {
        Objects.requireNonNull(class_1802.field_8529); // registers the vanilla items
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject();
            try (InputStream lang = Main.class.getResourceAsStream("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json")) {
                if (lang != null) class_2561.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(lang), Map.class));
            }
            // Runs this mod's main and then client entrypoints before the next mod starts; Fabric
            // runs the main entrypoints of every mod before any client ones.
            for (String side : new String[] {"main", "client"}) {
                for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                    Object mainClass = Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
                    if (mainClass instanceof ModInitializer initializer) initializer.onInitialize();
                    else ((ClientModInitializer) mainClass).onInitializeClient();
                }
            }
        }
    }

    /** A world with the vanilla recipes, and the registered uncrafting table at TABLE_POS, where players stand. */
    public static class_1937 newWorld() {
        class_1937 world = new class_1937();
        recipe(world, "iron_pickaxe", 1, "iii", " s ", " s ");
        recipe(world, "stick", 4, "p", "p");
        recipe(world, "oak_planks", 4, "l");
        recipe(world, "oak_planks", 4, "w");
        recipe(world, "diamond_sword", 1, "d", "d", "s");
        world.method_8501(TABLE_POS, class_7923.field_41175.entries.get(class_2960.method_60654("three-in-one-uncrafting-table:uncrafting_table")).method_9564());
        return world;
    }

    private static void recipe(class_1937 world, String result, int count, String... rows) {
        class_2371<class_1856> ingredients = new class_2371<>();
        for (char key : String.join("", rows).toCharArray()) {
            ingredients.add(new class_1856(key == ' ' ? new class_1799[0] : new class_1799[] {new class_1799(item(KEYS.get(key)))}));
        }
        world.method_8433().crafting.add(new class_8786<>(new class_1869(ingredients, new class_1799(item(result), count))));
    }

    public static class_1792 item(String id) {
        return Objects.requireNonNull(class_7923.field_41178.entries.get(class_2960.method_60654(id)), "unknown item " + id);
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        class_1937 world = newWorld();
        class_310 client = class_310.method_1551();
        Map<String, class_746> players = new HashMap<>();
        // Players are kept by name and all share the one world, so "player" switches which one the
        // client acts as; the game has a single client player.
        client.field_1724 = players.computeIfAbsent("player", name -> new class_746(world));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            class_746 player = client.field_1724;
            try {
                switch (words[0]) {
                    case "" -> { }
                    case "give" -> {
                        class_1799 stack = new class_1799(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                        Map<String, Integer> levels = new LinkedHashMap<>();
                        // Enchantments come as name and level pairs from the fourth word on, so
                        // "give diamond_sword 1 sharpness 3" adds sharpness at level 3, and an
                        // unpaired last word is ignored.
                        for (int i = 3; i + 1 < words.length; i += 2) levels.put(words[i], Integer.parseInt(words[i + 1]));
                        class_1890.method_57530(stack, new class_9304(levels));
                        System.out.println("gave " + stack);
                        player.method_31548().method_7398(stack);
                    }
                    case "xp" -> System.out.println("levels " + (player.field_7520 = Integer.parseInt(words[1])));
                    case "gamemode" -> {
                        if (!words[1].matches("creative|survival")) throw new IllegalArgumentException("unknown game mode " + words[1]);
                        player.creative = words[1].equals("creative");
                        System.out.println("game mode " + words[1]);
                    }
                    case "use" -> {
                        class_2680 state = world.blocks.get(TABLE_POS);
                        state.method_26204().method_55766(state, world, TABLE_POS, player, null);
                        System.out.println("opened " + screen(player).field_22785.getString());
                    }
                    case "click" -> {
                        // Shift is read from the command line ending in " shift", not from the
                        // keyboard.
                        class_437.shiftDown = line.endsWith(" shift");
                        boolean clicked = screen(player).method_25402(Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
                        System.out.println(clicked ? "clicked" : "nothing there");
                    }
                    case "move" -> {
                        class_332 context = new class_332();
                        screen(player).method_25394(context, Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
                        context.calls.forEach(System.out::println);
                    }
                    case "button" -> {
                        screen(player);
                        client.field_1761.method_2900(player.field_7512.field_7763, Integer.parseInt(words[1]));
                        System.out.println("button " + words[1]);
                    }
                    case "slots" -> {
                        screen(player);
                        for (int i = 0; i < player.field_7512.field_7761.size(); i++) {
                            class_1799 stack = player.field_7512.field_7761.get(i).method_7677();
                            if (!stack.method_7960()) System.out.println("slot " + i + ": " + stack);
                        }
                        System.out.println("cursor: " + player.field_7512.method_34255() + ", levels " + player.field_7520);
                    }
                    case "close" -> {
                        screen(player);
                        player.method_7346();
                        player.method_31548().field_5828.stream().filter(stack -> !stack.method_7960()).forEach(stack -> System.out.println("inventory: " + stack));
                    }
                    case "player" -> {
                        client.field_1724 = players.computeIfAbsent(words[1], name -> new class_746(world));
                        System.out.println("player " + words[1]);
                    }
                    default -> System.out.println("error: unknown command " + words[0]);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private static class_465<?> screen(class_746 player) {
        return Objects.requireNonNull(player.screen, "no screen is open");
    }
}
