package brarerix.gunsoundeffects.model;

/**
 * One row of the sound list: its title and the raw resource played for it.
 */
public class SoundListItem {

    private final String soundTitle;
    private final int songResourceId;

    public SoundListItem(String soundTitle, int songResourceId) {
        this.soundTitle = soundTitle;
        this.songResourceId = songResourceId;
    }

    public String getSoundTitle() {
        return soundTitle;
    }

    public int getSongResourceId() {
        return songResourceId;
    }
}
