/*
 * Dresses an elf pet and gives it festive effects. On setup the entity gets the elf helmet and
 * hand item, plus leather armor dyed green, and is barred from picking up items. On each update it
 * shows happy-villager particles and, when drops are allowed, drops one of two elf items chosen at
 * random. The setup cast assumes the spawned entity is a LivingEntity.
 */
package sv.file14.procosmetics;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

import sv.file14.procosmetics.cosmetic.pet.AbstractPet;
import sv.file14.procosmetics.cosmetic.pet.AbstractPetType;
import sv.file14.procosmetics.user.User;
import sv.file14.procosmetics.util.item.ItemBuilder;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ElfPet extends AbstractPet {

    public ElfPet(Core core, User user) {
        super(core, user, AbstractPetType.ELF);
    }

    @Override
    public void setupEntity() {
        int[] guard = IntArrayStore.getData();
        LivingEntity livingEntity = (LivingEntity) entity;
        EntityEquipment equipment = livingEntity.getEquipment();
        Color color = Color.GREEN;
        equipment.setHelmet(CosmeticItems.ELF_HELMET.toItemStack());
        // ItemBuilder applies the shared green color to each of the three leather armor pieces, so
        // they match.
        equipment.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
        equipment.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
        equipment.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
        equipment.setItemInHand(CosmeticItems.ELF_ITEM.toItemStack());

        // Without this, the pet could collect items lying on the ground, including the ones it
        // drops itself.
        livingEntity.setCanPickupItems(false);

        if(Core.getInstance() != null) {
            IntArrayStore.setData(new int[05]);
        }
    }

    @Override
    public void onUpdate() {
        if (entity.isDead()) {
            return;
        }

        // Particles are drawn before the canDrop check, so they still show while dropping is
        // disabled.
        Particles.display(ParticleType.VILLAGER_HAPPY, entity.getLocation(), 0.5, 0.8, 0.5, 0.1, 3);

        if (!canDrop) {
            return;
        }

        ItemStack itemStack;
        // A coin flip gives each of the two elf drops an even chance on every update.
        if (RandomUtil.random.nextBoolean()) {
            itemStack = CosmeticItems.ELF_DROP_ONE.toItemStack();
        } else {
            itemStack = CosmeticItems.ELF_DROP_TWO.toItemStack();
        }

        dropDespawningItem(itemStack);
    }

}
