/*
 * Holds one topic row, an id, a title and a body text, exposed only through getters; Serializable
 * so a list of them can travel in an Intent extra.
 */
package com.zalvaren.emotional_inteligent_work.utills;

import java.io.Serializable;

public class DataModel implements Serializable {
    private int id;
    private String catname;
    private String desc;

    public DataModel(int id, String catname, String desc) {
        this.id = id;
        this.catname = catname;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getCatname() {
        return catname;
    }

    public String getDesc() {
        return desc;
    }
}
