/*
 * Sends a map of string keys to long values as a custom payload. The hand-written CODEC writes the
 * entry count, then each key followed by its value, and decode reads them back in exactly that
 * order.
 */
package ru.lorbera.bloodprice.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record CooldownSyncPayload(Map<String, Long> cooldowns) implements class_8710 {
    public static final class_8710.class_9154<CooldownSyncPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("bloodprice", "cooldown_sync"));

    public static final class_9139<class_9129, CooldownSyncPayload> CODEC = new class_9139<>() {
        @Override
        public CooldownSyncPayload decode(class_9129 buf) {
            // The count written first bounds the loop; a size of zero yields an empty map.
            int size = buf.method_10816();
            Map<String, Long> cooldowns = new HashMap<>();
            for (int i = 0; i < size; i++) {
                // Key then value must match encode's order, or every later read misaligns.
                String key = buf.method_19772();
                long value = buf.method_10792();
                // If a key repeats, the last value read wins.
                cooldowns.put(key, value);
            }
            return new CooldownSyncPayload(cooldowns);
        }

        @Override
        public void encode(class_9129 buf, CooldownSyncPayload payload) {
            buf.method_10804(payload.cooldowns.size());
            for (Map.Entry<String, Long> entry : payload.cooldowns.entrySet()) {
                buf.method_10814(entry.getKey());
                // getValue() is unboxed here, so a null value throws NullPointerException.
                buf.method_10791(entry.getValue());
            }
        }
    };

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
