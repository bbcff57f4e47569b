// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.*;

public class JavaPlugin {
  /**
   * Public and set by Server before onEnable; Bukkit keeps them internal.
   */
  public Server server;
  public Logger logger;

  public Server getServer() { return server; }

  public Logger getLogger() { return logger; }

  public void onEnable() {
  }

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
