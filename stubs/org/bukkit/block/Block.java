// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block extends Location {
  public Block(World world, int x, int y, int z) { super(world, x, y, z); }

  /**
   * Returns this block itself; Bukkit returns a new Location.
   */
  public Location getLocation() { return this; }

  public Material getType() { return world.blocks.getOrDefault(toString(), Material.AIR); }

  public void setType(Material type) { world.blocks.put(toString(), type); }

  public Block getRelative(BlockFace face) { return new Block(world, x + face.modX, y, z + face.modZ); }
}
