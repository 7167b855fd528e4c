/*
 * Holds one static ConfigData of ability costs, cooldowns, on/off switches and artifact values,
 * persisted as pretty-printed JSON in bloodprice.json under the Fabric config directory. load()
 * parses an existing file into a new object or, when no file exists, writes the current defaults.
 * get() hands out the live object.
 */
package ru.lorbera.bloodprice.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import ru.lorbera.bloodprice.Bloodprice;

public class BloodpriceConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class initializes, so the path stays fixed for the rest of the run.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir().resolve("bloodprice.json");

    /**
     * The defaults are in place before load(). They stay in place if reading throws an
     * IOException or the file is not valid JSON.
     */
    private static ConfigData config = new ConfigData();

    /**
     * Field names become JSON keys. Gson builds these classes through their no-argument
     * constructors, so keys absent from the file keep the defaults written here.
     */
    public static class AbilityCosts {
        public float bloodDash = 4.0f;
        public float lifeStrike = 3.0f;
        public float crimsonShield = 8.0f;
        public float soulSwap = 5.0f;
        public float bloodHeal = 8.0f;
    }

    public static class AbilityCooldowns {
        public int bloodDash = 60;
        public int lifeStrike = 100;
        public int crimsonShield = 600;
        public int soulSwap = 160;
        public int bloodHeal = 300;
    }

    public static class AbilityEnabled {
        public boolean bloodDash = true;
        public boolean lifeStrike = true;
        public boolean crimsonShield = true;
        public boolean soulSwap = true;
        public boolean bloodHeal = true;
    }

    public static class ArtifactSettings {
        public float pendantCostReduction = 0.2f;
        public float ringCooldownReduction = 0.25f;
        public float heartStoneExtraHealth = 4.0f;
    }

    public static class ConfigData {
        public AbilityCosts costs = new AbilityCosts();
        public AbilityCooldowns cooldowns = new AbilityCooldowns();
        public AbilityEnabled enabled = new AbilityEnabled();
        public ArtifactSettings artifacts = new ArtifactSettings();
    }

    public static void load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                String json = Files.readString(CONFIG_PATH);
                config = GSON.fromJson(json, ConfigData.class);
                // fromJson returns null for empty input, so an empty file falls back to defaults
                // instead of leaving config null.
                if (config == null) {
                    config = new ConfigData();
                }
                Bloodprice.LOGGER.info("Config loaded");
            } catch (IOException | JsonParseException e) {
                Bloodprice.LOGGER.error("Failed to load config", e);
            }
        } else {
            // With no file present, the in-memory defaults are written to create one.
            save();
        }
    }

    public static void save() {
        try {
            Files.writeString(CONFIG_PATH, GSON.toJson(config));
        } catch (IOException e) {
            Bloodprice.LOGGER.error("Failed to save config", e);
        }
    }

    /**
     * Returns the shared object itself: edits are seen by every caller and written by the next
     * save(). A later load() swaps in a new object that references taken earlier will not see.
     */
    public static ConfigData get() {
        return config;
    }
}
