/*
 * Mod entry point that runs startup in a fixed order: config, then ally data, item registration,
 * command registration, a server tick hook, and finally the client-to-server ability payload type
 * with its receiver. Each received payload is queued with context.server().execute before
 * AbilityManager.activateAbility runs, so ability code and the shared cooldown map are handled in
 * the server loop rather than in the network callback.
 */
package ru.lorbera.bloodprice;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.lorbera.bloodprice.ability.AbilityManager;
import ru.lorbera.bloodprice.ally.AllyManager;
import ru.lorbera.bloodprice.command.AllyCommand;
import ru.lorbera.bloodprice.config.BloodpriceConfig;
import ru.lorbera.bloodprice.item.HeartStoneItem;
import ru.lorbera.bloodprice.item.ModItems;
import ru.lorbera.bloodprice.network.AbilityActivatePayload;

public class Bloodprice implements ModInitializer {
    public static final String MOD_ID = "bloodprice";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("BloodPrice mod initializing...");

        // 1. Загружаем конфигурацию (должна быть первой!)
        BloodpriceConfig.load();

        // 2. Загружаем данные союзов
        AllyManager.load();

        // 3. Регистрируем предметы
        ModItems.register();

        // 4. Регистрируем команды
        CommandRegistrationCallback.EVENT.register(AllyCommand::register);

        // 5. Обработчик тика для пассивных эффектов
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs after every server tick and hands each entry of the list from
            // method_3760().method_14571() to HeartStoneItem.tickPlayer, so the work per tick
            // grows with the size of that list.
            for (class_3222 player : server.method_3760().method_14571()) {
                HeartStoneItem.tickPlayer(player);
            }
        });

        // 6. Регистрируем пейлоад для способностей (клиент -> сервер)
        PayloadTypeRegistry.playC2S().register(AbilityActivatePayload.ID, AbilityActivatePayload.CODEC);

        // 7. Обрабатываем активацию способности
        ServerPlayNetworking.registerGlobalReceiver(AbilityActivatePayload.ID, (payload, context) -> {
            // Fabric calls play receivers off the server thread, so activation is posted to the
            // server's queue. The abilityId is passed as sent, and AbilityManager ignores any id
            // it doesn't know.
            context.server().execute(() ->
                    AbilityManager.activateAbility(context.player(), payload.abilityId())
            );
        });

        LOGGER.info("BloodPrice mod initialized!");
    }
}
