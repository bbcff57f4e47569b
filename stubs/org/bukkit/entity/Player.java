// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.*;

public class Player extends Entity {
  public final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
  private final List<ItemStack> inventory = new ArrayList<>();
  public double health = 20;

  public Player(String name, Location location) { super(EntityType.PLAYER, name, location); }

  public List<ItemStack> getInventory() { return inventory; }

  /**
   * Ignores force and always replaces a same-type effect; Bukkit may refuse unforced ones.
   */
  public void addPotionEffect(PotionEffect effect, boolean force) { effects.put(effect.type, effect); }

  public void damage(double amount) {
    if (((Server) getWorld()).callEvent(new EntityDamageEvent(this, EntityDamageEvent.DamageCause.CUSTOM, amount))) return;
    health -= amount;
    System.out.println(name + " takes " + amount + " damage, health " + health);
  }
}
