/*
 * Holds one fixed deposit amount as an id, a display name and a select string, all plain public
 * fields with getters and setters and no checks on any value.
 */
package com.elvador.qldj.newbet.bean;

/**
 * One fixed deposit amount, built by hand from quotaDesc.
 */
public class RechargeDean {
    public int id;
    public String name;
    public String select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }
}
