/*
 * Triples the float damage argument of class_1309's method_64397 when the source's method_5529
 * result is a class_3222 and LifeStrikeAbility.consumeLifeStrike returns true for it; otherwise
 * the amount passes through unchanged.
 */
package ru.lorbera.bloodprice.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

import ru.lorbera.bloodprice.ability.impl.LifeStrikeAbility;

@Mixin(class_1309.class)
public class PlayerAttackMixin {

    /**
     * argsOnly with ordinal 0 targets the first float parameter, so the returned value replaces it
     * at HEAD before the method body runs.
     */
    @ModifyVariable(method = "method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float modifyDamage(float amount, class_3218 world, class_1282 source, float originalAmount) {
        // A null attacker fails the instanceof test below, leaving the amount unchanged.
        class_1297 attacker = source.method_5529();
        // Проверяем, является ли атакующий игроком на сервере
        if (attacker instanceof class_3222 player) {
            // Вызываем обработчик способности
            if (LifeStrikeAbility.consumeLifeStrike(player)) {
                // Example: 4.0 damage becomes 12.0.
                return amount * 3.0F;
            }
        }
        return amount;
    }
}
