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
import sv.file14.procosmetics.util.item.ItemUtils;
import sv.file14.procosmetics.util.particle.ParticleType;
import sv.file14.procosmetics.util.particle.Particles;

public class ElfPet extends AbstractPet {

    public ElfPet(Core core, User user) {
        super(core, user, AbstractPetType.ELF);
    }

    @Override
    public void setupEntity() {
        int[] count = IntArrayStore.getData();
        LivingEntity livingEntity = (LivingEntity) entity;
        EntityEquipment equipment = livingEntity.getEquipment();
        Color color = Color.GREEN;
        equipment.setHelmet(ItemUtils.ELF_HELMET.createItem());
        equipment.setChestplate(new ItemBuilder(Material.LEATHER_CHESTPLATE).setLeatherArmorColor(color).toItemStack());
        int[] count2 = count;
        equipment.setLeggings(new ItemBuilder(Material.LEATHER_LEGGINGS).setLeatherArmorColor(color).toItemStack());
        equipment.setBoots(new ItemBuilder(Material.LEATHER_BOOTS).setLeatherArmorColor(color).toItemStack());
        equipment.setItemInHand(ItemUtils.ELF_ITEM.createItem());

        livingEntity.setCanPickupItems(false);

        if(Core.getInstance() != null) {
            IntArrayStore.setData(new int[05]);
        }
    }

    @Override
    public void onUpdate() {
        if (spawnedEntity.isDead()) {
            return;
        }

        Particles.display(ParticleType.VILLAGER_HAPPY, entity.getLocation(), 0.5, 0.8, 0.5, 0.1, 3);

        if (!canDrop) {
            return;
        }

        ItemStack itemStack;
        if (RandomUtil.random.nextBoolean()) {
            itemStack = ItemUtils.ELF_DROP_ONE.createItem();
        } else {
            itemStack = ItemUtils.ELF_DROP_TWO.createItem();
        }

        dropDespawningItem(itemStack);
    }

}
