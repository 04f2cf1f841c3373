/*
 * Wraps one static nested Live type that holds a source's name, URL and color, each with a getter
 * and a setter.
 */
package com.elvador.qldj.bean;

/**
 * A live stream source {h5Name, h5Url}; color marks the selected one.
 */
public class LiveUrlBean {
    /**
     * Unlike the other beans' nested types this one is static, so a Live can be built with new
     * LiveUrlBean.Live() and filled through setters without any outer instance.
     */
    public static class Live {
        public String h5Name;
        public String h5Url;
        public String color;

        public String getH5Name() {
            return h5Name;
        }

        public void setH5Name(String h5Name) {
            this.h5Name = h5Name;
        }

        public String getH5Url() {
            return h5Url;
        }

        public void setH5Url(String h5Url) {
            this.h5Url = h5Url;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
