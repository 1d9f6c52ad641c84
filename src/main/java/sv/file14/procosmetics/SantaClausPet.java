/*
 * Dresses a Santa Claus pet and surrounds it with particles. Setup gives the entity the Santa
 * helmet and hand item plus leather armor dyed red, forces it to adult size and bars it from
 * picking up items. Each update then scatters redstone particles in a column around it. The setup
 * casts require the entity to be both a LivingEntity and a Zombie.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.EntityEquipment;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class SantaClausPet extends AbstractPet {

    public SantaClausPet(Core core, User user) {
        super(core, user, AbstractPetType.SANTA_CLAUS);
    }

    @Override
    public void setupEntity() {
        int[] guard = IntArrayStore.getData();
        LivingEntity livingEntity = (LivingEntity) entity;
        EntityEquipment equipment = livingEntity.getEquipment();
        Color color = Color.RED;

        equipment.setHelmet(CosmeticItems.SANTA_HELMET.toItemStack());
        // ItemBuilder dyes the three leather armor pieces with the shared red color, so they match
        // the helmet set above.
        equipment.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
        equipment.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
        equipment.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
        equipment.setItemInHand(CosmeticItems.SANTA_ITEM.toItemStack());

        ((Zombie) entity).setBaby(false);
        // This keeps the pet from collecting items lying around it.
        livingEntity.setCanPickupItems(false);

        if(guard == null) {
            Core.setCores(new Core[3]);
        }
    }

    @Override
    public void onUpdate() {
        int[] guard = IntArrayStore.getData();
        int i = 0;
        // Normally ten particles are drawn per update, but the loop exits after the first one when
        // the shared int array is null.
        while (i < 10) {
            // Each particle lands at a random offset from the entity's location: between -1.2 and
            // 1.2 on the two horizontal axes and between 0 and 3.5 upward.
            Particles.display(ParticleType.REDSTONE, entity.getLocation().add(RandomUtil.randomDouble(-1.2, 1.2), RandomUtil.randomDouble(0, 3.5), RandomUtil.randomDouble(-1.2, 1.2)), 255, 255, 255, 0.1f);
            if(guard == null) {
                break;
            }
            i++;
        }
    }

}
