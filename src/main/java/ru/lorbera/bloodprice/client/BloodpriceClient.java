/*
 * Client entry point that sets up five ability key bindings, a receiver for cooldown sync packets,
 * a HUD layer and an end-of-tick handler. On each tick, every binding that fires sends an
 * AbilityActivatePayload carrying its ability id string. These ids must match the ones
 * AbilitiesHudRenderer looks up. COOLDOWNS is shared state: each sync payload replaces it, each
 * tick lowers every value by one so the HUD counts down between syncs, and the renderer reads it
 * through getCooldown.
 */
package ru.lorbera.bloodprice.client;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

import ru.lorbera.bloodprice.network.AbilityActivatePayload;
import ru.lorbera.bloodprice.network.CooldownSyncPayload;

@Environment(EnvType.CLIENT)
public class BloodpriceClient implements ClientModInitializer {

    /**
     * Ability id to remaining ticks; written only on the client thread, both by the sync receiver
     * and by the tick handler.
     */
    public static final Map<String, Long> COOLDOWNS = new HashMap<>();

    public static class_304 bloodDashKey;
    public static class_304 lifeStrikeKey;
    public static class_304 crimsonShieldKey;
    public static class_304 soulSwapKey;
    public static class_304 bloodHealKey;

    @Override
    public void onInitializeClient() {
        // Key bindings are assigned first because the HUD renderer and the tick handler
        // dereference these static fields.
        registerKeybindings();
        registerNetworking();
        registerHud();
        registerTickHandler();
    }

    private void registerKeybindings() {
        // Defaults are R, Z, G, V and B, all in one key category; the tick handler polls each
        // binding.
        bloodDashKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.bloodprice.blood_dash",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                "category.bloodprice.abilities"
        ));

        lifeStrikeKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.bloodprice.life_strike",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_Z,
                "category.bloodprice.abilities"
        ));

        crimsonShieldKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.bloodprice.crimson_shield",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                "category.bloodprice.abilities"
        ));

        soulSwapKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.bloodprice.soul_swap",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_V,
                "category.bloodprice.abilities"
        ));

        bloodHealKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.bloodprice.blood_heal",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_B,
                "category.bloodprice.abilities"
        ));
    }

    private void registerNetworking() {
        // The payload type and codec are registered for server-to-client use before the receiver,
        // so incoming packets can be decoded.
        PayloadTypeRegistry.playS2C().register(CooldownSyncPayload.ID, CooldownSyncPayload.CODEC);

        ClientPlayNetworking.registerGlobalReceiver(CooldownSyncPayload.ID, (payload, context) -> {
            // The receiver runs on the network thread; execute moves the update onto the client
            // thread that also ticks and renders from COOLDOWNS.
            context.client().execute(() -> {
                // Clearing first means any ability missing from the payload reads as 0 through
                // getCooldown.
                COOLDOWNS.clear();
                COOLDOWNS.putAll(payload.cooldowns());
            });
        });
    }

    private void registerHud() {
        // The layer, with id bloodprice:abilities_hud, is drawn after the vanilla hotbar and bars
        // layer.
        HudLayerRegistrationCallback.EVENT.register(layeredDrawer ->
                layeredDrawer.attachLayerAfter(
                        IdentifiedLayer.HOTBAR_AND_BARS,
                        class_2960.method_60655("bloodprice", "abilities_hud"),
                        AbilitiesHudRenderer::render
                )
        );
    }

    private void registerTickHandler() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // No packets are sent and no countdown happens while field_1724 is null.
            if (client.field_1724 == null) return;

            // Each binding is checked on its own, so several abilities can be sent in one tick, in
            // this fixed order.
            if (bloodDashKey.method_1436()) {
                sendAbilityPacket("blood_dash");
            }
            if (lifeStrikeKey.method_1436()) {
                sendAbilityPacket("life_strike");
            }
            if (crimsonShieldKey.method_1436()) {
                sendAbilityPacket("crimson_shield");
            }
            if (soulSwapKey.method_1436()) {
                sendAbilityPacket("soul_swap");
            }
            if (bloodHealKey.method_1436()) {
                sendAbilityPacket("blood_heal");
            }

            updateCooldowns();
        });
    }

    private void sendAbilityPacket(String abilityId) {
        ClientPlayNetworking.send(new AbilityActivatePayload(abilityId));
    }

    private void updateCooldowns() {
        // Clamped at zero; a value of 1 becomes 0 and then stays 0.
        COOLDOWNS.replaceAll((k, v) -> Math.max(0L, v - 1L));
    }

    public static long getCooldown(String abilityId) {
        // Ids never synced count as ready, with 0 ticks left.
        return COOLDOWNS.getOrDefault(abilityId, 0L);
    }
}
