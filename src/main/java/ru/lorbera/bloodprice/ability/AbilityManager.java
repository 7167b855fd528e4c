/*
 * Holds the fixed registry of five abilities and per-player cooldown state, and runs the
 * activation pipeline called by the network receiver. activateAbility looks the ability up and
 * computes its cost and cooldown, which pendant and ring artifacts anywhere in the inventory scale
 * down. It rejects the request while on cooldown or when health is below cost plus 2. Otherwise it
 * calls execute, and only on success takes HP, stores an end time, spawns particles and pushes
 * every remaining cooldown to the client. Cooldowns are stored as wall-clock milliseconds but
 * reported in ticks, at 50 ms per tick.
 */
package ru.lorbera.bloodprice.ability;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import ru.lorbera.bloodprice.ability.impl.BloodDashAbility;
import ru.lorbera.bloodprice.ability.impl.BloodHealAbility;
import ru.lorbera.bloodprice.ability.impl.CrimsonShieldAbility;
import ru.lorbera.bloodprice.ability.impl.LifeStrikeAbility;
import ru.lorbera.bloodprice.ability.impl.SoulSwapAbility;
import ru.lorbera.bloodprice.config.BloodpriceConfig;
import ru.lorbera.bloodprice.item.ModItems;
import ru.lorbera.bloodprice.network.CooldownSyncPayload;

public class AbilityManager {
    /**
     * Filled only by the static block below and never written afterwards; getAllAbilities returns
     * this same map instance, not a copy.
     */
    private static final Map<String, Ability> ABILITIES = new HashMap<>();
    /**
     * Player UUID to a map of ability id to end time in System.currentTimeMillis milliseconds.
     * Nothing in this class removes entries, so expired ones stay and simply compare as past.
     */
    private static final Map<UUID, Map<String, Long>> COOLDOWNS = new ConcurrentHashMap<>();

    // Константы ID способностей
    public static final String BLOOD_DASH = "blood_dash";
    public static final String LIFE_STRIKE = "life_strike";
    public static final String CRIMSON_SHIELD = "crimson_shield";
    public static final String SOUL_SWAP = "soul_swap";
    public static final String BLOOD_HEAL = "blood_heal";

    static {
        // Keys are these constants, not the result of getId, so lookups depend on each constant
        // matching the id string the client sends.
        ABILITIES.put(BLOOD_DASH, new BloodDashAbility());
        ABILITIES.put(LIFE_STRIKE, new LifeStrikeAbility());
        ABILITIES.put(CRIMSON_SHIELD, new CrimsonShieldAbility());
        ABILITIES.put(SOUL_SWAP, new SoulSwapAbility());
        ABILITIES.put(BLOOD_HEAL, new BloodHealAbility());
    }

    public static void activateAbility(class_3222 player, String abilityId) {
        Ability ability = ABILITIES.get(abilityId);
        // Unknown ids and disabled abilities return without any message to the player.
        if (ability == null || !ability.isEnabled()) return;

        // Both values are computed before the checks, so the pendant discount also lowers the HP
        // threshold and the ring discount applies to the stored cooldown.
        float cost = getActualCost(player, ability);
        int cooldown = getActualCooldown(player, ability);

        // Проверка кулдауна
        if (isOnCooldown(player, abilityId)) {
            // Remaining is in ticks, and dividing by 20 truncates to whole seconds: 39 ticks shows
            // "1s", and anything under 20 ticks shows "0s".
            long remaining = getRemainingCooldown(player, abilityId);
            player.method_7353(
                    class_2561.method_43470("Cooldown: " + (remaining / 20) + "s")
                            .method_27692(class_124.field_1061),
                    true
            );
            return;
        }

        // Проверка HP
        float minHealth = cost + 2.0f;
        // The threshold is cost plus a 2 HP margin; with cost 4 the player needs at least 6, shown
        // as 3.0 hearts because minHealth / 2 is float division.
        if (player.method_6032() < minHealth) {
            player.method_7353(
                    class_2561.method_43470("Not enough HP! Need " + (minHealth / 2) + " hearts")
                            .method_27692(class_124.field_1061),
                    true
            );
            return;
        }

        // Выполняем способность
        if (ability.execute(player)) {
            // Списываем HP
            player.method_64397(player.method_51469(), player.method_51469().method_48963().method_48831(), cost);
            // Reached only when execute returned true, and after the HP charge; a false result,
            // such as no allies or mobs in range, skips charge, cooldown, particles and sync.
            setCooldown(player, abilityId, cooldown);
            spawnBloodParticles(player);

            // Синхронизируем кулдауны с клиентом
            syncCooldowns(player);
        }
    }

