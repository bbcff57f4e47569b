// Bukkit API stand-in.
package org.bukkit.potion;

public class PotionEffect {
  public final PotionEffectType type;
  public final int amplifier;

  /**
   * Duration is dropped, unlike Bukkit.
   */
  public PotionEffect(PotionEffectType type, int duration, int amplifier) {
    this.type = type;
    this.amplifier = amplifier;
  }
}
