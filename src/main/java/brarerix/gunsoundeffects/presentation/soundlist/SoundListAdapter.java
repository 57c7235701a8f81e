/*
 * Binds a list of SoundListItem objects to RecyclerView rows that each show only the sound title.
 * The activity supplies the list and a single click listener. Each view holder attaches that same
 * listener to its row root when bound. The activity then calls getItem to map a clicked row back
 * to its item.
 */
package brarerix.gunsoundeffects.presentation.soundlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import brarerix.gunsoundeffects.databinding.RecyclerViewItemBinding;
import brarerix.gunsoundeffects.model.SoundListItem;

public class SoundListAdapter extends RecyclerView.Adapter<SoundListAdapter.SoundListViewHolder> {

    private List<SoundListItem> soundList;
    private View.OnClickListener listener;

    public SoundListAdapter(List<SoundListItem> soundList, View.OnClickListener listener) {
        // Keeps the given list itself, not a copy, so the item count and positions follow that
        // list directly.
        this.soundList = soundList;
        this.listener = listener;
    }

    public static class SoundListViewHolder extends RecyclerView.ViewHolder implements
            ISoundListAdapter {

        TextView soundTitle;
        View.OnClickListener listener;
        View root;
        private SoundListViewHolder(RecyclerViewItemBinding binding, View.OnClickListener listener) {
            super(binding.getRoot());

            this.listener = listener;
            this.soundTitle = binding.textViewSoundTittle;
            this.root = binding.getRoot();
        }

        /**
         * Sets the shared listener again on every bind along with the title, so recycled rows keep
         * it.
         */
        private void bindSound(SoundListItem sound){
            root.setOnClickListener(listener);
            soundTitle.setText(sound.getSoundTitle());
        }

    }

    @Override
    public SoundListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        RecyclerViewItemBinding binding = RecyclerViewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

       return new SoundListViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(SoundListViewHolder holder, int position) {
        holder.bindSound(soundList.get(position));
    }

    @Override
    public int getItemCount() {
        return soundList.size();
    }

    /**
     * Called by the activity's click listener with a position obtained from
     * getChildAdapterPosition.
     */
    public SoundListItem getItem(int position){
        return soundList.get(position);
    }

}
