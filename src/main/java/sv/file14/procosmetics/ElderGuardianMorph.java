/*
 * Disguises a player as an elder guardian model that follows them, optionally keeps them flying,
 * and adds a left-click ability. onEquip builds the entity, lets onMorph configure it and grant
 * flight, spawns it, hides the player, and schedules a repeating task with a one-tick period. A
 * left click in the air places an invisible armor stand ahead and aims the guardian's beam at it.
 * onUpdate counts calls while that shared armorStand exists, then blasts nearby players upward and
 * clears it. onUnmorph takes back granted flight and removes any pending target.
 */
package sv.file14.procosmetics;

import java.util.Iterator;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

import sv.file14.procosmetics.cosmetic.morph.AbstractMorph;
import sv.file14.procosmetics.cosmetic.morph.AbstractMorphType;
import sv.file14.procosmetics.nms.EntityType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ElderGuardianMorph extends AbstractMorph
{
    /**
     * Beam target of the ability; while non-null, new left clicks are ignored and the model's head
     * stops following the player.
     */
    private ArmorStand armorStand;
    /**
     * Counts onUpdate calls since the target was placed; reset to zero after each blast and on
     * unmorph.
     */
    private int explosionTicks;
    /**
     * Set when the player already had flight allowed before morphing, so onUnmorph leaves their
     * flight alone.
     */
    private boolean wasAllowedFlight;
    /**
     * Set once in the static initializer and appended to the entity type name when the VARIANT
     * check passes.
     */
    private static final String variantSuffix;
    
    public ElderGuardianMorph(final Core core, final User user) {
        super(core, user, AbstractMorphType.ELDER_GUARDIAN);
    }
    
    @Override
    protected void onMorph() {
        this.morphEntity.setElderGuardian();
        if (super.canFly) {
            if (super.player.getAllowFlight()) {
                this.wasAllowedFlight = true;
            } else {
                super.player.setAllowFlight(true);
            }
            super.player.setFlying(true);
        }
    }
    
    @Override
    protected void onEquip() {
        String entityTypeName = ((AbstractMorphType) super.cosmeticType).getEntityType().toString();
        // EntityType.valueOf throws IllegalArgumentException if the combined name matches no
        // constant.
        if (VersionCheck.isSupported(ConfigKey.VARIANT)) {
            entityTypeName += ElderGuardianMorph.variantSuffix;
        }
        this.morphEntity = super.core.getNMSEntityFactory().createEntity(super.player.getWorld(), EntityType.valueOf(entityTypeName), true);
        this.morphEntity.setCustomName(super.player.getDisplayName());
        // Runs only after morphEntity exists, because onMorph calls setElderGuardian on it.
        this.onMorph();
        // Without self view, the owner is excluded as a viewer.
        if (!super.user.hasSelfViewMorph()) {
            this.morphEntity.setAntiViewer(super.player.getUniqueId());
        }
        this.morphEntity.spawn(super.player.getLocation());
        // Lasts Integer.MAX_VALUE ticks at amplifier 0, ambient, with particles hidden.
        super.player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0, true, false));
        this.runTaskTimer(super.core, 0L, 1L);
    }
    
    @Override
    public void onUpdate() {
        if (!((AbstractMorphType) super.cosmeticType).hasAbility()) {
            return;
        }
        // A flying morph that touches the ground is pushed up at one block per tick and put back
        // into flight.
        if (super.canFly && super.player.isOnGround()) {
            super.player.setVelocity(new Vector(0, 1, 0));
            super.player.setAllowFlight(true);
            super.player.setFlying(true);
        }
        if (this.armorStand != null) {
            final Location targetLocation = this.armorStand.getLocation();
            // Strictly greater than 60: counting from zero, calls 1 to 61 only increment, so the
            // 62nd call after placement triggers the blast.
            if (this.explosionTicks > 60) {
                // Resets the guardian target to id 0 before the stand is removed.
                this.morphEntity.setGuardianTarget(0);
                Particles.display(ParticleType.EXPLOSION_HUGE, targetLocation, 2.0, 1.0, 2.0, 0.1, 8);
                SoundEffects.GUARDIAN_BLAST.play(targetLocation, 1.0f, 0.0f);
                final Iterator iterator = RandomUtil.getNearbyPlayers(targetLocation, 7.0).iterator();
                while (iterator.hasNext()) {
                    final Player nearbyPlayer = (Player) iterator.next();
                    // The owner is skipped; others keep their horizontal velocity and get a Y
                    // velocity of 1.5.
                    if (!nearbyPlayer.equals(super.player)) {
                        nearbyPlayer.setVelocity(nearbyPlayer.getVelocity().setY(1.5));
                        SoundEffects.GUARDIAN_BLAST.play(nearbyPlayer.getLocation(), 1.0f, 0.0f);
                        final User nearbyUser = super.core.getUserManager().getUser(nearbyPlayer);
                        // Players with no user record are still launched but get no fall
                        // protection.
                        if (nearbyUser == null) {
                            continue;
                        }
                        nearbyUser.setFallDamageProtection(6);
                    }
                }
                if (this.armorStand != null) {
                    this.armorStand.remove();
                    this.armorStand = null;
                }
                this.explosionTicks = 0;
            }
            else {
                ++this.explosionTicks;
            }
        }
    }
    
    @Override
    protected void updateEntityPosition() {
        final Location location = super.player.getLocation();
        this.morphEntity.sendPositionRotationPacket(location);
        // While a target exists, the head rotation is left as it is and not synced to the player's
        // look.
        if (this.armorStand == null) {
            this.morphEntity.setHeadRotation(location.getYaw(), location.getPitch());
        }
    }
    
    @Override
    protected void onUnmorph() {
        // Flight is removed only if this morph granted it; fall protection of 10 covers the drop.
        if (!this.wasAllowedFlight && super.canFly) {
            super.user.setFallDamageProtection(10);
            super.player.setAllowFlight(false);
            super.player.setFlying(false);
        }
        if (this.armorStand != null) {
            this.armorStand.remove();
            this.armorStand = null;
        }
        this.explosionTicks = 0;
    }
    
    @Override
    protected boolean hasAttackAnimation() {
        return false;
    }
    
    @Override
    protected boolean hasItemHoldAnimation() {
        return false;
    }
    
    @EventHandler
    public void onLeftClickAbility(final PlayerInteractEvent playerInteractEvent) {
        // Compared by reference; interactions by other players are ignored.
        if (playerInteractEvent.getPlayer() != super.player) {
            return;
        }
        if (playerInteractEvent.getAction() != Action.LEFT_CLICK_AIR) {
            return;
        }
        if (this.armorStand != null) {
            return;
        }
        if (!this.canPerformAbility()) {
            return;
        }
        // A cooldown of 15 starts before the target is placed.
        this.addCooldown(15);
        final Location location = super.player.getLocation();
        // The look direction is a unit vector, so the point lies 15 blocks along it, pitch
        // included; looking straight down from y 70 gives y 55.
        location.add(location.getDirection().multiply(15));
        // When the target lies below the player inside a block, raise it to the first air block above
        if (location.getBlock().getType().isBlock() && super.player.getLocation().getY() > location.getY()) {
            // At most ten one-block steps; on the first air block it steps back down 0.9, and if
            // none is found the stand spawns ten blocks higher.
            for (int i = 0; i < 10; ++i) {
                location.add(0.0, 1.0, 0.0);
                if (location.getBlock().getType() == Material.AIR) {
                    location.add(0.0, -0.9, 0.0);
                    break;
                }
            }
        }
        // Invisible, small and without gravity, so it stays at the target point until the blast
        // removes it.
        this.armorStand = super.player.getWorld().spawn(location, ArmorStand.class);
        this.armorStand.setVisible(false);
        this.armorStand.setSmall(true);
        this.armorStand.setGravity(false);
        this.morphEntity.setGuardianTarget(this.armorStand.getEntityId());
    }
    
    static {
        // Each character is XORed with 79 and with a value chosen by its index modulo 7, cycling
        // through 38, 123, 28, 96, 112, 43 and 17; the result is interned.
        final char[] charArray = "".toCharArray();
        final int n = 7;
        final int key = 79;
        final char[] array = charArray;
        final char[] array2 = array;
        for (int length = array.length, i = 0; i < length; ++i) {
            final char c = array2[i];
            final int n2 = n;
            int n3 = 0;
            switch (i % n2) {
                case 0: {
                    n3 = 38;
                    break;
                }
                case 1: {
                    n3 = 123;
                    break;
                }
                case 2: {
                    n3 = 28;
                    break;
                }
                case 3: {
                    n3 = 96;
                    break;
                }
                case 4: {
                    n3 = 112;
                    break;
                }
                case 5: {
                    n3 = 43;
                    break;
                }
                default: {
                    n3 = 17;
                    break;
                }
            }
            final int n4 = n3;
            array2[i] = (char)(c ^ key ^ n4);
        }
        variantSuffix = new String(array2).intern();
    }
}
