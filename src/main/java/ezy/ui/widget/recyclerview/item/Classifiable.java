package ezy.ui.widget.recyclerview.item;

/** An item that tells its subtype, so one model class can be told apart by kind. */
public interface Classifiable {
    long toSubtypeId();
}
