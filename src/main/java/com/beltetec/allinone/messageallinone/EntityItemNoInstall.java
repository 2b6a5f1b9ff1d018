/*
 * Immutable pair built by MainActivity.entries and handed in lists to ItemNoInstallAdapter; the
 * constructor fixes both values and the class has no setters.
 */
package com.beltetec.allinone.messageallinone;

/**
 * One site or app entry: the name shown on its row, which a tap also matches on, and the drawable
 * resource id of its logo.
 */
public class EntityItemNoInstall {
    private String name;
    private int image;

    public EntityItemNoInstall(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
