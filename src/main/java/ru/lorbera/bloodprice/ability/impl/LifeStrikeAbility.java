/*
 * Arms a one-shot flag: execute adds the caster's UUID to a shared set and announces a x3 next
 * attack. consumeLifeStrike removes it and reports whether it was there, so each activation can be
 * used once. Activating again while armed still leaves a single entry.
 */
package ru.lorbera.bloodprice.ability.impl;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import ru.lorbera.bloodprice.ability.Ability;
import ru.lorbera.bloodprice.config.BloodpriceConfig;

public class LifeStrikeAbility implements Ability {
    /**
     * A static HashSet shared by all callers; an entry stays until consumeLifeStrike removes it,
     * since nothing here expires it.
     */
    public static final Set<UUID> ACTIVE_PLAYERS = new HashSet<>();

    @Override public String getId() { return "life_strike"; }
    @Override public float getBaseCost() { return BloodpriceConfig.get().costs.lifeStrike; }
    @Override public int getBaseCooldown() { return BloodpriceConfig.get().cooldowns.lifeStrike; }
    @Override public boolean isEnabled() { return BloodpriceConfig.get().enabled.lifeStrike; }

    @Override
    public boolean execute(class_3222 player) {
        ACTIVE_PLAYERS.add(player.method_5667());

        player.method_7353(
                class_2561.method_43470("Life Strike activated! Next attack deals x3 damage!")
                        .method_27692(class_124.field_1079),
                true
        );

        player.method_37908().method_8396(null, player.method_24515(),
                class_3417.field_14792, class_3419.field_15248, 0.3F, 2.0F);
        return true;
    }

    public static boolean consumeLifeStrike(class_3222 player) {
        // Set.remove returns true only if the UUID was present, so checking and clearing happen in
        // one call.
        return ACTIVE_PLAYERS.remove(player.method_5667());
    }

    public static boolean hasLifeStrike(UUID playerId) {
        return ACTIVE_PLAYERS.contains(playerId);
    }
}
