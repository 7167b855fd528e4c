/*
 * Heals nearby allies. It gathers living players other than the caster inside the caster's box
 * grown by 10, keeps those AllyManager.isAlly accepts for the caster, and calls method_6025(6.0F)
 * on each one below its maximum. With no ally in range, or every ally already full, it returns
 * false, so the caster pays no HP and gets no cooldown. Otherwise it shows particles and a sound
 * at the caster and reports how many were healed.
 */
package ru.lorbera.bloodprice.ability.impl;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import ru.lorbera.bloodprice.ability.Ability;
import ru.lorbera.bloodprice.ally.AllyManager;
import ru.lorbera.bloodprice.config.BloodpriceConfig;

public class BloodHealAbility implements Ability {
    @Override public String getId() { return "blood_heal"; }
    @Override public float getBaseCost() { return BloodpriceConfig.get().costs.bloodHeal; }
    @Override public int getBaseCooldown() { return BloodpriceConfig.get().cooldowns.bloodHeal; }
    @Override public boolean isEnabled() { return BloodpriceConfig.get().enabled.bloodHeal; }

    @Override
    public boolean execute(class_3222 player) {
        // The area is a box grown by 10 on every side rather than a radius, so players near its
        // corners are farther away than players at its edges.
        class_238 searchBox = player.method_5829().method_1014(10);

        List<class_1657> nearbyPlayers = player.method_37908()
                .method_8390(class_1657.class, searchBox,
                        p -> p.method_5805() && p != player);

        // Only the caster-to-target direction is passed to isAlly; how that relation is stored and
        // matched is left to AllyManager.
        List<class_1657> allies = nearbyPlayers.stream()
                .filter(p -> AllyManager.isAlly(player.method_5667(), p.method_5667()))
                .toList();

        if (allies.isEmpty()) {
            player.method_7353(
                    class_2561.method_43470("Нет союзников рядом!")
                            .method_27692(class_124.field_1061),
                    true
            );
            return false;
        }

        class_3218 world = player.method_51469();
        int healed = 0;

        for (class_1657 ally : allies) {
            // Allies at their maximum are skipped and not counted, so healed can be smaller than
            // allies.size().
            if (ally.method_6032() < ally.method_6063()) {
                ally.method_6025(6.0F); // +3 hearts
                healed++;

                world.method_65096(
                        class_2398.field_11201,
                        ally.method_23317(),
                        ally.method_23318() + 2,
                        ally.method_23321(),
                        5, 0.5, 0.5, 0.5, 0.0
                );

                // The list is typed to class_1657, and only instances of class_3222 receive the
                // "Healed by" notice.
                if (ally instanceof class_3222 serverAlly) {
                    serverAlly.method_7353(
                            class_2561.method_43470("Healed by " + player.method_5477().getString() + "!")
                                    .method_27692(class_124.field_1060),
                            true
                    );
                }
            }
        }

        // Allies were found but none were below maximum; returning false keeps the caster's HP and
        // cooldown untouched.
        if (healed == 0) {
            player.method_7353(
                    class_2561.method_43470("All allies are at full health!")
                            .method_27692(class_124.field_1054),
                    true
            );
            return false;
        }

        world.method_65096(
                class_2398.field_11201,
                player.method_23317(),
                player.method_23318() + 1,
                player.method_23321(),
                10, 1.0, 1.0, 1.0, 0.0
        );

        world.method_8396(null, player.method_24515(), class_3417.field_14709,
                class_3419.field_15248, 0.5F, 1.5F);

        player.method_7353(
                class_2561.method_43470("Healed " + healed + " allies!")
                        .method_27692(class_124.field_1060),
                true
        );

        return true;
    }
}
