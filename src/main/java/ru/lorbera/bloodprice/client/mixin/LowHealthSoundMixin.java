/*
 * Client-side mixin into class_746 that, at the end of each method_5773 call, plays a sound at the
 * entity's position while method_6032() is strictly between 0 and 8. A per-instance countdown
 * spaces the plays, and both the countdown length and the two sound floats scale with that value.
 */
package ru.lorbera.bloodprice.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public class LowHealthSoundMixin {

    /**
     * Counts down calls until the next play; it starts at 0, so the first qualifying call plays at
     * once.
     */
    @Unique
    private int heartbeatCooldown = 0;

    // Plays a heartbeat at low health; lower health means a faster, louder beat
    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_746 player = (class_746) (Object) this;
        // The countdown runs before the range check, so a gap that is already scheduled finishes
        // even if the value leaves the range.
        if (heartbeatCooldown > 0) { heartbeatCooldown--; return; }
        if (player.method_6032() < 8.0f && player.method_6032() > 0.0f) {
            // Example: 4.0 gives ratio 0.5, interval 40, first float 0.5 and second float 0.65;
            // after the int cast the interval spans 20 up to 59 (7.9 gives 59.5, truncated).
            float healthRatio = player.method_6032() / 8.0f;
            int interval = (int)(20.0f + healthRatio * 40.0f);
            player.method_37908().method_8486(
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15047.comp_349(),
                    class_3419.field_15248,
                    0.3f + (1.0f - healthRatio) * 0.4f,
                    0.5f + healthRatio * 0.3f,
                    false
            );
            heartbeatCooldown = interval;
        }
    }
}
