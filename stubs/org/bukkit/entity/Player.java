// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.*;

public class Player extends Entity {
  public final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
  private final List<ItemStack> inventory = new ArrayList<>();
  public double health = 20;

  public Player(String name, Location location) { super(EntityType.PLAYER, name, location); }

  public List<ItemStack> getInventory() { return inventory; }

  public void addPotionEffect(PotionEffect effect, boolean force) {
    effects.put(effect.type, effect);
    System.out.println(name + " gets " + effect.type + " " + effect.amplifier + " for " + effect.duration + " ticks");
  }

  public void damage(double amount) {
    health -= amount;
    System.out.println(name + " takes " + amount + " damage, health " + health);
  }
}
