/*
 * Carries one ability identifier string as a custom payload; CODEC writes and reads abilityId
 * through class_9135.field_48554 and rebuilds the record with its constructor.
 */
package ru.lorbera.bloodprice.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AbilityActivatePayload(String abilityId) implements class_8710 {
    public static final class_8710.class_9154<AbilityActivatePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("bloodprice", "ability_activate"));
    public static final class_9139<class_9129, AbilityActivatePayload> CODEC = class_9139.method_56434(
            class_9135.field_48554, AbilityActivatePayload::abilityId,
            AbilityActivatePayload::new
    );

    /**
     * Returns the shared ID built under the bloodprice namespace, so every instance reports the
     * same type.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
