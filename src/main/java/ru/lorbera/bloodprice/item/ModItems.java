/*
 * Creates and registers three items under the bloodprice namespace as static fields: two plain
 * TooltipItems and one HeartStoneItem. Each is built by a factory that receives settings already
 * carrying its registry key. register() adds all three to the class_7706.field_40202 group through
 * an ItemGroupEvents listener.
 */
package ru.lorbera.bloodprice.item;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import ru.lorbera.bloodprice.Bloodprice;

public class ModItems {

    /**
     * The name passed here is both the registry path and the middle part of the tooltip key
     * item.bloodprice.<name>.tooltip.
     */
    public static final class_1792 BLOOD_PENDANT = register("blood_pendant", settings ->
            new TooltipItem(
                    settings.method_7889(1).method_7894(class_1814.field_8903),
                    "item.bloodprice.blood_pendant.tooltip"
            ));

    public static final class_1792 CRIMSON_RING = register("crimson_ring", settings ->
            new TooltipItem(
                    settings.method_7889(1).method_7894(class_1814.field_8903),
                    "item.bloodprice.crimson_ring.tooltip"
            ));

    /**
     * Differs from the other two only in its class and the class_1814 value passed;
     * HeartStoneItem.tickPlayer tests inventory stacks against this instance.
     */
    public static final class_1792 HEART_STONE = register("heart_stone", settings ->
            new HeartStoneItem(
                    settings.method_7889(1).method_7894(class_1814.field_8904),
                    "item.bloodprice.heart_stone.tooltip"
            ));

    /**
     * The key is set on the settings with method_63686 before the factory runs, because the item
     * is constructed from those settings. The same key then registers the item in
     * class_7923.field_41178, and the returned item becomes the field value.
     */
    private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("bloodprice", name));
        class_1792 item = factory.apply(new class_1792.class_1793().method_63686(key));
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    /**
     * Calling this forces ModItems to initialize, which creates and registers the three items
     * before the group listener is attached.
     */
    public static void register() {
        Bloodprice.LOGGER.info("Registering items for bloodprice");
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register((FabricItemGroupEntries content) -> {
            content.method_45421(BLOOD_PENDANT);
            content.method_45421(CRIMSON_RING);
            content.method_45421(HEART_STONE);
        });
    }
}
