// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event {
  /**
   * Fixed start of 19; Bukkit takes it from the entity.
   */
  public int foodLevel = 19;

  public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
}
