// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
  public final World world;
  public final int x, y, z;

  public Location(World world, int x, int y, int z) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Block getBlock() { return new Block(world, x, y, z); }

  /**
   * Prints only "x y z", unlike Bukkit's full field listing.
   */
  @Override
  public String toString() { return x + " " + y + " " + z; }
}
