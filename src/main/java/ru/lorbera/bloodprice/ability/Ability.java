/*
 * Contract for abilities; execute returning true tells AbilityManager to charge.
 */
package ru.lorbera.bloodprice.ability;

import net.minecraft.class_3222;

public interface Ability {
    String getId();
    float getBaseCost();
    int getBaseCooldown();
    boolean isEnabled();
    boolean execute(class_3222 player);
}
