/*
 * Holds one treasure's name, price and animation class, and builds a new animation for each
 * opening by reflection.
 */
package sv.file14.procosmetics.treasure;

import sv.file14.procosmetics.Core;
import sv.file14.procosmetics.TreasureAnimation;
import sv.file14.procosmetics.user.User;

/**
 * A treasure from the treasures settings: its name, its price in coins, and the animation that opens it.
 */
public class Treasure {

    private final String name;
    private final int price;
    private final Class<? extends TreasureAnimation> animation;

    public Treasure(String name, int price, Class<? extends TreasureAnimation> animation) {
        this.name = name;
        this.price = price;
        this.animation = animation;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    /**
     * The animation class needs a public constructor taking exactly Core, TreasureLocation,
     * Treasure and User in that order; otherwise NoSuchMethodException reaches the caller. An
     * exception inside that constructor arrives wrapped in InvocationTargetException.
     */
    public TreasureAnimation createAnimation(Core core, TreasureLocation location, User user) throws ReflectiveOperationException {
        return animation.getConstructor(Core.class, TreasureLocation.class, Treasure.class, User.class)
                .newInstance(core, location, this, user);
    }
}
