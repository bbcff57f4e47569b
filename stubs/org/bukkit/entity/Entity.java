// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Entity extends CommandSender {
  private final EntityType type;
  private Location location;

  public Entity(EntityType type, String name, Location location) {
    super(name);
    this.type = type;
    this.location = location;
  }

  public EntityType getType() { return type; }

  public Location getLocation() { return location; }

  public World getWorld() { return location.world; }

  /**
   * Sets the location without events or a result; Bukkit's teleport returns a success flag.
   */
  public void teleport(Location location) { this.location = location; }

  public void remove() { getWorld().entities.remove(this); }

  public List<Entity> getNearbyEntities(double x, double y, double z) {
    List<Entity> nearby = new ArrayList<>();
    for (Entity entity : getWorld().entities) {
      Location at = entity.location;
      if (entity != this && Math.abs(at.x - location.x) <= x && Math.abs(at.y - location.y) <= y
          && Math.abs(at.z - location.z) <= z) nearby.add(entity);
    }
    return nearby;
  }

  @Override
  public String toString() { return "Craft" + getClass().getSimpleName(); }
}
