package ru.lorbera.bloodprice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Launch;

/** One test a job of the mod, each played through the start on console lines, as the host joins the mod. */
class BloodpriceTest {
    @TempDir
    Path dir;

    /** Starts the game stand-in in the test's game directory, plays the lines and returns what it printed. */
    String play(String... lines) throws Exception {
        PrintStream out = System.out;
        InputStream in = System.in;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
        try {
            Launch.main(new String[] {"--gameDir", dir.toString()});
        } finally {
            System.setOut(out);
            System.setIn(in);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    void config(String json) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/bloodprice.json"), json);
    }

    static String uuidOf(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Test
    void modStartsAndWritesDefaultConfig() throws Exception {
        String out = play();
        assertTrue(out.contains("BloodPrice mod initializing...") && out.contains("BloodPrice mod initialized!"), out);
        String config = Files.readString(dir.resolve("config/bloodprice.json"));
        assertTrue(config.contains("\"bloodDash\": 4.0") && config.contains("\"heartStoneExtraHealth\": 4.0"), config);
    }

    @Test
    void settingsReadAtStart() throws Exception {
        config("");
        assertTrue(play("join Steve", "press R", "tick 2").contains("Steve took 4.0 damage (magic)"));
        config("{\"costs\": {\"bloodDash\": 1.0}}");
        String out = play("join Steve", "press R", "press Z", "tick 2");
        assertTrue(out.contains("Steve took 1.0 damage (magic)") && out.contains("Steve took 3.0 damage (magic)"), out);
        config("{\"costs\": {\"bloodDash\": 1.0,");
        out = play("join Steve", "press R", "tick 2");
        assertTrue(out.contains("Failed to load config") && out.contains("Steve took 4.0 damage (magic)"), out);
    }

    @Test
    void allyAdd() throws Exception {
        String out = play("join Steve", "join Alex", "Steve /ally add Alex", "Steve /ally add Nobody",
                "Steve /ally add Steve", "Steve /ally add Alex");
        assertTrue(out.contains("Steve [chat] Alex добавлен в союзники!"), out);
        assertTrue(out.contains("Alex [chat] Steve добавил вас в союзники!"), out);
        assertTrue(out.contains("Steve [chat] Игрок не найден!"), out);
        assertTrue(out.contains("Steve [chat] Нельзя добавить себя в союзники!"), out);
        assertTrue(out.contains("Steve [chat] Alex уже в союзниках!"), out);
        assertTrue(Files.readString(dir.resolve("config/bloodprice_allies.json")).contains(uuidOf("Alex")));
    }

    @Test
    void allyRemove() throws Exception {
        String out = play("join Steve", "join Alex", "Steve /ally add Alex", "Steve /ally remove Alex",
                "Steve /ally remove Alex", "Steve /ally remove Nobody");
        assertTrue(out.contains("Steve [chat] Alex удалён из союзников!"), out);
        assertTrue(out.contains("Steve [chat] Alex не в союзниках!"), out);
        assertTrue(out.contains("Steve [chat] Игрок не найден!"), out);
        assertFalse(Files.readString(dir.resolve("config/bloodprice_allies.json")).contains(uuidOf("Alex")));
    }

    @Test
    void allyListShowsOfflineAllyByUuid() throws Exception {
        String out = play("join Steve", "join Alex", "join Bob", "Steve /ally list", "Steve /ally add Alex",
                "Steve /ally add Bob", "leave Bob", "Steve /ally list");
        assertTrue(out.contains("Steve [chat] У вас нет союзников!"), out);
        String shown = out.substring(out.lastIndexOf("Ваши союзники: "));
        assertTrue(shown.contains("Alex") && shown.contains(uuidOf("Bob").substring(0, 8)), shown);
        assertFalse(shown.contains(uuidOf("Bob")), shown);
    }

    @Test
    void allyClear() throws Exception {
        String out = play("join Steve", "join Alex", "Steve /ally add Alex", "Steve /ally clear", "Steve /ally list");
        assertTrue(out.contains("Steve [chat] Список союзников очищен!") && out.contains("У вас нет союзников!"), out);
        assertFalse(Files.readString(dir.resolve("config/bloodprice_allies.json")).contains(uuidOf("Steve")));
    }

    @Test
    void allyCompletions() throws Exception {
        String out = play("join Steve", "join Alex", "join Bob", "Steve /ally add Alex",
                "Steve tab /ally add ", "Steve tab /ally remove ");
        assertTrue(out.contains("Steve completions: [Alex, Bob]\nSteve completions: [Alex]\n"), out);
    }

    @Test
    void alliesKeptAcrossRestarts() throws Exception {
        play("join Steve", "join Alex", "Steve /ally add Alex");
        assertTrue(play("join Steve", "join Alex", "Steve /ally list").contains("Steve [chat] Ваши союзники: Alex"));
    }

    @Test
    void threeItemsRegisteredInTheirGroup() throws Exception {
        String out = play("group", "tooltip bloodprice:blood_pendant", "tooltip bloodprice:crimson_ring", "tooltip bloodprice:heart_stone");
        assertTrue(out.contains("group minecraft:combat: bloodprice:blood_pendant, stack of 1, rare\n"
                + "group minecraft:combat: bloodprice:crimson_ring, stack of 1, rare\n"
                + "group minecraft:combat: bloodprice:heart_stone, stack of 1, epic\n"), out);
        assertTrue(out.contains("tooltip: Blood Pendant\ntooltip: Lowers the HP cost of abilities (gray)"), out);
        assertTrue(out.contains("tooltip: Crimson Ring\ntooltip: Shortens ability cooldowns (gray)"), out);
        assertTrue(out.contains("tooltip: Heart Stone\ntooltip: Adds max health while carried (gray)"), out);
    }

    @Test
    void heartStoneRaisesMaxHealthWhileHeld() throws Exception {
        // Alex, the client, heals Steve above 20 while he holds the stone
        String out = play("join Alex", "join Steve 1 0 0", "Alex /ally add Steve", "give Steve bloodprice:heart_stone",
                "tick", "press B", "tick 2", "status Steve", "take Steve bloodprice:heart_stone", "tick", "status Steve");
        assertTrue(out.contains("Steve: health 24.0/24.0"), out);
        assertTrue(out.contains("Steve: health 20.0/20.0"), out);
    }

    @Test
    void bloodDash() throws Exception {
        String out = play("join Steve 0 64 0 0 0", "press R", "tick 2", "status Steve");
        assertTrue(out.contains("Steve: health 16.0/20.0 at 0.00 64.00 8.00") && out.contains("velocity -0.00 -0.00 0.50"), out);
        assertTrue(out.contains("particles dash_trail x5") && out.contains("sound teleport at 0 64 8"), out);
    }

    @Test
    void lifeStrikeTriplesOnlyTheNextHit() throws Exception {
        String out = play("join Steve", "mob", "press Z", "tick 2", "Steve attack mob1 2", "Steve attack mob1 2");
        assertTrue(out.contains("Steve [action bar] Life Strike activated! Next attack deals x3 damage!"), out);
        assertTrue(out.contains("mob1 took 6.0 damage (player by Steve), health 14.0/20.0\n"
                + "mob1 took 2.0 damage (player by Steve), health 12.0/20.0"), out);
    }

    @Test
    void crimsonShield() throws Exception {
        String out = play("join Steve", "press G", "tick 2", "status Steve");
        assertTrue(out.contains("effects [resistance 4 for 98 ticks, fire_resistance 0 for 98 ticks]"), out);
        assertTrue(out.contains("particles shield_ring x3") && out.contains("sound shield"), out);
    }

    @Test
    void soulSwapMovesOntoTheNearestMob() throws Exception {
        String out = play("join Steve", "press V", "tick 2", "mob 5 0 5", "mob -3 0 0", "press V", "tick 2", "status Steve");
        assertTrue(out.contains("Steve [action bar] No mobs nearby!"), out);
        assertTrue(out.contains("Steve: health 15.0/20.0 at -3.00 0.00 0.00"), out);
    }

    @Test
    void bloodHealHealsHurtAlliesNearby() throws Exception {
        String out = play("join Steve", "join Alex 3 0 0", "Steve /ally add Alex", "hurt Alex 10", "press B", "tick 2", "status Alex");
        assertTrue(out.contains("Alex [action bar] Healed by Steve!") && out.contains("Steve [action bar] Healed 1 allies!"), out);
        assertTrue(out.contains("Alex: health 16.0/20.0") && out.contains("Steve took 8.0 damage"), out);
    }

    @Test
    void payingForAnAbility() throws Exception {
        String out = play("join Steve", "press R", "tick 2", "press R", "tick 2");
        assertTrue(out.contains("Steve took 4.0 damage (magic)") && out.contains("particles blood x1"), out);
        assertTrue(out.contains("sound blood_price"), out);
        assertTrue(out.contains("Steve [action bar] Cooldown: 2s (red)"), out);
    }

    @Test
    void clientCountsCooldownsDown() throws Exception {
        String out = play("join Steve", "press R", "tick 2", "hud a.png", "tick 20", "hud b.png");
        Matcher seconds = Pattern.compile("hud text \"([0-9.]+)s\"").matcher(out);
        assertTrue(seconds.find(), out);
        float first = Float.parseFloat(seconds.group(1));
        assertTrue(seconds.find(), out);
        assertTrue(first >= 2.9f && first <= 3.0f, out);
        assertEquals(first - 1.0f, Float.parseFloat(seconds.group(1)), 0.01f, out);
    }

    @Test
    void abilityHud() throws Exception {
        // Three draws, a quarter second apart, meet the blinking warning at least once
        String out = play("join Steve", "hurt Steve 13", "tick", "hud a.png", "tick 5", "hud a.png", "tick 5", "hud a.png");
        assertTrue(out.contains("hud text \"[R] Blood Dash\" at 295 189, colour ffffff"), out);
        assertTrue(out.contains("hud text \"[Z] Life Strike\" at 289 199, colour ffffff"), out);
        assertTrue(out.contains("hud text \"[G] Crimson Shield\" at 271 209, colour ff5555"), out);
        assertTrue(out.contains("hud text \"[V] Soul Swap\" at 301 219, colour ffffff"), out);
        assertTrue(out.contains("hud text \"[B] Blood Heal\" at 295 229, colour ff5555"), out);
        assertTrue(out.contains("hud text \"♥ LOW HEALTH ♥\""), out);
        assertTrue(Files.size(dir.resolve("a.png")) > 0);
    }

    @Test
    void heartbeatBelowEightHealth() throws Exception {
        assertFalse(play("join Steve", "hurt Steve 12", "tick 30").contains("sound heartbeat"));
        assertTrue(play("join Steve", "hurt Steve 14", "tick 2").contains("sound heartbeat"));
    }

    @Test
    void dataGeneration() throws Exception {
        assertTrue(play("datagen").contains("datagen: 1 pack(s) created"));
    }

    // The rules the jobs rest on

    static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void hpMustStayTwoAboveTheCost() throws Exception {
        String out = play("join Steve", "hurt Steve 14", "press R", "tick 2", "press Z", "tick 2");
        assertTrue(out.contains("Steve took 4.0 damage (magic), health 2.0/20.0"), out);
        assertTrue(out.contains("Steve [action bar] Not enough HP! Need 2.5 hearts (red)"), out);
    }

    @Test
    void pendantLowersCostAndRingCooldownTruncated() throws Exception {
        // 21 ticks halved is 10.5, cut to 10: ready again after ten ticks
        config("{\"cooldowns\": {\"bloodDash\": 21}, \"artifacts\": {\"ringCooldownReduction\": 0.5}}");
        String out = play("join Steve", "give Steve bloodprice:blood_pendant", "give Steve bloodprice:crimson_ring",
                "press R", "tick", "tick 9", "press R", "tick");
        assertEquals(2, count(out, "Steve took 3.2 damage (magic)"), out);
    }

    @Test
    void abilitiesThatDoNothingChargeNothing() throws Exception {
        String out = play("join Steve", "join Alex 3 0 0", "press V", "tick 2", "press V", "tick 2",
                "press B", "tick 2", "Steve /ally add Alex", "press B", "tick 2");
        assertEquals(2, count(out, "Steve [action bar] No mobs nearby!"), out);
        assertTrue(out.contains("Steve [action bar] Нет союзников рядом!"), out);
        assertTrue(out.contains("Steve [action bar] All allies are at full health!"), out);
        assertFalse(out.contains("Steve took"), out);
    }

    @Test
    void disabledAbilityDoesNothing() throws Exception {
        config("{\"enabled\": {\"bloodDash\": false}}");
        String out = play("join Steve", "press R", "tick 2", "status Steve");
        assertFalse(out.contains("Steve took") || out.contains("[action bar]"), out);
        assertTrue(out.contains("Steve: health 20.0/20.0 at 0.00 0.00 0.00"), out);
    }

    @Test
    void alliesAreOneWay() throws Exception {
        String out = play("join Steve", "join Alex 3 0 0", "Alex /ally add Steve", "hurt Alex 10", "press B", "tick 2");
        assertTrue(out.contains("Steve [action bar] Нет союзников рядом!"), out);
    }

    @Test
    void alliesFileEmptyOrPartlyFilled() throws Exception {
        Path allies = Files.createDirectories(dir.resolve("config")).resolve("bloodprice_allies.json");
        Files.writeString(allies, "");
        String out = play("join Steve", "Steve /ally list");
        assertTrue(out.contains("Allies data loaded") && out.contains("Steve [chat] У вас нет союзников!"), out);
        Files.writeString(allies, "{\"" + uuidOf("Alex") + "\": [\"" + uuidOf("Steve") + "\"]}");
        out = play("join Steve", "join Alex", "Steve /ally list", "Alex /ally list");
        assertTrue(out.contains("Steve [chat] У вас нет союзников!") && out.contains("Alex [chat] Ваши союзники: Steve"), out);
        Files.writeString(allies, "{\"" + uuidOf("Alex") + "\": [");
        out = play("join Steve", "Steve /ally list");
        assertTrue(out.contains("Failed to load allies data") && out.contains("Steve [chat] У вас нет союзников!"), out);
    }
}
