/*
 * Turns each player into an invisible, high-jumping goat, shown as a sheared sheep whose custom
 * name is the player's name. That name is the only link between a player and their goat, since the
 * class holds no fields. Joining spawns the goat, and each move drags it to the player and blasts
 * away solid blocks beside them. Attack or void damage dealt to a goat is redirected to its
 * player, while other damage to players is cancelled. Quitting or dying removes the player's
 * goats, and hunger, item pickup and wool regrowth are all suppressed.
 */
package jalvavel.glatteis;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.SheepRegrowWoolEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GoatSimulator extends JavaPlugin
        implements Listener {

    @Override
    public void onEnable() {
        getLogger().info("WHO LET THE GOATS OUT");
        getLogger().info("WHO WHO WHO WHO WHO");
        // Registering this instance as its own listener is what makes the event handlers below
        // receive events.
        getServer().getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public final boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Only the spooky command acts, and only for a player sender; any other command or a
        // console sender does nothing, yet true is returned in every case.
        if (cmd.getName().equalsIgnoreCase("spooky")) {
            if (sender instanceof Player) {
                Zombie zombie = (Zombie) ((Player) sender).getWorld().spawnEntity(((Player) sender).getLocation(), EntityType.ZOMBIE);
                Zombie zombie2 = (Zombie) ((Player) sender).getWorld().spawnEntity(((Player) sender).getLocation(), EntityType.ZOMBIE);
                // zombie2 rides zombie, and only the rider gets the pumpkin helmet.
                zombie.setPassenger(zombie2);
                zombie2.getEquipment().setHelmet(new ItemStack(Material.PUMPKIN));
                sender.sendMessage("Dir läuft es eiskalt über den Rücken...");
            }
        }
        return true;

    }

    @EventHandler
    public final void wolle(SheepRegrowWoolEvent event) {
        // Goats are spawned sheared, so cancelling regrowth keeps every sheep in the world bare.
        event.setCancelled(true);
    }

    @EventHandler
    public final void pickUpEvent(PlayerPickupItemEvent event) {
        // Cancelling every pickup keeps inventories empty after setUp clears them on join.
        event.setCancelled(true);
    }

    @EventHandler
    public final void onLeave(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        String playerName = player.getName();
        // The loop never breaks, so every matching goat in the player's world is removed, not just
        // the first.
        for (Entity mob : player.getWorld().getEntities()) {
            // sheep are recognised by their CraftBukkit class name
            if (mob.toString().equals("CraftSheep")) {
                String sheepName = ((Sheep) mob).getCustomName();
                // A null custom name fails both equals checks, so unnamed sheep are skipped
                // without a null pointer error.
                if ("".equals(sheepName) || !playerName.equals(sheepName)) continue;
                mob.remove();
                getLogger().info("Die Ziege, der der Name " + playerName + " nachgesagt wird, hat die Ziegenheit verlassen.");

            }

        }
    }

    @EventHandler
    public final void onHunger(FoodLevelChangeEvent event) {
        event.setFoodLevel(20);
        // Cancelling the change leaves the food level where it was, so hunger never drops.
        event.setCancelled(true);
    }

    @EventHandler
    public final void onDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        String playerName = player.getName();
        // Uses the same match as onLeave; once the goat is gone, the player's next move finds none
        // and onMove spawns a fresh one.
        for (Entity mob : player.getWorld().getEntities()) {
            if (mob.toString().equals("CraftSheep")) {
                String sheepName = ((Sheep) mob).getCustomName();
                if ("".equals(sheepName) || !playerName.equals(sheepName)) continue;
                mob.remove();
                player.sendMessage("Eine brutale Mörderziege ermordete dich.");

            }

        }
    }

    @EventHandler
    public final void onMove(PlayerMoveEvent event) {
        boolean weiter = false;
        Player player = event.getPlayer();
        String playerName = player.getName();
        Location to = event.getTo();
        // the player's own goat follows them; spawn a new one if none is nearby
        for (Entity mob : player.getNearbyEntities(50.0D, 50.0D, 50.0D)) {
            if (!mob.toString().equals("CraftSheep")) continue;


            String sheepName = ((Sheep) mob).getCustomName();
            if (playerName.equals(sheepName)) {
                weiter = true;
                mob.teleport(to);
                break;
            }

        }
        if (!weiter) {
            Sheep livingGoat = (Sheep) player.getWorld().spawnEntity(player.getLocation(), EntityType.SHEEP);
            livingGoat.setSheared(true);
            livingGoat.setCustomName(player.getName());
            livingGoat.setCustomNameVisible(true);
            // Reapplies the same effects as setUp; the force flag true replaces any existing
            // effect of the same type.
            player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 999999999, 1), true);
            player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 999999999, 5), true);
        }

        // Each horizontal neighbour of the destination block that is not air or long grass is
        // exploded with power 2 and then set to air, so it is gone even if the blast left it
        // standing. The blast does not hurt the player, because onDamaging cancels any player
        // damage whose cause is not CUSTOM.
        Block pBlock = event.getTo().getBlock();

        Block northBlock = pBlock.getRelative(BlockFace.NORTH);
        Block southBlock = pBlock.getRelative(BlockFace.SOUTH);
        Block westBlock = pBlock.getRelative(BlockFace.WEST);
        Block eastBlock = pBlock.getRelative(BlockFace.EAST);

        if (eastBlock.getType() != Material.AIR && eastBlock.getType() != Material.LONG_GRASS) {
            player.getWorld().createExplosion(eastBlock.getLocation(), 2.0F);
            eastBlock.setType(Material.AIR);

        }
        if (westBlock.getType() != Material.AIR && westBlock.getType() != Material.LONG_GRASS) {
            player.getWorld().createExplosion(westBlock.getLocation(), 2.0F);
            westBlock.setType(Material.AIR);
        }
        if (southBlock.getType() != Material.AIR && southBlock.getType() != Material.LONG_GRASS) {
            player.getWorld().createExplosion(southBlock.getLocation(), 2.0F);
            southBlock.setType(Material.AIR);
        }
        if (northBlock.getType() != Material.AIR && northBlock.getType() != Material.LONG_GRASS) {
            player.getWorld().createExplosion(northBlock.getLocation(), 2.0F);
            northBlock.setType(Material.AIR);
        }
    }


    @EventHandler
    public void onDamaging(EntityDamageEvent event) {

        // Damage to a player is cancelled, save the CUSTOM damage that player.damage() below deals.
        if (event.getEntityType() == EntityType.PLAYER && event.getCause() != EntityDamageEvent.DamageCause.CUSTOM) {
            event.setCancelled(true);
        }
        // Entities that are neither players nor sheep keep their damage untouched.
        if (event.getEntityType() != EntityType.SHEEP) {
            return;
        }

        EntityDamageEvent.DamageCause cause = event.getCause();

        // damage dealt to a goat is passed on to the player of the same name
        if ((cause == EntityDamageEvent.DamageCause.ENTITY_ATTACK) ||
                (cause == EntityDamageEvent.DamageCause.VOID)) {
            String sheepName = ((Sheep) event.getEntity()).getCustomName();


            // Only players in the goat's world are searched, and only the first one with a
            // matching name is hurt.
            for (Player player : event.getEntity().getWorld().getPlayers()) {
                if (player.getName().equals(sheepName)) {
                    player.damage(event.getDamage());
                    break;
                }

            }

        }
        // Every damage event on a sheep is cancelled, whether forwarded or not, so goats take no
        // damage themselves and leave only through onLeave or onDeath.
        event.setCancelled(true);

    }

    @EventHandler
    public final void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        setUp(player);
    }


    /**
     * Spawns a new goat on every call without first looking for an existing one. Amplifiers count
     * from zero, so 1 gives invisibility II and 5 gives jump boost VI. 999999999 ticks at 20 per
     * second is about 578 days.
     */
    public final void setUp(Player player) {
        player.sendMessage("Wilkommen, ehrenhafte Ziege!");
        player.getInventory().clear();
        player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 999999999, 1), true);
        player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 999999999, 5), true);
        Sheep livingGoat = (Sheep) player.getWorld().spawnEntity(player.getLocation(), EntityType.SHEEP);
        livingGoat.setSheared(true);
        livingGoat.setCustomName(player.getName());
        livingGoat.setCustomNameVisible(true);
    }
}
