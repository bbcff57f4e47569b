// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
  private final Entity entity;
  private final DamageCause cause;
  /**
   * Fixed here; Bukkit also offers setDamage.
   */
  private final double damage;

  public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
    this.entity = entity;
    this.cause = cause;
    this.damage = damage;
  }

  public Entity getEntity() { return entity; }

  public EntityType getEntityType() { return entity.getType(); }

  public DamageCause getCause() { return cause; }

  public double getDamage() { return damage; }

  public enum DamageCause { CUSTOM, ENTITY_ATTACK, FALL, VOID }
}
