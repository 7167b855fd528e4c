/*
 * Moves the player 8 blocks along the look direction, then sets a small forward velocity and draws
 * particles along the travelled line. The destination is not checked, and it always returns true,
 * so AbilityManager always charges for it.
 */
package ru.lorbera.bloodprice.ability.impl;

import java.util.Set;

import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import ru.lorbera.bloodprice.ability.Ability;
import ru.lorbera.bloodprice.config.BloodpriceConfig;

public class BloodDashAbility implements Ability {
    @Override public String getId() { return "blood_dash"; }
    @Override public float getBaseCost() { return BloodpriceConfig.get().costs.bloodDash; }
    @Override public int getBaseCooldown() { return BloodpriceConfig.get().cooldowns.bloodDash; }
    @Override public boolean isEnabled() { return BloodpriceConfig.get().enabled.bloodDash; }

    @Override
    public boolean execute(class_3222 player) {
        class_243 lookVec = player.method_5720();
        // Scaling the look vector by 8 means looking straight down puts the end point 8 blocks
        // lower, and looking up puts it 8 blocks higher.
        class_243 dashVec = lookVec.method_1021(8.0);

        class_243 startPos = player.method_19538();
        class_243 endPos = startPos.method_1019(dashVec);

        // Телепортация
        player.method_48105(
                player.method_51469(),
                endPos.field_1352, endPos.field_1351, endPos.field_1350,
                Set.of(), // relatives - пустой набор
                player.method_36454(), // yaw
                player.method_36455(), // pitch
                true
        );
        // After landing, the player gets a velocity of half the look vector, and field_6037 is set
        // to true.
        player.method_18799(lookVec.method_1021(0.5));
        player.field_6037 = true;

        // Частицы
        class_3218 world = player.method_51469();
        for (int i = 0; i < 10; i++) {
            // t runs from 0 to 0.9 in tenths, so the ten bursts start at the departure point and
            // stop one step short of the end; y is lifted by one block.
            double t = i / 10.0;
            double x = startPos.field_1352 + (endPos.field_1352 - startPos.field_1352) * t;
            double y = startPos.field_1351 + 1.0 + (endPos.field_1351 - startPos.field_1351) * t;
            double z = startPos.field_1350 + (endPos.field_1350 - startPos.field_1350) * t;
            world.method_65096(class_2398.field_22248, x, y, z, 5, 0.2, 0.2, 0.2, 0.0);
        }

        world.method_8396(null, player.method_24515(), class_3417.field_14879,
                class_3419.field_15248, 1.0F, 1.5F);
        return true;
    }
}
