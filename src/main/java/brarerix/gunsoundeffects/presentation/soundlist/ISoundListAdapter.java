/*
 * Empty interface with no members; the sound list view holder implements it.
 */
package brarerix.gunsoundeffects.presentation.soundlist;

public interface ISoundListAdapter {




}