    public static float getActualCost(class_3222 player, Ability ability) {
        float cost = ability.getBaseCost();
        if (hasBloodPendant(player)) {
            // A fractional discount from config: base 4 with pendantCostReduction 0.25 gives 3.0.
            cost *= (1.0f - BloodpriceConfig.get().artifacts.pendantCostReduction);
        }
        return cost;
    }

    public static int getActualCooldown(class_3222 player, Ability ability) {
        int cooldown = ability.getBaseCooldown();
        if (hasCrimsonRing(player)) {
            // The int cast truncates: 100 ticks with reduction 0.3 gives 70, and 15 ticks gives 10
            // rather than 10.5.
            cooldown = (int)(cooldown * (1.0f - BloodpriceConfig.get().artifacts.ringCooldownReduction));
        }
        return cooldown;
    }

    /**
     * Tests the stacks from method_31548() with the predicate through method_43256; a single match
     * anywhere is enough.
     */
    public static boolean hasBloodPendant(class_3222 player) {
        return player.method_31548().method_43256(stack ->
                stack.method_31574(ModItems.BLOOD_PENDANT));
    }

    public static boolean hasCrimsonRing(class_3222 player) {
        return player.method_31548().method_43256(stack ->
                stack.method_31574(ModItems.CRIMSON_RING));
    }

    public static boolean hasHeartStone(class_3222 player) {
        return player.method_31548().method_43256(stack ->
                stack.method_31574(ModItems.HEART_STONE));
    }

    private static void setCooldown(class_3222 player, String abilityId, int ticks) {
        // Ticks become milliseconds at 50 each, so 100 ticks ends 5000 ms from now; the deadline
        // is in real time, not counted in server ticks.
        COOLDOWNS.computeIfAbsent(player.method_5667(), k -> new ConcurrentHashMap<>())
                .put(abilityId, System.currentTimeMillis() + (ticks * 50L));
    }

    public static boolean isOnCooldown(class_3222 player, String abilityId) {
        Map<String, Long> playerCooldowns = COOLDOWNS.get(player.method_5667());
        if (playerCooldowns == null) return false;

        Long endTime = playerCooldowns.get(abilityId);
        // The end time is exclusive, so at exactly endTime the ability is ready again.
        return endTime != null && System.currentTimeMillis() < endTime;
    }

    public static long getRemainingCooldown(class_3222 player, String abilityId) {
        Map<String, Long> playerCooldowns = COOLDOWNS.get(player.method_5667());
        if (playerCooldowns == null) return 0;

        Long endTime = playerCooldowns.get(abilityId);
        if (endTime == null) return 0;

        long remaining = endTime - System.currentTimeMillis();
        // Integer division rounds down: 120 ms left reports 2 ticks, and under 50 ms reports 0
        // even though isOnCooldown still returns true.
        return remaining > 0 ? remaining / 50 : 0;
    }

    public static Map<String, Long> getAllCooldowns(class_3222 player) {
        Map<String, Long> result = new HashMap<>();
        // Covers every registered ability, so ids this player never used appear with 0.
        for (String id : ABILITIES.keySet()) {
            result.put(id, getRemainingCooldown(player, id));
        }
        return result;
    }

    private static void spawnBloodParticles(class_3222 player) {
        class_3218 world = player.method_51469();
        double x = player.method_23317();
        double y = player.method_23318() + 1;
        double z = player.method_23321();

        // Twenty points scattered from -1 to 1 on x and z and from 0 to 1 on y, around a point one
        // block above the player's coordinates.
        for (int i = 0; i < 20; i++) {
            double offsetX = (world.field_9229.method_43058() - 0.5) * 2;
            double offsetY = world.field_9229.method_43058();
            double offsetZ = (world.field_9229.method_43058() - 0.5) * 2;

            world.method_65096(
                    class_2398.field_11209,
                    x + offsetX, y + offsetY, z + offsetZ,
                    1, 0, 0, 0, 0
            );
        }

        player.method_37908().method_8396(null, player.method_24515(),
                class_3417.field_15115, class_3419.field_15248, 0.5F, 1.2F);
    }

    /**
     * Синхронизирует кулдауны способностей с клиентом
     */
    public static void syncCooldowns(class_3222 player) {
        // Sends every registered id with its remaining ticks, including zeros for ready abilities.
        Map<String, Long> cooldowns = getAllCooldowns(player);
        ServerPlayNetworking.send(player, new CooldownSyncPayload(cooldowns));
    }

    public static Ability getAbility(String id) {
        return ABILITIES.get(id);
    }

    public static Map<String, Ability> getAllAbilities() {
        return ABILITIES;
    }
}
