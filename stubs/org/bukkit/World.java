// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.*;

public class World {
  public final Map<String, Material> blocks = new HashMap<>();
  public final List<Entity> entities = new ArrayList<>();

  public List<Entity> getEntities() { return new ArrayList<>(entities); }

  public List<Player> getPlayers() {
    List<Player> players = new ArrayList<>();
    for (Entity entity : entities) {
      if (entity instanceof Player) players.add((Player) entity);
    }
    return players;
  }

  public Entity spawnEntity(Location location, EntityType type) {
    // Any type but SHEEP yields a Zombie; Bukkit spawns the requested type.
    Entity entity = type == EntityType.SHEEP ? new Sheep(location) : new Zombie(location);
    entities.add(entity);
    return entity;
  }

  public void createExplosion(Location location, float power) {
    System.out.println("explosion of power " + power + " at " + location);
  }
}
