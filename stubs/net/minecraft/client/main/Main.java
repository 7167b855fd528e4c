// Stand-in for the game (Minecraft 1.21.4 client with its integrated server, under Fabric Loader): calls the
// entrypoints that fabric.mod.json names, fires the start events, then plays console lines, one action a line.
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.imageio.ImageIO;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawerWrapper;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9080;
import net.minecraft.server.MinecraftServer;

public class Main {
    private static final MinecraftServer server = new MinecraftServer();
    private static final class_310 client = class_310.method_1551();
    private static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private static final List<class_2960> layerIds = new ArrayList<>(List.of(IdentifiedLayer.HOTBAR_AND_BARS));
    private static final List<class_9080.class_9081> layers = new ArrayList<>(List.of((context, tickCounter) -> {}));
    private static final Map<class_5321<class_1761>, FabricItemGroupEntries> groups = new LinkedHashMap<>();
    private static JsonObject mod;
    private static String clientName;
    private static int mobs;

    /** Arguments: [--gameDir DIR], the working directory by default. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        // Only a leading --gameDir pair is read here, unlike the game, which accepts its options
        // in any order.
        FabricLoader.gameDir = Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "");
        mod = json("fabric.mod.json");
        json("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(e -> class_5250.LANG.put(e.getKey(), e.getValue().getAsString()));
        client.server = server;

        for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
        for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
        // The registry access argument is null in this stub, whereas Fabric passes each handler a
        // real CommandRegistryAccess.
        CommandRegistrationCallback.EVENT.handlers.forEach(h -> h.register(dispatcher, null, class_2170.class_5364.INTEGRATED));
        HudLayerRegistrationCallback.EVENT.handlers.forEach(h -> h.register(Main::attachLayerAfter));
        ItemGroupEvents.EVENTS.forEach((group, event) -> {
            FabricItemGroupEntries entries = new FabricItemGroupEntries();
            event.handlers.forEach(h -> h.modifyEntries(entries));
            groups.put(group, entries);
        });

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            try {
                play(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    private static void play(String line) throws Exception {
        String[] a = line.trim().split(" +");
        switch (a[0]) {
            case "join" -> join(a);
            case "leave" -> {
                class_3222 player = player(a[1]);
                server.method_3760().players.remove(player);
                server.world.entities.remove(player);
                if (a[1].equals(clientName)) client.field_1724 = null;
                System.out.println(a[1] + " left the game");
            }
            case "mob" -> {
                class_1308 mob = new class_1308(server.world, "mob" + ++mobs);
                place(mob, a, 1);
                System.out.println(mob + " appeared at " + mob.method_19538());
            }
            case "press" -> KeyBindingHelper.KEYS.stream().filter(k -> k.code == a[1].toUpperCase().charAt(0)).forEach(k -> k.presses++);
            case "hurt" -> living(a[1]).method_64397(server.world, new class_1282("generic", null), Float.parseFloat(a[2]));
            case "give" -> player(a[1]).method_31548().stacks.add(new class_1799(item(a[2])));
            case "take" -> player(a[1]).method_31548().stacks.remove(new class_1799(item(a[2])));
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) tick();
            }
            case "status" -> status(living(a[1]));
            case "hud" -> hud(a[1]);
            case "tooltip" -> tooltip(item(a[1]));
            case "group" -> groups.forEach((group, entries) -> entries.entries.forEach(item ->
                    System.out.println("group " + group + ": " + item + ", stack of " + ((class_1792) item).settings.maxCount
                            + ", " + ((class_1792) item).settings.rarity)));
            case "datagen" -> {
                FabricDataGenerator generator = new FabricDataGenerator();
                for (Object entrypoint : entrypoints("fabric-datagen")) ((DataGeneratorEntrypoint) entrypoint).onInitializeDataGenerator(generator);
                System.out.println("datagen: " + generator.packs + " pack(s) created, no providers, nothing written");
            }
            default -> {
                class_3222 player = player(a[0]);
                class_2168 source = new class_2168(server, player);
                String rest = line.substring(line.indexOf('/') + 1);
                if (a[1].equals("attack")) {
                    living(a[2]).method_64397(server.world, new class_1282("player", player), Float.parseFloat(a[3]));
                } else if (a[1].equals("tab")) {
                    System.out.println(player + " completions: " + dispatcher.complete(rest, source));
                } else if (a[1].startsWith("/")) {
                    dispatcher.execute(rest, source);
                } else {
                    throw new IllegalArgumentException("unknown action: " + line);
                }
            }
        }
    }

    private static void join(String[] a) {
        class_3222 player = new class_3222(server.world, a[1]);
        place(player, a, 2);
        server.method_3760().players.add(player);
        if (clientName == null) clientName = a[1];
        if (a[1].equals(clientName)) client.field_1724 = new class_746(new class_638(), a[1]);
        System.out.println(a[1] + " joined the game");
    }

    // Optional X Y Z [YAW PITCH] from index i
    private static void place(class_1309 entity, String[] a, int i) {
        if (a.length > i + 2) {
            entity.x = Double.parseDouble(a[i]);
            entity.y = Double.parseDouble(a[i + 1]);
            entity.z = Double.parseDouble(a[i + 2]);
        }
        if (a.length > i + 4) {
            entity.yaw = Float.parseFloat(a[i + 3]);
            entity.pitch = Float.parseFloat(a[i + 4]);
        }
        server.world.entities.add(entity);
    }

    // A client tick, then a server tick, at 20 a second
    private static void tick() throws InterruptedException {
        Thread.sleep(50);
        for (Runnable task; (task = client.tasks.poll()) != null; ) task.run();
        if (client.field_1724 != null) {
            class_3222 player = server.method_3760().method_14602(client.field_1724.method_5667());
            if (player != null) {
                client.field_1724.health = player.method_6032();
                client.field_1724.x = player.x;
                client.field_1724.y = player.y;
                client.field_1724.z = player.z;
            }
        }
        ClientTickEvents.END_CLIENT_TICK.handlers.forEach(h -> h.onEndTick(client));
        if (client.field_1724 != null) client.field_1724.method_5773();

        for (Runnable task; (task = server.tasks.poll()) != null; ) task.run();
        server.world.entities.forEach(class_1297::method_5773);
        ServerTickEvents.END_SERVER_TICK.handlers.forEach(h -> h.onEndTick(server));
    }

    private static void status(class_1309 entity) {
        System.out.printf("%s: health %s/%s at %s, yaw %s, pitch %s, velocity %s, effects %s%s%n", entity,
                entity.method_6032(), entity.method_6063(), entity.method_19538(), entity.method_36454(), entity.method_36455(),
                entity.velocity, entity.effects.values(),
                entity instanceof class_1657 player ? ", inventory " + player.method_31548().stacks : "");
    }

    private static void hud(String file) throws Exception {
        BufferedImage image = new BufferedImage(client.method_22683().method_4486(), client.method_22683().method_4502(), BufferedImage.TYPE_INT_ARGB);
        class_332 context = new class_332(image);
        // The tick counter is null here, unlike the game, which hands each HUD layer a live
        // RenderTickCounter.
        layers.forEach(layer -> layer.render(context, null));
        ImageIO.write(image, "png", FabricLoader.gameDir.resolve(file).toFile());
    }

    private static void tooltip(class_1792 item) {
        class_2960 id = item.settings.key.value();
        List<class_2561> lines = new ArrayList<>(List.of(class_2561.method_43471("item." + id.namespace() + "." + id.path())));
        // The tooltip context and type are null in this stub, unlike the game, which always
        // supplies both when building a tooltip.
        item.method_7851(new class_1799(item), null, lines, null);
        lines.forEach(text -> System.out.println("tooltip: " + text));
    }

    private static LayeredDrawerWrapper attachLayerAfter(class_2960 beforeThis, class_2960 id, class_9080.class_9081 layer) {
        int index = layerIds.indexOf(beforeThis) + 1;
        layerIds.add(index, id);
        layers.add(index, layer);
        return Main::attachLayerAfter;
    }

    private static class_3222 player(String name) {
        return Objects.requireNonNull(server.method_3760().method_14566(name), "no player " + name);
    }

    private static class_1309 living(String name) {
        return (class_1309) server.world.entities.stream().filter(e -> e.toString().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no entity " + name));
    }

    private static class_1792 item(String id) {
        String[] parts = id.split(":");
        return Objects.requireNonNull(class_7923.field_41178.entries.get(class_2960.method_60655(parts[0], parts[1])), "no item " + id);
    }

    private static JsonObject json(String resource) throws Exception {
        try (var in = Main.class.getClassLoader().getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(Objects.requireNonNull(in, resource), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static List<Object> entrypoints(String key) throws Exception {
        List<Object> list = new ArrayList<>();
        JsonArray names = mod.getAsJsonObject("entrypoints").getAsJsonArray(key);
        for (JsonElement name : names == null ? new JsonArray() : names) {
            list.add(Class.forName(name.getAsString(), true, Main.class.getClassLoader()).getConstructor().newInstance());
        }
        return list;
    }
}
