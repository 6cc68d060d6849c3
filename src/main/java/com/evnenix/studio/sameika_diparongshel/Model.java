package com.evnenix.studio.sameika_diparongshel;

/**
 * One lesson row: its title and its icon.
 */
public class Model {

    String title;
    /**
     * Both fields are package-private and set only by the constructor.
     */
    int icon;

    public Model(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
