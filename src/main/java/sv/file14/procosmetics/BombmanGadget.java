/*
 * A gadget that lets a player place up to three TNT-helmeted armor stand bombs on clicked blocks,
 * then set them all off by dropping the gadget item. onInteract spawns each bomb as a packet
 * entity and adds it to the shared bombs list. onItemDrop walks that list, knocks back nearby
 * players, plays effects, despawns each bomb, clears the list and starts the cooldown. Unequipping
 * despawns any bombs still placed with a cloud puff instead of an explosion.
 */
package sv.file14.procosmetics;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;

import sv.file14.procosmetics.cosmetic.gadget.AbstractGadget;
import sv.file14.procosmetics.cosmetic.gadget.AbstractGadgetType;
import sv.file14.procosmetics.nms.AbstractNMSEntity;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class BombmanGadget
    extends
    AbstractGadget
{

    /**
     * Live bombs, capped at three by onInteract and emptied by a detonation or by unequipping.
     */
    private final List<AbstractNMSEntity> bombs = new ArrayList<AbstractNMSEntity>();


    public BombmanGadget( Core plugin, User user )
    {
        super( plugin, user, AbstractGadgetType.BOMBMAN );
    }


    @Override
    protected void onEquip()
    {
        // The bombs are packet entities: where the version has none, the gadget is refused before
        // its item is given.
        if ( !this.core.getNMSEntityFactory().isSupported() )
            throw new UnsupportedOperationException( "Packet entities are not available" );
        super.onEquip();
    }


    @Override
    protected void onInteract()
    {
        // A click with no block target does nothing, and a fourth bomb is refused until the placed
        // ones are detonated.
        if ( this.getLastClickedBlock() != null && this.bombs.size() < 3 )
        {
            // Clone so the block's own location is not moved; the bomb stands 0.55 above the
            // block's corner origin.
            Location bombLocation = this.getLastClickedBlock().getLocation().clone().add( 0, 0.55, 0 );

            AbstractNMSEntity bomb = this.core.getNMSEntityFactory().createArmorStand(
                player.getWorld(), true, true, true, false );
            bomb.setHelmet( new ItemStack( Material.TNT ) );
            bomb.spawn( bombLocation );

            Location playerLocation = this.player.getLocation();
            // For yaw 0 and pitch 0 this gives x = cos 0 = 1, y = 0 and z = 0, so the head pose is
            // (1, 0, 0) radians.
            double yawAngle = playerLocation.getYaw() / Math.PI;
            double x = Math.cos( yawAngle );
            double pitchAngle = playerLocation.getPitch() / Math.PI;
            double y = Math.sin( pitchAngle );
            double z = Math.sin( yawAngle );

            // head pose derived from the player's yaw and pitch
            bomb.setHeadPose( new EulerAngle( x, y, z ) );

            // Sent after the helmet and head pose are set on the spawned stand.
            bomb.sendMetadataPacket();

            this.bombs.add( bomb );
            SoundEffects.PLACE.play( bombLocation, 0.5F, 1.5F );
        }
    }


    @Override
    public void onUpdate()
    {
        // Not used
    }


    @Override
    protected void onGadgetUnequip()
    {
        int[] flags = ControlFlow.state();

        if ( !this.bombs.isEmpty() )
        {
            for ( AbstractNMSEntity bomb : this.bombs )
            {
                // The last location is read before despawning, so the cloud appears where the bomb
                // stood.
                Particles.display( ParticleType.CLOUD, bomb.getLastLocation() );
                bomb.despawn();

                if ( flags != null )
                    return;
            }
            this.bombs.clear();
        }
    }


    @Override
    protected boolean canUse()
    {
        // Always allowed; the bomb limit is enforced in onInteract instead.
        return true;
    }


    @Override
    public boolean unequipOnTeleport()
    {
        // Placed bombs survive a teleport.
        return false;
    }


    @EventHandler
    public void onItemDrop( PlayerDropItemEvent event )
    {
        int[] flags = ControlFlow.state();

        // Fires only for this gadget's item dropped by its owner with bombs placed, so a drop with
        // no bombs starts no cooldown.
        if ( event.getItemDrop().getItemStack().isSimilar( this.getItemStack() )
            && event.getPlayer() == this.player && !this.bombs.isEmpty() )
        {
            List<?> cleared = this.bombs;
            for ( AbstractNMSEntity bomb : this.bombs )
            {
                // Cloned so the offsets below leave the bomb's stored location unchanged.
                Location bombLocation = bomb.getLastLocation().clone();
                // Players within 4 blocks of a point one block above the bomb are knocked back
                // from the bomb.
                List<Player> damagedPlayers = RandomUtil.getNearbyPlayers(
                    bombLocation.clone().add( 0, 1, 0 ), 4.0 );

                if ( flags != null )
                {
                    cleared = damagedPlayers;
                    break;
                }

                for ( Player damagedPlayer : damagedPlayers )
                {
                    RandomUtil.knockback(
                        damagedPlayer, bombLocation, 2, 0.5 );

                    if ( flags != null )
                        break;
                }
                Particles.display( ParticleType.EXPLOSION_LARGE, bombLocation.clone().add( 0, 0.7, 0 ) );
                SoundEffects.EXPLOSION.play( bombLocation, 0.5F, 1.0F );
                bomb.despawn();
            }
            cleared.clear();

            // The cooldown starts only after a detonation, with its length taken from the gadget
            // type.
            this.user.setCoolDown( this.cosmeticType, ( (AbstractGadgetType) this.cosmeticType ).getCooldown() );
        }
    }


    public List<AbstractNMSEntity> getBombs()
    {
        // Returns the live list rather than a copy, so changes made by callers affect the gadget.
        return bombs;
    }
}
