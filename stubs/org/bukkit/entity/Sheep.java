// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Sheep extends Entity {
  public boolean sheared, customNameVisible;

  /**
   * Name starts null; Bukkit's getName falls back to the type.
   */
  public Sheep(Location location) { super(EntityType.SHEEP, null, location); }

  public String getCustomName() { return name; }

  public void setCustomName(String name) { this.name = name; }

  public void setSheared(boolean sheared) { this.sheared = sheared; }

  public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }
}
