package com.pelnotra.mp3player.foldermusicplayer;

/**
 * Ids of the variables the layouts bind, in the data-binding compiler's order (by name, 0 for all).
 */
public class BR {
    /**
     * 0 stands for every variable; the others are numbered from 1 alphabetically.
     */
    public static final int _all = 0;
    public static final int clickListener = 1;
    public static final int color = 2;
    public static final int item = 3;
    public static final int model = 4;
    public static final int musicItem = 5;
}
