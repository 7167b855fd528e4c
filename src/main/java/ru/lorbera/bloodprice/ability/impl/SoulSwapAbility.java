/*
 * Moves the caster to the nearest living mob inside the caster's box grown by 15, with particle
 * bursts at the departure and arrival points and a sound. Only the caster changes position; the
 * mob stays where it is. With no mob in range it returns false, so AbilityManager charges nothing.
 * Otherwise it always returns true.
 */
package ru.lorbera.bloodprice.ability.impl;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import ru.lorbera.bloodprice.ability.Ability;
import ru.lorbera.bloodprice.config.BloodpriceConfig;

public class SoulSwapAbility implements Ability {
    @Override public String getId() { return "soul_swap"; }
    @Override public float getBaseCost() { return BloodpriceConfig.get().costs.soulSwap; }
    @Override public int getBaseCooldown() { return BloodpriceConfig.get().cooldowns.soulSwap; }
    @Override public boolean isEnabled() { return BloodpriceConfig.get().enabled.soulSwap; }

    @Override
    public boolean execute(class_3222 player) {
        class_238 searchBox = player.method_5829().method_1014(15);
        List<class_1308> nearbyMobs = player.method_37908()
                .method_8390(class_1308.class, searchBox, class_1297::method_5805);

        if (nearbyMobs.isEmpty()) {
            player.method_7353(
                    class_2561.method_43470("No mobs nearby!")
                            .method_27692(class_124.field_1061),
                    true
            );
            return false;
        }

        // Picks the smallest method_5858 value to the player; on a tie, min keeps the first mob in
        // list order.
        class_1308 closest = nearbyMobs.stream()
                .min(Comparator.comparingDouble(mob -> mob.method_5858(player)))
                .orElse(null);

        // The list is non-empty at this point, so min always finds a mob; this check only covers
        // the orElse(null) fallback.
        if (closest == null) return false;

        class_3218 world = player.method_51469();
        // This burst is drawn before the teleport at the departure point; the identical call after
        // it reads the new coordinates and marks the arrival.
        world.method_65096(
                class_2398.field_11214,
                player.method_23317(),
                player.method_23318() + 1,
                player.method_23321(),
                30, 0.5, 1.0, 0.5, 0.1
        );

        // Телепортация
        player.method_48105(
                world,
                closest.method_23317(),
                closest.method_23318(),
                closest.method_23321(),
                Set.of(), // relatives
                player.method_36454(),
                player.method_36455(),
                true
        );

        world.method_65096(
                class_2398.field_11214,
                player.method_23317(),
                player.method_23318() + 1,
                player.method_23321(),
                30, 0.5, 1.0, 0.5, 0.1
        );

        // method_24515 is read after the move, so the sound plays at the arrival point, not where
        // the player started.
        world.method_8396(null, player.method_24515(), class_3417.field_14879,
                class_3419.field_15248, 1.0F, 0.8F);
        return true;
    }
}
