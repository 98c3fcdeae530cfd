package ezy.ui.widget.recyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ezy.ui.widget.recyclerview.item.Classifiable;

/**
 * One row kind: items of {@code modelClass} are shown with {@code layoutId} in a holder of
 * {@code holderClass}, made through its public {@code (View)} constructor.
 */
public class ItemType<Model, Holder extends RecyclerView.ViewHolder> implements ItemHolderProvider {
    public final Class<Holder> holderClass;
    public final Class<Model> modelClass;
    public final int layoutId;
    public final int variableId;
    private long subtypeId = -1;

    /**
     * @param variableId data-binding variable a binding subclass sets the item into
     */
    public ItemType(Class<Holder> holderClass, Class<Model> modelClass, int layoutId, int variableId) {
        this.holderClass = holderClass;
        this.modelClass = modelClass;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    /** Limits this type to {@link Classifiable} items of the given subtype; -1 takes any. */
    public ItemType<Model, Holder> setSubtypeId(long subtypeId) {
        this.subtypeId = subtypeId;
        return this;
    }

    @Override
    public boolean accepts(Object item) {
        if (!modelClass.isInstance(item)) return false;
        return subtypeId == -1 || !(item instanceof Classifiable) || ((Classifiable) item).toSubtypeId() == subtypeId;
    }

    /** Inflates the layout and wraps it in a new holder. */
    public Holder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        try {
            return holderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    /** Fills the holder with the item; subclasses do the work (e.g. set it as {@link #variableId}). */
    public void bind(Holder holder, Model item) {
    }

    @Override
    public final RecyclerView.ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        return create(inflater, parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void bindHolder(RecyclerView.ViewHolder holder, Object item) {
        bind((Holder) holder, (Model) item);
    }
}
