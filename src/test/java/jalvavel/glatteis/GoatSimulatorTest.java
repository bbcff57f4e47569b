/*
 * Runs the plugin named in plugin.yml through Server with scripted lines such as "hitgoat Alice
 * VOID 2", then checks the messages, effects, entities, blocks, log lines and cancellations left
 * behind. JUnit builds a fresh instance for each test method, so each test starts with the logger
 * filter in place and with Alice and Bob joined.
 */
package jalvavel.glatteis;

import static org.junit.Assert.*;

import java.util.*;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.potion.PotionEffectType;
import org.junit.Test;

public class GoatSimulatorTest {
  private final Logger logger = Logger.getLogger("GoatSimulator");
  private final List<String> log = new ArrayList<>();
  private final Server server;
  private final Player alice;

  public GoatSimulatorTest() throws Exception {
    // Set before new Server() so the enable line is caught; the filter returns add's true result,
    // so records are still published.
    logger.setFilter(record -> log.add(record.getMessage()));
    server = new Server();
    server.run("join Alice");
    server.run("join Bob");
    alice = (Player) server.find(EntityType.PLAYER, "Alice");
  }

  private Sheep goat(String name) {
    return (Sheep) server.find(EntityType.SHEEP, name);
  }

  @Test
  public void enable() {
    assertEquals("[WHO LET THE GOATS OUT, WHO WHO WHO WHO WHO]", log.toString());
  }

  @Test
  public void join() {
    assertEquals("[Wilkommen, ehrenhafte Ziege!]", alice.messages.toString());
    assertEquals(1, alice.effects.get(PotionEffectType.INVISIBILITY).amplifier);
    assertEquals(5, alice.effects.get(PotionEffectType.JUMP).amplifier);
    assertTrue(goat("Alice").sheared && goat("Alice").customNameVisible);
  }

  @Test
  public void move() {
    server.run("block STONE 6 64 0");
    server.run("block LONG_GRASS 4 64 0");
    server.run("move Alice 5 64 0");
    assertSame(alice.getLocation(), goat("Alice").getLocation());
    // Block keys are "x y z" strings; the stone next to the target has become AIR while the grass
    // is kept.
    assertEquals("{4 64 0=LONG_GRASS, 6 64 0=AIR}", server.blocks.toString());
    goat("Alice").teleport(new Location(server, 56, 64, 0));
    // Cleared so the size check below shows that the second move gives Alice two effects again.
    alice.effects.clear();
    server.run("move Alice 6 64 0");
    assertEquals("5 64 0", server.entities.get(4).getLocation().toString());
    assertEquals(2, alice.effects.size());
  }

  @Test
  public void spooky() {
    // After a command from a console sender that is not a Player, the world still holds exactly
    // four entities.
    assertTrue(server.dispatchCommand(new CommandSender("console"), "spooky"));
    assertEquals(4, server.entities.size());
    assertTrue(server.dispatchCommand(alice, "spooky"));
    Zombie rider = (Zombie) ((Zombie) server.entities.get(4)).passenger;
    assertEquals(Material.PUMPKIN, rider.helmet.type);
    // Index 1 because the join greeting sits at index 0.
    assertEquals("Dir läuft es eiskalt über den Rücken...", alice.messages.get(1));
  }

  @Test
  public void damage() {
    assertTrue(server.run("hit Alice FALL 4").isCancelled());
    assertTrue(server.run("hitgoat Alice ENTITY_ATTACK 3").isCancelled());
    server.run("hitgoat Alice VOID 2");
    server.run("hitgoat Alice FALL 5");
    // Health starts at 20, so exactly 5 points must get through; the last argument is the allowed
    // delta.
    assertEquals(15, alice.health, 0);
  }

  @Test
  public void hunger() {
    FoodLevelChangeEvent event = (FoodLevelChangeEvent) server.run("hunger Alice");
    // The event starts at 19, so 20 shows that the handler raised it.
    assertTrue(event.isCancelled() && event.foodLevel == 20);
  }

  @Test
  public void death() {
    server.run("die Alice");
    assertEquals("Eine brutale Mörderziege ermordete dich.", alice.messages.get(1));
    assertNull(goat("Alice"));
    assertNotNull(goat("Bob"));
  }

  @Test
  public void quit() {
    server.run("quit Alice");
    // Index 0 holds the enable line, so quitting must log at least two lines; the second one is
    // checked.
    assertEquals("Die Ziege, der der Name Alice nachgesagt wird, hat die Ziegenheit verlassen.", log.get(2));
    assertNull(goat("Alice"));
    assertNotNull(goat("Bob"));
  }

  @Test
  public void woolRegrowth() {
    // Alice only fills words[1], which run always reads; the regrow event itself names no sheep.
    assertTrue(server.run("regrow Alice").isCancelled());
  }

  @Test
  public void pickup() {
    assertTrue(server.run("pickup Alice").isCancelled());
  }
}
