/*
 * Describes one selectable game with id, name, type, status and icon, all Strings. Every field has
 * a setter, so an entry can be filled in code as well as mapped from a reply. Because they are
 * Strings, status and type are compared as text.
 */
package com.elvador.qldj.newbet.bean;

/**
 * A game of /Api/GetGameList; nb MainActivity also builds the "all" entry by hand.
 */
public class Game {
    public String id;
    public String name;
    public String type;
    public String status;
    public String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
