// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Zombie extends Entity {
  public Entity passenger;
  public ItemStack helmet;

  public Zombie(Location location) { super(EntityType.ZOMBIE, null, location); }

  public void setPassenger(Entity passenger) { this.passenger = passenger; }

  /**
   * Returns the zombie itself, not an EntityEquipment as in Bukkit.
   */
  public Zombie getEquipment() { return this; }

  public void setHelmet(ItemStack helmet) { this.helmet = helmet; }
}
