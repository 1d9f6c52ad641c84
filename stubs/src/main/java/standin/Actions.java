// Stand-in for the Minecraft server, not the real server: loads plug-ins, ticks on command, prints one line per effect.
package standin;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BiConsumer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryPickupItemEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.spigotmc.event.entity.EntityDismountEvent;

import com.Zrips.CMI.events.CMIPlayerUnVanishEvent;
import com.Zrips.CMI.events.CMIPlayerVanishEvent;

import de.myzelyam.api.vanish.PlayerHideEvent;
import de.myzelyam.api.vanish.PlayerShowEvent;
import net.ess3.api.events.VanishStatusChangeEvent;

/** What a player or the server does, from the console: each fires the server's events and then acts as the server would. */
final class Actions {
    private Actions() {
    }

    private static boolean call(Event event) {
        StandIn.get().plugins.callEvent(event);
        return !(event instanceof Cancellable) || !((Cancellable) event).isCancelled();
    }

    private static Entity entity(String id) {
        Entity entity = StandIn.get().world.entity(Integer.parseInt(id));
        if (entity == null) {
            throw new IllegalArgumentException("No entity " + id + " is in the world");
        }
        return entity;
    }

    static void register(StandIn server, Map<String, BiConsumer<SPlayer, String[]>> lines) {
        lines.put("click", (p, a) -> {
            Entity target = server.world.entity(Integer.parseInt(a[2]));
            SInventory.Player inventory = (SInventory.Player) p.getInventory();
            ItemStack held = inventory.getItem(inventory.heldSlot);
            if (target != null && call(new PlayerInteractEntityEvent(p, target)) && target instanceof ItemFrame && held != null) {
                // Moves the whole held stack into the frame, where the real server puts in one
                // item and, outside creative, takes only one from the hand.
                inventory.setItem(inventory.heldSlot, null);
                SEntity.of(target).properties.put("item", held);
                server.record("entity", "entity " + target.getEntityId() + " frames " + held, target);
            } else if (target == null) {
                p.channel.writeInbound(server.usePacket(Integer.parseInt(a[2])));
            }
        });
        lines.put("damage", (p, a) -> {
            if (call(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.valueOf(a[2])))) {
                server.record("damage", p.getName() + " hurt by " + a[2], p);
            }
        });
        lines.put("gamemode", (p, a) -> {
            GameMode mode = GameMode.valueOf(a[2]);
            if (call(new PlayerGameModeChangeEvent(p, mode))) {
                p.setGameMode(mode);
                server.record("gamemode", p.getName() + " " + mode, p);
            }
        });
        lines.put("sneak", (p, a) -> {
            call(new PlayerToggleSneakEvent(p, true));
            p.setSneaking(true);
        });
        lines.put("unsneak", (p, a) -> {
            call(new PlayerToggleSneakEvent(p, false));
            p.setSneaking(false);
        });
        lines.put("hold", (p, a) -> ((SInventory.Player) p.getInventory()).heldSlot = Integer.parseInt(a[2]));
        lines.put("leftclick", (p, a) -> interact(p, a, Action.LEFT_CLICK_AIR, Action.LEFT_CLICK_BLOCK));
        lines.put("rightclick", (p, a) -> interact(p, a, Action.RIGHT_CLICK_AIR, Action.RIGHT_CLICK_BLOCK));
        lines.put("drop", (p, a) -> {
            SInventory.Player inventory = (SInventory.Player) p.getInventory();
            ItemStack held = inventory.getItem(inventory.heldSlot);
            if (held == null) {
                return;
            }
            // Drops the whole held stack, as the real server does only for a stack drop; a plain
            // drop there throws out one item.
            inventory.setItem(inventory.heldSlot, null);
            Item drop = (Item) SEntity.spawn(EntityType.DROPPED_ITEM, p.getEyeLocation(), "itemStack", held);
            if (!call(new PlayerDropItemEvent(p, drop))) {
                drop.remove();
                inventory.setItem(inventory.heldSlot, held);
            }
        });
        lines.put("fish", (p, a) -> fish(server, p));
        lines.put("shoot", (p, a) -> {
            // A fully drawn bow: the arrow leaves the eye at 3 blocks a tick along the look. It flies over
            // ground at the shooter's feet level.
            Entity arrow = SEntity.spawn(EntityType.ARROW, p.getEyeLocation());
            SEntity.of(arrow).velocity = p.getLocation().getDirection().multiply(3.0);
            SEntity.of(arrow).properties.put("ground", p.getLocation().getY());
            call(new EntityShootBowEvent(p, arrow));
            server.arrows.add(arrow);
        });
        lines.put("die", (p, a) -> {
            call(new PlayerDeathEvent(p));
            // Clears the inventory without dropping anything, where the real server drops the
            // items unless keepInventory is on.
            p.getInventory().clear();
            server.record("death", p.getName() + " died at " + p.getLocation(), p);
        });
        lines.put("respawn", (p, a) -> {
            call(new PlayerRespawnEvent(p));
            // Always respawns at this fixed point, whatever bed or world spawn the real server
            // would use.
            server.move(p, new Location(server.world, 0.5, 64, 0.5));
        });
        lines.put("shear", (p, a) -> {
            Entity target = entity(a[2]);
            if (call(new PlayerShearEntityEvent(p, target))) {
                SEntity.of(target).properties.put("sheared", true);
                server.record("entity", "entity " + target.getEntityId() + " sheared by " + p.getName(), target);
            }
        });
        lines.put("mount", (p, a) -> entity(a[2]).addPassenger(p));
        lines.put("vanish", (p, a) -> vanish(server, p, true));
        lines.put("unvanish", (p, a) -> vanish(server, p, false));
        lines.put("dismount", (p, a) -> {
            Entity vehicle = p.getVehicle();
            if (vehicle != null && call(new EntityDismountEvent(p, vehicle))) {
                p.leaveVehicle();
            }
        });
    }

    private static void interact(SPlayer p, String[] a, Action air, Action onBlock) {
        Block block = a.length > 5 && a[2].equals("block") ? p.getWorld().getBlockAt(Integer.parseInt(a[3]),
                Integer.parseInt(a[4]), Integer.parseInt(a[5])) : null;
        SInventory.Player inventory = (SInventory.Player) p.getInventory();
        call(new PlayerInteractEvent(p, block == null ? air : onBlock, inventory.getItem(inventory.heldSlot), block));
    }

    /** The present vanish plug-ins hide or show the player, each firing its own event. */
    private static void vanish(StandIn server, SPlayer p, boolean hide) {
        if (server.present.contains("CMI")) {
            call(hide ? new CMIPlayerVanishEvent(p) : new CMIPlayerUnVanishEvent(p));
        }
        if (server.present.contains("SuperVanish") || server.present.contains("PremiumVanish")) {
            call(hide ? new PlayerHideEvent(p) : new PlayerShowEvent(p));
        }
        if (server.present.contains("Essentials")) {
            call(new VanishStatusChangeEvent(() -> p, hide));
        }
        server.record("vanish", p.getName() + (hide ? " vanished" : " reappeared"), p);
    }

    /**
     * With a rod in hand: casts the hook, which flies up to 16 blocks along the look and then falls, and rests
     * against the first solid block it meets; the next time reels it in, and a hook in the ground costs the rod
     * 2 durability.
     */
    private static void fish(StandIn server, SPlayer p) {
        SInventory.Player inventory = (SInventory.Player) p.getInventory();
        ItemStack rod = inventory.getItem(inventory.heldSlot);
        FishHook hook = (FishHook) p.properties.remove("fishHook");
        if (hook == null) {
            if (rod == null || rod.getType() != Material.FISHING_ROD) {
                return;
            }
            Location at = p.getEyeLocation();
            Vector step = at.getDirection().multiply(0.25);
            boolean inGround = false;
            // The hook stops after 64 forward and 256 falling quarter-block steps, 16 and then 64
            // blocks, and hangs in the air if nothing solid came; a real hook keeps falling.
            for (int i = 0; i < 320 && !inGround; i++) {
                if (i == 64) {
                    step = new Vector(0, -0.25, 0);
                }
                inGround = at.clone().add(step).getBlock().getType().isSolid();
                if (!inGround) {
                    at.add(step);
                }
            }
            hook = (FishHook) SEntity.spawn(EntityType.FISHING_HOOK, at, "inGround", inGround);
            p.properties.put("fishHook", hook);
            call(new PlayerFishEvent(p, hook, PlayerFishEvent.State.FISHING));
            return;
        }
        boolean inGround = (Boolean) SEntity.of(hook).properties.get("inGround");
        call(new PlayerFishEvent(p, hook, inGround ? PlayerFishEvent.State.IN_GROUND
                : Integer.parseInt(server.version.split("\\.")[1]) >= 14 ? PlayerFishEvent.State.REEL_IN
                : PlayerFishEvent.State.FAILED_ATTEMPT));
        hook.remove();
        if (inGround && rod != null && call(new PlayerItemDamageEvent(p, rod.clone()))) {
            // Always 2 here, where the real server lets Unbreaking spare the rod and listeners
            // change the amount.
            rod.setDurability((short) (rod.getDurability() + 2));
            inventory.setItem(inventory.heldSlot, rod);
        }
    }

    /**
     * Each tick, after the tasks: a flying arrow moves by its velocity, then slows and falls. Reaching a solid block or
     * its ground, it sticks there and hits.
     */
    static void fly(StandIn server) {
        for (Entity arrow : new ArrayList<>(server.arrows)) {
            SEntity flight = SEntity.of(arrow);
            Location next = flight.location.clone().add(flight.velocity);
            double ground = (Double) flight.properties.get("ground");
            // Besides solid blocks, an arrow stops at the shooter's feet level, stored as its
            // ground at the shot, where a real arrow stops only on a block or an entity.
            if (next.getY() > ground && !server.world.getBlockAt(next).getType().isSolid()) {
                flight.moveTo(next);
                flight.velocity.multiply(0.99).setY(flight.velocity.getY() - 0.05);
                continue;
            }
            double y = flight.location.getY();
            flight.moveTo(flight.location.clone().add(flight.velocity.multiply(next.getY() < ground
                    ? (y - ground) / (y - next.getY()) : 1)));
            flight.velocity = new Vector();
            flight.properties.put("inGround", true);
            server.arrows.remove(arrow);
            server.record("hit", "entity " + arrow.getEntityId() + " ARROW lands at " + arrow.getLocation(), arrow);
            call(new ProjectileHitEvent((Projectile) arrow));
        }
    }

    /** A hopper tries to pick the item entity up. */
    static void hopper(StandIn server, String id) {
        Entity item = entity(id);
        if (!(item instanceof Item)) {
            throw new IllegalArgumentException("Entity " + id + " is not an item");
        }
        if (call(new InventoryPickupItemEvent(new SInventory(InventoryType.HOPPER, 5, null), (Item) item))) {
            item.remove();
            server.record("hopper", "picked up item " + id, item);
        }
    }
}
