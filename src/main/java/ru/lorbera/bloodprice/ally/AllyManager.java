/*
 * Keeps each player's own set of ally UUIDs in a static map and mirrors it to a pretty-printed
 * JSON file in the Fabric config directory. The relation is one-way: isAlly(a, b) checks only a's
 * set, so adding b as a's ally does not make a an ally of b. load fills the map from the file.
 * Each change that addAlly, clearAllies or a successful removeAlly makes is written back at once
 * by save, which rewrites the whole file.
 */
package ru.lorbera.bloodprice.ally;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.loader.api.FabricLoader;

import ru.lorbera.bloodprice.Bloodprice;

public class AllyManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path ALLIES_PATH = FabricLoader.getInstance().getConfigDir().resolve("bloodprice_allies.json");
    /**
     * Keyed by owning player; starts empty until load runs, so calls made before load see no
     * allies.
     */
    private static Map<UUID, Set<UUID>> allies = new HashMap<>();

    public static void load() {
        // A missing file leaves the map as it is, which at startup means no allies.
        if (Files.exists(ALLIES_PATH)) {
            try {
                String json = Files.readString(ALLIES_PATH);
                Map<String, List<String>> data = GSON.fromJson(json, new TypeToken<Map<String, List<String>>>() {}.getType());
                // Cleared only after the read and parse succeed; an IOException or
                // JsonParseException leaves the current entries in place.
                allies.clear();
                // Gson returns null for empty file content, which here leaves the map empty.
                if (data != null) {
                    for (Map.Entry<String, List<String>> entry : data.entrySet()) {
                        UUID playerUuid = UUID.fromString(entry.getKey());
                        Set<UUID> allySet = new HashSet<>();
                        for (String allyId : entry.getValue()) {
                            allySet.add(UUID.fromString(allyId));
                        }
                        allies.put(playerUuid, allySet);
                    }
                }
                Bloodprice.LOGGER.info("Allies data loaded");
            } catch (IOException | JsonParseException e) {
                Bloodprice.LOGGER.error("Failed to load allies data", e);
            }
        }
    }

    public static void save() {
        try {
            // UUIDs become strings, so the file has the same shape load reads back.
            Map<String, List<String>> data = new HashMap<>();
            for (Map.Entry<UUID, Set<UUID>> entry : allies.entrySet()) {
                List<String> allyList = new ArrayList<>();
                for (UUID allyId : entry.getValue()) {
                    allyList.add(allyId.toString());
                }
                data.put(entry.getKey().toString(), allyList);
            }
            Files.writeString(ALLIES_PATH, GSON.toJson(data));
        } catch (IOException e) {
            Bloodprice.LOGGER.error("Failed to save allies data", e);
        }
    }

    public static boolean addAlly(UUID player, UUID ally) {
        // A player cannot ally themselves; nothing is stored or saved in that case.
        if (player.equals(ally)) return false;

        // Adding an existing ally is a no-op on the set, yet this still saves and returns true.
        allies.computeIfAbsent(player, k -> new HashSet<>()).add(ally);
        save();
        return true;
    }

    public static boolean removeAlly(UUID player, UUID ally) {
        Set<UUID> playerAllies = allies.get(player);
        // Saves only when something was actually removed, so removing an unknown ally costs no
        // write.
        if (playerAllies != null && playerAllies.remove(ally)) {
            save();
            return true;
        }
        return false;
    }

    public static boolean isAlly(UUID player, UUID target) {
        Set<UUID> playerAllies = allies.get(player);
        return playerAllies != null && playerAllies.contains(target);
    }

    public static Set<UUID> getAllies(UUID player) {
        // Returns the stored set itself, so changes made through it alter the map without a save;
        // the empty default is immutable.
        return allies.getOrDefault(player, Collections.emptySet());
    }

    public static void clearAllies(UUID player) {
        // Saves even when the player had no entry.
        allies.remove(player);
        save();
    }
}
