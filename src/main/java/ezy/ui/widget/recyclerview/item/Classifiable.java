package ezy.ui.widget.recyclerview.item;

/**
 * An item that tells its subtype, so one model class can be shown by several item types
 * (see {@link ezy.ui.widget.recyclerview.holder.ItemType#setSubtypeId(long)}).
 */
public interface Classifiable {
    long toSubtypeId();
}
