/*
 * Item subclass that prepends a translatable line to its tooltip, built from the key given at
 * construction and styled with class_124.field_1080.
 */
package ru.lorbera.bloodprice.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class TooltipItem extends class_1792 {

    private final String tooltipKey;

    public TooltipItem(class_1792.class_1793 settings, String tooltipKey) {
        super(settings);
        this.tooltipKey = tooltipKey;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context,
                            List<class_2561> tooltip, class_1836 type) {
        // Added before calling super so this line comes ahead of any lines the superclass appends;
        // method_43471 receives the key rather than literal text.
        tooltip.add(class_2561.method_43471(tooltipKey).method_27692(class_124.field_1080));
        super.method_7851(stack, context, tooltip, type);
    }
}
