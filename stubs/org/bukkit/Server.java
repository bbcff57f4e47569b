// Bukkit API stand-in, and the stand-in server: one world, its plug-ins and a console of player actions.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server extends World {
  private final Map<Method, Listener> handlers = new LinkedHashMap<>();
  private final Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
  private final JavaPlugin plugin;

  public Server() throws ReflectiveOperationException {
    plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
    plugin.server = this;
    plugin.logger = Logger.getLogger((String) description.get("name"));
    plugin.onEnable();
  }

  public static void main(String[] args) throws ReflectiveOperationException {
    Server server = new Server();
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      server.run(in.nextLine());
      for (Entity entity : server.entities) {
        System.out.println("  " + entity.getType() + " " + entity.getName() + " at " + entity.getLocation());
      }
    }
  }

  /**
   * Returns the server itself; in Bukkit the plugin manager is a separate object.
   */
  public Server getPluginManager() { return this; }

  public void registerEvents(Listener listener, JavaPlugin plugin) {
    for (Method method : listener.getClass().getMethods()) {
      // Only the parameter count is checked; Bukkit also requires an Event subclass and skips
      // other methods.
      if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) handlers.put(method, listener);
    }
  }

  public boolean callEvent(Event event) {
    // Handlers run in getMethods order, which Java leaves unspecified, unlike Bukkit's
    // EventPriority ordering; the cancelled flag is returned, where Bukkit's callEvent returns
    // nothing.
    handlers.forEach((method, listener) -> {
      try {
        if (method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
    System.out.println(event.getClass().getSimpleName() + " cancelled: " + event.isCancelled());
    return event.isCancelled();
  }

  public boolean dispatchCommand(CommandSender sender, String label, String... args) {
    return ((Map<?, ?>) description.get("commands")).containsKey(label)
        && plugin.onCommand(sender, new Command(label), label, args);
  }

  public Entity find(EntityType type, String name) {
    for (Entity entity : entities) {
      if (entity.getType() == type && name.equals(entity.getName())) return entity;
    }
    return null;
  }

  public Event run(String line) {
    String[] words = line.trim().split(" +");
    Player player = (Player) find(EntityType.PLAYER, words[1]);
    Location at = words.length < 5 ? null : new Location(this, Integer.parseInt(words[2]),
        Integer.parseInt(words[3]), Integer.parseInt(words[4]));
    Event event = null;
    switch (words[0]) {
      case "join":
        entities.add(player = new Player(words[1], new Location(this, 0, 64, 0)));
        event = new PlayerJoinEvent(player);
        break;
      case "block":
        at.getBlock().setType(Material.valueOf(words[1]));
        return null;
      case "command":
        CommandSender sender = player == null ? new CommandSender(words[1]) : player;
        System.out.println("returned " + dispatchCommand(sender, words[2], Arrays.copyOfRange(words, 3, words.length)));
        return null;
      case "move": event = new PlayerMoveEvent(player, at); break;
      case "hit": case "hitgoat":
        Entity target = words[0].equals("hit") ? player : find(EntityType.SHEEP, words[1]);
        event = new EntityDamageEvent(target, EntityDamageEvent.DamageCause.valueOf(words[2]), Double.parseDouble(words[3]));
        break;
      case "hunger": event = new FoodLevelChangeEvent(); break;
      case "pickup": event = new PlayerPickupItemEvent(); break;
      case "regrow": event = new SheepRegrowWoolEvent(); break;
      case "die": event = new PlayerDeathEvent(player); break;
      case "quit": event = new PlayerQuitEvent(player);
    }
    if (!callEvent(event) && event instanceof PlayerMoveEvent) player.teleport(at);
    if (event instanceof PlayerQuitEvent) player.remove();
    return event;
  }
}
