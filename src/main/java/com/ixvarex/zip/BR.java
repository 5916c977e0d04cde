/*
 * Each binding variable has a distinct small int id; _all, 0, stands for all variables at once in
 * a change notice, and the others run from 1 to 18 with no gaps or repeats, so a new variable
 * would take 19.
 */
package com.ixvarex.zip;

/** Hand-written equivalent of the data binding compiler's BR class: the variable ids the bindings use. */
public class BR {
    public static final int _all = 0;
    public static final int multiple = 1;
    public static final int archiveType = 2;
    public static final int checked = 3;
    public static final int compressed = 4;
    public static final int selectAll = 5;
    public static final int showEmpty = 6;
    public static final int searchMode = 7;
    public static final int item = 8;
    public static final int selectMode = 9;
    public static final int listener = 10;
    public static final int maxLength = 11;
    public static final int zipOption = 12;
    public static final int title = 13;
    public static final int percent = 14;
    public static final int name = 15;
    public static final int sortMode = 16;
    public static final int sortOrder = 17;
    public static final int valid = 18;
}
