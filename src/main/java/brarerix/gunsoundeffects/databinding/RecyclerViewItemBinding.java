/*
 * Binding for one list row whose layout root is itself the title TextView, so getRoot() and
 * textViewSoundTittle return the same view.
 */
package brarerix.gunsoundeffects.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import brarerix.gunsoundeffects.R;

/**
 * What Android's view binding generates from layout/recycler_view_item.xml, with the members the
 * app uses.
 */
public final class RecyclerViewItemBinding {

    private final TextView rootView;

    public final TextView textViewSoundTittle;

    private RecyclerViewItemBinding(TextView rootView) {
        this.rootView = rootView;
        this.textViewSoundTittle = rootView;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static RecyclerViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // attaching then happens by hand only when asked, which RecyclerView rows must not do.
        TextView root = (TextView) inflater.inflate(R.layout.recycler_view_item, parent, false);
        if (attachToParent)
            parent.addView(root);
        return new RecyclerViewItemBinding(root);
    }
}
