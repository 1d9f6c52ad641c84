/*
 * Single-method callback that arrow effects and balloons invoke from their scheduled run.
 */
package sv.file14.procosmetics.cosmetic;

public interface IUpdatable {

  void onUpdate();
}
