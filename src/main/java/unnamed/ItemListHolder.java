/*
 * Carries the ActionSuccessRunnable of the shown action page to the item buttons.
 */
package unnamed;

/** The shown action page whose items the item buttons run. */
final class ItemListHolder {
    final ActionSuccessRunnable holder;

    ItemListHolder(ActionSuccessRunnable holder) {
        this.holder = holder;
    }
}
