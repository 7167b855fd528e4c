/*
 * Applies two effects of 100 ticks to the caster, one at amplifier 4 and one at amplifier 0,
 * through method_5682().execute. It then draws a ring of 30 particle bursts at radius 1.5 and
 * plays a sound, and it always returns true.
 */
package ru.lorbera.bloodprice.ability.impl;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import ru.lorbera.bloodprice.ability.Ability;
import ru.lorbera.bloodprice.config.BloodpriceConfig;

public class CrimsonShieldAbility implements Ability {
    @Override public String getId() { return "crimson_shield"; }
    @Override public float getBaseCost() { return BloodpriceConfig.get().costs.crimsonShield; }
    @Override public int getBaseCooldown() { return BloodpriceConfig.get().cooldowns.crimsonShield; }
    @Override public boolean isEnabled() { return BloodpriceConfig.get().enabled.crimsonShield; }

    @Override
    public boolean execute(class_3222 player) {
        player.method_5682().execute(() -> {
            player.method_6092(new class_1293(class_1294.field_5907, 100, 4, false, true, true));
            player.method_6092(new class_1293(class_1294.field_5918, 100, 0, false, true, true));
        });

        class_3218 world = player.method_51469();
        double x = player.method_23317();
        double y = player.method_23318() + 1;
        double z = player.method_23321();

        for (int i = 0; i < 30; i++) {
            // The angle steps by 2π/30 (12 degrees), so i=0 sits 1.5 to +x and i=15 sits 1.5 to
            // -x.
            double angle = (i / 30.0) * Math.PI * 2;
            double offsetX = Math.cos(angle) * 1.5;
            double offsetZ = Math.sin(angle) * 1.5;
            world.method_65096(
                    class_2398.field_46763,
                    x + offsetX, y, z + offsetZ,
                    3, 0, 0.5, 0, 0.05
            );
        }

        world.method_8396(null, player.method_24515(), class_3417.field_14703,
                class_3419.field_15248, 1.0F, 1.5F);
        return true;
    }
}
