/*
 * Mutable bean with one getter and setter per field and no checks, so any value, including null
 * strings or negative counts, is stored as given.
 */
package brarerix.gunsoundeffects.model;

/**
 * The app's remote settings. A fresh process starts with every switch off and no promoted app,
 * until whatever loads the config sets them.
 */
public class Config {

    /**
     * The list tests expect the promoted entry only when this is true and the link is not empty.
     */
    private boolean showRefCruzada;
    private String promotedAppLink;
    private String promotedAppName;
    /**
     * Starts at 0; the list tests set 2 to try the list interstitial on every second tap and 1 to
     * try it on each tap.
     */
    private int soundListToSoundPlayer;
    /**
     * Both ad switches start false, which the list tests rely on when they expect no banner and no
     * new interstitial.
     */
    private boolean showListAd;
    private boolean showBannerAd;

    public boolean isShowRefCruzada() {
        return showRefCruzada;
    }

    public void setShowRefCruzada(boolean showRefCruzada) {
        this.showRefCruzada = showRefCruzada;
    }

    public String getPromotedAppLink() {
        return promotedAppLink;
    }

    public void setPromotedAppLink(String promotedAppLink) {
        this.promotedAppLink = promotedAppLink;
    }

    public String getPromotedAppName() {
        return promotedAppName;
    }

    public void setPromotedAppName(String promotedAppName) {
        this.promotedAppName = promotedAppName;
    }

    public int getSoundListToSoundPlayer() {
        return soundListToSoundPlayer;
    }

    public void setSoundListToSoundPlayer(int soundListToSoundPlayer) {
        this.soundListToSoundPlayer = soundListToSoundPlayer;
    }

    public boolean isShowListAd() {
        return showListAd;
    }

    public void setShowListAd(boolean showListAd) {
        this.showListAd = showListAd;
    }

    public boolean isShowBannerAd() {
        return showBannerAd;
    }

    public void setShowBannerAd(boolean showBannerAd) {
        this.showBannerAd = showBannerAd;
    }
}
