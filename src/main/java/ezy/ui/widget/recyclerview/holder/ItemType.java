package ezy.ui.widget.recyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row kind: items of {@code modelClass} are shown with {@code layoutId} in a holder of
 * {@code holderClass}, made through its public {@code (View)} constructor.
 */
public class ItemType<Model, Holder extends RecyclerView.ViewHolder> implements ItemHolderProvider {
    public final Class<Holder> holderClass;
    public final Class<Model> modelClass;
    public final int layoutId;
    public final int variableId;

    /**
     * @param variableId data-binding variable the item is bound to, for subclasses that bind
     */
    public ItemType(Class<Holder> holderClass, Class<Model> modelClass, int layoutId, int variableId) {
        this.holderClass = holderClass;
        this.modelClass = modelClass;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    @Override
    public boolean accepts(Object item) {
        return modelClass.isInstance(item);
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

    /** Fills the holder with the item; subclasses do the work. */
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
