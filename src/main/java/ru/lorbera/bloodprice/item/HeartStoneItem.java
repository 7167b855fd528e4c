/*
 * Item whose static tickPlayer adds or removes one fixed-id modifier on a player's
 * class_5134.field_23716 attribute, depending on whether any inventory stack matches
 * ModItems.HEART_STONE. Tooltip handling comes from TooltipItem.
 */
package ru.lorbera.bloodprice.item;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import ru.lorbera.bloodprice.config.BloodpriceConfig;

public class HeartStoneItem extends TooltipItem {

    public static final class_2960 MODIFIER_ID =
            class_2960.method_60655("bloodprice", "heart_stone_health");

    public HeartStoneItem(class_1792.class_1793 settings, String tooltipKey) {
        super(settings, tooltipKey);
    }

    // Adds extra max health while the heart stone is anywhere in the inventory
    public static void tickPlayer(class_3222 player) {
        class_1324 healthAttribute = player.method_5996(class_5134.field_23716);
        if (healthAttribute == null) return;

        boolean hasHeartStone = player.method_31548()
                .method_43256(stack -> stack.method_31574(ModItems.HEART_STONE));
        // Looking up the modifier by MODIFIER_ID lets the method change the attribute only when
        // stone presence and modifier presence disagree, so repeated calls never add it twice.
        class_1322 existingModifier = healthAttribute.method_6199(MODIFIER_ID);

        // The amount is read from config only at the moment of adding, so a changed
        // heartStoneExtraHealth takes effect only after the modifier is removed and added again.
        if (hasHeartStone && existingModifier == null) {
            healthAttribute.method_26835(new class_1322(
                    MODIFIER_ID,
                    BloodpriceConfig.get().artifacts.heartStoneExtraHealth,
                    class_1322.class_1323.field_6328
            ));
        } else if (!hasHeartStone && existingModifier != null) {
            healthAttribute.method_6200(MODIFIER_ID);
            // Removing the modifier can lower method_6063(), so a current value above it is
            // clamped, e.g. 24 against a new method_6063() of 20 becomes 20.
            if (player.method_6032() > player.method_6063()) {
                player.method_6033(player.method_6063());
            }
        }
    }
}
