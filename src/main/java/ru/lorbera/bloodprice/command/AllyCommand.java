/*
 * Registers the /ally command tree with add, remove, list and clear branches, each acting on the
 * calling source's method_44023() player through AllyManager. The add and remove branches take one
 * word argument, resolved by name through method_14566. Their suggestion providers read the online
 * entries or the caller's allies. Each handler returns 0 when the caller has no player or the
 * request is refused and 1 otherwise, and reports the outcome through method_9226; addAlly also
 * sends a message to the target.
 */
package ru.lorbera.bloodprice.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

import ru.lorbera.bloodprice.ally.AllyManager;

public class AllyCommand {

    /**
     * Only the dispatcher is used here; registryAccess and environment are not read.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher,
                                class_7157 registryAccess,
                                class_2170.class_5364 environment) {
        dispatcher.register(class_2170.method_9247("ally")

                .then(class_2170.method_9247("add")
                        .then(class_2170.method_9244("player", StringArgumentType.word())
                                .suggests((context, builder) -> {
                                    class_2168 source = context.getSource();
                                    for (class_3222 player : source.method_9211().method_3760().method_14571()) {
                                        // Every entry from method_14571 is offered except the
                                        // caller; when method_44023() is null no entry equals it,
                                        // so all names are offered.
                                        if (!player.equals(source.method_44023())) {
                                            builder.suggest(player.method_5477().getString());
                                        }
                                    }
                                    return builder.buildFuture();
                                })
                                .executes(AllyCommand::addAlly)))

                .then(class_2170.method_9247("remove")
                        .then(class_2170.method_9244("player", StringArgumentType.word())
                                .suggests((context, builder) -> {
                                    class_2168 source = context.getSource();
                                    class_3222 player = source.method_44023();
                                    if (player != null) {
                                        for (UUID allyId : AllyManager.getAllies(player.method_5667())) {
                                            // Allies that method_14602 resolves to null are left
                                            // out, so only resolvable allies are suggested.
                                            class_3222 ally = source.method_9211().method_3760().method_14602(allyId);
                                            if (ally != null) builder.suggest(ally.method_5477().getString());
                                        }
                                    }
                                    return builder.buildFuture();
                                })
                                .executes(AllyCommand::removeAlly)))

                .then(class_2170.method_9247("list")
                        .executes(AllyCommand::listAllies))

                .then(class_2170.method_9247("clear")
                        .executes(AllyCommand::clearAllies))
        );
    }

    /**
     * Checks run in order: caller exists, target found by typed name, target is not the caller,
     * target not already an ally. The first failure sends a message and returns 0 before
     * AllyManager is changed.
     */
    private static int addAlly(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;

        String targetName = StringArgumentType.getString(context, "player");
        class_3222 target = source.method_9211().method_3760().method_14566(targetName);

        if (target == null) {
            source.method_9226(() -> class_2561.method_43470("Игрок не найден!").method_27692(class_124.field_1061), false);
            return 0;
        }
        if (target.equals(player)) {
            source.method_9226(() -> class_2561.method_43470("Нельзя добавить себя в союзники!").method_27692(class_124.field_1061), false);
            return 0;
        }
        if (AllyManager.isAlly(player.method_5667(), target.method_5667())) {
            source.method_9226(() -> class_2561.method_43470(targetName + " уже в союзниках!").method_27692(class_124.field_1054), false);
            return 0;
        }

        // Messages to the caller echo the name as typed in targetName, while the target is told
        // the caller's name from method_5477().
        AllyManager.addAlly(player.method_5667(), target.method_5667());
        source.method_9226(() -> class_2561.method_43470(targetName + " добавлен в союзники!").method_27692(class_124.field_1060), false);
        target.method_7353(class_2561.method_43470(player.method_5477().getString() + " добавил вас в союзники!").method_27692(class_124.field_1060), false);
        return 1;
    }

    private static int removeAlly(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;

        String targetName = StringArgumentType.getString(context, "player");
        class_3222 target = source.method_9211().method_3760().method_14566(targetName);

        if (target == null) {
            source.method_9226(() -> class_2561.method_43470("Игрок не найден!").method_27692(class_124.field_1061), false);
            return 0;
        }
        // The boolean from AllyManager.removeAlly only picks the message; 1 is returned in both
        // cases, unlike addAlly, which returns 0 for an existing ally.
        if (AllyManager.removeAlly(player.method_5667(), target.method_5667())) {
            source.method_9226(() -> class_2561.method_43470(targetName + " удалён из союзников!").method_27692(class_124.field_1054), false);
        } else {
            source.method_9226(() -> class_2561.method_43470(targetName + " не в союзниках!").method_27692(class_124.field_1061), false);
        }
        return 1;
    }

    /**
     * Lists the caller's allies in the set's iteration order as one comma-separated message; an
     * empty set still returns 1.
     */
    private static int listAllies(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;

        Set<UUID> allies = AllyManager.getAllies(player.method_5667());
        if (allies.isEmpty()) {
            source.method_9226(() -> class_2561.method_43470("У вас нет союзников!").method_27692(class_124.field_1054), false);
            return 1;
        }

        StringBuilder sb = new StringBuilder("Ваши союзники: ");
        boolean first = true;
        for (UUID allyId : allies) {
            class_3222 ally = source.method_9211().method_3760().method_14602(allyId);
            // Offline allies are shown by a shortened UUID
            String name = ally != null ? ally.method_5477().getString() : allyId.toString().substring(0, 8);
            // The first flag puts a separator before every name but the first, e.g. two allies A
            // and B yield "Ваши союзники: A, B".
            if (!first) sb.append(", ");
            sb.append(name);
            first = false;
        }
        // Fixed into a local String so the supplier passed to method_9226 captures the finished
        // text.
        String result = sb.toString();
        source.method_9226(() -> class_2561.method_43470(result).method_27692(class_124.field_1060), false);
        return 1;
    }

    /**
     * Clears and returns 1 whenever the caller has a player, even if the set was already empty.
     */
    private static int clearAllies(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3222 player = source.method_44023();
        if (player == null) return 0;

        AllyManager.clearAllies(player.method_5667());
        source.method_9226(() -> class_2561.method_43470("Список союзников очищен!").method_27692(class_124.field_1054), false);
        return 1;
    }
}
